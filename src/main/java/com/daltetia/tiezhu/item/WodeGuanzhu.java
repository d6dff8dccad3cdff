/*
 * Builds one row in the list of followed merchants. The constructor finds the child views and
 * routes address clicks to this holder's onClick through Helper.delayClickLitener. set fills in
 * the logo, name, rating, order count, income and address. It also shows a badge next to the name
 * and makes the whole row open that merchant's store detail screen.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgStoreDetail;

public class WodeGuanzhu extends BaseItem {
	public LinearLayout clklin_store;
	public MImageView iv_logo;
	public TextView tv_name;
	public TextView tv_haopin;
	public TextView tv_chengjiao;
	public TextView tv_shouru;
	public TextView clktv_address;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_wode_guanzhu, null);
		convertView.setTag(new WodeGuanzhu(convertView));
		return convertView;
	}

	public WodeGuanzhu(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		clklin_store = (LinearLayout) contentview.findViewById(R.id.clklin_store);
		iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
		tv_name = (TextView) contentview.findViewById(R.id.tv_name);
		tv_haopin = (TextView) contentview.findViewById(R.id.tv_haopin);
		tv_chengjiao = (TextView) contentview.findViewById(R.id.tv_chengjiao);
		tv_shouru = (TextView) contentview.findViewById(R.id.tv_shouru);
		clktv_address = (TextView) contentview.findViewById(R.id.clktv_address);
		// The address listener is bound once per holder, not in set, because it does not depend on
		// the item.
		clktv_address.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void set(final MMerchantInfo item) {
		iv_logo.setObj(item.headImg);
		tv_name.setText(item.companyName);
		// Numbers are shown with units attached. A starRate of 98 becomes "98%" and an orderCnt of
		// 12 becomes "12单".
		tv_haopin.setText(item.starRate + "%");
		tv_chengjiao.setText(item.orderCnt + "单");
		tv_shouru.setText("" + item.incomeAmt);
		clktv_address.setText(item.address);
		// A value of 1 puts the badge to the right of the name and 0 removes it. Any other value
		// keeps whatever drawable the recycled row already had.
		switch (item.isCxsjAuthorized) {
		case 0:
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		case 1:
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cxinshangjia, 0);
			break;
		}

		// The listener is replaced on every bind so it always opens the current item's store,
		// passing its id under "mid".
		clklin_store.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", item.id);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_address == v.getId()) {

		}
	}
}
