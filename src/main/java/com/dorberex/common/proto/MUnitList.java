/*
 * Wraps a repeated string field under tag 1 as a Wire message; both the list constructor and the
 * Builder route the list through immutableCopyOf, and equality and the cached hash depend only on
 * that list.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUnitList extends Message {

  private static final long serialVersionUID = 1L;

  public static final List<String> DEFAULT_UNIT = immutableCopyOf(null);

  @ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
  public List<String> unit = immutableCopyOf(null);

  public MUnitList() {
  }

  public MUnitList(List<String> unit) {
    this.unit = immutableCopyOf(unit);
  }

  private MUnitList(Builder builder) {
    this(builder.unit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MUnitList)) return false;
    return equals(unit, ((MUnitList) other).unit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // An empty list hashes to 1 under the List contract, and a null list is also given 1, so the
    // nonzero value gets cached rather than recomputed.
    return result != 0 ? result : (hashCode = (unit != null ? unit.hashCode() : 1));
  }

  public static final class Builder extends Message.Builder<MUnitList> {

    private static final long serialVersionUID = 1L;

    public List<String> unit;

    public Builder() {

    }

    public Builder(MUnitList message) {
      super(message);
      if (message == null) return;
      this.unit = MUnitList.copyOf(message.unit);
    }

    @Override
    public MUnitList build() {
      return new MUnitList(this);
    }
  }
}
