package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Repeated notice field on tag 1. Encoded data keeps the element order, and the tag number, not
 * the field name, identifies the field.
 */
public final class MNoticeList extends Message {

  private static final long serialVersionUID = 1L;

  public static final List<MNotice> DEFAULT_NOTICE = immutableCopyOf(null);

  @ProtoField(tag = 1, label = com.squareup.wire.Message.Label.REPEATED, messageType = MNotice.class)
  public List<MNotice> notice = immutableCopyOf(null);

  public MNoticeList() {
  }

  public MNoticeList(List<MNotice> notice) {
    // Uses the same immutableCopyOf call as the field initializer, so both constructors give the
    // list the same treatment.
    this.notice = immutableCopyOf(notice);
  }

  private MNoticeList(Builder builder) {
    this(builder.notice);
    setBuilder(builder);
  }

  /**
   * Returns true if the given object is a {@code MNoticeList} with all fields equal.
   * @param other the object to test for equality
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MNoticeList)) return false;
    return equals(notice, ((MNoticeList) other).notice);
  }

  /**
   * @return	The hash code for the object
   * */
  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field caches the result, and 0 means not computed yet. A null list
    // hashes to 1 so it is not mistaken for that marker.
    return result != 0 ? result : (hashCode = notice != null ? notice.hashCode() : 1);
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<MNoticeList> {

    private static final long serialVersionUID = 1L;

    public List<MNotice> notice;

    /**
	 * constructor
	 *
	 * */
    public Builder() {

    }

    /**
	 * Constructor
	 * */
    public Builder(MNoticeList message) {
      super(message);
      if (message == null) return;
      this.notice = MNoticeList.copyOf(message.notice);
    }

    /**
	 * @return	The constructed message
	 * */
    @Override
    public MNoticeList build() {
      return new MNoticeList(this);
    }
  }
}
