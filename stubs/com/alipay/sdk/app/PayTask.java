// Stand-in for the Alipay SDK (com.alipay.sdk, not served by any registry): written from the app's calls; it contacts no network.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * An Alipay payment. No payment can be made here: payV2 answers at once with resultStatus "6001"
 * (the user cancelled), so nothing is ever paid.
 */
public class PayTask {

	/**
	 * The resultStatus payV2 answers. Only tests change it (e.g. to "9000" for a paid order);
	 * the app never does.
	 */
	public static String resultStatus = "6001";

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Returns {resultStatus, memo, result} for the order; may be called off the main thread. */
	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		String status = resultStatus;
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", status);
		if ("9000".equals(status)) {
			result.put("memo", "");
			result.put("result", "{\"code\":\"10000\",\"msg\":\"Success\"}");
		} else if ("6001".equals(status)) {
			result.put("memo", "用户中途取消");
			result.put("result", "");
		} else {
			result.put("memo", "支付未完成");
			result.put("result", "");
		}
		return result;
	}
}
