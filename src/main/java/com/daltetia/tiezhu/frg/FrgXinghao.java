/*
 * Lists models for the category and brand ids passed in the Intent. Tapping a model sends it to
 * the receivers registered under the caller's "from" key with message code 10005, then closes the
 * screen.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MModel;
import com.dorberex.tiezhu.proto.MModelList;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaXinghao;

public class FrgXinghao extends BaseFrg {
    public ListView lv_xinghao;
    private String from;
    private String cateId;
    private String brandId;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_xinghao);
        LoadingShow = true;
        from = getActivity().getIntent().getStringExtra("from");
        cateId = getActivity().getIntent().getStringExtra("cateId");
        brandId = getActivity().getIntent().getStringExtra("brandId");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        lv_xinghao = (ListView) findViewById(R.id.lv_xinghao);
    }

    public void loaddata() {
        ApisFactory.getApiMGetModelList().load(getContext(), this, "GetModelList", cateId, brandId);
    }

    /**
     * The list and its click handler are set only when the request succeeds. On an error the list
     * stays empty.
     */
    public void GetModelList(MModelList data, Son son) {
        if ((data != null) && (son.getError() == 0)) {
            lv_xinghao.setAdapter(new AdaXinghao(getContext(), data.model));
            lv_xinghao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MModel mModel = (MModel) lv_xinghao.getAdapter().getItem(position);
                    // Receivers registered under the "from" key get the chosen MModel with code
                    // 10005. The activity then finishes, which returns to the previous screen.
                    Frame.HANDLES.sentAll(from, 10005, mModel);
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择型号");
    }
}
