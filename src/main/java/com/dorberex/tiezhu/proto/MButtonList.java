/*
 * Holds a repeated list of MButton under tag 1 as a Wire protobuf message, with a Builder to
 * assemble it. Both public constructors and build() store the list through immutableCopyOf, so the
 * field is set even by the no-arg constructor. equals compares the lists, which brings
 * MButton.equals into play for each element.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MButtonList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MButton> DEFAULT_BUTTON = immutableCopyOf(null);

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MButton.class)
    public List<MButton> button;

    public MButtonList(List<MButton> button) {
        this.button = immutableCopyOf(button);
    }

    private MButtonList(Builder builder) {
        this(builder.button);
        setBuilder(builder);
    }

    public MButtonList() {
        this.button = immutableCopyOf(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MButtonList)) return false;
        MButtonList o = (MButtonList) obj;
        return equals(button, o.button);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null hashes to 1, matching java.util.List's hash of an empty list; a nonzero result
            // stays cached in the inherited hashCode field.
            result = button != null ? button.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MButtonList> {

        private static final long serialVersionUID = 1L;

        public List<MButton> button;

        public Builder() {
        }

        public Builder(MButtonList message) {
            super(message);
            if (message == null) return;
            this.button = copyOf(message.button);
        }

        @Override
        public MButtonList build() {
            return new MButtonList(this);
        }
    }
}
