/*
 * Shows four lists of the same child fragment type, FrgWodeChushouSon, in a pager whose tabs are a
 * four-button radio group. Each child learns which list it is from an int "state" argument of 1 to
 * 4. create sets the layout, looks up the widgets, then wires the listeners and builds the pager,
 * in that order. The radio group and the pager keep each other in step: checking a button moves
 * the pager, and swiping the pager checks the matching button.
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

public class FrgWodeChushou extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public RadioGroup mRadioGroup;
    public RadioButton rbtn_dsh;
    public RadioButton rbtn_wtg;
    public RadioButton rbtn_ysh;
    public RadioButton rbtn_ysc;
    public MViewPager mViewPager;
    /**
     * Child fragments in pager order. Index 0 to 3 matches the button order in onCheckedChanged
     * and the child order in the radio group. The list is only appended to, so each call to
     * loaddata adds four more pages.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_chushou);
        // initView must run before loaddata, whose first lines dereference mRadioGroup and
        // mViewPager.
        initView();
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
        rbtn_ysc = (RadioButton)findViewById( R.id.rbtn_ysc );
        mViewPager = (MViewPager)findViewById( R.id.mViewPager );
    }


    public void loaddata() {
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        // Each child's "state" is its page index plus one; for example, page 2 (rbtn_ysh) gets 3
        // and page 3 (rbtn_ysc) gets 4.
        Bundle bundle_dsh=new Bundle();
        bundle_dsh.putInt("state",1);
        FrgWodeChushouSon frgWodeChushouSon_dsh=new FrgWodeChushouSon();
        frgWodeChushouSon_dsh.setArguments(bundle_dsh);
        fragments.add(frgWodeChushouSon_dsh);

        Bundle bundle_wtg=new Bundle();
        bundle_wtg.putInt("state",2);
        FrgWodeChushouSon frgWodeChushouSon_wtg=new FrgWodeChushouSon();
        frgWodeChushouSon_wtg.setArguments(bundle_wtg);
        fragments.add(frgWodeChushouSon_wtg);

        Bundle bundle_ysh=new Bundle();
        bundle_ysh.putInt("state",3);
        FrgWodeChushouSon frgWodeChushouSon_ysh=new FrgWodeChushouSon();
        frgWodeChushouSon_ysh.setArguments(bundle_ysh);
        fragments.add(frgWodeChushouSon_ysh);

        Bundle bundle_ycs=new Bundle();
        bundle_ycs.putInt("state",4);
        FrgWodeChushouSon frgWodeChushouSon_ycs=new FrgWodeChushouSon();
        frgWodeChushouSon_ycs.setArguments(bundle_ycs);
        fragments.add(frgWodeChushouSon_ycs);

        // The pages are nested in this fragment, so the adapter is given the child fragment
        // manager.
        mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("我的出售");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The listener is detached during the check so that onCheckedChanged doesn't fire and call
        // setCurrentItem back onto the page already shown. getChildAt(position) assumes the
        // group's children are exactly the four buttons, in page order.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId that matches none of the four buttons, such as -1 when the group is cleared,
        // leaves the pager where it is.
        if (checkedId == R.id.rbtn_dsh) {
            mViewPager.setCurrentItem(0);
        } else if (checkedId == R.id.rbtn_wtg) {
            mViewPager.setCurrentItem(1);
        } else if (checkedId == R.id.rbtn_ysh) {
            mViewPager.setCurrentItem(2);
        } else if (checkedId == R.id.rbtn_ysc) {
            mViewPager.setCurrentItem(3);
        }

    }
}
