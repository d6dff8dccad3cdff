/*
 * Shows a full-screen swipe-through of four guide pages. create sets the full-screen window flag
 * before inflating the layout, binds the ViewPager and fills it with FrgYingdao1 to FrgYingdao4,
 * in that order, through IndexFragmentPagerAdapter.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FrgYingdao extends BaseFrg {

	@Override
	protected void create(Bundle savedInstanceState) {
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.frg_yingdao);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);
	}

	private List<Fragment> fragments = new ArrayList<Fragment>();

	public void loaddata() {
		// The list is rebuilt on each call, so the adapter always gets a fresh set of four pages.
		fragments = new ArrayList<Fragment>();
		fragments.add(new FrgYingdao1());
		fragments.add(new FrgYingdao2());
		fragments.add(new FrgYingdao3());
		fragments.add(new FrgYingdao4());
		// The child fragment manager is used because the pages live inside this fragment.
		mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
	}

	public ViewPager mViewPager;
}
