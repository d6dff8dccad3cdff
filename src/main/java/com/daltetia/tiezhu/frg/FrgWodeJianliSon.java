package com.daltetia.tiezhu.frg;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.daltetia.tiezhu.dataformat.DfWodeJianli;

/**
 * One status tab of FrgWodeJianli: the user's own resumes with the status given in the "state"
 * argument. Its page and message 10001 are those of FrgWodeYuntuSon.
 */
public class FrgWodeJianliSon extends FrgWodeYuntuSon {

	@Override
	public void loaddata() {
		mMPageListView.setApiUpdate(ApisFactory.getApiMMyResumeList().set((double) getArguments().getInt("state")));
		mMPageListView.setDataFormat(new DfWodeJianli());
		mMPageListView.reload();
	}
}
