/*
 * Inflates a layout with two radio buttons and the app's own MViewPager and binds them, with no
 * pages, listeners or data loading attached.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.widget.RadioButton;

import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.MViewPager;

public class FrgRencaiBottom extends BaseFrg {

    public RadioButton rbtn_jstj;
    public RadioButton rbtn_gwtj;
    public MViewPager mViewPager;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_rencai_bottom);
        initView();
        loaddata();

    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        rbtn_jstj = (RadioButton)findViewById(R.id.rbtn_jstj);

        rbtn_gwtj = (RadioButton)findViewById(R.id.rbtn_gwtj);

        mViewPager = (MViewPager)findViewById(R.id.mViewPager);
    }
    /**
     * Nothing is loaded and no adapter is set, so the pager stays empty.
     */
    public void loaddata(){

    }
}
