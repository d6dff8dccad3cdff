/*
 * Lists the categories for the brand given in the intent's "brandId" extra and, for two calling
 * screens, returns the chosen one. create reads the "from" and "brandId" extras and sends the
 * request, and CategoryList fills the list through AdaJixingOne. When from is
 * "FrgChenxinmaijiashenqing" or "FrgNewSmrz", tapping a row sends its MCategory to the handlers
 * registered under that name with code 10001 and closes the activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MCategoryList;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaJixingOne;

public class FrgJixing extends BaseFrg {
    public ListView lv_cate;
    private String brandId;
    private String from;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jixing);
        LoadingShow = true;
        this.from = getActivity().getIntent().getStringExtra("from");
        this.brandId = getActivity().getIntent().getStringExtra("brandId");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        lv_cate = (ListView) findViewById(R.id.lv_cate);
    }

    public void loaddata() {
        // The reply goes to CategoryList, the method named by the string argument.
        ApisFactory.getApiMCategoryList().load(getContext(), this, "CategoryList", 1d, "0", brandId);
    }

    public void CategoryList(MCategoryList data, Son son) {
        if (data != null && son.getError() == 0) {
            lv_cate.setAdapter(new AdaJixingOne(getContext(), data.category, from,""));
            // For any other from value, this method sets no row click listener.
            if (from.equals("FrgChenxinmaijiashenqing") || from.equals("FrgNewSmrz")) {
                lv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped MCategory is read back from the adapter by its position.
                        MCategory mCategory = (MCategory) lv_cate.getAdapter().getItem(position);
                        Frame.HANDLES.sentAll(from, 10001, mCategory);
                        getActivity().finish();
                    }
                });
            }
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择机型");
    }
}
