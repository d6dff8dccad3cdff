/*
 * Wraps a repeated list of MBrand messages as one Wire protobuf message under tag 1. Every
 * constructor stores the list through immutableCopyOf, including the one build() uses.
 * Builder(MBrandList) takes its list through copyOf, so a builder can be seeded from an existing
 * message and then built.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MBrandList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MBrand> DEFAULT_BRAND = immutableCopyOf(null);

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MBrand.class)
    public List<MBrand> brand;

    public MBrandList(List<MBrand> brand) {
        this.brand = immutableCopyOf(brand);
    }

    private MBrandList(Builder builder) {
        this(builder.brand);
        setBuilder(builder);
    }

    public MBrandList() {
        this.brand = immutableCopyOf(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MBrandList)) return false;
        MBrandList o = (MBrandList) obj;
        return equals(brand, o.brand);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same value java.util.List gives an empty list, and the
            // value is cached in the inherited hashCode field.
            result = brand != null ? brand.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MBrandList> {

        private static final long serialVersionUID = 1L;

        public List<MBrand> brand;

        public Builder() {
        }

        public Builder(MBrandList message) {
            super(message);
            if (message == null) return;
            this.brand = copyOf(message.brand);
        }

        @Override
        public MBrandList build() {
            return new MBrandList(this);
        }
    }
}
