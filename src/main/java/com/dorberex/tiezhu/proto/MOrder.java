/*
 * Carries one order listing as a Wire message with sixteen fields: ten strings from id to
 * priceUnit under tags 1 to 10, four int32 is-fields and an int32 status under tags 11 to 15, and
 * a bargin string under tag 16. Values enter through the sixteen-argument constructor, called
 * directly or by Builder.build() via the private builder constructor. equals and hashCode walk all
 * sixteen fields in tag order; the hash is cached in the field inherited from Message, so each
 * field is read once per computed hash.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MOrder extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Declared defaults for all sixteen fields, empty strings and zero integers; the constructors
     * never apply them, so an unset field stays null.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_EQUIPMENTIMG = "";
    public static final String DEFAULT_EQUIPMENTNO = "";
    public static final String DEFAULT_EQUIPMENTTITLE = "";
    public static final String DEFAULT_MANUFACTURETIME = "";
    public static final String DEFAULT_USEDNUMS = "";
    public static final String DEFAULT_USEDUNIT = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_PRICEUNIT = "";
    /**
     * This constant also supplies what hashCode adds for a null isAuthorized.
     */
    public static final Integer DEFAULT_ISAUTHORIZED = 0;
    public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;
    public static final Integer DEFAULT_ISCXMJAUTHORIZED = 0;
    public static final Integer DEFAULT_ISBELONGTOTZ = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_BARGIN = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String equipmentImg;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String equipmentNo;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String equipmentTitle;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String manufactureTime;

    /**
     * Also a STRING field, with usedUnit next to it at tag 7.
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String usedNums;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String usedUnit;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String city;

    /**
     * Kept as text on the wire (Datatype.STRING), not as a number; priceUnit sits beside it at tag
     * 10.
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String price;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String priceUnit;

    /**
     * Tags 11 to 15 are held as Integer objects: a null value and 0 hash the same, both adding 0,
     * yet equals treats them as different.
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public Integer isAuthorized;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public Integer isCxsjAuthorized;

    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public Integer isCxmjAuthorized;

    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public Integer isBelongToTz;

    @ProtoField(tag = 15, type = Message.Datatype.INT32)
    public Integer status;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String bargin;

    /**
     * Assigns each argument in tag order with no checks; null arguments stay null and no default
     * is substituted.
     */
    public MOrder(String id, String equipmentImg, String equipmentNo, String equipmentTitle, String manufactureTime, String usedNums, String usedUnit, String city, String price, String priceUnit, Integer isAuthorized, Integer isCxsjAuthorized, Integer isCxmjAuthorized, Integer isBelongToTz, Integer status, String bargin) {
        this.id = id;
        this.equipmentImg = equipmentImg;
        this.equipmentNo = equipmentNo;
        this.equipmentTitle = equipmentTitle;
        this.manufactureTime = manufactureTime;
        this.usedNums = usedNums;
        this.usedUnit = usedUnit;
        this.city = city;
        this.price = price;
        this.priceUnit = priceUnit;
        this.isAuthorized = isAuthorized;
        this.isCxsjAuthorized = isCxsjAuthorized;
        this.isCxmjAuthorized = isCxmjAuthorized;
        this.isBelongToTz = isBelongToTz;
        this.status = status;
        this.bargin = bargin;
    }

    /**
     * Sets all sixteen fields through the public constructor, then calls setBuilder so the Message
     * base also receives the builder's state.
     */
    private MOrder(Builder builder) {
        this(builder.id, builder.equipmentImg, builder.equipmentNo, builder.equipmentTitle, builder.manufactureTime, builder.usedNums, builder.usedUnit, builder.city, builder.price, builder.priceUnit, builder.isAuthorized, builder.isCxsjAuthorized, builder.isCxmjAuthorized, builder.isBelongToTz, builder.status, builder.bargin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Sixteen comparisons in tag order; the first mismatch sets z false and skips the rest, so
        // the work grows with the number of leading fields that match.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if ((obj instanceof MOrder)) {
            MOrder other = (MOrder) obj;
            if (!(equals(this.id, other.id))) {
                z = false;
            } else if (!(equals(this.equipmentImg, other.equipmentImg))) {
                z = false;
            } else if (!(equals(this.equipmentNo, other.equipmentNo))) {
                z = false;
            } else if (!(equals(this.equipmentTitle, other.equipmentTitle))) {
                z = false;
            } else if (!(equals(this.manufactureTime, other.manufactureTime))) {
                z = false;
            } else if (!(equals(this.usedNums, other.usedNums))) {
                z = false;
            } else if (!(equals(this.usedUnit, other.usedUnit))) {
                z = false;
            } else if (!(equals(this.city, other.city))) {
                z = false;
            } else if (!(equals(this.price, other.price))) {
                z = false;
            } else if (!(equals(this.priceUnit, other.priceUnit))) {
                z = false;
            } else if (!(equals(this.isAuthorized, other.isAuthorized))) {
                z = false;
            } else if (!(equals(this.isCxsjAuthorized, other.isCxsjAuthorized))) {
                z = false;
            } else if (!(equals(this.isCxmjAuthorized, other.isCxmjAuthorized))) {
                z = false;
            } else if (!(equals(this.isBelongToTz, other.isBelongToTz))) {
                z = false;
            } else if (!(equals(this.status, other.status))) {
                z = false;
            } else if (!(equals(this.bargin, other.bargin))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        // i first holds DEFAULT_ISAUTHORIZED's 0 for a null isAuthorized, then is reused for
        // bargin's share after the chain.
        int i = DEFAULT_ISAUTHORIZED.intValue();
        int result = this.hashCode;
        // 0 means nothing cached; a computed hash of 0 is worked out again on every call.
        if (result == 0) {
            hashCode = this.id != null ? this.id.hashCode() : 0;
            // The chain folds id through status, multiplying by 37 before each next field and once
            // more at the end so bargin can be added directly: with only status = 3 set this gives
            // 3*37 = 111.
            hashCode = ((((((((((((((((((((((((((((hashCode * 37) + (this.equipmentImg != null ? this.equipmentImg.hashCode() : 0)) * 37) + (this.equipmentNo != null ? this.equipmentNo.hashCode() : 0)) * 37) + (this.equipmentTitle != null ? this.equipmentTitle.hashCode() : 0)) * 37) + (this.manufactureTime != null ? this.manufactureTime.hashCode() : 0)) * 37) + (this.usedNums != null ? this.usedNums.hashCode() : 0)) * 37) + (this.usedUnit != null ? this.usedUnit.hashCode() : 0)) * 37) + (this.city != null ? this.city.hashCode() : 0)) * 37) + (this.price != null ? this.price.hashCode() : 0)) * 37) + (this.priceUnit != null ? this.priceUnit.hashCode() : 0)) * 37) + (this.isAuthorized != null ? this.isAuthorized.hashCode() : i)) * 37) + (this.isCxsjAuthorized != null ? this.isCxsjAuthorized.hashCode() : 0)) * 37) + (this.isCxmjAuthorized != null ? this.isCxmjAuthorized.hashCode() : 0)) * 37) + (this.isBelongToTz != null ? this.isBelongToTz.hashCode() : 0)) * 37) + (this.status != null ? this.status.hashCode() : 0)) * 37;
            // A null bargin adds 0, so the status-only example above ends with a hash of 111.
            if (this.bargin != null) {
                i = this.bargin.hashCode();
            } else {
                i = 0;
            }
            result = hashCode + i;
            this.hashCode = result;
        }
        return result;
    }

    public MOrder() {
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MOrder> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String equipmentImg;

        public String equipmentNo;

        public String equipmentTitle;

        public String manufactureTime;

        public String usedNums;

        public String usedUnit;

        public String city;

        public String price;

        public String priceUnit;

        public Integer isAuthorized;

        public Integer isCxsjAuthorized;

        public Integer isCxmjAuthorized;

        public Integer isBelongToTz;

        public Integer status;

        public String bargin;

        public Builder() {
        }

        /**
         * A null message leaves all sixteen builder fields null; otherwise each is copied by plain
         * assignment, so build() on an untouched copy yields a message equal to the source.
         */
        public Builder(MOrder message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.equipmentImg = message.equipmentImg;
                this.equipmentNo = message.equipmentNo;
                this.equipmentTitle = message.equipmentTitle;
                this.manufactureTime = message.manufactureTime;
                this.usedNums = message.usedNums;
                this.usedUnit = message.usedUnit;
                this.city = message.city;
                this.price = message.price;
                this.priceUnit = message.priceUnit;
                this.isAuthorized = message.isAuthorized;
                this.isCxsjAuthorized = message.isCxsjAuthorized;
                this.isCxmjAuthorized = message.isCxmjAuthorized;
                this.isBelongToTz = message.isBelongToTz;
                this.status = message.status;
                this.bargin = message.bargin;
            }
        }

        /**
         * No field is checked here; whatever the builder holds, nulls included, goes into the new
         * message.
         */
        @Override
        public MOrder build() {
            return new MOrder(this);
        }
    }
}
