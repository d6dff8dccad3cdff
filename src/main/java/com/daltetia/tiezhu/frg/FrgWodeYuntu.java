/*
 * Hosts three child list pages in a swipeable pager under a fixed header title, with a
 * radio-button tab strip kept in step with the pager both ways. create inflates the layout, finds
 * the views, then loaddata registers the listeners and builds three FrgWodeYuntuSon pages whose
 * "state" argument runs 1 to 3. Tab taps go through onCheckedChanged to setCurrentItem, and swipes
 * go through onPageSelected to check the matching tab.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.daltetia.tiezhu.view.MViewPager;

import java.util.ArrayList;
import java.util.List;

public class FrgWodeYuntu extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


    public RadioGroup mRadioGroup;
    public RadioButton rbtn_wtg;
    public RadioButton rbtn_dsh;
    public RadioButton rbtn_ysh;
    public MViewPager mViewPager;


    /**
     * Pages in pager order; index i must match the radio button at child index i, because
     * onPageSelected selects tabs by child position.
     */
    private List<Fragment> fragments=new ArrayList<Fragment>();
    /**
     * findVMethod must run before loaddata, which uses mRadioGroup and mViewPager at once.
     */
    @Override
    protected void create(Bundle state) {
        setContentView(R.layout.frg_wode_yuntu);
        initView();
        loaddata();

    }

    private void initView() {
        findVMethod();

    }

    private void findVMethod() {
        mRadioGroup=(RadioGroup)findViewById(R.id.mRadioGroup);
        rbtn_dsh=(RadioButton)findViewById(R.id.rbtn_dsh);
        rbtn_wtg=(RadioButton)findViewById(R.id.rbtn_wtg);
        rbtn_ysh=(RadioButton)findViewById(R.id.rbtn_ysh);
        mViewPager=(MViewPager)findViewById(R.id.mViewPager);
    }



    public void loaddata() {

        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        // Each page gets a separate Bundle under "state", so page 0 carries 1 and page 2 carries
        // 3.
        Bundle bundle=new Bundle();
        bundle.putInt("state",1);
        FrgWodeYuntuSon gs1=new FrgWodeYuntuSon();
        gs1.setArguments(bundle);
        fragments.add(gs1);

        Bundle bundle2=new Bundle();
        bundle2.putInt("state",2);
        FrgWodeYuntuSon gs2=new FrgWodeYuntuSon();
        gs2.setArguments(bundle2);
        fragments.add(gs2);

        Bundle bundle3=new Bundle();
        bundle3.putInt("state",3);
        FrgWodeYuntuSon gs3=new FrgWodeYuntuSon();
        gs3.setArguments(bundle3);
        fragments.add(gs3);

        // Using the child fragment manager keeps the pages' lifecycle under this fragment.
        mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));

    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);

        // Sets the header title after the base action bar setup.
        mHeadlayout.setTitle("我的云图");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Sync the tab without re-triggering the page switch
        mRadioGroup.setOnCheckedChangeListener(null);
        // Assumes the group's children are the tab buttons in page order; swiping to page 1 checks
        // child 1.
        View view = mRadioGroup.getChildAt(position);
        mRadioGroup.check(view.getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Fixed mapping from button id to page: dsh 0, wtg 1, ysh 2; other ids leave the pager
        // unchanged.
        if (checkedId == R.id.rbtn_dsh){
            mViewPager.setCurrentItem(0);
        } else if(checkedId== R.id.rbtn_wtg){
            mViewPager.setCurrentItem(1);
        }else if(checkedId== R.id.rbtn_ysh){
            mViewPager.setCurrentItem(2);
        }
    }


}
