/*
 * Shows three lists of the same child fragment type, FrgWodeQiugouSon, in a pager that a
 * three-button radio group switches between. Each child gets a "state" argument of 1 to 3 telling
 * it which list to show. create sets the layout, then looks up the views, then wires listeners and
 * builds the pager; that order matters because loaddata uses the found views. A button check and a
 * page change each move the other to the same index.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.daltetia.tiezhu.view.MViewPager;

import java.util.ArrayList;
import java.util.List;

public class FrgWodeQiugou extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public RadioGroup mRadioGroup;
    public RadioButton rbtn_dsh;
    public RadioButton rbtn_wtg;
    public RadioButton rbtn_ysh;
    public MViewPager mViewPager;
    /**
     * Pages at index 0 to 2, matching the button order in the radio group and in onCheckedChanged.
     * Nothing clears the list, so repeated loaddata calls add duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_qiugou);
        initView();
        // This runs after initView because its first lines dereference mRadioGroup and mViewPager.
        loaddata();
    }

    private void initView() {
        findVMethod();
    }


    private void findVMethod() {
        mRadioGroup = (RadioGroup)findViewById( R.id.mRadioGroup );
        rbtn_dsh = (RadioButton)findViewById( R.id.rbtn_dsh );
        rbtn_wtg = (RadioButton)findViewById( R.id.rbtn_wtg );
        rbtn_ysh = (RadioButton)findViewById( R.id.rbtn_ysh );
        mViewPager = (MViewPager)findViewById( R.id.mViewPager );
    }


    public void loaddata() {
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        // "state" is one more than the page index: rbtn_dsh's page gets 1, and rbtn_ysh's page
        // gets 3.
        Bundle bundle_dsh=new Bundle();
        bundle_dsh.putInt("state",1);
        FrgWodeQiugouSon qiugouSonDsh=new FrgWodeQiugouSon();
        qiugouSonDsh.setArguments(bundle_dsh);
        fragments.add(qiugouSonDsh);

        Bundle bundle_wtg=new Bundle();
        bundle_wtg.putInt("state",2);
        FrgWodeQiugouSon qiugouSonWtg=new FrgWodeQiugouSon();
        qiugouSonWtg.setArguments(bundle_wtg);
        fragments.add(qiugouSonWtg);

        Bundle bundle_ysh=new Bundle();
        bundle_ysh.putInt("state",3);
        FrgWodeQiugouSon qiugouSonYsh=new FrgWodeQiugouSon();
        qiugouSonYsh.setArguments(bundle_ysh);
        fragments.add(qiugouSonYsh);

        // The pages are nested inside this fragment, hence the child fragment manager.
        mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("我的求购");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Removing the listener stops check() from calling onCheckedChanged, which would call
        // setCurrentItem back for the page already selected. The group's children must be the
        // three buttons in page order.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id, such as -1 after the group is cleared, keeps the current page.
        if (checkedId == R.id.rbtn_dsh) {
            mViewPager.setCurrentItem(0);
        } else if (checkedId == R.id.rbtn_wtg) {
            mViewPager.setCurrentItem(1);
        } else if (checkedId == R.id.rbtn_ysh) {
            mViewPager.setCurrentItem(2);
        }

    }
}
