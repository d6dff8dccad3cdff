/*
 * Builds one row of the user's own rental listings. getView inflates the layout and attaches a
 * holder that caches the child views. set fills those views from an equipment record and binds a
 * single action button for each review status. Delete requests raise the host activity's
 * LoadingShow flag, and DelEquipment clears it and broadcasts 10001 to "FrgWodeChuzuSon" after a
 * successful reply.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MEquipment;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgFabuChuzu;

public class WodeChuzu extends BaseItem {
	public TextView tv_bianhao;
	public TextView tv_state;
	public LinearLayout lin_detail;
	public MImageView iv_logo;
	public LinearLayout lin_jiangjia;
	public TextView tv_jiangjia;
	public TextView tv_title;
	public TextView tv_time;
	public TextView tv_info;
	public TextView tv_price;
	public ImageView iv_tzzy;
	public ImageView iv_smrz;
	public ImageView iv_cxsj;
	public ImageView iv_jjjs;
	public TextView tv_bianji;
	public TextView tv_yishou;
	public TextView tv_danwei;

	/**
	 * Inflated with a null parent, so the parent argument is unused. The holder is stored as the
	 * tag so it can be found again when the row is recycled.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_wode_chuzu, null);
		convertView.setTag(new WodeChuzu(convertView));
		return convertView;
	}

	public WodeChuzu(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		tv_bianhao = (TextView) contentview.findViewById(R.id.tv_bianhao);
		tv_state = (TextView) contentview.findViewById(R.id.tv_state);
		lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
		iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
		lin_jiangjia = (LinearLayout) contentview.findViewById(R.id.lin_jiangjia);
		tv_jiangjia = (TextView) contentview.findViewById(R.id.tv_jiangjia);
		tv_title = (TextView) contentview.findViewById(R.id.tv_title);
		tv_time = (TextView) contentview.findViewById(R.id.tv_time);
		tv_info = (TextView) contentview.findViewById(R.id.tv_info);
		tv_price = (TextView) contentview.findViewById(R.id.tv_price);
		iv_tzzy = (ImageView) contentview.findViewById(R.id.iv_tzzy);
		iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
		iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
		iv_jjjs = (ImageView) contentview.findViewById(R.id.iv_jjjs);
		tv_bianji = (TextView) contentview.findViewById(R.id.tv_bianji);
		tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
		tv_danwei = (TextView) contentview.findViewById(R.id.tv_danwei);
	}

	/**
	 * Every view is set on each call so a recycled row shows none of the previous item's values.
	 * The one exception is the status switch below.
	 */
	public void set(final MEquipment item) {
		tv_bianhao.setText("设备编号：" + item.id);

		iv_logo.setObj(item.img);
		tv_title.setText(item.title);
		tv_time.setText(item.time);
		tv_info.setText(item.manufactureTime + " | " + item.usedNums + item.usedUnit + " | " + item.city);
		// When the unit is "面议", that word takes the place of the price and the unit view is
		// hidden. Otherwise the price and its unit are shown side by side. A null priceUnit throws
		// here.
		if (item.priceUnit.equals("面议")) {
			tv_danwei.setVisibility(View.GONE);
			tv_price.setText(item.priceUnit);
		} else {
			tv_danwei.setVisibility(View.VISIBLE);
			tv_danwei.setText(item.priceUnit);
			tv_price.setText(item.price);
		}

		if (item.isAuthorized == 1) iv_smrz.setVisibility(View.VISIBLE);
		else iv_smrz.setVisibility(View.GONE);

		if (item.isCxsjAuthorized == 1) iv_cxsj.setVisibility(View.VISIBLE);
		else iv_cxsj.setVisibility(View.GONE);

		if (item.isBelongToTz == 1) iv_tzzy.setVisibility(View.VISIBLE);
		else iv_tzzy.setVisibility(View.GONE);
		// Statuses 1 and 3 open the rental edit screen with the id under "mid". Statuses 2 and 4
		// send a delete. Any other code keeps the previous item's state text and listener.
		switch (item.status) {
		case 1:// 待审核
			tv_state.setText("待审核");
			tv_bianji.setText("编辑");
			tv_bianji.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Helper.startActivity(context, FrgFabuChuzu.class, TitleAct.class, "mid", item.id);
				}
			});
			break;
		case 2:// 未通过
			tv_state.setText("未通过");
			tv_bianji.setText("删除");
			tv_bianji.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// "DelEquipment" matches the callback below. The cast requires an
					// MFragmentActivity context.
					ApisFactory.getApiMDelEquipment().load(context, WodeChuzu.this, "DelEquipment", item.id);
					((MFragmentActivity) context).LoadingShow = true;
				}
			});
			break;
		case 3:// 已审核通过
			tv_state.setText("已审核通过");
			tv_bianji.setText("编辑");
			tv_bianji.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Helper.startActivity(context, FrgFabuChuzu.class, TitleAct.class, "mid", item.id);
				}
			});
			break;
		case 4:// 已出租
			tv_state.setText("已出租");
			tv_bianji.setText("删除");
			tv_bianji.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ApisFactory.getApiMDelEquipment().load(context, WodeChuzu.this, "DelEquipment", item.id);
					((MFragmentActivity) context).LoadingShow = true;
				}
			});
			break;
		}
	}

	/**
	 * A null reply or a non-zero error code skips both clearing the flag and the refresh
	 * broadcast.
	 */
	public void DelEquipment(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			((MFragmentActivity) context).LoadingShow = false;
			Frame.HANDLES.sentAll("FrgWodeChuzuSon", 10001, null);
		}
	}
}
