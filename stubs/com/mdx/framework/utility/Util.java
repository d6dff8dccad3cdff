// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.utility;

import java.math.BigDecimal;

public final class Util {
	private Util() {
	}

	/** null stays null; whole values lose the ".0" (1.0 -> "1"), others keep their digits (2.5 -> "2.5"). */
	public static String number2String(Double value) {
		if (value == null) return null;
		if (value.isNaN() || value.isInfinite()) return value.toString();
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}
}
