/*
 * Shows one page of categories in a grid, taking the entry of F.cateData at the "position"
 * argument.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.widget.GridView;

import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaShouyeCateTwo;

public class FrgShouyeCate extends BaseFrg {
    public GridView gv_cate;
    private int state;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shouye_cate);
        // The fragment must be created with arguments that hold a "position" within F.cateData's
        // range, or loaddata fails.
        state = getArguments().getInt("position");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        gv_cate = (GridView) findViewById(R.id.gv_cate);
    }

    public void loaddata() {
        gv_cate.setAdapter(new AdaShouyeCateTwo(getContext(), F.cateData.get(state)));
    }
}
