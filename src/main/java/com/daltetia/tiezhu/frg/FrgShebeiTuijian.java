/*
 * Two tabs, a radio group over a pager, kept in step in both directions. Nothing is built in
 * create. The two pages and both listeners are set up only when message 10001 delivers the item
 * from FrgShebeiFrame. Until then, neither tapping the tabs nor swiping does anything.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorberex.tiezhu.proto.MEquipmentInfo;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.daltetia.tiezhu.view.MViewPager;

import java.util.ArrayList;
import java.util.List;

public class FrgShebeiTuijian extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public MViewPager id_stickynavlayout_viewpager;
    public RadioButton rbtn_left;
    public RadioButton rbtn_right;
    public RadioGroup mRadioGroup;
    private List<Fragment> fragments = new ArrayList<>();
    private MEquipmentInfo info;

    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shebei_tuijian);
        initView();
        loaddata();
    }


    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001:
                // The left page lists by brandId with state 1, and the right page lists by
                // merchant.id with state 2. The listeners are attached here rather than in create,
                // so they start working together with the pages.
                info=(MEquipmentInfo)obj;
                mRadioGroup.setOnCheckedChangeListener(this);
                id_stickynavlayout_viewpager.addOnPageChangeListener(this);
                Bundle bundleleft = new Bundle();
                bundleleft.putString("key", info.brandId);
                bundleleft.putInt("state",1);
                FrgShebeiTuijianSon tuijianleft = new FrgShebeiTuijianSon();
                tuijianleft.setArguments(bundleleft);
                fragments.add(tuijianleft);
                Bundle bundleright = new Bundle();
                bundleright.putString("key", info.merchant.id);
                bundleright.putInt("state",2);
                FrgShebeiTuijianSon tuijianright = new FrgShebeiTuijianSon();
                tuijianright.setArguments(bundleright);
                fragments.add(tuijianright);
                // Uses the child fragment manager because these pages sit inside a page of the
                // outer pager.
                id_stickynavlayout_viewpager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(),
                        fragments));
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        id_stickynavlayout_viewpager = (MViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        rbtn_left = (RadioButton) findViewById(R.id.rbtn_left);
        rbtn_right = (RadioButton) findViewById(R.id.rbtn_right);
        mRadioGroup=(RadioGroup) findViewById(R.id.mRadioGroup);
    }


    public void loaddata() {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // The listener is removed while checking, so onCheckedChanged does not call setCurrentItem
        // back. The radio group's child order must match the page order: child 0 is the left page
        // and child 1 the right.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.check(mRadioGroup.getChildAt(i).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Ids other than the two buttons are ignored.
        if (id == R.id.rbtn_left) {
            id_stickynavlayout_viewpager.setCurrentItem(0);
        } else if (id == R.id.rbtn_right) {
            id_stickynavlayout_viewpager.setCurrentItem(1);
        }
    }
}
