// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, not served by any registry): written from the app's calls; it contacts no network.
package com.tencent.mm.sdk.modelbase;

/** The common type of the requests IWXAPI.sendReq takes. */
public abstract class BaseReq {
}
