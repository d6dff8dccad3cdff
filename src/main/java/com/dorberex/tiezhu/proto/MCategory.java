/*
 * Models a category tree node as a Wire protobuf message: id, name, img and icon strings under
 * tags 1 to 4, and a repeated son field of nested MCategory nodes under tag 5. Because son holds
 * the same type, equals and hashCode recurse through every descendant, and each node caches its
 * own hash. Builder gathers the five fields and copies son through copyOf when seeded from a
 * message. build() goes through the private constructor, which stores son through immutableCopyOf.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCategory extends Message {

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_ICON = "";
    public static final List<MCategory> DEFAULT_SON = immutableCopyOf(null);

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String img;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String icon;

    @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = MCategory.class)
    public List<MCategory> son;

    public MCategory(String id, String name, String img, String icon, List<MCategory> son) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.icon = icon;
        // Only son goes through a copy helper; the four strings are stored as given.
        this.son = immutableCopyOf(son);
    }

    private MCategory(Builder builder) {
        this(builder.id, builder.name, builder.img, builder.icon, builder.son);
        setBuilder(builder);
    }

    public MCategory() {
        this.son = immutableCopyOf(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MCategory)) return false;
        MCategory o = (MCategory) obj;
        return equals(id, o.id)
                && equals(name, o.name)
                && equals(img, o.img)
                && equals(icon, o.icon)
                && equals(son, o.son);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            // A null son adds 1 rather than 0, the same as an empty list. A nonempty son makes
            // this call hash each child, and each child caches its own value.
            result = result * 37 + (son != null ? son.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MCategory> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String name;
        public String img;
        public String icon;
        public List<MCategory> son;

        public Builder() {
        }

        public Builder(MCategory message) {
            super(message);
            // A null message leaves all five fields null, son included.
            if (message == null) return;
            this.id = message.id;
            this.name = message.name;
            this.img = message.img;
            this.icon = message.icon;
            this.son = copyOf(message.son);
        }

        @Override
        public MCategory build() {
            return new MCategory(this);
        }
    }
}
