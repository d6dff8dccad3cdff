// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, not served by any registry): written from the app's calls; it contacts no network.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {
	private SendAuth() {
	}

	/** A sign-in request. */
	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}
}
