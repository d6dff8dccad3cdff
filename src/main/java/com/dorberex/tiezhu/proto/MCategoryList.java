/*
 * Wraps the top-level list of MCategory nodes under tag 1 as a Wire protobuf message, and each
 * node may carry its own son subtree. Every constructor path, including build(), stores the list
 * through immutableCopyOf. Builder(MCategoryList) takes the list through copyOf, so it can be
 * changed before building.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCategoryList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MCategory> DEFAULT_CATEGORY = immutableCopyOf(null);

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MCategory.class)
    public List<MCategory> category;

    public MCategoryList(List<MCategory> category) {
        this.category = immutableCopyOf(category);
    }

    private MCategoryList(Builder builder) {
        this(builder.category);
        setBuilder(builder);
    }

    public MCategoryList() {
        this.category = immutableCopyOf(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MCategoryList)) return false;
        MCategoryList o = (MCategoryList) obj;
        return equals(category, o.category);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Hashing the list hashes every category and, through MCategory.hashCode, each
            // descendant; a null list gives 1, like an empty java.util.List.
            result = category != null ? category.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MCategoryList> {

        private static final long serialVersionUID = 1L;

        public List<MCategory> category;

        public Builder() {
        }

        public Builder(MCategoryList message) {
            super(message);
            // Returning early on null leaves category null.
            if (message == null) return;
            this.category = copyOf(message.category);
        }

        @Override
        public MCategoryList build() {
            return new MCategoryList(this);
        }
    }
}
