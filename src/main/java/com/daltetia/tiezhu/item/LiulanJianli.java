/*
 * Binds one MResume row whose checkbox state lives in a CardLiulanJianli. set restores the box
 * from the card and shows the head image, name, salary, profile line, time, and category with
 * position. A tap on the detail area opens FrgJianliDetail with the resume id under "mid". The
 * inner OnChecked listener reports later checkbox changes to that card and sends message 1 to the
 * "FrgBrowseAndCollectSon" handlers.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.card.CardLiulanJianli;
import com.daltetia.tiezhu.frg.FrgJianliDetail;

public class LiulanJianli extends BaseItem {
	public LinearLayout lin_detail;
	public MImageView iv_logo;
	public TextView tv_name;
	public TextView tv_price;
	public TextView tv_info;
	public TextView tv_time;
	public TextView tv_zhiwei;
	public CheckBox cb_check;
	public OnChecked oncheckListener;

	/**
	 * Set by each set call and read by OnChecked when the box changes.
	 */
	private CardLiulanJianli jianli;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.item_liulan_jianli, null);
		contentview.setTag(new LiulanJianli(contentview));
		return contentview;
	}

	public LiulanJianli(View contentview) {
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
		tv_name = (TextView) contentview.findViewById(R.id.tv_name);
		tv_price = (TextView) contentview.findViewById(R.id.tv_price);
		tv_info = (TextView) contentview.findViewById(R.id.tv_info);
		tv_time = (TextView) contentview.findViewById(R.id.tv_time);
		tv_zhiwei = (TextView) contentview.findViewById(R.id.tv_zhiwei);
		cb_check = (CheckBox) findViewById(R.id.cb_check);
	}

	public void set(final MResume item, CardLiulanJianli jianli) {
		this.jianli = jianli;
		oncheckListener = new OnChecked();
		if (F.isShow) {
			cb_check.setVisibility(View.VISIBLE);
		} else {
			cb_check.setVisibility(View.GONE);
		}
		// Clearing the listener before setChecked keeps a rebind from reporting the card's own
		// state back to it and broadcasting a refresh.
		cb_check.setOnCheckedChangeListener(null);
		cb_check.setChecked(jianli.isChecked);
		cb_check.setOnCheckedChangeListener(oncheckListener);
		iv_logo.setObj(item.headImg);
		tv_name.setText(item.name);
		// Only 0 and 1 change the drawable beside the name; other values keep whatever the reused
		// row already had.
		switch (item.isAuthorized) {
		case 0:
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		case 1:
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ic_shimrenzheng, 0);
			break;

		default:
			break;
		}
		tv_price.setText(item.salary);
		// Any sex other than 1 is shown as "女". Age 30, sex 1, seniority 8 and city C give "30岁 |
		// 男 | 8年 | C".
		if (item.sex == 1) {
			tv_info.setText(item.age + "岁 | " + "男" + " | " + item.seniority
					+ "年 | " + item.cityName);
		} else {
			tv_info.setText(item.age + "岁 | " + "女" + " | " + item.seniority
					+ "年 | " + item.cityName);
		}
		tv_time.setText(item.time);
		// Category A and position B show as "A | B".
		tv_zhiwei.setText(item.categoryName + " | " + item.positionName);

		lin_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgJianliDetail.class,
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
			jianli.checkChange(isChecked);
			Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 1, "");
		}
	}
}
