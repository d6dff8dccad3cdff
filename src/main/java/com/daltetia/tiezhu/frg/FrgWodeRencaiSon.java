package com.daltetia.tiezhu.frg;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.daltetia.tiezhu.dataformat.DfWodeRencai;

/**
 * One status tab of FrgWodeRencai: the user's own recruit posts with the status given in the
 * "state" argument. Its page and message 10001 are those of FrgWodeYuntuSon.
 */
public class FrgWodeRencaiSon extends FrgWodeYuntuSon {

	@Override
	public void loaddata() {
		mMPageListView.setApiUpdate(ApisFactory.getApiMMyRecruitList().set((double) getArguments().getInt("state")));
		mMPageListView.setDataFormat(new DfWodeRencai());
		mMPageListView.reload();
	}
}
