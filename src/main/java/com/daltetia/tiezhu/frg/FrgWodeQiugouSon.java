package com.daltetia.tiezhu.frg;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.daltetia.tiezhu.dataformat.DfWodeQiugou;

/**
 * One status tab of FrgWodeQiugou: the user's own wanted-to-buy posts (type 1) with the status
 * given in the "state" argument. Its page and message 10001 are those of FrgWodeYuntuSon.
 */
public class FrgWodeQiugouSon extends FrgWodeYuntuSon {

	@Override
	public void loaddata() {
		mMPageListView.setApiUpdate(ApisFactory.getApiMMySeekEquipmentList().set(1.0, (double) getArguments().getInt("state")));
		mMPageListView.setDataFormat(new DfWodeQiugou());
		mMPageListView.reload();
	}
}
