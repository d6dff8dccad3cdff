/*
 * Holds three optional MNotice values as a Wire message under tags 1 to 3, built either directly
 * through the public constructor or through the nested Builder. Equality and the cached hash both
 * cover all three fields, so two summaries match only when every slot matches.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNoticeSummary extends Message {

  private static final long serialVersionUID = 1L;

  @ProtoField(tag = 1)
  public MNotice syst;

  @ProtoField(tag = 2)
  public MNotice self;

  @ProtoField(tag = 3)
  public MNotice chat;

  /**
   * Stores the arguments as given; any of them may be null, and no default is filled in.
   */
  public MNoticeSummary(MNotice syst, MNotice self, MNotice chat) {
    this.syst = syst;
    this.self = self;
    this.chat = chat;
  }

  public MNoticeSummary() {
  }

  private MNoticeSummary(Builder builder) {
    this(builder.syst, builder.self, builder.chat);
    setBuilder(builder);
  }

  /**
   * Returns true if the given object is a {@code MNoticeSummary} with all fields equal.
   * @param other the object to test for equality
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MNoticeSummary)) return false;
    MNoticeSummary o = (MNoticeSummary) other;
    return equals(syst, o.syst)
        && equals(self, o.self)
        && equals(chat, o.chat);
  }

  /**
   * @return	The hash code for the object
   * */
  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash folds as (syst*37 + self)*37 + chat with null counting as 0, so syst alone with
    // hash 1 gives 1369; a result of 0, as when every field is null, is never kept and is
    // recomputed on each call.
    return result != 0 ? result : (hashCode = (((((syst != null ? syst.hashCode() : 0) * 37
        + (self != null ? self.hashCode() : 0)) * 37
        + (chat != null ? chat.hashCode() : 0)))));
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<MNoticeSummary> {

    private static final long serialVersionUID = 1L;

    public MNotice syst;

    public MNotice self;

    public MNotice chat;

    /**
	 * constructor
	 *
	 * */
    public Builder() {

    }

    /**
	 * Constructor
	 * */
    public Builder(MNoticeSummary message) {
      super(message);
      if (message == null) return;
      this.syst = message.syst;
      this.self = message.self;
      this.chat = message.chat;
    }

    /**
	 * @return	The constructed message
	 * */
    @Override
    public MNoticeSummary build() {
      return new MNoticeSummary(this);
    }
  }
}
