/*
 * Describes a button as a Wire protobuf message with id, name and icon strings and two INT32
 * values, type and open, under tags 1 to 5. Builder mirrors the five fields as public mutable
 * slots. Its build() passes them in tag order to the public constructor through the private one,
 * which then hands the builder to the Message base. equals and hashCode both cover all five
 * fields, so two buttons that differ only in open are unequal.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MButton extends Message {

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ICON = "";
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_OPEN = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String icon;

    /**
     * Boxed Integer lets type and open be null, which equals() tells apart from 0, though both add
     * 0 to hashCode.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer type;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer open;

    public MButton(String id, String name, String icon, Integer type, Integer open) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.open = open;
    }

    private MButton(Builder builder) {
        this(builder.id, builder.name, builder.icon, builder.type, builder.open);
        setBuilder(builder);
    }

    public MButton() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MButton)) return false;
        MButton o = (MButton) obj;
        return equals(id, o.id)
                && equals(name, o.name)
                && equals(icon, o.icon)
                && equals(type, o.type)
                && equals(open, o.open);
    }

    @Override
    public int hashCode() {
        // Folds the fields in tag order with multiplier 37; for example, id "a" with the rest null
        // gives 97*37^4 = 181793617, which is then cached in the inherited hashCode field.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (open != null ? open.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MButton> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String name;
        public String icon;
        public Integer type;
        public Integer open;

        public Builder() {
        }

        public Builder(MButton message) {
            super(message);
            // Copying from null leaves every field null, the same as the no-arg Builder.
            if (message == null) return;
            this.id = message.id;
            this.name = message.name;
            this.icon = message.icon;
            this.type = message.type;
            this.open = message.open;
        }

        @Override
        public MButton build() {
            return new MButton(this);
        }
    }
}
