package com.daltetia.tiezhu.frg;

/**
 * The 退款 entry of the My tab. It is the refund application form of FrgShenqingtuikuan under the
 * name FrgWode opens.
 */
public class FrgTuikuan extends FrgShenqingtuikuan {
}
