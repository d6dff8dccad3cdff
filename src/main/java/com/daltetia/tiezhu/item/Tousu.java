/*
 * Builds one list row for a complaint option. getView inflates the row and attaches a holder; the
 * holder's constructor finds the text view and stores itself as the view's tag. set shows the
 * option text with one of two left icons, depending on whether it matches the chosen reason.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.tiezhu.R;

public class Tousu extends BaseItem {
	public TextView tv_tousu;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_tousu, null);
		convertView.setTag(new Tousu(convertView));
		return convertView;
	}

	public Tousu(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		tv_tousu = (TextView) findViewById(R.id.tv_tousu);
	}

	public void set(String item, String reason) {
		tv_tousu.setText(item);
		// The _h drawable marks the option equal to reason and _n marks every other one. A null
		// reason simply gives false, while a null item throws here.
		if(item.equals(reason)){
			tv_tousu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bt_weixuanzhongz_h, 0, 0, 0);
		}else{
			tv_tousu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bt_weixuanzhongz_n, 0, 0, 0);
		}
	}

}
