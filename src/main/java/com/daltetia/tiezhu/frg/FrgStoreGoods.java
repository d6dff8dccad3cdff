/*
 * Shows a merchant's equipment for sale and for hire in two lists once the merchant record
 * arrives. Message 10001 stores the MMerchantInfo, shows or hides the deposit row from its
 * reputationFee, and requests the equipment list for that merchant id. GetSjEquipments then fills
 * the sale and hire lists from the response. The two header labels open the full sale or hire
 * screens using the stored id, so those clicks depend on 10001 having arrived first.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.dorberex.tiezhu.proto.MSjEquipments;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaChuzu;
import com.daltetia.tiezhu.ada.AdaZhuangbei;
import com.daltetia.tiezhu.view.MyListView;

public class FrgStoreGoods extends BaseFrg {

	
	public ImageView left;
	
	public ImageView right;
	
	public RelativeLayout rel_bzj;
	public TextView tv_bzj;
	public TextView clktv_chushou;
	public MyListView lv_chushou;
	public TextView clktv_chuzu;
	public MyListView lv_chuzu;

	/**
	 * Starts as a default-constructed record and is replaced on each 10001 message; onClick reads
	 * its id.
	 */
	private MMerchantInfo info = new MMerchantInfo();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_store_goods);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
		case 10001:
			info = (MMerchantInfo) obj;
			// The deposit row shows only for a non-empty, non-zero fee: "0.00" parses to 0.0 and
			// hides it, while "50" shows it.
			if(TextUtils.isEmpty(info.reputationFee) || Double.parseDouble(info.reputationFee) == 0){
        		rel_bzj.setVisibility(View.GONE);
        	}else{
        		rel_bzj.setVisibility(View.VISIBLE);
        	}
			// 加载设备信息
			ApisFactory.getApiMGetSjEquipments().load(getContext(), this, "GetSjEquipments", info.id);
			break;
		default:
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

		clktv_chushou = (TextView) findViewById(R.id.clktv_chushou);

		lv_chushou = (MyListView) findViewById(R.id.lv_chushou);

		clktv_chuzu = (TextView) findViewById(R.id.clktv_chuzu);

		lv_chuzu = (MyListView) findViewById(R.id.lv_chuzu);

		// Clicks on both labels end up in onClick below, which tells them apart by view id.
		clktv_chushou.setOnClickListener(Helper.delayClickLitener(this));
		clktv_chuzu.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
	}

	public void GetSjEquipments(MSjEquipments data, Son son){
		// A null or failed response returns early and leaves both lists unchanged.
		if (data == null || son.getError() != 0) {
			return;
		}
		// Sale and hire items come from the same response but are bound with different adapters.
		lv_chushou.setAdapter(new AdaZhuangbei(getContext(), data.sale));
		lv_chuzu.setAdapter(new AdaChuzu(getContext(), data.hire));
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_chushou == v.getId()) {
			Helper.startActivity(getContext(), FrgStoreChushou.class, TitleAct.class,"mid",info.id);
		} else if (R.id.clktv_chuzu == v.getId()) {
			Helper.startActivity(getContext(), FrgStoreChuzu.class, TitleAct.class,"mid",info.id);
		}
	}
}
