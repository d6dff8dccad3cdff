/*
 * Binds one conversation row: a round avatar and nickname from the model's mini field, plus the
 * time and content.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.model.HuihuaModel;

public class Huihua extends BaseItem {

	public MImageView iv_head;
	public TextView tv_name, tv_content, tv_time;
	public LinearLayout lin_detail;

	/**
	 * Inflates without a parent and stores the holder as its tag, so getTag can fetch it for a
	 * reused row.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_huihua,
				null);
		Huihua Holder = new Huihua(view);
		view.setTag(Holder);
		return view;
	}

	public Huihua(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		iv_head = (MImageView) findViewById(R.id.iv_head);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_content = (TextView) findViewById(R.id.tv_content);
		lin_detail = (LinearLayout) findViewById(R.id.lin_detail);
	}

	/**
	 * item.mini must not be null, since its head image and nickname are read directly. setCircle
	 * is applied on each bind, so the avatar stays round on reused rows.
	 */
	public void set(HuihuaModel item) {
		iv_head.setObj(item.mini.headImg);
		iv_head.setCircle(true);
		tv_name.setText(item.mini.nickName);
		tv_time.setText(item.time);
		tv_content.setText(item.content);
	}
}
