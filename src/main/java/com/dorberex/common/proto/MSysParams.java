/*
 * Holds nine optional string parameters under tags 1 to 9 as a Wire message, created through the
 * nine-argument constructor or through the nested Builder, whose build passes each field straight
 * across. No constructor here assigns the DEFAULT_ constants, so an unset parameter stays null
 * rather than taking its default. Equality compares all nine fields in order, and the hash is
 * computed once and cached in the inherited hashCode field.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSysParams extends Message {

  private static final long serialVersionUID = 1L;

  public static final String DEFAULT_PARAM1 = "";
  public static final String DEFAULT_PARAM2 = "";
  public static final String DEFAULT_PARAM3 = "";
  public static final String DEFAULT_PARAM4 = "";
  public static final String DEFAULT_PARAM5 = "";
  public static final String DEFAULT_PARAM6 = "";
  public static final String DEFAULT_PARAM7 = "";
  public static final String DEFAULT_PARAM8 = "";
  public static final String DEFAULT_PARAM9 = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String param1;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String param2;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String param3;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public String param4;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public String param5;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public String param6;

  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public String param7;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public String param8;

  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public String param9;

  /**
   * Arguments are stored in the order given, and each one may be null.
   */
  public MSysParams(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9) {
    this.param1 = param1;
    this.param2 = param2;
    this.param3 = param3;
    this.param4 = param4;
    this.param5 = param5;
    this.param6 = param6;
    this.param7 = param7;
    this.param8 = param8;
    this.param9 = param9;
  }

  public MSysParams() {
  }

  /**
   * Delegating to the public constructor keeps a single place where fields are assigned;
   * setBuilder runs only after they are set.
   */
  private MSysParams(Builder builder) {
    this(builder.param1, builder.param2, builder.param3, builder.param4, builder.param5, builder.param6, builder.param7, builder.param8, builder.param9);
    setBuilder(builder);
  }

  /**
   * Returns true if the given object is a {@code MSysParams} with all fields equal.
   * @param other the object to test for equality
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MSysParams)) return false;
    MSysParams o = (MSysParams) other;
    // Comparison stops at the first mismatching parameter; a null field matches only another null.
    return equals(param1, o.param1)
        && equals(param2, o.param2)
        && equals(param3, o.param3)
        && equals(param4, o.param4)
        && equals(param5, o.param5)
        && equals(param6, o.param6)
        && equals(param7, o.param7)
        && equals(param8, o.param8)
        && equals(param9, o.param9);
  }

  /**
   * @return	The hash code for the object
   * */
  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored value of 0 means no hash has been cached yet, so any message whose fields hash to
    // 0, such as one with all nine parameters null, recomputes on every call.
    if (result != 0) {
      return result;
    }
    else
    {
      // The fold treats null as 0 and multiplies by 37 before each new parameter, so param1 ends
      // up scaled by 37^8 and wraps around the int range, while param9 is added unscaled; with
      // only param9 set, the result is just that string's hash.
      result = (param1 != null ? param1.hashCode() : 0);
      result = result * 37
        + (param2 != null ? param2.hashCode() : 0);
      result = result * 37
        + (param3 != null ? param3.hashCode() : 0);
      result = result * 37
        + (param4 != null ? param4.hashCode() : 0);
      result = result * 37
        + (param5 != null ? param5.hashCode() : 0);
      result = result * 37
        + (param6 != null ? param6.hashCode() : 0);
      result = result * 37
        + (param7 != null ? param7.hashCode() : 0);
      result = result * 37
        + (param8 != null ? param8.hashCode() : 0);
      result = result * 37
        + (param9 != null ? param9.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<MSysParams> {

    private static final long serialVersionUID = 1L;

    public String param1;

    public String param2;

    public String param3;

    public String param4;

    public String param5;

    public String param6;

    public String param7;

    public String param8;

    public String param9;

    /**
	 * constructor
	 *
	 * */
    public Builder() {

    }

    /**
	 * Constructor
	 * */
    public Builder(MSysParams message) {
      super(message);
      // Passing null yields a builder with every parameter null.
      if (message == null) return;
      this.param1 = message.param1;
      this.param2 = message.param2;
      this.param3 = message.param3;
      this.param4 = message.param4;
      this.param5 = message.param5;
      this.param6 = message.param6;
      this.param7 = message.param7;
      this.param8 = message.param8;
      this.param9 = message.param9;
    }

    /**
	 * @return	The constructed message
	 * */
    @Override
    public MSysParams build() {
      return new MSysParams(this);
    }
  }
}
