/*
 * Carries a payment result as a Wire message: an integer code plus four string fields under tags 1
 * to 5, built directly or through the nested Builder. The DEFAULT_ constants sit beside the
 * fields, but nothing here assigns them, so a field that was never set stays null. Equality and
 * the cached hash cover all five fields.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MPayRet extends Message {

  private static final long serialVersionUID = 1L;

  public static final Integer DEFAULT_CODE = 0;
  public static final String DEFAULT_ORDERID = "";
  public static final String DEFAULT_TRADENO = "";
  public static final String DEFAULT_NEEDPAY = "";
  public static final String DEFAULT_EXTPARAMS = "";

  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public Integer code;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String orderId;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String tradeNo;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public String needPay;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public String extParams;

  public MPayRet(Integer code, String orderId, String tradeNo, String needPay, String extParams) {
    this.code = code;
    this.orderId = orderId;
    this.tradeNo = tradeNo;
    this.needPay = needPay;
    this.extParams = extParams;
  }

  public MPayRet() {
  }

  private MPayRet(Builder builder) {
    // Builder values pass through the public constructor before setBuilder, so both construction
    // paths assign fields the same way.
    this(builder.code, builder.orderId, builder.tradeNo, builder.needPay, builder.extParams);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MPayRet)) return false;
    MPayRet o = (MPayRet) other;
    return equals(code, o.code)
        && equals(orderId, o.orderId)
        && equals(tradeNo, o.tradeNo)
        && equals(needPay, o.needPay)
        && equals(extParams, o.extParams);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Each field adds its hash and the running sum is multiplied by 37, in int arithmetic that
    // wraps on overflow; with only code = 1 the result is 37^4 = 1874161. A zero result is not
    // cached, so an all-null message rehashes on each call.
    return result != 0 ? result : (hashCode = (((((((code != null ? code.hashCode() : 0) * 37
        + (orderId != null ? orderId.hashCode() : 0)) * 37
        + (tradeNo != null ? tradeNo.hashCode() : 0)) * 37
        + (needPay != null ? needPay.hashCode() : 0)) * 37
        + (extParams != null ? extParams.hashCode() : 0)))));
  }

  public static final class Builder extends Message.Builder<MPayRet> {

    private static final long serialVersionUID = 1L;

    public Integer code;

    public String orderId;

    public String tradeNo;

    public String needPay;

    public String extParams;

    public Builder() {

    }

    /**
	 * Constructor
	 * */
    public Builder(MPayRet message) {
      super(message);
      // A null message leaves every builder field null.
      if (message == null) return;
      this.code = message.code;
      this.orderId = message.orderId;
      this.tradeNo = message.tradeNo;
      this.needPay = message.needPay;
      this.extParams = message.extParams;
    }

    /**
	 * @return	The constructed message
	 * */
    @Override
    public MPayRet build() {
      return new MPayRet(this);
    }
  }
}
