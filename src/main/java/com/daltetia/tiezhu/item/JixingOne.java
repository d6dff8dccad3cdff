/*
 * Binds one MCategory row and shows its child categories in a nested list, marking the entry whose
 * id equals the current categoryId. The from string decides which parts are shown or clickable. It
 * also names the handlers that receive the chosen category as message 10001. Choosing the entry
 * that is already selected sends a new category with empty id and name instead of the entry. A
 * pick from the nested list also closes "FrgJixing".
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.Frame;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaJixingTwo;
import com.daltetia.tiezhu.view.MyListView;

public class JixingOne extends BaseItem {
	public TextView tv_name;
	public MyListView lv_cate;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.item_jixing_one, null);
		contentview.setTag(new JixingOne(contentview));
		return contentview;
	}

	public JixingOne(View contentview) {
		super();
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		lv_cate = (MyListView) contentview.findViewById(R.id.lv_cate);
		tv_name = (TextView) findViewById(R.id.tv_name);
	}

	/**
	 * from and categoryId must not be null, since equals is called on both.
	 */
	public void set(final MCategory item, final String from,
			final String categoryId) {
		tv_name.setText(item.name);
		if (from.equals("FrgChenxinmaijiashenqing")
				|| from.equals("FrgNewSmrz")) {
			lv_cate.setVisibility(View.GONE);
		} else {
			lv_cate.setVisibility(View.VISIBLE);
		}
		// Only these six callers get a listener on the top-level name. That click sends its
		// message but, unlike a nested pick, closes nothing.
		if (from.equals("FrgChuzu") || from.equals("FrgMaizhan")
				|| from.equals("FrgJianli") || from.equals("FrgQiugou")
				|| from.equals("FrgQiuzu") || from.equals("FrgZhaopin")) {
			tv_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 还原以前选择
					if (item.id.equals(categoryId)) {
						MCategory obj = new MCategory();
						obj.id = "";
						obj.name = "";
						Frame.HANDLES.sentAll(from, 10001, obj);
					} else {
						Frame.HANDLES.sentAll(from, 10001, item);
					}
				}
			});
		}

		// Example: with categoryId "7", the row whose item.id is "7" shows the ic_xuanzhongs
		// drawable, and every other row shows none.
		if (categoryId.equals(item.id)) {
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ic_xuanzhongs, 0);
		} else {
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		// A new adapter is built on every bind, so the nested rows get this item's son list and
		// the same categoryId for their own marks.
		AdaJixingTwo adapter = new AdaJixingTwo(context, item.son, categoryId);
		lv_cate.setAdapter(adapter);
		lv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// The picked category is read back from the adapter by position; its id is
				// compared with categoryId exactly as for the top-level name.
				MCategory obj = (MCategory) lv_cate.getAdapter().getItem(pos);
				// 还原以前选择
				if (obj.id.equals(categoryId)) {
					MCategory o = new MCategory();
					o.id = "";
					o.name = "";
					Frame.HANDLES.sentAll(from, 10001, o);
				} else {
					Frame.HANDLES.sentAll(from, 10001, obj);
				}
				Frame.HANDLES.close("FrgJixing");
			}
		});
	}
}
