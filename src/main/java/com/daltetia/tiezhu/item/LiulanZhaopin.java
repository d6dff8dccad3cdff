/*
 * Binds one browsed recruitment record into a list row: title, salary, company, two badge icons, a
 * category, head-count and city line, and a time. The row also carries a selection checkbox.
 * getView inflates the layout and builds the holder, whose constructor resolves the child views.
 * The adapter then calls set for every bind with the record and the card storing its checked
 * state. A toggle writes to that card and broadcasts a refresh, and a tap on the detail area opens
 * FrgZhaopinDetail for the record's id.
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

import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.card.CardLiulanZhaopin;
import com.daltetia.tiezhu.frg.FrgZhaopinDetail;

public class LiulanZhaopin extends BaseItem {
	public LinearLayout lin_detail;
	public CheckBox cb_check;
	public TextView tv_title, tv_price, tv_store_name, tv_info, tv_time;
	public ImageView iv_cxsj, iv_smrz;
	/**
	 * Card of the latest bind; OnChecked forwards toggles to whichever card this holds.
	 */
	private CardLiulanZhaopin zhaopin;
	public OnChecked oncheckListener;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// Inflated with a null parent, so the parent argument goes unused.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_liulan_zhaopin, null);
		LiulanZhaopin mItem = new LiulanZhaopin(view);
		view.setTag(mItem);
		return view;
	}

	public LiulanZhaopin(View view) {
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
		cb_check = (CheckBox) findViewById(R.id.cb_check);
	}

	public void set(final MRecruit item, CardLiulanZhaopin zhaopin) {
		this.zhaopin = zhaopin;
		oncheckListener=new OnChecked();
		
		// Checkbox visibility follows the F.isShow flag as it stands when the row is bound.
		if (F.isShow) {
			cb_check.setVisibility(View.VISIBLE);
		} else {
			cb_check.setVisibility(View.GONE);
		}
		// Clearing the listener before setChecked keeps the restored state from calling
		// checkChange on the card and broadcasting.
		cb_check.setOnCheckedChangeListener(null);
		cb_check.setChecked(zhaopin.isChecked);
		cb_check.setOnCheckedChangeListener(oncheckListener);
		
		tv_title.setText(item.title);
		tv_price.setText(item.salary);
		tv_store_name.setText(item.companyName);
		// Unlike the equipment rows, any value other than 1 hides the badge, so every bind sets
		// both icons explicitly.
		if (item.isAuthorized == 1)
			iv_smrz.setVisibility(View.VISIBLE);
		else
			iv_smrz.setVisibility(View.GONE);
		if (item.isCxsjAuthorized == 1)
			iv_cxsj.setVisibility(View.VISIBLE);
		else
			iv_cxsj.setVisibility(View.GONE);
		// For categoryName "C", personLimit 5 and cityName "D", this reads "C 5人 D".
		tv_info.setText(item.categoryName + " " + item.personLimit + "人 "
				+ item.cityName);
		tv_time.setText(item.time);

		lin_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The record id travels under the key "mid" into FrgZhaopinDetail, hosted in
				// TitleAct.
				Helper.startActivity(context, FrgZhaopinDetail.class,
						TitleAct.class, "mid", item.id);
			}
		});
	}

	class OnChecked implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			zhaopin.checkChange(isChecked);
			// Broadcasts message type 1 with an empty payload to handlers named
			// FrgBrowseAndCollectSon after the card's state changes.
			Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
		}

	}
}
