package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaWodeGuanzhu;

import java.util.ArrayList;

/**
 * The stores the user follows, one WodeGuanzhu row each; a row opens the store. The server has no
 * call that lists followed stores, so the list starts empty and shows tv_empty.
 */
public class FrgWodeGuanzhu extends BaseFrg {
	public ListView lv_guanzhu;
	public TextView tv_empty;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_wode_guanzhu);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		lv_guanzhu = (ListView) findViewById(R.id.lv_guanzhu);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
	}

	public void loaddata() {
		lv_guanzhu.setEmptyView(tv_empty);
		lv_guanzhu.setAdapter(new AdaWodeGuanzhu(getContext(), new ArrayList<MMerchantInfo>()));
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("我的关注");
	}
}
