/*
 * Pays the deposit on an equipment listing passed in as "data". It shows the listing, fetches a
 * fee rate to work out the fee and the total, and on confirm creates an order whose trade number
 * goes to WeChat Pay or Alipay according to payType. Server requests are asynchronous and reply to
 * the methods named in each load call (Poundage, AddOrder). On success it closes FrgDanbaofei and
 * FrgXinxidanbaofei and finishes the activity, either through message 10001 in disposeMsg or
 * through mHandler once Alipay returns. Poundage must finish before the user confirms, otherwise
 * the order is sent with a null fee.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MPayRet;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MEquipmentInfo;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.simcpux.MD5;
import com.daltetia.tiezhu.util.PayResult;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @关联名称 订单支付
 *
 */
public class FrgDanbaojinPay extends BaseFrg {
	/**
	 * Tags messages posted from the Alipay thread to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	public RelativeLayout clkrel_weixin;
	public RelativeLayout clkrel_zhifubao;
	public TextView clktv_zhifyu;
	private MEquipmentInfo info;
	public ImageView iv_cxsj;
	public ImageView iv_jjjs;
	public MImageView iv_logo;
	public ImageView iv_smrz;
	public ImageView iv_tzzy;
	public ImageView iv_weixin;
	public ImageView iv_zhifubao;
	
	public TextView tv_danwei;
	public TextView tv_dbf;
	public TextView tv_guize;
	public TextView tv_info;
	public TextView tv_price;
	public TextView tv_sjzf;
	public TextView tv_sxf;
	public TextView tv_tiaokuan;
	public TextView tv_title;
	/**
	 * The fee as the string form of deposit times rate; it stays null until Poundage succeeds.
	 */
	private String poundage;
	private String orderid;
	/**
	 * 1 selects WeChat and 2 selects Alipay, with WeChat as the default; the value is sent to
	 * AddOrder as a double.
	 */
	private int payType = 1;
	private PayReq req;
	IWXAPI msgApi;

	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_danbaojin_pay);
		info = (MEquipmentInfo) getActivity().getIntent().getSerializableExtra("data");
		LoadingShow = true;

		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
		case 10001:
			// A comma-separated list of handle names to close in one call.
			Frame.HANDLES.close("FrgDanbaofei,FrgXinxidanbaofei");
			Helper.toast("支付成功",this.getContext());
			getActivity().finish();
			break;
		}
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		tv_info = (TextView) findViewById(R.id.tv_info);
		clkrel_weixin = (RelativeLayout) findViewById(R.id.clkrel_weixin);
		iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
		clkrel_zhifubao = (RelativeLayout) findViewById(R.id.clkrel_zhifubao);
		iv_zhifubao = (ImageView) findViewById(R.id.iv_zhifubao);
		clktv_zhifyu = (TextView) findViewById(R.id.clktv_zhifyu);
		iv_tzzy = (ImageView) findViewById(R.id.iv_tzzy);
		iv_smrz = (ImageView) findViewById(R.id.iv_smrz);
		iv_cxsj = (ImageView) findViewById(R.id.iv_cxsj);
		iv_jjjs = (ImageView) findViewById(R.id.iv_jjjs);
		tv_dbf = (TextView) findViewById(R.id.tv_dbf);
		tv_sxf = (TextView) findViewById(R.id.tv_sxf);
		tv_sjzf = (TextView) findViewById(R.id.tv_sjzf);
		tv_guize = (TextView) findViewById(R.id.tv_guize);
		tv_tiaokuan = (TextView) findViewById(R.id.tv_tiaokuan);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_danwei = (TextView) findViewById(R.id.tv_danwei);
		iv_logo = (MImageView) findViewById(R.id.iv_logo);
		clkrel_weixin.setOnClickListener(Helper.delayClickLitener(this));
		clkrel_zhifubao.setOnClickListener(Helper.delayClickLitener(this));
		clktv_zhifyu.setOnClickListener(Helper.delayClickLitener(this));

	}

	public void loaddata() {
		tv_guize.setText(Html.fromHtml("*支付定金前请和卖方核实好设备及交易信息  " + "<font color='#333333'>《定金担保服务规则》</font>"));
		tv_guize.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgXinxifeidanbaoInfo.class, TitleAct.class);
			}
		});
		// The deposit is parsed to a double before display, so "1000" shows as "1000.0元".
		if (!TextUtils.isEmpty(info.bargin)) {
			tv_dbf.setText(Double.parseDouble(info.bargin) + "元");
		} 
		// Requests the "poundage@rate" parameter; the reply goes to Poundage.
		ApisFactory.getApiMSysParamByCode().load(getContext(), this, "Poundage", "poundage@rate");
		// msgApi and req are created once here and filled in later by genPayReq.
		msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
		req = new PayReq();
		// Image entries prefixed with "@" carry the actual path after "#"
		if (!TextUtils.isEmpty(info.imgs)) {
			// Only the first image is used. An entry starting with "@" keeps the text after its
			// first "#", so "@a#b.jpg,c.jpg" gives "b.jpg".
			if (info.imgs.contains(",")) {
				if (info.imgs.split(",")[0].startsWith("@")) {
					iv_logo.setObj(info.imgs.split(",")[0].split("#")[1]);
				} else {
					iv_logo.setObj(info.imgs.split(",")[0]);
				}
			} else {
				if (info.imgs.startsWith("@")) {
					iv_logo.setObj(info.imgs.split("#")[1]);
				} else {
					iv_logo.setObj(info.imgs);
				}
			}
		}
		tv_title.setText(info.title);
		tv_info.setText(info.manufactureTime + " | " + info.usedNums + info.usedUnit +  " | " + info.cityName);
		tv_price.setText(info.price);
		tv_danwei.setText(info.priceUnit);
		// info.merchant must be non-null. Each badge shows only when its flag equals 1.
		if (info.merchant.isAuthorized == 1) {
			iv_smrz.setVisibility(View.VISIBLE);
		} else {
			iv_smrz.setVisibility(View.GONE);

		}
		if (info.merchant.isCxsjAuthorized == 1) {
			iv_cxsj.setVisibility(View.VISIBLE);
		} else {
			iv_cxsj.setVisibility(View.GONE);

		}
		if (info.merchant.isBelongToTz == 1) {
			iv_tzzy.setVisibility(View.VISIBLE);
		} else {
			iv_tzzy.setVisibility(View.GONE);

		}
	}

	public void Poundage(MRet r, Son son) {
		if (r != null && son.getError() == 0) {
			if (!TextUtils.isEmpty(info.bargin)) {
				// The raw double product is stored unrounded; a deposit of 1000 at rate 0.005
				// gives "5.0".
				poundage = (Double.parseDouble(info.bargin) * Double.parseDouble(r.msg)) + "";
				// A fee below 0.01 is shown rounded to one significant digit, half-up (0.0036
				// shows as "0.004"), while poundage itself keeps the full value.
				if (Double.parseDouble(info.bargin) * Double.parseDouble(r.msg) < 0.01) {
					BigDecimal bigDecimal = new BigDecimal(String.valueOf(Double.parseDouble(info.bargin) * Double.parseDouble(r.msg)));
					MathContext mathContext = new MathContext(1);
					tv_sxf.setText(bigDecimal.divide(BigDecimal.ONE, mathContext) + "元");
				} else {
					tv_sxf.setText(poundage + "元");
				}
				// The total is deposit plus fee, rounded half-up to 2 places; "1000" plus "5.0"
				// gives "1005.00元".
				tv_sjzf.setText(new BigDecimal(info.bargin).add(new BigDecimal(poundage)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each choice swaps the two radio images, drawing the _h image on the selected one.
		if (R.id.clkrel_weixin == v.getId()) {
			payType = 1;
			iv_weixin.setImageResource(R.drawable.bt_weixuanzhongz_h);
			iv_zhifubao.setImageResource(R.drawable.bt_weixuanzhongz_n);
		} else if (R.id.clkrel_zhifubao == v.getId()) {
			payType = 2;
			iv_weixin.setImageResource(R.drawable.bt_weixuanzhongz_n);
			iv_zhifubao.setImageResource(R.drawable.bt_weixuanzhongz_h);
		} else if (R.id.clktv_zhifyu == v.getId()) {
			// Sends the listing id, deposit, an empty string, the fee and the pay type; the reply
			// goes to AddOrder.
			ApisFactory.getApiMAddOrder().load(getContext(), this, "AddOrder", info.id, info.bargin, ""
					, poundage, payType+0.0);
		}
	}

	public void AddOrder(MPayRet r, Son son) {
		if (r != null && son.getError() == 0) {
			// The trade number is used as the WeChat prepayId or as the Alipay order string.
			orderid = r.tradeNo;
			switch (payType) {
			case 1:
				// Sets the shared F.wxPay flag before WeChat is launched.
				F.wxPay = 1;
				genPayReq();
				break;
			case 2:
				pay(orderid);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * payV2 blocks, so it runs on a new thread and its result map is posted to mHandler rather
	 * than touching views here.
	 */
	public void pay(final String orderInfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(getActivity());
				Map<String,String> result = alipay.payV2(orderInfo,true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * A Handler with no arguments binds to the looper of the thread that builds the fragment,
	 * which is where handleMessage runs.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// The activity may be gone by the time Alipay returns; in that case the result is
				// dropped.
				if (getActivity() == null) {
					return;
				}
				PayResult payResult = new PayResult((Map<String,String>) msg.obj);
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// Only result status "9000" counts as success; any other status shows the failure
				// toast and leaves the screen open.
				if (TextUtils.equals(resultStatus, "9000")) {
					Frame.HANDLES.close("FrgDanbaofei,FrgXinxidanbaofei");
					Helper.toast("支付成功",getContext());
					getActivity().finish();
				} else {
					Helper.toast("支付失败",getContext());
				}
				break;
			}
			default:
				break;
			}
		}
	};
	
	
	
	// -----------------------------------------------微信---------------------------
	private void genPayReq() {
		// Fills the request from orderid, a fresh nonce and a timestamp, signs it, and sends it
		// through msgApi.
		req.appId = "YOUR_WECHAT_APP_ID";
		req.partnerId = "YOUR_WECHAT_PARTNER_ID";
		req.prepayId = orderid;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = genNonceStr();
		req.timeStamp = String.valueOf(genTimeStamp());

		// The keys are added in ascending name order because genAppSign joins them in list order.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

		req.sign = genAppSign(signParams);
		Log.e("signParams", signParams.toString());

		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		msgApi.sendReq(req);
	}

	/**
	 * The nonce is the MD5 digest of a random integer from 0 to 9999.
	 */
	private String genNonceStr() {
		Random random = new Random();
		return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
	}

	/**
	 * The timestamp is in whole seconds since the epoch.
	 */
	private long genTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * Builds "appid=…&noncestr=…&…&timestamp=…&key=" plus the key, then returns its MD5 digest in
	 * uppercase.
	 */
	private String genAppSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WECHAT_API_KEY");

		String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
		Log.e("orion", appSign);
		return appSign;
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("支付订单");
	}
}
