/*
 * Binds one browsed rent-request record into a list row with the same shape as the seek-equipment
 * row. The price slot behaves differently: one fixed unit value replaces the price and hides the
 * unit label. getView inflates the layout and creates the holder, which finds its child views at
 * construction. The adapter calls set per bind with the record and the card holding its checked
 * state. A toggle updates that card and broadcasts a refresh, and tapping the detail area opens
 * FrgQiuzuDetail with the record's id.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MSeekEquipment;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.card.CardLiulanQiuzu;
import com.daltetia.tiezhu.frg.FrgQiuzuDetail;

public class LiulanQiuzu extends BaseItem {
	public LinearLayout lin_detail;
	public CheckBox cb_check;
	public TextView tv_title, tv_price, tv_store_name, tv_info, tv_time,tv_danwei;
	public ImageView iv_cxsj, iv_smrz;
	/**
	 * Card of the current bind, read by OnChecked when the box is toggled.
	 */
	private CardLiulanQiuzu qiuzu;
	public OnChecked oncheckListener;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// The parent is ignored; the layout is inflated detached.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_liulan_qiuzu, null);
		LiulanQiuzu mItem = new LiulanQiuzu(view);
		view.setTag(mItem);
		return view;
	}

	public LiulanQiuzu(View view) {
		super();
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();

	}

	private void findVMethod() {
		lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
		tv_title = (TextView) contentview.findViewById(R.id.tv_title);
		tv_price = (TextView) contentview.findViewById(R.id.tv_price);
		tv_store_name = (TextView) contentview.findViewById(R.id.tv_store_name);
		iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
		iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
		tv_info = (TextView) contentview.findViewById(R.id.tv_info);
		tv_time = (TextView) contentview.findViewById(R.id.tv_time);
		tv_danwei = (TextView) contentview.findViewById(R.id.tv_danwei);
		cb_check = (CheckBox) findViewById(R.id.cb_check);
	}

	public void set(final MSeekEquipment item, CardLiulanQiuzu qiuzu) {
		this.qiuzu = qiuzu;
		// A new listener is made on every bind, but it reads the qiuzu field rather than capturing
		// a card.
		oncheckListener=new OnChecked();
		
		if (F.isShow) {
			cb_check.setVisibility(View.VISIBLE);
		} else {
			cb_check.setVisibility(View.GONE);
		}
		// Removing the listener before setChecked stops the restored state from counting as a user
		// toggle that would call checkChange and broadcast.
		cb_check.setOnCheckedChangeListener(null);
		cb_check.setChecked(qiuzu.isChecked);
		cb_check.setOnCheckedChangeListener(oncheckListener);
		
		tv_title.setText(item.title);
		tv_store_name.setText(item.companyName);
		// priceUnit must be non-null here, since equals is called on it. When it matches the
		// literal, that unit text fills the price slot and the separate unit label is hidden.
		if (item.priceUnit.equals("面议")) {
			tv_danwei.setVisibility(View.GONE);
			tv_price.setText(item.priceUnit);
		} else {
			tv_danwei.setVisibility(View.VISIBLE);
			tv_danwei.setText(item.priceUnit);
			tv_price.setText(item.price);
		}
		
		// Values other than 0 and 1 leave each badge with whatever visibility the recycled view
		// had.
		switch (item.isAuthorized) {
		case 0:
			iv_smrz.setVisibility(View.GONE);
			break;
		case 1:
			iv_smrz.setVisibility(View.VISIBLE);
			break;
		}
		switch (item.isCxsjAuthorized) {
		case 0:
			iv_cxsj.setVisibility(View.GONE);
			break;
		case 1:
			iv_cxsj.setVisibility(View.VISIBLE);
			break;
		}
		// For city "A" and numLimit 3, this reads "A | 3台 ", with a trailing space.
		tv_info.setText(item.city + " | " + item.numLimit + "台 ");
		tv_time.setText(item.time);

		lin_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgQiuzuDetail.class,
						TitleAct.class, "mid", item.id);
			}
		});
	}

	class OnChecked implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			qiuzu.checkChange(isChecked);
			// Tells handlers registered as FrgBrowseAndCollectSon, with type 1, that a selection
			// changed.
			Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
		}

	}
}
