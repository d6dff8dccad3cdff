/*
 * Hosts an order list split into six tabs, each a FrgMyOrderSon page inside a view pager, with a
 * radio group acting as the tab bar. The "from" intent extra, 1 when absent, is passed unchanged
 * to every page and also picks the title, so one screen serves both the buying and the selling
 * list. The radio group and the pager drive each other: checking a button moves the pager, and
 * swiping the pager checks the matching button.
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

public class FrgMyOrder extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public MViewPager mViewPager;
    public RadioButton rbtn_all, rbtn_yjdj, rbtn_xckc, rbtn_yqxy, rbtn_ys, rbtn_jywc;
    public RadioGroup mRadioGroup;
    /**
     * Pages in tab order; index i holds the page created with state i, from 0 to 5.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private int from;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_my_order);
        // Read before loaddata, which copies it into each page's arguments; a value other than 1
        // or 2 still builds all six pages but sets no title.
        from = getActivity().getIntent().getIntExtra("from", 1);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mViewPager = (MViewPager) findViewById(R.id.mViewPager);
        rbtn_all = (RadioButton) findViewById(R.id.rbtn_all);
        rbtn_yjdj = (RadioButton) findViewById(R.id.rbtn_yjdj);
        rbtn_xckc = (RadioButton) findViewById(R.id.rbtn_xckc);
        rbtn_yqxy = (RadioButton) findViewById(R.id.rbtn_yqxy);
        rbtn_ys = (RadioButton) findViewById(R.id.rbtn_ys);
        rbtn_jywc = (RadioButton) findViewById(R.id.rbtn_jywc);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
    }

    public void loaddata() {
        // Both listeners are attached before the adapter is set, so every later page or tab change
        // is kept in sync.
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        // Each page gets its own Bundle with a distinct "state" (0 through 5, matching its
        // position) and the shared "from"; FrgMyOrderSon reads both in its create.
        Bundle bundle_1 = new Bundle();
        bundle_1.putInt("state", 0);
        bundle_1.putInt("from", from);
        FrgMyOrderSon frgMyOrderSon_1 = new FrgMyOrderSon();
        frgMyOrderSon_1.setArguments(bundle_1);
        fragments.add(frgMyOrderSon_1);

        Bundle bundle_2 = new Bundle();
        bundle_2.putInt("state", 1);
        bundle_2.putInt("from", from);
        FrgMyOrderSon frgMyOrderSon_2 = new FrgMyOrderSon();
        frgMyOrderSon_2.setArguments(bundle_2);
        fragments.add(frgMyOrderSon_2);

        Bundle bundle_3 = new Bundle();
        bundle_3.putInt("state", 2);
        bundle_3.putInt("from", from);
        FrgMyOrderSon frgMyOrderSon_3 = new FrgMyOrderSon();
        frgMyOrderSon_3.setArguments(bundle_3);
        fragments.add(frgMyOrderSon_3);

        Bundle bundle_4 = new Bundle();
        bundle_4.putInt("state", 3);
        bundle_4.putInt("from", from);
        FrgMyOrderSon frgMyOrderSon_4 = new FrgMyOrderSon();
        frgMyOrderSon_4.setArguments(bundle_4);
        fragments.add(frgMyOrderSon_4);

        Bundle bundle_5 = new Bundle();
        bundle_5.putInt("state", 4);
        bundle_5.putInt("from", from);
        FrgMyOrderSon frgMyOrderSon_5 = new FrgMyOrderSon();
        frgMyOrderSon_5.setArguments(bundle_5);
        fragments.add(frgMyOrderSon_5);

        Bundle bundle_6 = new Bundle();
        bundle_6.putInt("state", 5);
        bundle_6.putInt("from", from);
        FrgMyOrderSon frgMyOrderSon_6 = new FrgMyOrderSon();
        frgMyOrderSon_6.setArguments(bundle_6);
        fragments.add(frgMyOrderSon_6);

        // Using the child fragment manager nests the six pages inside this fragment rather than in
        // the activity.
        mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // The checked-change listener is removed while checking the button; otherwise
        // onCheckedChanged would call setCurrentItem on the page that was just selected.
        // getChildAt(i) relies on the radio group's children being in the same order as the pages,
        // one button per page, so swiping to page 3 checks the fourth child.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.check(mRadioGroup.getChildAt(i).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to its page index, the reverse of onPageSelected; an id not listed
        // here leaves the pager where it is.
        if (R.id.rbtn_all == checkedId) {
            mViewPager.setCurrentItem(0);
        } else if (R.id.rbtn_yjdj == checkedId) {
            mViewPager.setCurrentItem(1);
        } else if (R.id.rbtn_xckc == checkedId) {
            mViewPager.setCurrentItem(2);
        } else if (R.id.rbtn_yqxy == checkedId) {
            mViewPager.setCurrentItem(3);
        } else if (R.id.rbtn_ys == checkedId) {
            mViewPager.setCurrentItem(4);
        } else if (R.id.rbtn_jywc == checkedId) {
            mViewPager.setCurrentItem(5);
        }
    }

    @Override
    public void setActionBar(ActionBar ab, Context ctx) {
        super.setActionBar(ab, ctx);
        // Only 1 and 2 set a title; any other value keeps whatever super.setActionBar left.
        switch (from) {
            case 1:
                mHeadlayout.setTitle("我的购买订单");
                break;
            case 2:
                mHeadlayout.setTitle("我的卖出订单");
                break;
        }
    }
}
