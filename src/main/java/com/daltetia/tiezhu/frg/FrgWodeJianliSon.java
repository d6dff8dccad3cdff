package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;

import com.dorberex.tiezhu.proto.MResumeList;
import com.dorberex.tiezhu.proto.apis.ApiMMyResumeList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaWodeJianli;

/**
 * One status tab of FrgWodeJianli: the user's own resumes with the status given in the "state"
 * argument. Message 10001 reloads the list.
 */
public class FrgWodeJianliSon extends BaseFrg {

	public MPageListView mMPageListView;
	private int state;

	@Override
	public void disposeMsg(int what, Object msg) {
		super.disposeMsg(what, msg);
		switch (what) {
		case 10001:
			mMPageListView.reload();
			break;
		}
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_wode_yuntu_son);
		state = getArguments().getInt("state");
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
		mMPageListView.setApiUpdate(new ApiMMyResumeList().set((double) state));
		mMPageListView.setDataFormat(new DfList());
		mMPageListView.reload();
	}

	/**
	 * Shows each page's rows through AdaWodeJianli; a page of fewer than 10 rows ends paging.
	 */
	private static class DfList implements DataFormat {
		int size = 1;

		@Override
		public boolean hasNext() {
			return size >= 10;
		}

		@Override
		public MAdapter<?> getAdapter(Context context, Son son, int page) {
			MResumeList data = (MResumeList) son.getBuild();
			size = data.resume.size();
			return new AdaWodeJianli(context, data.resume);
		}

		@Override
		public String[][] getPageNext() {
			return null;
		}

		@Override
		public void reload() {
		}
	}
}
