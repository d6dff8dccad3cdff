/*
 * Shows one paged order list whose source and filter come from the "state" and "from" arguments
 * supplied by FrgMyOrder. create reads both before loaddata, which binds the list to the user or
 * merchant order API and installs DfMyOrder with the same "from". It then loads the first page,
 * and message 10001 reloads it.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.common.proto.ApisFactory;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfMyOrder;

public class FrgMyOrderSon extends BaseFrg {
    public MPageListView mMPageListView;
    private int state = 0;
    private int from;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_my_order_son);
        // Arguments must be set before the fragment is created, and getInt gives 0 for a missing
        // key.
        state = getArguments().getInt("state");
        from = getArguments().getInt("from");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001://刷新订单列表
                mMPageListView.reload();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        switch (from) {
            case 1:
                // state is sent to the API as a double; a "from" other than 1 or 2 sets no API,
                // yet the format and reload below still run.
                mMPageListView.setApiUpdate(ApisFactory.getApiMUserOrderList().set((double) state));
                break;
            case 2:
                mMPageListView.setApiUpdate(ApisFactory.getApiMMerchantOrderList().set((double) state));
                break;
        }
        mMPageListView.setDataFormat(new DfMyOrder(from));
        mMPageListView.reload();
    }
}
