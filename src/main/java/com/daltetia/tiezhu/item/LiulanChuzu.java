/*
 * Binds one MEquipment row and ties its checkbox to a CardLiulanChuzu. set restores the box from
 * the card's isChecked, fills the row, and makes a tap on the detail area open FrgChuZuFrame with
 * the item id under "mid". The inner OnChecked listener writes later changes back to whichever
 * card set last stored. It also sends message 1 to the "FrgBrowseAndCollectSon" handlers.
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

import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.card.CardLiulanChuzu;
import com.daltetia.tiezhu.frg.FrgChuZuFrame;

public class LiulanChuzu extends BaseItem {
	public LinearLayout lin_detail;
	public MImageView iv_logo;
	public TextView tv_title;
	public TextView tv_time;
	public TextView tv_info;
	public TextView tv_price;
	public ImageView iv_tzzy, iv_smrz, iv_cxsj;
	public LinearLayout lin_more;
	public TextView tv_zxs;
	public TextView tv_sc;
	public TextView tv_danwei;
	public CheckBox cb_check;
	public OnChecked oncheckListener;
	/**
	 * Read by OnChecked at the moment the box changes, so it must hold the card of the row's
	 * current item.
	 */
	private CardLiulanChuzu chuzu;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.item_liulan_chuzu, null);
		contentview.setTag(new LiulanChuzu(contentview));
		return contentview;
	}

	public LiulanChuzu(View contentview) {
		super();
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
		iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
		tv_title = (TextView) contentview.findViewById(R.id.tv_title);
		tv_time = (TextView) contentview.findViewById(R.id.tv_time);
		tv_info = (TextView) contentview.findViewById(R.id.tv_info);
		tv_price = (TextView) contentview.findViewById(R.id.tv_price);
		iv_tzzy = (ImageView) contentview.findViewById(R.id.iv_tzzy);
		iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
		iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
		lin_more = (LinearLayout) contentview.findViewById(R.id.lin_more);
		tv_zxs = (TextView) contentview.findViewById(R.id.tv_zxs);
		tv_sc = (TextView) contentview.findViewById(R.id.tv_sc);
		tv_danwei = (TextView) contentview.findViewById(R.id.tv_danwei);
		cb_check = (CheckBox) findViewById(R.id.cb_check);
	}

	public void set(final MEquipment item,
			CardLiulanChuzu chuzu) {
		this.chuzu = chuzu;
		oncheckListener = new OnChecked();
		if (F.isShow) {
			cb_check.setVisibility(View.VISIBLE);
		} else {
			cb_check.setVisibility(View.GONE);
		}
		// Detach, set, reattach. setChecked fires an attached listener on a state change, which
		// would push the card's own value back into it and send the refresh message while the row
		// is only being bound.
		cb_check.setOnCheckedChangeListener(null);
		cb_check.setChecked(chuzu.isChecked);
		cb_check.setOnCheckedChangeListener(oncheckListener);

		iv_logo.setObj(item.img);
		tv_title.setText(item.title);
		tv_time.setText(item.time);
		// Here "年" follows manufactureTime: 2015, 3000, h and city C give "2015年 | 3000h | C".
		tv_info.setText(item.manufactureTime + "年 | " + item.usedNums
				+ item.usedUnit + " | " + item.city);
		// priceUnit must not be null. When it is "面议", the unit view is hidden and that text takes
		// the place of the price. Otherwise the price and unit are shown side by side.
		if (item.priceUnit.equals("面议")) {
			tv_danwei.setVisibility(View.GONE);
			tv_price.setText(item.priceUnit);
		} else {
			tv_danwei.setVisibility(View.VISIBLE);
			tv_price.setText(item.price);
			tv_danwei.setText(item.priceUnit);
		}

		// Each badge shows only when its flag is exactly 1.
		if (item.isAuthorized == 1) {
			iv_smrz.setVisibility(View.VISIBLE);
		} else {
			iv_smrz.setVisibility(View.GONE);
		}
		if (item.isCxsjAuthorized == 1) {
			iv_cxsj.setVisibility(View.VISIBLE);
		} else {
			iv_cxsj.setVisibility(View.GONE);
		}
		if (item.isBelongToTz == 1) {
			iv_tzzy.setVisibility(View.VISIBLE);
		} else {
			iv_tzzy.setVisibility(View.GONE);
		}
		lin_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgChuZuFrame.class,
						TitleAct.class, "mid", item.id);
			}
		});
	}

	class OnChecked implements CompoundButton.OnCheckedChangeListener {
		public OnChecked() {
			super();
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// The box's new state goes to the card stored by the last set call, before the
			// broadcast.
			chuzu.checkChange(isChecked);
			Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
		}
	}
}
