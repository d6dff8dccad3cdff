/*
 * Holds a brand's id and name as a Wire protobuf message, where the ProtoField tags 1 and 2 fix
 * each field's number in encoded data. Instances come from the public constructors or from
 * Builder. Builder collects the fields, and its build() goes through the private constructor,
 * which also passes the builder to the Message base.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MBrand extends Message {

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";

    /**
     * Tag numbers identify fields in encoded data, so changing one stops messages encoded earlier
     * from being read back into the right field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;

    public MBrand(String id, String name) {
        this.id = id;
        this.name = name;
    }

    private MBrand(Builder builder) {
        this(builder.id, builder.name);
        setBuilder(builder);
    }

    public MBrand() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MBrand)) return false;
        MBrand o = (MBrand) obj;
        return equals(id, o.id)
                && equals(name, o.name);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed; for id
        // null and name "a" the result is 0*37+97 = 97.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MBrand> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String name;

        public Builder() {
        }

        public Builder(MBrand message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.name = message.name;
        }

        @Override
        public MBrand build() {
            return new MBrand(this);
        }
    }
}
