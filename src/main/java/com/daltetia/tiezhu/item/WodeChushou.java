/*
 * Builds one row of the user's own sale listings. getView inflates the layout and attaches a
 * holder that caches every child view. set fills those views from an equipment record and binds
 * the action buttons according to the review status. Delete and price-change requests are sent
 * from the buttons, and the host activity's LoadingShow flag is raised while they run. The
 * matching callbacks clear that flag and broadcast 10001 to "FrgWodeChushouSon" after a successful
 * reply.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.daltetia.tiezhu.frg.FrgFabuChushou;

public class WodeChushou extends BaseItem {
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
	public TextView tv_bianjia;
	public TextView tv_danwei;

	/**
	 * The layout is inflated with a null parent, so the parent argument goes unused. The new
	 * holder is kept as the view's tag.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_wode_chushou, null);
		convertView.setTag(new WodeChushou(convertView));
		return convertView;
	}

	public WodeChushou(View view) {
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
		tv_bianji = (TextView) findViewById(R.id.tv_bianji);
		tv_bianjia = (TextView) findViewById(R.id.tv_bianjia);
		tv_danwei = (TextView) findViewById(R.id.tv_danwei);
	}

	/**
	 * Views are recycled, so every badge and block is set in both its branches here. That stops a
	 * reused row from keeping the previous item's visibility.
	 */
	public void set(final MEquipment item) {
		tv_bianhao.setText("设备编号：" + item.id);

		iv_logo.setObj(item.img);
		tv_title.setText(item.title);
		tv_time.setText(item.time);
		// The line joins manufacture time, the used count followed directly by its unit with no
		// space, and the city, with " | " between them.
		tv_info.setText(item.manufactureTime + " | " + item.usedNums + item.usedUnit + " | " + item.city);
		tv_price.setText(item.price);
		tv_danwei.setText(item.priceUnit);

		if (item.isAuthorized == 1)iv_smrz.setVisibility(View.VISIBLE);
		else iv_smrz.setVisibility(View.GONE);

		if (item.isCxsjAuthorized == 1) iv_cxsj.setVisibility(View.VISIBLE);
		else iv_cxsj.setVisibility(View.GONE);

		if (item.isBelongToTz == 1) iv_tzzy.setVisibility(View.VISIBLE);
		else iv_tzzy.setVisibility(View.GONE);

		// The cut-price block is hidden when cutPrice is null or empty. Otherwise the value gets
		// the 万 suffix, so "5" is shown as "5万".
		if (TextUtils.isEmpty(item.cutPrice)) {
			lin_jiangjia.setVisibility(View.GONE);
		} else {
			lin_jiangjia.setVisibility(View.VISIBLE);
			tv_jiangjia.setText(item.cutPrice + "万");
		}

		if (item.isUrgent == 1) iv_jjjs.setVisibility(View.VISIBLE);
		else iv_jjjs.setVisibility(View.GONE);

		// Only status codes 1 to 4 are handled. Any other value leaves the state text, button
		// labels, listeners and the visibility of tv_bianjia as the previous item bound to this
		// row left them.
		switch (item.status) {
		case 1:// 待审核
			tv_state.setText("待审核");
			tv_bianji.setText("编辑");
			tv_bianjia.setVisibility(View.GONE);
			tv_bianji.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Helper.startActivity(context, FrgFabuChushou.class, TitleAct.class, "mid", item.id);
				}
			});
			break;
		case 2:// 未通过
			tv_state.setText("未通过");
			tv_bianji.setText("删除");
			tv_bianjia.setVisibility(View.GONE);
			tv_bianji.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The call passes the string "DelEquipment", which matches the callback method
					// below. The cast requires the row's context to be an MFragmentActivity.
					ApisFactory.getApiMDelEquipment().load(context, WodeChushou.this, "DelEquipment", item.id);
					((MFragmentActivity) context).LoadingShow = true;
				}
			});
			break;
		case 3:// 已审核通过
			tv_state.setText("已审核通过");
			tv_bianji.setText("编辑");
			tv_bianjia.setVisibility(View.VISIBLE);
			tv_bianji.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Helper.startActivity(context, FrgFabuChushou.class, TitleAct.class, "mid", item.id);
				}
			});
			tv_bianjia.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new price-change dialog is built on each click. Its close icon only
					// dismisses it.
					final Dialog mdialog = new Dialog(context, R.style.MyDialog);
					mdialog.setContentView(R.layout.dialog_bianjia);
					final EditText et_price = (EditText) mdialog.findViewById(R.id.et_price);
					final TextView tv_zhifu = (TextView) mdialog.findViewById(R.id.tv_zhifu);
					ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);
					mdialog.show();
					iv_finish.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mdialog.dismiss();
						}
					});
					tv_zhifu.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (TextUtils.isEmpty(et_price.getText().toString())) {
								Helper.toast("请输入变动价格", context);
							} else {
								// The upper limit is checked only when price contains "万元". In
								// that case the last two characters are cut off and the rest is
								// parsed. For example, with "30万元" an entry of 30 or more is
								// refused and 25 is sent. parseDouble throws on text that is not a
								// number.
								if(item.price.lastIndexOf("万元")!=-1&&Double.parseDouble(et_price.getText().toString()) >= Double.parseDouble(item.price.substring(0, item.price.length()-2))){
									Helper.toast("输入的价格不得高于"+item.price, context);
								}else{
									// The request carries the id, the new price text exactly as
									// typed, and 2d. The dialog closes straight away, without
									// waiting for the reply.
									ApisFactory.getApiMAlterEquipPrice().load(context, WodeChushou.this, "AlterEquipPrice", item.id, et_price.getText().toString(), 2d);
									((MFragmentActivity) context).LoadingShow = true;
									mdialog.dismiss();
								}
							}
						}
					});
				}
			});
			break;
		case 4:// 已出售
			tv_state.setText("已出售");
			tv_bianji.setText("删除");
			tv_bianjia.setVisibility(View.GONE);
			tv_bianji.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ApisFactory.getApiMDelEquipment().load(context, WodeChushou.this, "DelEquipment", item.id);
					((MFragmentActivity) context).LoadingShow = true;
				}
			});
			break;
		}
	}

	/**
	 * The loading flag is cleared and the list is told to refresh only when the reply is non-null
	 * and its error code is 0.
	 */
	public void DelEquipment(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			((MFragmentActivity) context).LoadingShow = false;
			Frame.HANDLES.sentAll("FrgWodeChushouSon", 10001, null);
		}
	}

	/**
	 * On success this sends the same 10001 broadcast as a delete, so the sale list handles both
	 * replies the same way.
	 */
	public void AlterEquipPrice(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			((MFragmentActivity) context).LoadingShow = false;
			Frame.HANDLES.sentAll("FrgWodeChushouSon", 10001, null);
		}
	}

}
