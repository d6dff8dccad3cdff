/*
 * Shows a merchant's profile: description, business scope, address and licence image, all filled
 * in when message 10001 delivers an MMerchantInfo. The same message decides whether the deposit
 * row and the licence block are visible. Tapping the address row opens FrgDingwei with the record
 * and a from value of 1.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;

public class FrgStoreInfo extends BaseFrg {

	
	public ImageView left;
	
	public ImageView right;
	
	public RelativeLayout rel_bzj;
	public TextView tv_bzj;
	public TextView tv_info;
	public TextView tv_yewu;
	public TextView tv_address;
	public MImageView iv_yyzz;
	public LinearLayout lin_yyzz;
	public LinearLayout lin_address;
	/**
	 * Replaced by each 10001 message; the address click listener reads this field at click time,
	 * so it passes whichever record was stored last.
	 */
	private MMerchantInfo info = new MMerchantInfo();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_store_info);
		initView();
		loaddata();
	}
	
	@Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
        case 10001://加载商户详细信息成功回调
            info = (MMerchantInfo) obj;
            // Same rule as the deposit row elsewhere: an empty or zero fee such as "0" hides it.
            if(TextUtils.isEmpty(info.reputationFee) || Double.parseDouble(info.reputationFee) == 0){
            	rel_bzj.setVisibility(View.GONE);
            }else{
            	rel_bzj.setVisibility(View.VISIBLE);
            }
            tv_info.setText(info.remark);
            tv_address.setText(info.address);
            tv_yewu.setText(info.business);
            // The image is handed its value even when it is empty; the check below then hides the
            // whole licence block in that case.
            iv_yyzz.setObj(info.licenseImgs);
            if(TextUtils.isEmpty(info.licenseImgs)){
            	lin_yyzz.setVisibility(View.GONE);
            }else{
            	lin_yyzz.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		rel_bzj = (RelativeLayout) findViewById(R.id.rel_bzj);
		left = (ImageView) findViewById(R.id.left);
		right = (ImageView) findViewById(R.id.right);
		tv_bzj = (TextView) findViewById(R.id.tv_bzj);
		tv_info = (TextView) findViewById(R.id.tv_info);
		tv_yewu = (TextView) findViewById(R.id.tv_yewu);
		tv_address = (TextView) findViewById(R.id.tv_address);
		iv_yyzz = (MImageView) findViewById(R.id.iv_yyzz);
		lin_yyzz = (LinearLayout) findViewById(R.id.lin_yyzz);
		
		lin_address = (LinearLayout) findViewById(R.id.lin_address);
		
		
	}

	public void loaddata() {
		// Runs from create after initView, so lin_address has already been looked up when the
		// listener is attached.
		lin_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgDingwei.class, TitleAct.class,
						"info",info,"from",1);
			}
		});
	}
}
