package com.daltetia.tiezhu.frg;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.daltetia.tiezhu.dataformat.DfMyTieyouquan;

/**
 * Forum tab of a store: FrgMyTieyouquan's list, filtered by the merchant id that FrgStoreDetail
 * passes in the "mid" argument. Message 10001 reloads it, as in FrgMyTieyouquan.
 */
public class FrgStoreTieyouquan extends FrgMyTieyouquan {

	@Override
	public void loaddata() {
		// A merchant is a user, so its id filters the posts like F.UserId does for "my" posts.
		mMPageListView.setApiUpdate(ApisFactory.getApiMSocialEventList().set(getArguments().getString("mid")));
		mMPageListView.setDataFormat(new DfMyTieyouquan());
		mMPageListView.reload();
	}
}
