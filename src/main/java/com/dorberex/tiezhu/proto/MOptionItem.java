/*
 * Describes one option as a Wire message: name, key, oprt and value strings under tags 1 to 4,
 * plus an int32 check under tag 5. It is the element type of MOptionSelect's item list. Values
 * come in through the five-argument constructor, called directly or from Builder.build(). equals
 * and hashCode walk the same five fields in tag order, and the hash is cached in the inherited
 * field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MOptionItem extends Message {

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_OPRT = "";
    public static final String DEFAULT_VALUE = "";
    /**
     * Declared defaults; neither constructor applies them, so an unset field stays null in the
     * message.
     */
    public static final Integer DEFAULT_CHECK = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String key;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String oprt;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String value;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer check;

    public MOptionItem(String name, String key, String oprt, String value, Integer check) {
        this.name = name;
        this.key = key;
        this.oprt = oprt;
        this.value = value;
        this.check = check;
    }

    /**
     * Assigns the fields via the public constructor, then calls setBuilder so the Message base
     * gets the builder's state as well.
     */
    private MOptionItem(Builder builder) {
        this(builder.name, builder.key, builder.oprt, builder.value, builder.check);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // z stays true only if all five fields match in tag order; comparison stops at the first
        // mismatch.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if ((obj instanceof MOptionItem)) {
            MOptionItem other = (MOptionItem) obj;
            if (!(equals(this.name, other.name))) {
                z = false;
            } else if (!(equals(this.key, other.key))) {
                z = false;
            } else if (!(equals(this.oprt, other.oprt))) {
                z = false;
            } else if (!(equals(this.value, other.value))) {
                z = false;
            } else if (!(equals(this.check, other.check))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // i is DEFAULT_CHECK's 0 and is used only when check is null, matching the 0 that a null
        // string field adds.
        int i = DEFAULT_CHECK.intValue();
        int result = this.hashCode;
        // 0 means no cached hash yet; fields changed after the first computation leave the stored
        // value unchanged.
        if (result == 0) {
            result = this.name != null ? this.name.hashCode() : 0;
            // With only key = "a" set (hash 97), this chain ends at 97*37*37 = 132793, and the
            // check step makes it 132793*37 = 4913341.
            result = (((((result * 37) + (this.key != null ? this.key.hashCode() : 0)) * 37) + (this.oprt != null ? this.oprt.hashCode() : 0)) * 37) + (this.value != null ? this.value.hashCode() : 0);
            result = (result * 37) + (this.check != null ? this.check.hashCode() : i);
            this.hashCode = result;
        }
        return result;
    }

    public MOptionItem() {
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MOptionItem> {

        private static final long serialVersionUID = 1L;

        public String name;

        public String key;

        public String oprt;

        public String value;

        public Integer check;

        public Builder() {
        }

        /**
         * A null message leaves all builder fields null; otherwise each of the five is copied by
         * plain assignment.
         */
        public Builder(MOptionItem message) {
            super(message);
            if (message != null) {
                this.name = message.name;
                this.key = message.key;
                this.oprt = message.oprt;
                this.value = message.value;
                this.check = message.check;
            }
        }

        @Override
        public MOptionItem build() {
            return new MOptionItem(this);
        }
    }
}
