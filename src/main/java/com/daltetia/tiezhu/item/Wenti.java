/*
 * Builds one list row that shows a question's title. getView inflates the layout and creates the
 * holder, whose constructor finds the title view and stores the holder as the view's tag so an
 * adapter can get it back later. set copies the question's title into that view.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MQuestion;
import com.daltetia.tiezhu.R;

public class Wenti extends BaseItem {
	public TextView tv_wenti;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_wenti, null);
		convertView.setTag(new Wenti(convertView));
		return convertView;
	}

	public Wenti(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		tv_wenti = (TextView) contentview.findViewById(R.id.tv_wenti);
	}

	public void set(MQuestion item) {
		tv_wenti.setText(item.title);
	}

}
