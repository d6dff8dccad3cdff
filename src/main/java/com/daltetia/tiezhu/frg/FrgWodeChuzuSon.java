package com.daltetia.tiezhu.frg;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.daltetia.tiezhu.dataformat.DfWodeChuzu;

/**
 * One status tab of FrgWodeChuzu: the user's own equipment for rent (type 2) with the status given
 * in the "state" argument. Its page and message 10001 are those of FrgWodeYuntuSon.
 */
public class FrgWodeChuzuSon extends FrgWodeYuntuSon {

	@Override
	public void loaddata() {
		mMPageListView.setApiUpdate(ApisFactory.getApiMMyEquipmentList().set(2.0, (double) getArguments().getInt("state")));
		mMPageListView.setDataFormat(new DfWodeChuzu());
		mMPageListView.reload();
	}
}
