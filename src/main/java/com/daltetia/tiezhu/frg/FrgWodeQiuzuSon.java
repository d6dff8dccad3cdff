package com.daltetia.tiezhu.frg;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.daltetia.tiezhu.dataformat.DfWodeQiuzu;

/**
 * One status tab of FrgWodeQiuzu: the user's own wanted-to-rent posts (type 2) with the status
 * given in the "state" argument. Its page and message 10001 are those of FrgWodeYuntuSon.
 */
public class FrgWodeQiuzuSon extends FrgWodeYuntuSon {

	@Override
	public void loaddata() {
		mMPageListView.setApiUpdate(ApisFactory.getApiMMySeekEquipmentList().set(2.0, (double) getArguments().getInt("state")));
		mMPageListView.setDataFormat(new DfWodeQiuzu());
		mMPageListView.reload();
	}
}
