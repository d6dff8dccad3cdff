/*
 * Carries a repeated field of MResume messages under tag 1 as a Wire protobuf message, with a
 * Builder that holds the list until build().
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MResumeList extends Message {
    public static final List<MResume> DEFAULT_RESUME = immutableCopyOf(null);

    private static final long serialVersionUID = 1L;

    /**
     * The initialiser uses immutableCopyOf(null), the same value the list constructor stores for a
     * null argument, so the no-argument constructor matches MResumeList(null).
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = MResume.class)
    public List<MResume> resume = immutableCopyOf(null);


    public MResumeList(List<MResume> resume) {
        this.resume = immutableCopyOf(resume);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MResumeList> {

        private static final long serialVersionUID = 1L;

        public List<MResume> resume;

        public Builder() {
        }

        /**
         * Takes the list through copyOf; build() then routes it through immutableCopyOf in the
         * constructor.
         */
        public Builder(MResumeList message) {
            super(message);
            if (message != null) {
                this.resume = copyOf(message.resume);
            }
        }

        @Override
        public MResumeList build() {
            return new MResumeList(this);
        }
    }

    public MResumeList() { }

    private MResumeList(Builder builder) {
        this(builder.resume);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MResumeList)) return false;
        MResumeList o = (MResumeList) other;
        return equals(resume, o.resume);
    }

    /**
     * A null list hashes to 1, as an empty list does, which keeps it off the 0 that means not
     * cached.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = resume != null ? resume.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }
}
