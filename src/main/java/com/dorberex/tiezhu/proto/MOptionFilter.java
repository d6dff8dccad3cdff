/*
 * Wraps one repeated field, a list of MOptionSelect groups at tag 1, as a Wire message. Builder
 * holds the list until build(), which passes it to the one-argument constructor and then to
 * setBuilder. equals compares only the list, and hashCode is the list's own hash, cached in the
 * field inherited from Message.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOptionFilter extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MOptionSelect> DEFAULT_SELECT = immutableCopyOf(null);

    @ProtoField(tag = 1, messageType = MOptionSelect.class, label = Message.Label.REPEATED)
    public List<MOptionSelect> select = immutableCopyOf(null);

    public MOptionFilter() {

    }

    public MOptionFilter(List<MOptionSelect> select) {
        // The list is stored through immutableCopyOf rather than kept as the caller's reference.
        this.select = immutableCopyOf(select);
    }

    private MOptionFilter(Builder builder) {
        this(builder.select);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof MOptionFilter)) {
            return equals(this.select, ((MOptionFilter) obj).select);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null select yields 1, the same value java.util.List gives an empty list, so null and
        // empty selections hash alike.
        int i = 1;
        int result = this.hashCode;
        // 0 marks an empty cache; a result of 0 is simply computed again on the next call.
        if (result == 0) {
            if (this.select != null) {
                i = this.select.hashCode();
            }
            result = i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MOptionFilter> {

        private static final long serialVersionUID = 1L;

        public List<MOptionSelect> select;

        public Builder() {
        }

        public Builder(MOptionFilter message) {
            super(message);
            if (message != null) {
                // A null message leaves select null; otherwise the list is taken through copyOf.
                this.select = MOptionFilter.copyOf(message.select);
            }
        }

        @Override
        public MOptionFilter build() {
            return new MOptionFilter(this);
        }
    }
}
