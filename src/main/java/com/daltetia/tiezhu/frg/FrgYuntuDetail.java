/*
 * Shows one equipment listing fetched by the id in the host activity's "mid" extra, and lets the
 * user act on it. create binds the views and starts the fetch, and the network layer calls back
 * the public methods named by the string passed to each load call (GetCloudEquipment,
 * IsAction1thTime, AddUserCollect, DelUserCollect, ActionWithCoin). The data, phone and
 * isCollected fields are filled by the first response, and onClick, the phone dialog and the
 * "more" popup all read them later. Revealing the phone number is a two-step flow: a first-time
 * check either dials at once or offers to spend points, and a successful spend also dials.
 */
package com.daltetia.tiezhu.frg;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MCloudEquipment;
import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActNews;
import com.daltetia.tiezhu.ada.AdaShebeiImg;
import com.daltetia.tiezhu.util.ShareUtils;
import com.daltetia.tiezhu.view.CustomViewPager;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.daltetia.tiezhu.view.MyListView;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class FrgYuntuDetail extends BaseFrg {
	public CirleCurr mCirleCurr;
	public CustomViewPager mViewPager;
	/**
	 * Raw image entries from the comma-separated imgs string. Each response replaces this list,
	 * and the page listener reads it when a page is selected.
	 */
	private List<String> imgs = new ArrayList<String>();
	private List<Fragment> mFragments = new ArrayList<Fragment>();
	public TextView tv_num;
	/**
	 * Equipment id from the intent. It is sent with every request and passed to the address,
	 * complaint and collect actions.
	 */
	private String mid;
	/**
	 * Copied from data.mobile in GetCloudEquipment. Both dial paths read it, so it stays null
	 * until the first successful response.
	 */
	private String phone;
	public TextView tv_title;
	/**
	 * Starts as an empty object so onClick can read its fields before the response arrives. For
	 * the store link, merchant may still be null.
	 */
	private MCloudEquipment data = new MCloudEquipment();
	public RelativeLayout rel_bzj;
	public TextView tv_time;
	public ImageView left;
	public ImageView right;
	public TextView tv_company_name;
	public TextView tv_bzj;
	public LinearLayout clklin_store;
	public MImageView iv_logo;
	public TextView tv_name;
	public TextView tv_haopin;
	public TextView tv_chengjiao;
	public TextView tv_shouru;
	public TextView tv_sblx;
	public TextView tv_sbpp;
	public TextView tv_sbxh;
	public TextView tv_ccsj;
	public TextView tv_sysl;
	public TextView tv_fbsj;
	public TextView tv_tfdd;
	public TextView tv_jbxx;
	public MyListView lv_img;
	public TextView tv_bianhao;
	public TextView tv_jiucuo;
	public ImageView title;       //标题背景
	public ScrollView mGradationScrollView;
	public ImageView clkiv_finish;
	public ImageView clkiv_more;
	public ImageView clkiv_share;
	public MImageView iv_top;
	public TextView clktv_address;
	public TextView clktv_collect;
	/**
	 * Collected flag from the server. Only 0 and 1 are acted on: with any other value the collect
	 * button does nothing. The collect callbacks update it.
	 */
	private int isCollected;
	public TextView clktv_zaixian_zixun;
	public TextView clktv_dianhua_zixun;
	public LinearLayout bottom;
	/**
	 * Rebuilt on every address click, so its content always matches the current data.
	 */
	private MMerchantInfo info = new MMerchantInfo();
	public LinearLayout lin_address;
	@Override
	protected void create(Bundle savedInstanceState) {
		// The layout must be set before initView, because findVMethod looks up all views in it.
		setContentView(R.layout.frg_yuntu_detail);
		// Read from the host activity's intent rather than from fragment arguments, so the
		// launching activity must put "mid" in its own extras.
		mid = getActivity().getIntent().getStringExtra("mid");
		// Set before the first load request is issued.
		LoadingShow = true;
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mGradationScrollView = (ScrollView) findViewById(R.id.mGradationScrollView);
		mCirleCurr = (CirleCurr) findViewById(R.id.mCirleCurr);
		mViewPager = (CustomViewPager) findViewById(R.id.mViewPager);
		tv_num = (TextView) findViewById(R.id.tv_num);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		rel_bzj = (RelativeLayout) findViewById(R.id.rel_bzj);
		left = (ImageView) findViewById(R.id.left);
		right = (ImageView) findViewById(R.id.right);
		tv_bzj = (TextView) findViewById(R.id.tv_bzj);
		clklin_store = (LinearLayout) findViewById(R.id.clklin_store);
		iv_logo = (MImageView) findViewById(R.id.iv_logo);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_haopin = (TextView) findViewById(R.id.tv_haopin);
		tv_chengjiao = (TextView) findViewById(R.id.tv_chengjiao);
		tv_shouru = (TextView) findViewById(R.id.tv_shouru);
		clktv_address = (TextView) findViewById(R.id.clktv_address);
		tv_sblx = (TextView) findViewById(R.id.tv_sblx);
		tv_sbpp = (TextView) findViewById(R.id.tv_sbpp);
		tv_sbxh = (TextView) findViewById(R.id.tv_sbxh);
		tv_ccsj = (TextView) findViewById(R.id.tv_ccsj);
		tv_sysl = (TextView) findViewById(R.id.tv_sysl);
		tv_fbsj = (TextView) findViewById(R.id.tv_fbsj);
		tv_tfdd = (TextView) findViewById(R.id.tv_tfdd);
		tv_jbxx = (TextView) findViewById(R.id.tv_jbxx);
		tv_jiucuo = (TextView) findViewById(R.id.tv_jiucuo);
		tv_bianhao = (TextView) findViewById(R.id.tv_bianhao);
		lv_img = (MyListView) findViewById(R.id.lv_img);

		title = (ImageView) findViewById(R.id.title);
		clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
		clkiv_more = (ImageView) findViewById(R.id.clkiv_more);
		clkiv_share = (ImageView) findViewById(R.id.clkiv_share);
		iv_top = (MImageView) findViewById(R.id.iv_top);
		clktv_collect = (TextView) findViewById(R.id.clktv_collect);
		clktv_zaixian_zixun = (TextView) findViewById(R.id.clktv_zaixian_zixun);
		clktv_dianhua_zixun = (TextView) findViewById(R.id.clktv_dianhua_zixun);
		bottom = (LinearLayout) findViewById(R.id.bottom);
		lin_address = (LinearLayout) findViewById(R.id.lin_address);

		// Every clickable view routes to onClick below through the delayed-click helper, and
		// onClick tells them apart by view id.
		clklin_store.setOnClickListener(Helper.delayClickLitener(this));
		lin_address.setOnClickListener(Helper.delayClickLitener(this));
		clkiv_finish.setOnClickListener(Helper.delayClickLitener(this));
		clkiv_more.setOnClickListener(Helper.delayClickLitener(this));
		clkiv_share.setOnClickListener(Helper.delayClickLitener(this));
		clktv_collect.setOnClickListener(Helper.delayClickLitener(this));
		clktv_zaixian_zixun.setOnClickListener(Helper.delayClickLitener(this));
		clktv_dianhua_zixun.setOnClickListener(Helper.delayClickLitener(this));
		tv_jiucuo.setOnClickListener(Helper.delayClickLitener(this));
	}

	/**
	 * The annotation allows the API 23 scroll listener call, and the SDK check below guards it. On
	 * older devices the title bar keeps its initial look and never fades.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void loaddata() {
		// The string "GetCloudEquipment" matches the public callback method below, which receives
		// the result.
		ApisFactory.getApiMGetCloudEquipment().load(getContext(), this, "GetCloudEquipment", mid);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mGradationScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
					// Fades the title background and the top image in over the first 110 pixels of
					// scroll. For example, scrollY 55 gives scale 0.5, alpha 127.5, and (int) 127.
					// At 110 and beyond both are fully opaque.
					if (scrollY <= 0) {
						title.setBackgroundColor(Color.argb(0, 16, 145, 232));
						iv_top.setAlpha(0);
					} else if (scrollY > 0 && scrollY <= 110) {
						float scale =  scrollY / 110f;
						float alpha = (255 * scale);
						title.setBackgroundColor(Color.argb((int) alpha, 16, 145, 232));
						iv_top.setAlpha((int)alpha);
					} else {
						iv_top.setAlpha(255);
						title.setBackgroundColor(Color.argb(255, 16, 145, 232));
					}
				}
			});
		}
	}

	/**
	 * Response handler for the equipment fetch. It does nothing unless data is non-null and son
	 * reports error 0. It fills the header, the merchant block and the spec fields, then builds
	 * the image list and pager.
	 */
	public void GetCloudEquipment(MCloudEquipment data, Son son) {
		if (data != null && son.getError() == 0) {
			this.data = data;
			// The top image uses only the first comma entry. An entry starting with "@" uses its
			// text after the first '#', so "@a#b.jpg,c.jpg" shows "b.jpg". A string with no comma
			// is used whole, without the "@" handling.
			if(!TextUtils.isEmpty(data.imgs)) {
				if (data.imgs.contains(",")) {
					if (data.imgs.split(",")[0].startsWith("@")) {
						iv_top.setObj(data.imgs.split(",")[0].split("#")[1]);
					} else {
						iv_top.setObj(data.imgs.split(",")[0]);
					}
				} else {
					iv_top.setObj(data.imgs);
				}
			}
			// Kept here so the dial intents can build "tel:" URIs after the response.
			phone = data.mobile;
			tv_title.setText(data.title);
			tv_tfdd.setText(data.address);
			tv_bianhao.setText("编号：" + data.id);
			tv_time.setText(data.time);
			tv_company_name.setText(data.companyName);
			iv_logo.setObj(data.merchant.headImg);
			tv_name.setText(data.merchant.title);
			tv_haopin.setText(data.merchant.starRate + "%");
			tv_chengjiao.setText(data.merchant.orderCnt + "单");
			tv_shouru.setText(data.merchant.income + "");
			clktv_address.setText(data.merchant.address);
			// Only values 0 and 1 change the name's bottom drawable. Any other value leaves
			// whatever drawable was there.
			switch (data.merchant.isCxsjAuthorized) {
				case 0:
					tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					break;
				case 1:
					tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_cxinshangjia);
					break;
			}
			tv_sblx.setText(data.categoryName);
			tv_sbpp.setText(data.brandName);
			tv_sbxh.setText(data.model);
			tv_ccsj.setText(data.manufactureTime);
			tv_sysl.setText(data.linkman);
			// Masks the middle four of the first eleven digits found. For example, "12345678901"
			// becomes "123****8901". A mobile with no such run is shown unchanged.
			tv_fbsj.setText(data.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
			tv_jbxx.setText(data.remark);
			// Fresh lists, so a repeated response does not append to images and fragments from an
			// earlier one.
			imgs = new ArrayList<>();
			mFragments = new ArrayList<Fragment>();
			isCollected = data.isCollected;
			switch (isCollected) {
				case 0:
					clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
					break;
				case 1:
					clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
					break;
			}
			// Unlike the top image, these entries are added raw. Any "@...#" prefix is kept, and
			// the adapters and FrgShebeiImg receive the full entry.
			if(!TextUtils.isEmpty(data.imgs)) {
				if (data.imgs.contains(",")) {
					for (int i = 0; i < data.imgs.split(",").length; i++) {
						imgs.add(data.imgs.split(",")[i]);
					}
				} else {
					imgs.add(data.imgs);
				}
				lv_img.setAdapter(new AdaShebeiImg(getContext(), imgs));
				// Keeps the list inside the scroll view from taking focus.
				lv_img.setFocusable(false);
				// The counter starts on page 1. With three images it reads "1/3", and selecting
				// position 2 later shows "3/3".
				tv_num.setText("1/" + imgs.size());
				// One FrgShebeiImg per entry, each given its image string under the "img" argument
				// key.
				for (int i = 0; i < imgs.size(); i++) {
					Bundle bundle = new Bundle();
					bundle.putString("img", imgs.get(i));
					FrgShebeiImg frgShebeiImg = new FrgShebeiImg();
					frgShebeiImg.setArguments(bundle);
					mFragments.add(frgShebeiImg);
				}
				// Uses the child fragment manager because these page fragments live inside this
				// fragment.
				mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), mFragments));
				mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
						tv_num.setText((position + 1) + "/" + imgs.size());
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});
			}
		}
	}

	/**
	 * Dispatches by view id for the views registered in findVMethod. Collect, chat, phone and
	 * correction first require a non-empty F.UserId; otherwise they only show the login prompt.
	 */
	@Override
	public void onClick(View v) {
		if (R.id.clklin_store == v.getId()) {
			// Ignores the tap until a response has supplied a merchant.
			if (data.merchant == null) {
				return;
			}
			Helper.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", data.merchant.id);
		}else if (R.id.lin_address == v.getId()) {
			// Packs the equipment's name, coordinates and mobile into a merchant-info object for
			// the map screen. Its id is the equipment id mid, not a merchant id.
			info=new MMerchantInfo();
			info.companyName=data.companyName;
			info.gisLng=data.gisLng;
			info.gisLat=data.gisLat;
			info.hotLine=data.mobile;
			info.id=mid;
			Helper.startActivity(getContext(), FrgDingwei.class, TitleAct.class,"info",info,"from",2);
		}  else if (R.id.clkiv_finish == v.getId()) {
			getActivity().finish();
		} else if (R.id.clkiv_more == v.getId()) {
			PopMore(getContext(), title);
		} else if (R.id.clkiv_share == v.getId()) {
			// Shares fixed strings and a fixed URL, not this listing's details.
			ShareUtils.share(getActivity(), "沥道", "沥道", "http://www.baidu.com", "");
		} else if (R.id.clktv_collect == v.getId()) {
			if (TextUtils.isEmpty(F.UserId)) {
				F.showToast2Login(getContext());
			} else {
				// The request goes out without any local change. The icon and flag switch only in
				// the success callbacks below.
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
				// Chat opens only when the chat client instance exists and the listing has a
				// merchant id.
				if (RongIM.getInstance() != null && !TextUtils.isEmpty(data.merchantId)) {
					// 单聊类型
					RongIM.getInstance().startPrivateChat(getContext(), data.merchantId, data.companyName);
				}
			}
		} else if (R.id.clktv_dianhua_zixun == v.getId()) {
			if (TextUtils.isEmpty(F.UserId)) {
				F.showToast2Login(getContext());
			} else {
				// Asks the server whether this phone reveal for mid needs payment. The result
				// arrives in IsAction1thTime.
				ApisFactory.getApiMIsAction1thTime().load(getContext(), this, "IsAction1thTime", 2d, mid);
			}
		} else if (R.id.tv_jiucuo == v.getId()) {
			if (TextUtils.isEmpty(F.UserId)) {
				F.showToast2Login(getContext());
			} else {
				Helper.startActivity(getContext(), FrgWoyaoJiucuo.class, TitleAct.class, "targetId", data.id, "title", data.companyName);
			}
		}
	}

	/**
	 * A server code of 0 opens the dialer directly. Any other code shows the points dialog
	 * instead. Failed or null responses do nothing.
	 */
	public void IsAction1thTime(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			if (data.code == 0) {
				// ACTION_DIAL only fills in the number in the dialer and does not place the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data1 = Uri.parse("tel:" + phone);
				intent.setData(data1);
				startActivity(intent);
			} else {
				showPhone();
			}
		}
	}

	/**
	 * Uses the same type value in both the add and delete requests, keyed by mid.
	 */
	private void addCollect() {
		ApisFactory.getApiMAddUserCollect().load(getContext(), this, "AddUserCollect", 6d, mid);
	}

	/**
	 * Only a successful response sets the highlighted icon and flag 1, so the next tap deletes.
	 */
	public void AddUserCollect(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			Helper.toast("收藏成功", getContext());
			clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_h, 0, 0);
			isCollected = 1;
		}
	}

	private void delCollect() {
		ApisFactory.getApiMDelUserCollect().load(getContext(), this, "DelUserCollect", 6d, mid);
	}

	/**
	 * Mirrors AddUserCollect: on success it sets the plain icon and flag 0, so the next tap adds
	 * again.
	 */
	public void DelUserCollect(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			Helper.toast("取消收藏", getContext());
			clktv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bt_soucang_n, 0, 0);
			isCollected = 0;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the sharing library so share and login flows it starts can
		// finish.
		UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
	}

	/*查看电话dialog*/
	private void showPhone() {
		// Builds the paid-reveal dialog. Every action button dismisses it after starting its
		// action, and the close icon just dismisses it.
		final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
		mdialog.setContentView(R.layout.dialog_chakan_phone);
		TextView tv_info = (TextView) mdialog.findViewById(R.id.tv_info);
		TextView tv_chakan = (TextView) mdialog.findViewById(R.id.tv_chakan);
		TextView tv_zuanqu = (TextView) mdialog.findViewById(R.id.tv_zuanqu);
		TextView tv_chongzhi = (TextView) mdialog.findViewById(R.id.tv_chongzhi);
		TextView tv_guize = (TextView) mdialog.findViewById(R.id.tv_guize);
		ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);
		mdialog.show();
		// The cost shown here comes from F.CloudPhone, and the same value is parsed below as the
		// amount charged.
		tv_info.setText("查看电话将扣除" + F.CloudPhone + "个积分");
		iv_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mdialog.dismiss();
			}
		});
		tv_chakan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// parseDouble throws if F.CloudPhone is not numeric. On success, ActionWithCoin
				// dials the stored phone.
				ApisFactory.getApiMActionWithCoin().load(getContext(), FrgYuntuDetail.this, "ActionWithCoin",
						2d, mid, Double.parseDouble(F.CloudPhone), "查看云图电话");
				mdialog.dismiss();
			}
		});
		tv_zuanqu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgFenxianghaoyou.class, TitleAct.class);
				mdialog.dismiss();
			}
		});
		tv_chongzhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgBuyJifen.class, TitleAct.class);
				mdialog.dismiss();
			}
		});
		tv_guize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgJifenGuize.class, TitleAct.class);
				mdialog.dismiss();
			}
		});

	}

	/**
	 * Same dial step as the free path in IsAction1thTime, reached only after a successful point
	 * deduction.
	 */
	public void ActionWithCoin(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data1 = Uri.parse("tel:" + phone);
			intent.setData(data1);
			startActivity(intent);
		}
	}


	/**
	 * 更多弹框
	 *
	 * @param mContext
	 * @param mian
	 */
	public void PopMore(final Context mContext, final View mian) {
		// Inflated with a null parent, because the PopupWindow owns the view.
		View view = LayoutInflater.from(mContext).inflate(R.layout.pop_more, null);
		// The focusable flag, together with the background set next, lets a touch outside the
		// popup dismiss it.
		final PopupWindow popMore = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popMore.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
		popMore.setAnimationStyle(R.style.toppopwindow_anim_style);
		// Below API 24 the popup drops down from the anchor. From 24 on, its screen position is
		// computed and it is placed at x 0, directly under the anchor's bottom edge (y plus
		// height).
		if (Build.VERSION.SDK_INT < 24) {
			popMore.showAsDropDown(mian);
		} else {
			int[] location = new int[2];
			mian.getLocationOnScreen(location);
			int x = location[0];
			int y = location[1];
			Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
			popMore.showAtLocation(mian, Gravity.NO_GRAVITY, 0, y + mian.getHeight());
		}
		TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
		TextView tv_liulan = (TextView) view.findViewById(R.id.tv_liulan);
		TextView tv_tousu = (TextView) view.findViewById(R.id.tv_tousu);
		TextView tv_mianze = (TextView) view.findViewById(R.id.tv_mianze);
		TextView tv_jiucuo = (TextView) view.findViewById(R.id.tv_jiucuo);
		ImageView iv_line = (ImageView) view.findViewById(R.id.iv_line);
		// Hides the disclaimer, its divider and the correction entry in this popup. The correction
		// action stays reachable from tv_jiucuo on the main layout.
		tv_mianze.setVisibility(View.GONE);
		iv_line.setVisibility(View.GONE);
		tv_jiucuo.setVisibility(View.GONE);

		tv_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each popup entry first requires a login. The popup closes only after a
				// navigation, so after the login prompt it stays open.
				if (TextUtils.isEmpty(F.UserId)) {
					F.showToast2Login(getContext());
				} else {
					Helper.startActivity(getContext(), FrgMyMessage.class, TitleAct.class);
					popMore.dismiss();
				}
			}
		});
		tv_liulan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (TextUtils.isEmpty(F.UserId)) {
					F.showToast2Login(getContext());
				} else {
					Helper.startActivity(getContext(), FrgBrowseAndCollect.class, ActNews.class, "from", 2);
					popMore.dismiss();
				}
			}
		});
		tv_jiucuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (TextUtils.isEmpty(F.UserId)) {
					F.showToast2Login(getContext());
				} else {
					// Sends merchantId as the target, whereas the main-layout correction link
					// sends the equipment id.
					Helper.startActivity(getContext(), FrgWoyaoJiucuo.class, TitleAct.class, "targetId", data.merchantId, "title", data.companyName);
					popMore.dismiss();
				}
			}
		});
		tv_tousu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (TextUtils.isEmpty(F.UserId)) {
					F.showToast2Login(getContext());
				} else {
					// Complaints reference the equipment id mid under the "refId" key.
					Helper.startActivity(getContext(), FrgTousu.class, TitleAct.class, "refId", mid);
					popMore.dismiss();
				}
			}
		});
	}
	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		// The framework action bar is hidden because the layout has its own title bar whose
		// background fades in with scroll.
		actionbar.setVisibility(View.GONE);
	}
}
