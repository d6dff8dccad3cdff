/*
 * Wraps a repeated list of MCloudEquipment messages as a Wire protobuf message, built either
 * directly from a list or through Builder.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCloudEquipmentList extends Message {

    private static final long serialVersionUID = 1L;
    /**
     * The default constant and the field initialiser both come from immutableCopyOf(null), so an
     * instance made with the no-argument constructor starts with the same list value as the
     * default.
     */
    public static final List<MCloudEquipment> DEFAULT_EQUIPMENT = immutableCopyOf(null);
    @ProtoField(tag = 1, messageType = MCloudEquipment.class, label = Label.REPEATED)
    public List<MCloudEquipment> equipment = immutableCopyOf(null);

    public MCloudEquipmentList(List<MCloudEquipment> equipment) {
        this.equipment = immutableCopyOf(equipment);
    }

    private MCloudEquipmentList(Builder builder) {
        this(builder.equipment);
        setBuilder(builder);
    }

    public MCloudEquipmentList() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MCloudEquipmentList)) return false;
        return equals(equipment, ((MCloudEquipmentList) other).equipment);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, not 0. That nonzero value is cached, so the cache is not
            // skipped on the next call.
            result = equipment != null ? equipment.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MCloudEquipmentList> {

        private static final long serialVersionUID = 1L;
        public List<MCloudEquipment> equipment;

        public Builder() {
        }

        public Builder(MCloudEquipmentList message) {
            super(message);
            if (message == null) return;
            // The builder starts from a copyOf of the message's list. build() runs the list
            // through immutableCopyOf again on the way back in.
            this.equipment = copyOf(message.equipment);
        }

        @Override
        public MCloudEquipmentList build() {
            return new MCloudEquipmentList(this);
        }
    }
}
