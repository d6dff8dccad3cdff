/*
 * Holds and binds one nested category row. It shows the name and places the ic_xuanzhongs drawable
 * after it only when item.id equals the categoryId passed in.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MCategory;
import com.daltetia.tiezhu.R;

public class JixingTwo extends BaseItem {
	public TextView tv_name;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.item_jixing_two, null);
		contentview.setTag(new JixingTwo(contentview));
		return contentview;
	}

	public JixingTwo(View contentview) {
		super();
		// contentview and context are set before initView, because the lookup goes through
		// contentview.
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		tv_name = (TextView) contentview.findViewById(R.id.tv_name);
	}

	/**
	 * categoryId must not be null; a null item.id simply leaves the row unmarked.
	 */
	public void set(final MCategory item, final String categoryId) {
		tv_name.setText(item.name);
		if(categoryId.equals(item.id)){
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_xuanzhongs, 0);
		}else{
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}
}
