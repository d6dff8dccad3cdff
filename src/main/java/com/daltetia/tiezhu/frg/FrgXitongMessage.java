/*
 * Shows a paged list of notices, with the kind of notice chosen by the "from" intent extra. create
 * stores the extra, binds the list view, gives it the notice-list API with from passed as a double
 * and DfXitongMessage to format rows, and then reloads it. setActionBar picks the screen title
 * from the same value.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfXitongMessage;

public class FrgXitongMessage extends BaseFrg {

	private int from;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_xitong_message);
		// Defaults to 0 when the extra is missing.
		from = getActivity().getIntent().getIntExtra("from", 0);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	}

	public void loaddata() {

		mMPageListView.setApiUpdate(ApisFactory.getApiMNoticeList().set((double) from));
		mMPageListView.setDataFormat(new DfXitongMessage());
		mMPageListView.reload();
	}

	public MPageListView mMPageListView;

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		// A value of 1 gives the "system messages" title and 2 gives "push messages"; any other
		// value leaves the title set by the base class.
		switch (from) {
		case 1:
			mHeadlayout.setTitle("系统消息");
			break;
		case 2:
			mHeadlayout.setTitle("推送消息");
			break;
		}
	}
}
