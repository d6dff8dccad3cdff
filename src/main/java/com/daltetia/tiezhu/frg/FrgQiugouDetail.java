/*
 * Shows the details of one MSeekEquipmentInfo record, found by the "mid" intent extra, with two
 * tabs of related listings and buttons for favouriting, chat and calling. create reads mid and
 * sends GetSeekEquipment. Its callback fills the views, keeps the record, the phone number and the
 * favourite flag in fields, and only then builds the two child lists and wires up the tabs.
 * Favourite, chat and call all require a non-empty F.UserId first. A call goes through
 * IsAction1thTime: code 0 dials straight away, and any other code opens a dialog where paying
 * coins through ActionWithCoin leads to the same dial.
 */
package com.daltetia.tiezhu.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MSeekEquipmentInfo;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.util.ShareUtils;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class FrgQiugouDetail extends BaseFrg implements OnPageChangeListener,
		OnCheckedChangeListener {

	public LinearLayout id_stickynavlayout_topview, id_stickynavlayout_indicator;
	public TextView tv_title, tv_time, tv_pirce, tv_jiezhi, tv_company_name,
			tv_address, tv_shebei, tv_qiwangnianxian, tv_num, tv_lianxiren,
			tv_phone, tv_info;
	public MViewPager id_stickynavlayout_viewpager;
	public RadioGroup mRadioGroup;
	public RadioButton rbtn_tlx, rbtn_tdq;
	public TextView clktv_collect, clktv_zaixian_zixun, clktv_dianhua_zixun;
	/**
	 * Page order matters. Index 0 is the categoryId list and index 1 is the cityId list, matching
	 * rbtn_tlx and rbtn_tdq in onCheckedChanged and the RadioGroup child order in onPageSelected.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private String mid;
	/**
	 * Starts as an empty object so the chat button has something to read before the response
	 * arrives. GetSeekEquipment replaces it.
	 */
	private MSeekEquipmentInfo data = new MSeekEquipmentInfo();
	/**
	 * 0 means not favourited and 1 means favourited. Any other value leaves the icon unchanged and
	 * makes the favourite tap do nothing.
	 */
	private int isCollected;
	/**
	 * The unmasked number used for dialing. The text view only shows the masked copy.
	 */
	private String phone;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_qiugou_detail);
		mid = getActivity().getIntent().getStringExtra("mid");
		LoadingShow = true;
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		id_stickynavlayout_topview = (LinearLayout) findViewById(R.id.id_stickynavlayout_topview);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_pirce = (TextView) findViewById(R.id.tv_pirce);
		tv_jiezhi = (TextView) findViewById(R.id.tv_jiezhi);
		tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_shebei = (TextView) findViewById(R.id.tv_shebei);
		tv_qiwangnianxian = (TextView) findViewById(R.id.tv_qiwangnianxian);
		tv_num = (TextView) findViewById(R.id.tv_num);
		tv_lianxiren = (TextView) findViewById(R.id.tv_lianxiren);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_info = (TextView) findViewById(R.id.tv_info);
		id_stickynavlayout_indicator = (LinearLayout) findViewById(R.id.id_stickynavlayout_indicator);
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
		rbtn_tlx = (RadioButton) findViewById(R.id.rbtn_tlx);
		rbtn_tdq = (RadioButton) findViewById(R.id.rbtn_tdq);
		id_stickynavlayout_viewpager = (MViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		clktv_collect = (TextView) findViewById(R.id.clktv_collect);
		clktv_zaixian_zixun = (TextView) findViewById(R.id.clktv_zaixian_zixun);
		clktv_dianhua_zixun = (TextView) findViewById(R.id.clktv_dianhua_zixun);
		clktv_collect.setOnClickListener(Helper.delayClickLitener(this));
		clktv_zaixian_zixun.setOnClickListener(Helper.delayClickLitener(this));
		clktv_dianhua_zixun.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
		ApisFactory.getApiMGetSeekEquipment().load(getContext(), this,
				"GetSeekEquipment", mid);
	}

	public void GetSeekEquipment(MSeekEquipmentInfo data, Son son) {
		if (data != null && son.getError() == 0) {
			isCollected = data.isCollected;
			this.data = data;
			phone = data.moblie;
			tv_title.setText(data.title);
			tv_time.setText(data.time);
			// Price and unit are joined with no separator, so the unit string has to carry its own
			// spacing.
			tv_pirce.setText(data.price + data.priceUnit);
			tv_jiezhi.setText("截止时间 " + data.deadline);
			tv_company_name.setText(data.companyName);
			tv_address.setText(data.address);
			tv_qiwangnianxian.setText(data.manufactureTime);
			tv_num.setText(data.numLimit + "台");
			tv_lianxiren.setText(data.linkman);
			// Masks the middle four digits of an 11-digit run: 12345678901 becomes 123****8901.
			// Shorter strings don't match and are shown unchanged.
			tv_phone.setText(data.moblie.replaceAll("(\\d{3})\\d{4}(\\d{4})",
					"$1****$2"));
			tv_info.setText(data.remark);
			tv_shebei.setText(data.info);
			switch (isCollected) {
			case 0:
				clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.bt_soucang_n, 0, 0);
				break;
			case 1:
				clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.bt_soucang_h, 0, 0);
				break;
			}
			// Both listeners are attached only after the data arrives, so switching tabs before
			// the child pages exist does nothing.
			mRadioGroup.setOnCheckedChangeListener(this);
			id_stickynavlayout_viewpager.addOnPageChangeListener(this);

			// Each child list gets a key and a state. State 1 filters by category and state 2 by
			// city, as FrgQiugouDetailTuijian reads them.
			Bundle bundleTlx = new Bundle();
			bundleTlx.putString("key", data.categoryId);
			bundleTlx.putInt("state", 1);
			FrgQiugouDetailTuijian tuijianTlx = new FrgQiugouDetailTuijian();
			tuijianTlx.setArguments(bundleTlx);
			fragments.add(tuijianTlx);

			Bundle bundleTdq = new Bundle();
			bundleTdq.putString("key", data.cityId);
			bundleTdq.putInt("state", 2);
			FrgQiugouDetailTuijian tuijianTqy = new FrgQiugouDetailTuijian();
			tuijianTqy.setArguments(bundleTdq);
			fragments.add(tuijianTqy);
			id_stickynavlayout_viewpager
					.setAdapter(new IndexFragmentPagerAdapter(
							getChildFragmentManager(), fragments));
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_collect == v.getId()) {
			if (TextUtils.isEmpty(F.UserId)) {
				F.showToast2Login(getContext());
			} else {
				// Toggles against the cached flag. The flag only flips in the success callbacks,
				// so a failed request leaves the icon and the flag as they were.
				switch (isCollected) {
				case 0:
					addCollect();
					break;
				case 1:
					delCollect();
					break;
				}
			}
		} else if (R.id.clktv_zaixian_zixun == v.getId()) {
			if (TextUtils.isEmpty(F.UserId)) {
				F.showToast2Login(getContext());
			} else {
				if (RongIM.getInstance() != null) {
					// Opens a private chat with the record's merchant, using the company name as
					// the chat title. If RongIM has no instance, the tap is ignored.
					RongIM.getInstance().startPrivateChat(getContext(),
							data.merchantId, data.companyName);
				}
			}
		} else if (R.id.clktv_dianhua_zixun == v.getId()) {
			if (TextUtils.isEmpty(F.UserId)) {
				F.showToast2Login(getContext());
			} else {
				// The server decides whether the number can be shown for free. The answer arrives
				// in IsAction1thTime.
				ApisFactory.getApiMIsAction1thTime().load(getContext(), this,
						"IsAction1thTime", 4d, mid);
			}
		}
	}

	public void IsAction1thTime(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			// Code 0 goes straight to the dialer. Any other code offers the paid view in
			// showPhone. ACTION_DIAL only fills in the number; the user still has to place the
			// call.
			if (data.code == 0) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data1 = Uri.parse("tel:" + phone);
				intent.setData(data1);
				startActivity(intent);
			} else {
				showPhone();
			}
		}
	}

	private void showPhone() {
		final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
		mdialog.setContentView(R.layout.dialog_chakan_phone);
		TextView tv_info = (TextView) mdialog.findViewById(R.id.tv_info);
		TextView tv_chakan = (TextView) mdialog.findViewById(R.id.tv_chakan);
		TextView tv_zuanqu = (TextView) mdialog.findViewById(R.id.tv_zuanqu);
		TextView tv_chongzhi = (TextView) mdialog.findViewById(R.id.tv_chongzhi);
		TextView tv_guize = (TextView) mdialog.findViewById(R.id.tv_guize);
		ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);
		mdialog.show();
		// F.CoinPhone is shown as text here and parsed as a number on tap, so it must hold a
		// numeric string or parseDouble throws.
		tv_info.setText("查看电话将扣除" + F.CoinPhone + "个积分");
		iv_finish.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mdialog.dismiss();
			}
		});
		tv_chakan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the tiezhu.proto ApisFactory, written out in full because the imported
				// ApisFactory is the common one. The same 4d and mid are sent as in the
				// IsAction1thTime check. The dialog closes at once, and dialing happens in
				// ActionWithCoin only if the charge succeeds.
				com.dorberex.tiezhu.proto.ApisFactory.getApiMActionWithCoin().load(getContext(),
						FrgQiugouDetail.this, "ActionWithCoin", 4d, mid,
						Double.parseDouble(F.CoinPhone), "");
				mdialog.dismiss();
			}
		});
		tv_zuanqu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				F.chooseFabu(getContext());
				mdialog.dismiss();
			}
		});
		tv_chongzhi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgBuyJifen.class,
						TitleAct.class);
				mdialog.dismiss();
			}
		});
		tv_guize.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgJifenGuize.class,
						TitleAct.class);
				mdialog.dismiss();
			}
		});
	}

	public void ActionWithCoin(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data1 = Uri.parse("tel:" + phone);
			intent.setData(data1);
			startActivity(intent);
		}
	}

	private void addCollect() {
		ApisFactory.getApiMAddUserCollect().load(getContext(), this,
				"AddUserCollect", 3d, mid);
	}

	/**
	 * Updates the icon and the flag only after the server confirms, so the next tap on
	 * clktv_collect calls delCollect.
	 */
	public void AddUserCollect(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			Helper.toast("收藏成功", getContext());
			clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.bt_soucang_h, 0, 0);
			isCollected = 1;
		}
	}

	private void delCollect() {
		ApisFactory.getApiMDelUserCollect().load(getContext(), this,
				"DelUserCollect", 3d, mid);
	}

	public void DelUserCollect(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			Helper.toast("取消收藏", getContext());
			clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.bt_soucang_n, 0, 0);
			isCollected = 0;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on to UMShareAPI so the share started from the header button gets its
		// result back.
		UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode,
				data);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("求购详情");
		mHeadlayout.setRightBacgroud(R.drawable.bt_fengxiao_n);
		mHeadlayout.setRightOnclicker(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareUtils.share(getActivity(), "沥道", "沥道", "http://www.baidu.com",
						"");
			}
		});
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		mRadioGroup.setOnCheckedChangeListener(null);
		// The listener is detached while checking the button. Otherwise onCheckedChanged would
		// call setCurrentItem for the page that is already showing. getChildAt(arg0) assumes the
		// group's children are in page order.
		mRadioGroup.check(mRadioGroup.getChildAt(arg0).getId());
		mRadioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rbtn_tlx) {
			id_stickynavlayout_viewpager.setCurrentItem(0);
		} else if (checkedId == R.id.rbtn_tdq) {
			id_stickynavlayout_viewpager.setCurrentItem(1);
		}
	}
}
