// Stand-in for the Umeng social SDK (com.umeng.socialize, not served by any registry): written from the app's calls; it contacts no network.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
