/*
 * Wraps a repeated list of MRecruit messages under tag 1 as a Wire protobuf message. A Builder
 * holds the list until build(), which passes it through the same constructor that normalises it
 * with immutableCopyOf.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MRecruitList extends Message {

    public static final List<MRecruit> DEFAULT_RECRUIT = immutableCopyOf(null);

    private static final long serialVersionUID = 1L;

    /**
     * The initialiser uses immutableCopyOf(null), the same value the list constructor stores for a
     * null argument, so the no-argument constructor matches MRecruitList(null).
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = MRecruit.class)
    public List<MRecruit> recruit = immutableCopyOf(null);

    public MRecruitList(List<MRecruit> recruit) {
        this.recruit = immutableCopyOf(recruit);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MRecruitList> {

        private static final long serialVersionUID = 1L;

        public List<MRecruit> recruit;

        public Builder() {
        }

        /**
         * Takes the message's list through copyOf; build() later sends it back through
         * immutableCopyOf.
         */
        public Builder(MRecruitList message) {
            super(message);
            if (message != null) {
                this.recruit = copyOf(message.recruit);
            }
        }


        @Override
        public MRecruitList build() {
            return new MRecruitList(this);
        }
    }

    public MRecruitList() { }

    private MRecruitList(Builder builder) {
        this(builder.recruit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MRecruitList)) return false;
        MRecruitList o = (MRecruitList) other;
        return equals(recruit, o.recruit);
    }

    /**
     * A null list hashes to 1, as an empty list does, so neither case lands on the 0 that marks
     * the cache as empty.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = recruit != null ? recruit.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }
}
