/*
 * Collects buyer and broker details, an amount and a remark for a guarantee-fee request, checks
 * them, and hands them on to the payment screen. create inflates the layout, reads the "mid"
 * extra, binds the views, and then attaches a watcher that caps the remark at 150 characters and
 * shows its length in tv_num. Clicks on the submit view reach onClick, which runs its checks in a
 * fixed order and stops at the first failure with a toast. Only when every check passes are the
 * field values copied into the shared data object and FrgDanbaojinPay started with it.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.DanBaoData;

public class FrgXinxidanbaofei extends BaseFrg {

	private String mid;

	public TextView jjraddress;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_xinxidanbaofei);
		// getStringExtra yields null when the extra is absent, and that value goes into
		// data.equipmentId unchanged on submit.
		mid = getActivity().getIntent().getStringExtra("mid");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	/**
	 * Must run after setContentView, because every lookup resolves against the inflated layout;
	 * loaddata and onClick use these fields without null checks.
	 */
	private void findVMethod() {
		et_mf_name = (EditText) findViewById(R.id.et_mf_name);
		et_mf_id = (EditText) findViewById(R.id.et_mf_id);
		mfaddress=(TextView) findViewById(R.id.mfaddress);
		et_mf_address = (EditText) findViewById(R.id.et_mf_address);
		et_mf_phone = (EditText) findViewById(R.id.et_mf_phone);
		et_jjr_name = (EditText) findViewById(R.id.et_jjr_name);
		et_jjr_id = (EditText) findViewById(R.id.et_jjr_id);
		jjraddress=(TextView) findViewById(R.id.jjraddress);
		et_jjr_address = (EditText) findViewById(R.id.et_jjr_address);
		et_jjr_phone = (EditText) findViewById(R.id.et_jjr_phone);
		et_price = (EditText) findViewById(R.id.et_price);
		et_info = (EditText) findViewById(R.id.et_info);
		tv_num = (TextView) findViewById(R.id.tv_num);
		clktv_tijiao = (TextView) findViewById(R.id.clktv_tijiao);
		// Clicks on the submit view reach this fragment's onClick through the listener that Helper
		// returns.
		clktv_tijiao.setOnClickListener(Helper.delayClickLitener(this));
	}

	/**
	 * Called once from create after the views are bound, so et_info and tv_num are already set
	 * here.
	 */
	public void loaddata() {
		et_info.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			private boolean isEdit = true;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Keeps the sequence passed in before each edit; afterTextChanged measures this
				// one rather than its own argument.
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = et_info.getSelectionStart();
				selectionEnd = et_info.getSelectionEnd();
				Log.i("gongbiao1", selectionStart + "");
				// Limit the content to 150 characters by removing the last typed one
				if (temp.length() > 150) {
					Helper.toast("最多不超过150字", getContext());
					// Removes from one before the cursor up to the selection end; with the cursor
					// at 151 and no selection, that deletes the character at index 150.
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					et_info.setText(s);
					// Re-setting the text moves the cursor, so it is put back at the position
					// saved before the deletion.
					et_info.setSelection(tempSelection);
				}
				// Runs after every edit, trimmed or not, and shows the remark's length at that
				// moment.
				tv_num.setText(et_info.getText().toString().length() + "");
			}
		});
	}

	public TextView tv_num;
	public EditText et_info;
	public EditText et_price;
	public EditText et_mf_name, et_mf_id, et_mf_address, et_mf_phone, et_jjr_name, et_jjr_id, et_jjr_address, et_jjr_phone;
	public TextView clktv_tijiao;
	public TextView mfaddress;

	@Override
	public void onClick(View v) {
		if (R.id.clktv_tijiao == v.getId()) {
			// For each party, the empty checks come before the format checks, so a blank phone
			// number gets the "please enter" prompt and not the "invalid" one; all buyer fields
			// are checked before any broker field.
			if (TextUtils.isEmpty(et_mf_name.getText().toString())) {
				Helper.toast("请输入买方真实姓名", getContext());
			}else if (TextUtils.isEmpty(et_mf_id.getText().toString())) {
				Helper.toast("请输入买方身份证号", getContext());
			}else if (TextUtils.isEmpty(et_mf_address.getText().toString())) {
				Helper.toast("请输入买方身份证地址", getContext());
			}else if (TextUtils.isEmpty(et_mf_phone.getText().toString())) {
				Helper.toast("请输入买方手机号码", getContext());
			}else if(!F.isMobile(et_mf_phone.getText().toString())){
   				Helper.toast("买方手机号码不合法", getContext());
			}else if(!F.personIdValidation(et_mf_id.getText().toString())){
   				Helper.toast("买方身份证号不合法", getContext());
			}else if (TextUtils.isEmpty(et_jjr_name.getText().toString())) {
				Helper.toast("请输入经纪人真实姓名", getContext());
			}else if (TextUtils.isEmpty(et_jjr_id.getText().toString())) {
				Helper.toast("请输入经纪人身份证号", getContext());
			}else if (TextUtils.isEmpty(et_jjr_address.getText().toString())) {
				Helper.toast("请输入经纪人身份证地址", getContext());
			}else if (TextUtils.isEmpty(et_jjr_phone.getText().toString())) {
				Helper.toast("请输入经纪人手机号码", getContext());
			}else if(!F.isMobile(et_jjr_phone.getText().toString())){
   				Helper.toast("经纪人手机号码不合法", getContext());
			}else if(!F.personIdValidation(et_jjr_id.getText().toString())){
   				Helper.toast("经纪人身份证号不合法", getContext());
			}else if (TextUtils.isEmpty(et_price.getText().toString())) {
				Helper.toast("请输入转付担保金额", getContext());
			}else if (TextUtils.isEmpty(et_info.getText().toString())) {
				Helper.toast("请输入转付担保内容", getContext());
			}else {
				// The same DanBaoData instance is reused, so each successful submit overwrites
				// every field before the next screen receives it under the "data" key.
				data.equipmentId=mid;
				data.buyerRealName=et_mf_name.getText().toString();
				data.buyerIdCardNo=et_mf_id.getText().toString();
				data.buyerAddress=et_mf_address.getText().toString();
				data.buyerMobile=et_mf_phone.getText().toString();
				data.brokerRealName=et_jjr_name.getText().toString();
				data.brokerIdCardNo=et_jjr_id.getText().toString();
				data.brokerAddress=et_jjr_address.getText().toString();
				data.brokerMobile=et_jjr_phone.getText().toString();
				data.bargain=et_price.getText().toString();
				data.remark=et_info.getText().toString();
				Helper.startActivity(getContext(), FrgDanbaojinPay.class, TitleAct.class, "data", data);
			}
		}
	}
	
	/**
	 * Created with the fragment and filled only in onClick.
	 */
	private DanBaoData data=new DanBaoData(); 

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("信息担保费");
	}
}
