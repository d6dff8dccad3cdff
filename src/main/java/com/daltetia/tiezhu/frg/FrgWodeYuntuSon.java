/*
 * Shows one paged list whose server query takes the integer "state" argument set by the parent
 * pager. create reads that argument before loaddata, so the API request gets it. loaddata binds
 * the equipment-list API with state passed as a double, attaches the DfWodeYuntuShebei formatter
 * and reloads. A message with code 10001 reloads the list again.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfWodeYuntuShebei;

import java.util.ArrayList;
import java.util.List;

public class FrgWodeYuntuSon extends BaseFrg {

    public MPageListView mMPageListView;
    private List<Card<?>> datas = new ArrayList<Card<?>>();
    private int state;
    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what){
            case 10001:
                mMPageListView.reload();
                break;
        }
    }

    @Override
    protected void create(Bundle state) {

        setContentView(R.layout.frg_wode_yuntu_son);
        this.state=getArguments().getInt("state");
        initView();
        loaddata();

    }

    private void initView() {
        findVMethod();

    }

    private void findVMethod() {
        mMPageListView=(MPageListView)findViewById(R.id.mMPageListView);
    }



    public void loaddata() {

        mMPageListView.setApiUpdate(ApisFactory.getApiMMyCloudEquipmentList().set((double) state));
        mMPageListView.setDataFormat(new DfWodeYuntuShebei());
        mMPageListView.reload();
    }


}
