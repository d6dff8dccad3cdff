/*
 * Shows integrity-deposit information and, when opened from the My tab, lets the user pay more or
 * go to a refund request. create reads the "from" extra before initView and loaddata, and loaddata
 * hides the paid amount and the pay section when it is 2. Paying sends the typed amount with
 * payType, RechargeMyFee hands the trade to FrgOrderPay's startPay, and onPaid closes the screen.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MPayRet;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

/**
 * Integrity deposit. "from" 1 (My tab): the user's deposit, paying more and asking for a refund.
 * "from" 2 (an equipment detail): only what the seller's deposit means for the buyer.
 */
public class FrgChengxinbaozhengjin extends FrgOrderPay {
	public TextView tv_yijiao;
	public TextView tv_info;
	public LinearLayout lin_pay;
	public EditText et_amount;
	public TextView clktv_tuikuan;
	private int from;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_chengxinbaozhengjin);
		// Defaults to 1 when the extra is missing, so a bare start shows the user's own deposit.
		from = getActivity().getIntent().getIntExtra("from", 1);
		initView();
		loaddata();
	}

	private void initView() {
		tv_yijiao = (TextView) findViewById(R.id.tv_yijiao);
		tv_info = (TextView) findViewById(R.id.tv_info);
		lin_pay = (LinearLayout) findViewById(R.id.lin_pay);
		et_amount = (EditText) findViewById(R.id.et_amount);
		clktv_tuikuan = (TextView) findViewById(R.id.clktv_tuikuan);
		// The refund button gets its own listener; findPayViews then binds the pay rows and the
		// pay button.
		clktv_tuikuan.setOnClickListener(Helper.delayClickLitener(this));
		findPayViews();
	}

	@Override
	public void loaddata() {
		if (from == 2) {
			tv_yijiao.setVisibility(View.GONE);
			// Only tv_yijiao and lin_pay are hidden here; the other views keep their layout
			// visibility.
			lin_pay.setVisibility(View.GONE);
			tv_info.setText("卖家已向平台交纳诚信保证金。交易中卖家如有欺诈、违约等行为，经平台核实后，将从保证金中先行赔付买家。");
		} else {
			// A missing user or fee shows 0; a fee of "500" reads "已交纳：500元".
			String fee = F.mUser == null ? null : F.mUser.reputationFee;
			tv_yijiao.setText("已交纳：" + (TextUtils.isEmpty(fee) ? "0" : fee) + "元");
			tv_info.setText("交纳诚信保证金后，您发布的设备将显示保证金标识，更易获得买家信任。不再经营时可申请退款。");
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_zhifu == v.getId()) {
			// Only emptiness is checked; the trimmed text is sent to the server as a string, not
			// parsed.
			String amount = et_amount.getText().toString().trim();
			if (TextUtils.isEmpty(amount)) {
				Helper.toast("请输入交纳金额", getContext());
			} else {
				// whatfor 1 is the integrity deposit, as in the refund request.
				ApisFactory.getApiMRechargeMyFee().load(getContext(), this, "RechargeMyFee", 1.0, amount, (double) payType);
			}
		} else if (R.id.clktv_tuikuan == v.getId()) {
			// A granted refund closes this page by name.
			Helper.startActivity(getContext(), FrgShenqingtuikuan.class, TitleAct.class);
		} else {
			// Pay-type row taps fall through to FrgOrderPay, which updates payType.
			super.onClick(v);
		}
	}

	public void RechargeMyFee(MPayRet data, Son son) {
		// An error reply starts no payment and shows nothing here.
		if (data != null && son.getError() == 0) {
			startPay(data);
		}
	}

	@Override
	protected int wxPayCode() {
		// startPay stores 4 in F.wxPay before a WeChat payment from this screen.
		return 4;
	}

	@Override
	protected void onPaid() {
		Helper.toast("支付成功", getContext());
		// Unlike FrgBuyJifen, no other screen is sent a message before this one closes.
		getActivity().finish();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("诚信保证金");
	}
}
