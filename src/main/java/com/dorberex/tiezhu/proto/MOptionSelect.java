/*
 * Groups MOptionItem entries into one selection set as a Wire message: int32 isMulti and type
 * under tags 1 and 2, a name under tag 3 and a repeated item list under tag 4. MOptionFilter holds
 * a list of these. Values enter through the four-argument constructor, which stores item via
 * immutableCopyOf, either directly or from Builder.build(). equals compares the four fields in tag
 * order, and hashCode folds them with factor 37, caching the result in the field inherited from
 * Message.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOptionSelect extends Message {

    private static final long serialVersionUID = 1L;

    public static final Integer DEFAULT_ISMULTI = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_NAME = "";
    public static final List<MOptionItem> DEFAULT_ITEM = immutableCopyOf(null);

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer isMulti;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer type;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 4, messageType = MOptionItem.class, label = Message.Label.REPEATED)
    public List<MOptionItem> item = immutableCopyOf(null);

    public MOptionSelect() {

    }

    public MOptionSelect(Integer isMulti, Integer type, String name, List<MOptionItem> item) {
        this.isMulti = isMulti;
        this.type = type;
        this.name = name;
        this.item = immutableCopyOf(item);
    }

    private MOptionSelect(Builder builder) {
        this(builder.isMulti, builder.type, builder.name, builder.item);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // z is cleared at the first of isMulti, type, name or item that differs; later fields are
        // not compared.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if ((obj instanceof MOptionSelect)) {
            MOptionSelect other = (MOptionSelect) obj;
            if (!(equals(this.isMulti, other.isMulti))) {
                z = false;
            } else if (!(equals(this.type, other.type))) {
                z = false;
            } else if (!(equals(this.name, other.name))) {
                z = false;
            } else if (!(equals(this.item, other.item))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null item adds i = 1; hashCode first stands for a null type with DEFAULT_TYPE's 0 and
        // is then reused for name's share.
        int i = 1;
        int hash = 0;
        int hashCode = DEFAULT_TYPE.intValue();
        int cached = this.hashCode;
        // 0 means not yet cached; any non-zero result is returned directly on later calls.
        if (cached == 0) {
            if (this.isMulti != null) {
                hash = this.isMulti.hashCode();
            }
            // The trailing multiply by 37 means the name step only adds before its own
            // multiplication.
            hash = ((hash * 37) + (this.type != null ? this.type.hashCode() : hashCode)) * 37;
            if (this.name != null) {
                hashCode = this.name.hashCode();
            } else {
                hashCode = 0;
            }
            hash = (hash + hashCode) * 37;
            if (this.item != null) {
                i = this.item.hashCode();
            }
            // Example: isMulti = 1, type = 2, others null gives (1*37+2)*37 = 1443, then 1443*37 =
            // 53391, plus 1 for the null item = 53392.
            int result = hash + i;
            this.hashCode = result;
            return result;
        }
        return cached;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MOptionSelect> {

        private static final long serialVersionUID = 1L;

        public Integer isMulti;

        public Integer type;

        public String name;

        public List<MOptionItem> item;

        public Builder() {
        }

        public Builder(MOptionSelect message) {
            super(message);
            if (message != null) {
                this.isMulti = message.isMulti;
                this.type = message.type;
                this.name = message.name;
                // Scalars are assigned directly, while item passes through copyOf; a null message
                // leaves all four fields null.
                this.item = MOptionSelect.copyOf(message.item);
            }
        }

        @Override
        public MOptionSelect build() {
            return new MOptionSelect(this);
        }
    }

}
