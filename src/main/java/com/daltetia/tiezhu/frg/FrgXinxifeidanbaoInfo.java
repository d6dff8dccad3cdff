package com.daltetia.tiezhu.frg;

import com.mdx.framework.config.BaseConfig;

/**
 * The deposit guarantee rules, an H5 page under the server address shown by FrgPtDetail.
 */
public class FrgXinxifeidanbaoInfo extends FrgPtDetail {

	@Override
	public void loaddata() {
		// Set before the page loads; the title bar reads title after create.
		title = "定金担保服务规则";
		url = BaseConfig.getUri() + "/h5/1/richtext/guarantee_rule";
		super.loaddata();
	}
}
