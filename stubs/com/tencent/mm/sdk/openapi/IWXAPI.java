// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, not served by any registry): written from the app's calls; it contacts no network.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean isWXAppInstalled();

	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);
}
