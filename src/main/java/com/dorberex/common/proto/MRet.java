package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MRet extends Message {

  private static final long serialVersionUID = 1L;

  public static final Integer DEFAULT_CODE = 0;
  /**
   * No constructor applies this default, so an unset msg stays null rather than "".
   */
  public static final String DEFAULT_MSG = "";

  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public Integer code;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String msg;

  public MRet(Integer code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  public MRet() {
  }

  private MRet(Builder builder) {
    this(builder.code, builder.msg);
    setBuilder(builder);
  }

  /**
   * Returns true if the given object is a {@code MRet} with all fields equal.
   * @param other the object to test for equality
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MRet)) return false;
    MRet o = (MRet) other;
    return equals(code, o.code)
        && equals(msg, o.msg);
  }

  /**
   * @return	The hash code for the object
   * */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Example: code=1 and msg=null gives 1*37+0 = 37. With code=0 and msg=null the result is 0,
    // the not-computed marker, so that hash is recomputed on every call.
    return result != 0 ? result : (hashCode = (((code != null ? code.hashCode() : 0) * 37
        + (msg != null ? msg.hashCode() : 0))));
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<MRet> {

    private static final long serialVersionUID = 1L;

    public Integer code;

    public String msg;

    /**
	 * constructor
	 *
	 * */
    public Builder() {

    }

    /**
	 * Constructor
	 * */
    public Builder(MRet message) {
      super(message);
      // A null message leaves an empty builder with code and msg both null.
      if (message == null) return;
      this.code = message.code;
      this.msg = message.msg;
    }

    /**
	 * @return	The constructed message
	 * */
    @Override
    public MRet build() {
      return new MRet(this);
    }
  }
}
