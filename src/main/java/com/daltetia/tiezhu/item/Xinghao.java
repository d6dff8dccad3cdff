/*
 * Shows the name of one MModel in an item_xinghao row. getView inflates the row and tags it with a
 * Xinghao holder, whose single TextView is filled by set.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MModel;
import com.daltetia.tiezhu.R;

public class Xinghao extends BaseItem
{

	public TextView tv_name;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent)
    {
		View contentview = LayoutInflater.from(context).inflate(R.layout.item_xinghao, null);
		contentview.setTag(new Xinghao(contentview));
		return contentview;
	}

	public Xinghao(View contentview)
	{
		this.contentview = contentview;
		context = this.contentview.getContext();
		initView();
	}

	private void initView()
	{
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod()
	{
		tv_name = (TextView) contentview.findViewById(R.id.tv_name);
	}

	/**
	 * Only the name is written, so binding a reused row to another model simply replaces its text.
	 */
	public void set(MModel item)
	{
        tv_name.setText(item.name);
	}

}
