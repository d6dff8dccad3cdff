/*
 * Inflates frg_tongpinpai_shebei and binds its paged list view,
 * id_stickynavlayout_innerscrollview, in create through initView before loaddata runs.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;

public class FrgTongpinpaiShebei extends BaseFrg{
    public MPageListView id_stickynavlayout_innerscrollview;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tongpinpai_shebei);
        initView();
        loaddata();
    }
    private void initView() {
        findVMethod();
    }



    private void findVMethod() {
        id_stickynavlayout_innerscrollview= (MPageListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
    }
    public void loaddata()
    {

    }
}
