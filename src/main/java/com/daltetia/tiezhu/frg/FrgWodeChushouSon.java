package com.daltetia.tiezhu.frg;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.daltetia.tiezhu.dataformat.DfWodeChushou;

/**
 * One status tab of FrgWodeChushou: the user's own equipment for sale (type 1) with the status
 * given in the "state" argument. Its page and message 10001 are those of FrgWodeYuntuSon.
 */
public class FrgWodeChushouSon extends FrgWodeYuntuSon {

	@Override
	public void loaddata() {
		mMPageListView.setApiUpdate(ApisFactory.getApiMMyEquipmentList().set(1.0, (double) getArguments().getInt("state")));
		mMPageListView.setDataFormat(new DfWodeChushou());
		mMPageListView.reload();
	}
}
