/*
 * Carries a repeated list of MHotword messages as one Wire message under tag 1. The list is its
 * only state, so equals and hashCode depend on it alone.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 热词列表
 */
public final class MHotwordList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MHotword> DEFAULT_WARD = immutableCopyOf(null);

    /**
     * Begins as immutableCopyOf(null) rather than null; the no-arg constructor leaves that value
     * in place.
     */
    @ProtoField(tag = 1, messageType = MHotword.class, label = REPEATED)
    public List<MHotword> ward = immutableCopyOf(null);

    /**
     * Stores the immutableCopyOf result, not the caller's list reference.
     */
    public MHotwordList(List<MHotword> ward) {
        this.ward = immutableCopyOf(ward);
    }

    private MHotwordList(Builder builder) {
        this(builder.ward);
        setBuilder(builder);
    }

    public MHotwordList() {

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MHotwordList)) return false;
        return equals(ward, ((MHotwordList) other).ward);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Null hashes to 1, so the cache is filled even without a list; 0 in hashCode means the
        // value still needs computing.
        return result != 0 ? result : (hashCode = ward != null ? ward.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MHotwordList> {

        private static final long serialVersionUID = 1L;

        public List<MHotword> ward;

        public Builder() {
        }

        public Builder(MHotwordList mHotwordList) {
            super(mHotwordList);
            // A null source leaves ward null; otherwise the source list goes through copyOf.
            if (mHotwordList != null) this.ward = copyOf(mHotwordList.ward);
        }

        @Override
        public MHotwordList build() {
            return new MHotwordList(this);
        }
    }
}
