/*
 * Hosts four child list pages in a swipeable pager under a fixed header title, with a radio-button
 * tab strip kept in step with the pager in both directions. create inflates the layout, looks up
 * the views, then calls loaddata, which registers this class as listener on the radio group and
 * the pager and builds four FrgWodeRencaiSon pages whose "state" argument runs 1 to 4. A tab tap
 * moves the pager through onCheckedChanged, and a swipe checks the matching tab through
 * onPageSelected.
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

public class FrgWodeRencai extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


    public RadioGroup mRadioGroup;
    public RadioButton rbtn_yjz;
    public RadioButton rbtn_wtg;
    public RadioButton rbtn_dsh;
    public RadioButton rbtn_ysh;
    public MViewPager mViewPager;


    /**
     * Pages in pager order; index i must line up with the radio button at child index i, because
     * onPageSelected picks the tab by child position.
     */
    private List<Fragment> fragments=new ArrayList<Fragment>();
    /**
     * Views must be found before loaddata runs, since loaddata dereferences mRadioGroup and
     * mViewPager straight away.
     */
    @Override
    protected void create(Bundle state) {
        setContentView(R.layout.frg_wode_rencai);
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
        rbtn_yjz = (RadioButton) findViewById(R.id.rbtn_yjz);
    }



    public void loaddata() {

        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        // Each page gets its own Bundle under the key "state", so page 0 carries 1 and page 3
        // carries 4.
        Bundle bundle=new Bundle();
        bundle.putInt("state",1);
        FrgWodeRencaiSon gs1=new FrgWodeRencaiSon();
        gs1.setArguments(bundle);
        fragments.add(gs1);

        Bundle bundle2=new Bundle();
        bundle2.putInt("state",2);
        FrgWodeRencaiSon gs2=new FrgWodeRencaiSon();
        gs2.setArguments(bundle2);
        fragments.add(gs2);

        Bundle bundle3=new Bundle();
        bundle3.putInt("state",3);
        FrgWodeRencaiSon gs3=new FrgWodeRencaiSon();
        gs3.setArguments(bundle3);
        fragments.add(gs3);
        Bundle bundle4=new Bundle();
        bundle4.putInt("state",4);
        FrgWodeRencaiSon gs4=new FrgWodeRencaiSon();
        gs4.setArguments(bundle4);
        fragments.add(gs4);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));

    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);

        // Sets the header title after the base action bar setup has run.
        mHeadlayout.setTitle("我的招聘");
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
        // Relies on the group's children being the tab buttons in page order, e.g. swiping to page
        // 2 checks child 2.
        View view = mRadioGroup.getChildAt(position);
        mRadioGroup.check(view.getId());
        // Re-registering restores tab taps once the sync is done.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps each button id to a fixed page index: dsh 0, wtg 1, ysh 2, yjz 3; any other id
        // leaves the pager where it is.
        if (checkedId == R.id.rbtn_dsh){
            mViewPager.setCurrentItem(0);
        } else if(checkedId== R.id.rbtn_wtg){
            mViewPager.setCurrentItem(1);
        }else if(checkedId== R.id.rbtn_ysh){
            mViewPager.setCurrentItem(2);
        }else if(checkedId== R.id.rbtn_yjz){
            mViewPager.setCurrentItem(3);
        }
    }


}
