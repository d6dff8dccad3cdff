/*
 * Inflates its layout and looks up the paging list view; loaddata is empty, so nothing here fills
 * the list.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;

public class FrgStoreShebei extends BaseFrg {

	
	/**
	 * Bound in findVMethod during create.
	 */
	public MPageListView id_stickynavlayout_innerscrollview;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_store_shebei);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		id_stickynavlayout_innerscrollview = (MPageListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
	}

	public void loaddata() {
	}
}
