/*
 * Binds one MEquipment row that can carry a checkbox, a long-press panel and several badges. set
 * stores the row's CardLiulanChushou, restores the checkbox from the card's isChecked, and fills
 * the text and badge views. The inner OnChecked listener then writes checkbox changes back to that
 * card and sends message 1 to the "FrgBrowseAndCollectSon" handlers. A tap on the detail area
 * opens FrgShebeiFrame with the item id under "mid". A long press shows lin_more, and a tap on
 * lin_more hides it again.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.daltetia.tiezhu.card.CardLiulanChushou;
import com.daltetia.tiezhu.frg.FrgShebeiFrame;

public class LiulanChushou extends BaseItem {
	public LinearLayout lin_detail;
	public CheckBox cb_check;
	public MImageView iv_logo;
	public LinearLayout lin_jiangjia;
	public TextView tv_jiangjia;
	public TextView tv_title;
	public TextView tv_time;
	public TextView tv_info;
	public TextView tv_price;
	public ImageView iv_tzzy, iv_smrz, iv_cxsj, iv_jjjs;
	public LinearLayout lin_more;
	public TextView tv_zxs;
	public TextView tv_sc;
	public TextView tv_danwei;
	/**
	 * Replaced with a new instance on every set call.
	 */
	public OnChecked oncheckListener;
	/**
	 * The card bound most recently by set. OnChecked reads this field when the box changes, not
	 * the card that was current when the listener was created.
	 */
	private CardLiulanChushou chushou;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.item_liulan_chushou, null);
		contentview.setTag(new LiulanChushou(contentview));
		return contentview;
	}

	public LiulanChushou(View contentview) {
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
		cb_check = (CheckBox) contentview.findViewById(R.id.cb_check);
		iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
		lin_jiangjia = (LinearLayout) contentview
				.findViewById(R.id.lin_jiangjia);
		tv_jiangjia = (TextView) contentview.findViewById(R.id.tv_jiangjia);
		tv_title = (TextView) contentview.findViewById(R.id.tv_title);
		tv_time = (TextView) contentview.findViewById(R.id.tv_time);
		tv_info = (TextView) contentview.findViewById(R.id.tv_info);
		tv_price = (TextView) contentview.findViewById(R.id.tv_price);
		iv_tzzy = (ImageView) contentview.findViewById(R.id.iv_tzzy);
		iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
		iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
		iv_jjjs = (ImageView) contentview.findViewById(R.id.iv_jjjs);
		lin_more = (LinearLayout) contentview.findViewById(R.id.lin_more);
		tv_zxs = (TextView) contentview.findViewById(R.id.tv_zxs);
		tv_sc = (TextView) contentview.findViewById(R.id.tv_sc);
		tv_danwei = (TextView) contentview.findViewById(R.id.tv_danwei);
	}

	public void set(final MEquipment item,CardLiulanChushou chushou) {
		this.chushou = chushou;
		oncheckListener = new OnChecked();
		// The checkbox is visible only while F.isShow is true, and this is checked again on every
		// bind.
		if (F.isShow) {
			cb_check.setVisibility(View.VISIBLE);
		} else {
			cb_check.setVisibility(View.GONE);
		}
		// The listener is cleared first because setChecked notifies any attached listener when the
		// state changes. On a reused row, that would call checkChange on the card with its own
		// value and send the refresh message during binding.
		cb_check.setOnCheckedChangeListener(null);
		cb_check.setChecked(chushou.isChecked);
		cb_check.setOnCheckedChangeListener(oncheckListener);
		
		// Reset on every bind, so a row reused after a long press does not keep the panel open.
		lin_more.setVisibility(View.GONE);
		lin_detail.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				lin_more.setVisibility(View.VISIBLE);
				// Returning true consumes the long press, so the click listener on lin_detail does
				// not also open the detail screen.
				return true;
			}
		});

		lin_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgShebeiFrame.class,
						TitleAct.class, "mid", item.id);
			}
		});
		lin_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				lin_more.setVisibility(View.GONE);
			}
		});

		iv_logo.setObj(item.img);
		tv_title.setText(item.title);
		tv_danwei.setText(item.priceUnit);
		
		tv_time.setText(item.time);
		// Example: manufactureTime 2015, usedNums 3000, usedUnit h and city C give "2015 | 3000h |
		// C".
		tv_info.setText(item.manufactureTime + " | " + item.usedNums
				+ item.usedUnit + " | " + item.city);
		tv_price.setText(item.price);
		// Each badge is shown only when its flag is exactly 1; any other value hides it.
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
		// A null or empty cutPrice hides the price-cut block. Otherwise "万" is appended, so "2"
		// shows as "2万".
		if (TextUtils.isEmpty(item.cutPrice)) {
			lin_jiangjia.setVisibility(View.GONE);
		} else {
			lin_jiangjia.setVisibility(View.VISIBLE);
			tv_jiangjia.setText(item.cutPrice + "万");
		}
		if (item.isUrgent == 1) {
			iv_jjjs.setVisibility(View.VISIBLE);
		} else {
			iv_jjjs.setVisibility(View.GONE);
		}

	}

	class OnChecked implements CompoundButton.OnCheckedChangeListener {
		public OnChecked() {
			super();
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			chushou.checkChange(isChecked);
			Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
		}
	}
}
