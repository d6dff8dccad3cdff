/*
 * Lets the user buy points with a recharge card. loaddata shows the coin balance and requests the
 * card list, RechargeCardList fills the grid and preselects the first card, and the pay button
 * asks the server for a trade through RechargeMyCoin. That trade goes to the inherited startPay
 * with the current payType, and onPaid refreshes the points log and closes the screen.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MPayRet;
import com.dorberex.tiezhu.proto.MRechargeCard;
import com.dorberex.tiezhu.proto.MRechargeCardList;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaBugJifen;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys points: pick a recharge card, a pay type, then pay through FrgOrderPay's flow.
 */
public class FrgBuyJifen extends FrgOrderPay {
	public TextView tv_jifen;
	public GridView gv_card;
	/**
	 * Empty until RechargeCardList replaces it with the server's list.
	 */
	private List<MRechargeCard> cards = new ArrayList<MRechargeCard>();
	/**
	 * The selected card; it stays null until a list loads, and onClick refuses to pay while it is
	 * null.
	 */
	private MRechargeCard card;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_buy_jifen);
		initView();
		// initView must run first, because loaddata uses tv_jifen and gv_card.
		loaddata();
	}

	private void initView() {
		tv_jifen = (TextView) findViewById(R.id.tv_jifen);
		gv_card = (GridView) findViewById(R.id.gv_card);
		// Binds the pay-type rows and the pay button; their clicks arrive at onClick here.
		findPayViews();
	}

	@Override
	public void loaddata() {
		if (F.mUser != null && F.mUser.coin != null) {
			tv_jifen.setText("" + F.mUser.coin);
		}
		gv_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				card = cards.get(position);
				// A new adapter highlights the chosen card.
				gv_card.setAdapter(new AdaBugJifen(getContext(), cards, card.coin));
			}
		});
		// The recharge cards are the system parameter card@coin.
		ApisFactory.getApiMSysParamByCode().load(getContext(), this, "RechargeCardList", "card@coin");
	}

	public void RechargeCardList(MRechargeCardList data, Son son) {
		// An error or an empty list leaves the grid and the selection unchanged.
		if (data != null && son.getError() == 0 && data.card.size() > 0) {
			cards = data.card;
			// Preselecting the first card lets the user pay without tapping a card.
			card = cards.get(0);
			gv_card.setAdapter(new AdaBugJifen(getContext(), cards, card.coin));
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_zhifu == v.getId()) {
			if (card == null) {
				Helper.toast("请选择充值金额", getContext());
				return;
			}
			// Sends the chosen card's coin amount and price with payType, which is 1 for WeChat or
			// 2 for Alipay.
			ApisFactory.getApiMRechargeMyCoin().load(getContext(), this, "RechargeMyCoin", card.coin.doubleValue(), card.price,
					(double) payType);
		} else {
			// Taps on the pay-type rows go to FrgOrderPay, which sets payType and swaps the tick
			// images.
			super.onClick(v);
		}
	}

	public void RechargeMyCoin(MPayRet data, Son son) {
		if (data != null && son.getError() == 0) {
			// startPay sends the server's tradeNo to WeChat or Alipay, depending on payType.
			startPay(data);
		}
	}

	@Override
	protected int wxPayCode() {
		// startPay stores 3 in F.wxPay before a WeChat payment from this screen.
		return 3;
	}

	@Override
	protected void onPaid() {
		Helper.toast("支付成功", getContext());
		// The points log reloads, and with it the balance.
		Frame.HANDLES.sentAll("FrgWodeJifen", 10002, null);
		// Closes the screen only after the message to FrgWodeJifen has been sent.
		getActivity().finish();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("购买积分");
	}
}
