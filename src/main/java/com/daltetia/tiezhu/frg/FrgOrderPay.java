package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MPayRet;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.simcpux.MD5;
import com.daltetia.tiezhu.util.PayResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Random;

/**
 * Pays an unpaid order ("id" and "price" extras) with WeChat or Alipay, as FrgDanbaojinPay does for
 * a new one. FrgBuyJifen and FrgChengxinbaozhengjin reuse the pay-type rows and the pay flow.
 */
public class FrgOrderPay extends BaseFrg {
	private static final int SDK_PAY_FLAG = 1;
	public TextView tv_price;
	public RelativeLayout clkrel_weixin;
	public RelativeLayout clkrel_zhifubao;
	public ImageView iv_weixin;
	public ImageView iv_zhifubao;
	public TextView clktv_zhifu;
	/**
	 * 1 WeChat, 2 Alipay, as sent to the server.
	 */
	protected int payType = 1;
	private String id;
	private String price;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_order_pay);
		id = getActivity().getIntent().getStringExtra("id");
		price = getActivity().getIntent().getStringExtra("price");
		LoadingShow = true;
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
		// 10001: the WeChat payment went through.
		case 10001:
			onPaid();
			break;
		}
	}

	private void initView() {
		tv_price = (TextView) findViewById(R.id.tv_price);
		findPayViews();
	}

	/**
	 * Binds the pay-type rows and the pay button every pay layout has.
	 */
	protected void findPayViews() {
		clkrel_weixin = (RelativeLayout) findViewById(R.id.clkrel_weixin);
		clkrel_zhifubao = (RelativeLayout) findViewById(R.id.clkrel_zhifubao);
		iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
		iv_zhifubao = (ImageView) findViewById(R.id.iv_zhifubao);
		clktv_zhifu = (TextView) findViewById(R.id.clktv_zhifu);
		clkrel_weixin.setOnClickListener(Helper.delayClickLitener(this));
		clkrel_zhifubao.setOnClickListener(Helper.delayClickLitener(this));
		clktv_zhifu.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
		tv_price.setText((TextUtils.isEmpty(price) ? "0" : price) + "元");
		if (!TextUtils.isEmpty(price)) {
			ApisFactory.getApiMSysParamByCode().load(getContext(), this, "Poundage", "poundage@rate");
		}
	}

	/**
	 * Shows what paying charges: the deposit and its fee (deposit times poundage@rate), as
	 * FrgDanbaojinPay does.
	 */
	public void Poundage(MRet r, Son son) {
		if (r != null && son.getError() == 0) {
			BigDecimal deposit = new BigDecimal(price);
			tv_price.setText(deposit.add(deposit.multiply(new BigDecimal(r.msg))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元");
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.clkrel_weixin == v.getId()) {
			payType = 1;
			iv_weixin.setImageResource(R.drawable.bt_weixuanzhongz_h);
			iv_zhifubao.setImageResource(R.drawable.bt_weixuanzhongz_n);
		} else if (R.id.clkrel_zhifubao == v.getId()) {
			payType = 2;
			iv_weixin.setImageResource(R.drawable.bt_weixuanzhongz_n);
			iv_zhifubao.setImageResource(R.drawable.bt_weixuanzhongz_h);
		} else if (R.id.clktv_zhifu == v.getId()) {
			ApisFactory.getApiMPrePayOrder().load(getContext(), this, "PrePayOrder", id);
		}
	}

	public void PrePayOrder(MPayRet data, Son son) {
		if (data != null && son.getError() == 0) {
			startPay(data);
		}
	}

	/**
	 * Pays the server's trade with the chosen pay type. F.wxPay tells the WeChat result which screen
	 * paid (see wxPayCode).
	 */
	protected void startPay(MPayRet ret) {
		switch (payType) {
		case 1:
			F.wxPay = wxPayCode();
			wxPay(ret.tradeNo);
			break;
		case 2:
			aliPay(ret.tradeNo);
			break;
		}
	}

	/**
	 * 2 order, 3 points, 4 integrity deposit (1 is FrgDanbaojinPay).
	 */
	protected int wxPayCode() {
		return 2;
	}

	/**
	 * Runs once the payment went through: the order lists and detail reload, and the screen closes.
	 */
	protected void onPaid() {
		Helper.toast("支付成功", getContext());
		Frame.HANDLES.sentAll("FrgMyOrderSon,FrgOrderDetail", 10001, null);
		getActivity().finish();
	}

	private void aliPay(final String orderInfo) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> result = new PayTask(getActivity()).payV2(orderInfo, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			if (msg.what == SDK_PAY_FLAG && getActivity() != null) {
				// "9000" is Alipay's success status.
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
					onPaid();
				} else {
					Helper.toast("支付失败", getContext());
				}
			}
		}
	};

	// -----------------------------------------------微信---------------------------
	private void wxPay(String prepayId) {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
		PayReq req = new PayReq();
		req.appId = "YOUR_WECHAT_APP_ID";
		req.partnerId = "YOUR_WECHAT_PARTNER_ID";
		req.prepayId = prepayId;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = MD5.getMessageDigest(String.valueOf(new Random().nextInt(10000)).getBytes());
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// The sign covers the fields in this order, then the API key.
		String sign = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
				+ "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
				+ "&key=YOUR_WECHAT_API_KEY";
		req.sign = MD5.getMessageDigest(sign.getBytes()).toUpperCase();
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		msgApi.sendReq(req);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("订单支付");
	}
}
