/*
 * Carries a summary equipment record as a Wire protobuf message with 18 tagged fields: identity,
 * title, one image, usage, city, price and cut price, category and brand ids, and integer flags.
 * It is filled through the positional constructor, through public fields after the no-argument
 * constructor, or through Builder, whose build() uses the private constructor. equals and hashCode
 * cover all 18 fields in declaration order, and the hash is cached in the base class's hashCode
 * field once it is nonzero.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MEquipment extends Message {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults for the INT32 fields. No field is initialised from them here, so an unset field
     * reads null.
     */
    public static final Integer DEFAULT_ISAUTHORIZED = 0;
    public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;
    public static final Integer DEFAULT_ISBELONGTOTZ = 0;
    public static final Integer DEFAULT_ISURGENT = 0;
    public static final Integer DEFAULT_STATUS = 0;
    /**
     * String defaults, likewise never assigned to fields by this class. Note that price and
     * cutPrice are strings, not numbers.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_MANUFACTURETIME = "";
    public static final String DEFAULT_USEDNUMS = "";
    public static final String DEFAULT_USEDUNIT = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_PRICEUNIT = "";
    public static final String DEFAULT_CATEGORYID = "";
    public static final String DEFAULT_BRANDID = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_CUTPRICE = "";
    /**
     * The tag is the protobuf field number and must not change or be reused. Here tag 1 is id and
     * tag 2 is title, which does not match the numbering in MCloudEquipment.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String title;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String img;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String manufactureTime;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String usedNums;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String usedUnit;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String city;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String price;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String priceUnit;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String categoryId;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public String brandId;
    /**
     * The four flag fields and status are boxed INT32 values, so null is possible and separate
     * from 0.
     */
    @ProtoField(tag = 12, type = Datatype.INT32)
    public Integer isAuthorized;
    @ProtoField(tag = 13, type = Datatype.INT32)
    public Integer isCxsjAuthorized;
    @ProtoField(tag = 14, type = Datatype.INT32)
    public Integer isBelongToTz;
    @ProtoField(tag = 15, type = Datatype.INT32)
    public Integer isUrgent;
    @ProtoField(tag = 16, type = Datatype.STRING)
    public String time;
    @ProtoField(tag = 17, type = Datatype.INT32)
    public Integer status;
    @ProtoField(tag = 18, type = Datatype.STRING)
    public String cutPrice;

    /**
     * Argument order must match the Builder constructor's call. With this many String parameters
     * in a row, a swap still compiles and puts values in the wrong fields.
     */
    public MEquipment(String id, String title, String img, String manufactureTime, String usedNums, String usedUnit, String city, String price, String priceUnit, String categoryId, String brandId, Integer isAuthorized, Integer isCxsjAuthorized, Integer isBelongToTz, Integer isUrgent, String time, Integer status, String cutPrice) {

        this.id = id;
        this.title = title;
        this.img = img;
        this.manufactureTime = manufactureTime;
        this.usedNums = usedNums;
        this.usedUnit = usedUnit;
        this.city = city;
        this.price = price;
        this.priceUnit = priceUnit;
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.isAuthorized = isAuthorized;
        this.isCxsjAuthorized = isCxsjAuthorized;
        this.isBelongToTz = isBelongToTz;
        this.isUrgent = isUrgent;
        this.time = time;
        this.status = status;
        this.cutPrice = cutPrice;
    }

    /**
     * All fields are set through the positional constructor before setBuilder passes the builder
     * to the Message base.
     */
    private MEquipment(Builder builder) {
        this(builder.id, builder.title, builder.img, builder.manufactureTime, builder.usedNums, builder.usedUnit, builder.city, builder.price, builder.priceUnit, builder.categoryId, builder.brandId, builder.isAuthorized, builder.isCxsjAuthorized, builder.isBelongToTz, builder.isUrgent, builder.time, builder.status, builder.cutPrice);
        setBuilder(builder);
    }

    /**
     * Every field stays null until it is assigned directly.
     */
    public MEquipment() {
    }

    /**
     * The identity check returns early, and instanceof also handles null. The rest is a
     * field-by-field comparison through the base helper. A new field has to be added both here and
     * in hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MEquipment)) return false;
        MEquipment o = (MEquipment) other;
        return equals(id, o.id) &&
                equals(title, o.title) &&
                equals(img, o.img) &&
                equals(manufactureTime, o.manufactureTime) &&
                equals(usedNums, o.usedNums) &&
                equals(usedUnit, o.usedUnit) &&
                equals(city, o.city) &&
                equals(price, o.price) &&
                equals(priceUnit, o.priceUnit) &&
                equals(categoryId, o.categoryId) &&
                equals(brandId, o.brandId) &&
                equals(isAuthorized, o.isAuthorized) &&
                equals(isCxsjAuthorized, o.isCxsjAuthorized) &&
                equals(isBelongToTz, o.isBelongToTz) &&
                equals(isUrgent, o.isUrgent) &&
                equals(time, o.time) &&
                equals(status, o.status) &&
                equals(cutPrice, o.cutPrice);
    }

    /**
     * The value 0 marks "not yet computed". The fold is result*37 plus each field's hash, with 0
     * for null. Example: title "b" (hash 98) with id null gives 0*37+98 = 98. A message with all
     * fields null hashes to 0 and is rehashed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (manufactureTime != null ? manufactureTime.hashCode() : 0);
            result = result * 37 + (usedNums != null ? usedNums.hashCode() : 0);
            result = result * 37 + (usedUnit != null ? usedUnit.hashCode() : 0);
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (priceUnit != null ? priceUnit.hashCode() : 0);
            result = result * 37 + (categoryId != null ? categoryId.hashCode() : 0);
            result = result * 37 + (brandId != null ? brandId.hashCode() : 0);
            result = result * 37 + (isAuthorized != null ? isAuthorized.hashCode() : 0);
            result = result * 37 + (isCxsjAuthorized != null ? isCxsjAuthorized.hashCode() : 0);
            result = result * 37 + (isBelongToTz != null ? isBelongToTz.hashCode() : 0);
            result = result * 37 + (isUrgent != null ? isUrgent.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (cutPrice != null ? cutPrice.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Holds mutable copies of the 18 slots. No setters or checks exist, so fields left unset stay
     * null in the built message.
     */
    public static final class Builder extends Message.Builder<MEquipment> {

        private static final long serialVersionUID = 1L;
        public String id;
        public String title;
        public String img;
        public String manufactureTime;
        public String usedNums;
        public String usedUnit;
        public String city;
        public String price;
        public String priceUnit;
        public String categoryId;
        public String brandId;
        public Integer isAuthorized;
        public Integer isCxsjAuthorized;
        public Integer isBelongToTz;
        public Integer isUrgent;
        public String time;
        public Integer status;
        public String cutPrice;

        public Builder() {
        }

        /**
         * With a null message, every field stays null after the base constructor runs. Otherwise
         * each field is copied over by reference.
         */
        public Builder(MEquipment message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.title = message.title;
            this.img = message.img;
            this.manufactureTime = message.manufactureTime;
            this.usedNums = message.usedNums;
            this.usedUnit = message.usedUnit;
            this.city = message.city;
            this.price = message.price;
            this.priceUnit = message.priceUnit;
            this.categoryId = message.categoryId;
            this.brandId = message.brandId;
            this.isAuthorized = message.isAuthorized;
            this.isCxsjAuthorized = message.isCxsjAuthorized;
            this.isBelongToTz = message.isBelongToTz;
            this.isUrgent = message.isUrgent;
            this.time = message.time;
            this.status = message.status;
            this.cutPrice = message.cutPrice;
        }

        /**
         * Each call returns a new MEquipment built from the current fields, so the builder can be
         * reused.
         */
        @Override
        public MEquipment build() {
            return new MEquipment(this);
        }
    }
}
