/*
 * Represents one hot word as a two-field Wire message: an integer type under tag 1 and text under
 * tag 2. Instances come from the constructor or from Builder.build(), and equality and the cached
 * hash cover both fields.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 热词
 */
public final class MHotword extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults are 0 for type and the empty string for name; the constructors do not apply them,
     * so unset fields stay null.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_NAME = "";

    /**
     * 热词类型
     */
    @ProtoField(tag = 1, type = INT32)
    public Integer type;

    /**
     * 热词内容
     */
    @ProtoField(tag = 2, type = STRING)
    public String name;

    public MHotword(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    private MHotword(Builder builder) {
        this(builder.type, builder.name);
        setBuilder(builder);
    }

    public MHotword() {

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MHotword)) return false;
        MHotword o = (MHotword) other;
        return equals(type, o.type)
                && equals(name, o.name);
    }

    /**
     * Caches a 37-based combination in the inherited hashCode field, with 0 meaning not yet
     * computed. Example: type 2 and name null give 2, then 2*37+0 = 74. Fields changed after the
     * first call are not reflected.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MHotword> {

        private static final long serialVersionUID = 1L;

        public Integer type;

        public String name;

        public Builder() {
        }

        /**
         * A null message yields an empty builder; otherwise both fields are copied by reference.
         */
        public Builder(MHotword mHotword) {
            super(mHotword);
            if (mHotword != null) {
                this.type = mHotword.type;
                this.name = mHotword.name;
            }
        }

        @Override
        public MHotword build() {
            return new MHotword(this);
        }
    }
}
