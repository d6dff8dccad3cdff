/*
 * Builds the two recommendation tabs from the item record that FrgChuZuFrame broadcasts as message
 * 10001. The left tab lists items of the same category (state 1, key categoryId), and the right
 * tab lists the same merchant's other items (state 2, key merchant.id). Each tab is a
 * FrgChuZuTuijianSon. The radio group and the pager are kept in step in both directions, and their
 * listeners are attached only once the data arrives.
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

public class FrgChuZuTuijian extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public MViewPager id_stickynavlayout_viewpager;
    private MEquipmentInfo info;
    public RadioButton rbtn_left;
    public RadioButton rbtn_right;
    public RadioGroup mRadioGroup;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shebei_tuijian);

        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object data) {
        super.disposeMsg(what, data);
        switch (what) {
            // info.merchant must be non-null; fragments is never cleared, so a repeated 10001
            // message appends two more pages before the new adapter is set.
            case 10001: //设备详情数据
                info = (MEquipmentInfo) data;
                mRadioGroup.setOnCheckedChangeListener(this);
                id_stickynavlayout_viewpager.addOnPageChangeListener(this);

                //同类型出租
                Bundle bundleleft = new Bundle();
                bundleleft.putString("key", info.categoryId);
                bundleleft.putInt("state", 1);
                FrgChuZuTuijianSon frgChuZuTuijianSonleft = new FrgChuZuTuijianSon();
                frgChuZuTuijianSonleft.setArguments(bundleleft);
                fragments.add(frgChuZuTuijianSonleft);

                //该商家其他出租设备
                Bundle bundleright = new Bundle();
                bundleright.putString("key", info.merchant.id);
                bundleright.putInt("state", 2);
                FrgChuZuTuijianSon frgChuZuTuijianSonright = new FrgChuZuTuijianSon();
                frgChuZuTuijianSonright.setArguments(bundleright);
                fragments.add(frgChuZuTuijianSonright);

                // The pages are nested inside this fragment, so they use the child fragment
                // manager.
                id_stickynavlayout_viewpager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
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
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);

    }

    public void loaddata() {
        rbtn_left.setText("同类型出租");
        rbtn_right.setText("该商家其他出租设备");
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The listener is removed during the programmatic check so that onCheckedChanged does not
        // call setCurrentItem again; page n maps to the group's nth child.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button maps to a fixed page index, 0 or 1.
        if (checkedId == R.id.rbtn_left) {
            id_stickynavlayout_viewpager.setCurrentItem(0);
        } else if (checkedId == R.id.rbtn_right) {
            id_stickynavlayout_viewpager.setCurrentItem(1);
        }
    }
}
