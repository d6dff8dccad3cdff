/*
 * Lists the stores the user follows. create inflates the layout and looks up the list and its
 * empty-state text. Then loaddata attaches the empty view and asks the collected-list call, with
 * type 7, to answer into the method named MyGuanzhu on this fragment. That callback fills the list
 * with an AdaWodeGuanzhu over the merchants, but only when data arrived and the reply reports no
 * error.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MMerchantList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaWodeGuanzhu;

/**
 * The stores the user follows, one WodeGuanzhu row each; a row opens the store. The collected-list
 * call with type 7 (stores) answers them.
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
		// Set before the request, so the empty text stands in while the list has no adapter,
		// including after a failed reply.
		lv_guanzhu.setEmptyView(tv_empty);
		// The string names the callback MyGuanzhu below, so the two must keep the same spelling.
		ApisFactory.getApiMMyEquipmentCollected().load(getContext(), this, "MyGuanzhu", 7.0);
	}

	public void MyGuanzhu(MMerchantList data, Son son) {
		// A null body or a non-zero error leaves the list as it was.
		if (data != null && son.getError() == 0) {
			lv_guanzhu.setAdapter(new AdaWodeGuanzhu(getContext(), data.merchant));
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("我的关注");
	}
}
