/*
 * Binds one browsed seek-equipment record into a list row: title, price and unit, company, two
 * badge icons, a summary line and a time, plus a selection checkbox. getView inflates the layout
 * and builds the holder, whose constructor looks up each child view once. The adapter then calls
 * set on every bind, passing the record and the card that stores its checked state. Toggling the
 * box writes back to that card and broadcasts a refresh, and tapping the detail area opens
 * FrgQiugouDetail for the record's id.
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
import com.daltetia.tiezhu.card.CardLiulanQiugou;
import com.daltetia.tiezhu.frg.FrgQiugouDetail;

public class LiulanQiugou extends BaseItem {
	public CheckBox cb_check;
	public LinearLayout lin_detail;
	public TextView tv_title, tv_price, tv_store_name, tv_info, tv_time,
			tv_danwei;
	public ImageView iv_cxsj, iv_smrz;
	/**
	 * Card from the latest set call; OnChecked reads this field, so a toggle updates the card
	 * currently bound to the row.
	 */
	private CardLiulanQiugou qiugou;
	public OnChecked oncheckListener;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// Inflated without a parent, so the parent argument is unused and the root's layout params
		// are not resolved against one.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_liulan_qiugou, null);
		LiulanQiugou mItem = new LiulanQiugou(view);
		// The constructor already tags the view through initView, so this repeats the same tag.
		view.setTag(mItem);
		return view;
	}

	public LiulanQiugou(View view) {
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
		cb_check = (CheckBox) contentview.findViewById(R.id.cb_check);
		lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
		tv_title = (TextView) contentview.findViewById(R.id.tv_title);
		tv_price = (TextView) contentview.findViewById(R.id.tv_price);
		tv_store_name = (TextView) contentview.findViewById(R.id.tv_store_name);
		iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
		iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
		tv_info = (TextView) contentview.findViewById(R.id.tv_info);
		tv_time = (TextView) contentview.findViewById(R.id.tv_time);
		tv_danwei = (TextView) contentview.findViewById(R.id.tv_danwei);
	}

	public void set(final MSeekEquipment item, CardLiulanQiugou qiugou) {
		this.qiugou = qiugou;
		oncheckListener = new OnChecked();

		// F.isShow is read on each bind, so rows pick up a change to the flag only when they are
		// next bound.
		if (F.isShow) {
			cb_check.setVisibility(View.VISIBLE);
		} else {
			cb_check.setVisibility(View.GONE);
		}
		// Detaching the listener first keeps setChecked from firing OnChecked. Otherwise each bind
		// would push the recycled state into the card and broadcast a refresh.
		cb_check.setOnCheckedChangeListener(null);
		cb_check.setChecked(qiugou.isChecked);
		cb_check.setOnCheckedChangeListener(oncheckListener);

		tv_title.setText(item.title);
		tv_price.setText(item.price);
		tv_danwei.setText(item.priceUnit);
		tv_store_name.setText(item.companyName);
		// Only 0 and 1 are handled; any other value leaves the badge as the recycled view last had
		// it.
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
		// For city "A", numLimit 2 and manufactureTime "M", this reads "A | 2台 | M".
		tv_info.setText(item.city + " | " + item.numLimit + "台" + " | "
				+ item.manufactureTime);
		tv_time.setText(item.time);

		lin_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgQiugouDetail.class,
						TitleAct.class, "mid", item.id);
			}
		});
	}

	class OnChecked implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			qiugou.checkChange(isChecked);
			// After the card changes, notifies handlers registered under FrgBrowseAndCollectSon
			// with message type 1 and an empty payload.
			Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
		}

	}
}
