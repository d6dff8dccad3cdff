/*
 * Wraps a repeated list of MEquipment messages under tag 1 as a single Wire message. It is built
 * either from a list passed to the constructor or through Builder.build(), and equals and hashCode
 * depend only on that list.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 设备列表
 */
public final class MEquipmentList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MEquipment> DEFAULT_EQUIPMENT = immutableCopyOf(null);

    /**
     * Starts as immutableCopyOf(null), the same expression used for DEFAULT_EQUIPMENT; the no-arg
     * constructor leaves this value in place.
     */
    @ProtoField(tag = 1, messageType = MEquipment.class, label = REPEATED)
    public List<MEquipment> equipment = immutableCopyOf(null);

    /**
     * Stores the result of immutableCopyOf rather than the caller's list reference.
     */
    public MEquipmentList(List<MEquipment> equipment) {
        this.equipment = immutableCopyOf(equipment);
    }

    private MEquipmentList(Builder builder) {
        this(builder.equipment);
        setBuilder(builder);
    }

    public MEquipmentList() {

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MEquipmentList)) return false;
        return equals(equipment, ((MEquipmentList) other).equipment);
    }

    @Override
    public int hashCode() {
        // A null list hashes to 1 instead of 0, so the cache is filled even when there is no list;
        // an empty list also hashes to 1 by the List contract.
        int result = hashCode;
        return result != 0 ? result : (hashCode = equipment != null ? equipment.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MEquipmentList> {

        private static final long serialVersionUID = 1L;

        public List<MEquipment> equipment;

        public Builder() {
        }

        public Builder(MEquipmentList mEquipmentList) {
            super(mEquipmentList);
            // Passes the source list through copyOf, and leaves the field null when the source
            // message is null.
            if (mEquipmentList != null) this.equipment = copyOf(mEquipmentList.equipment);
        }

        @Override
        public MEquipmentList build() {
            return new MEquipmentList(this);
        }
    }
}
