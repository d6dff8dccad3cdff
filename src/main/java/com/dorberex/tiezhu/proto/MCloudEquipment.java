/*
 * Carries one equipment record as a Wire protobuf message with 32 tagged fields: identity,
 * category, brand and model, usage, location, merchant contact details, several integer flags and
 * a nested MMiniMerchant. Instances are filled in one of three ways: through the long positional
 * constructor, by setting the public fields after the no-argument constructor, or through Builder,
 * whose build() routes through the private constructor. equals and hashCode both walk every field
 * in declaration order, and hashCode caches its result in the base class's hashCode field. Because
 * the fields stay public and mutable, that cache only matches fields as they stood at the first
 * hashCode call.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCloudEquipment extends Message {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults for the INT32 fields. Nothing in this class assigns these constants to a field, so
     * a field that was never set stays null and does not become 0.
     */
    public static final Integer DEFAULT_EQUIPMENTTYPE = 0;
    public static final Integer DEFAULT_ISCOLLECTED = 0;
    public static final Integer DEFAULT_ISAUTHORIZED = 0;
    public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;
    public static final Integer DEFAULT_STATUS = 0;
    /**
     * Defaults for the string fields. As with the integer defaults above, they are never copied
     * into the fields by this class.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_IMGS = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_CATEGORYID = "";
    public static final String DEFAULT_CATEGORYNAME = "";
    public static final String DEFAULT_BRANDID = "";
    public static final String DEFAULT_BRANDNAME = "";
    public static final String DEFAULT_MODELID = "";
    public static final String DEFAULT_MODEL = "";
    public static final String DEFAULT_MANUFACTURETIME = "";
    public static final String DEFAULT_USEDNUMS = "";
    public static final String DEFAULT_USEDUNIT = "";
    public static final String DEFAULT_PUBLISHTIME = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_CITYNAME = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_GISLNG = "";
    public static final String DEFAULT_GISLAT = "";
    public static final String DEFAULT_LICENSEIMGS = "";
    public static final String DEFAULT_MERCHANTID = "";
    public static final String DEFAULT_COMPANYNAME = "";
    public static final String DEFAULT_LINKMAN = "";
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_MAPICON = "";
    /**
     * The tag is the protobuf field number used on the wire. Tags 1 to 32 must stay unique, and an
     * existing tag must not change, or data encoded under the old number is read into another
     * field or not read at all.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;
    /**
     * INT32 fields use boxed Integer so that null can stand for a field that is absent, separately
     * from an explicit 0.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer equipmentType;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String title;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String imgs;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String time;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String remark;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String categoryId;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String categoryName;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String brandId;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String brandName;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public String modelId;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public String model;
    @ProtoField(tag = 13, type = Datatype.STRING)
    public String manufactureTime;
    @ProtoField(tag = 14, type = Datatype.STRING)
    public String usedNums;
    @ProtoField(tag = 15, type = Datatype.STRING)
    public String usedUnit;
    @ProtoField(tag = 16, type = Datatype.STRING)
    public String publishTime;
    @ProtoField(tag = 17, type = Datatype.STRING)
    public String city;
    @ProtoField(tag = 18, type = Datatype.STRING)
    public String cityName;
    @ProtoField(tag = 19, type = Datatype.STRING)
    public String address;
    @ProtoField(tag = 20, type = Datatype.STRING)
    public String gisLng;
    @ProtoField(tag = 21, type = Datatype.STRING)
    public String gisLat;
    @ProtoField(tag = 22, type = Datatype.STRING)
    public String licenseImgs;
    @ProtoField(tag = 23, type = Datatype.INT32)
    public Integer isCollected;
    @ProtoField(tag = 24, type = Datatype.STRING)
    public String merchantId;
    @ProtoField(tag = 25, type = Datatype.STRING)
    public String companyName;
    @ProtoField(tag = 26, type = Datatype.STRING)
    public String linkman;
    @ProtoField(tag = 27, type = Datatype.STRING)
    public String mobile;
    @ProtoField(tag = 28, type = Datatype.INT32)
    public Integer isAuthorized;
    @ProtoField(tag = 29, type = Datatype.INT32)
    public Integer isCxsjAuthorized;
    @ProtoField(tag = 30, type = Datatype.INT32)
    public Integer status;
    /**
     * No type is given here, so Wire takes the nested message type from the declared field type,
     * MMiniMerchant.
     */
    @ProtoField(tag = 31)
    public MMiniMerchant merchant;
    @ProtoField(tag = 32, type = Datatype.STRING)
    public String mapIcon;

    /**
     * Parameter order must match the private Builder constructor's call exactly. Most neighbouring
     * parameters are Strings, so two swapped arguments still compile and quietly store values in
     * the wrong fields. Each argument is stored by reference, null included.
     */
    public MCloudEquipment(String id, Integer equipmentType, String title, String imgs, String time, String remark, String categoryId, String categoryName, String brandId, String brandName, String modelId, String model, String manufactureTime, String usedNums, String usedUnit, String publishTime, String city, String cityName, String address, String gisLng, String gisLat, String licenseImgs, Integer isCollected, String merchantId, String companyName, String linkman, String mobile, Integer isAuthorized, Integer isCxsjAuthorized, Integer status, MMiniMerchant merchant, String mapIcon) {

        this.id = id;
        this.equipmentType = equipmentType;
        this.title = title;
        this.imgs = imgs;
        this.time = time;
        this.remark = remark;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.brandId = brandId;
        this.brandName = brandName;
        this.modelId = modelId;
        this.model = model;
        this.manufactureTime = manufactureTime;
        this.usedNums = usedNums;
        this.usedUnit = usedUnit;
        this.publishTime = publishTime;
        this.city = city;
        this.cityName = cityName;
        this.address = address;
        this.gisLng = gisLng;
        this.gisLat = gisLat;
        this.licenseImgs = licenseImgs;
        this.isCollected = isCollected;
        this.merchantId = merchantId;
        this.companyName = companyName;
        this.linkman = linkman;
        this.mobile = mobile;
        this.isAuthorized = isAuthorized;
        this.isCxsjAuthorized = isCxsjAuthorized;
        this.status = status;
        this.merchant = merchant;
        this.mapIcon = mapIcon;
    }

    /**
     * Delegates to the positional constructor first, so all 32 fields are set before setBuilder
     * hands the builder to the Message base.
     */
    private MCloudEquipment(Builder builder) {
        this(builder.id, builder.equipmentType, builder.title, builder.imgs, builder.time, builder.remark, builder.categoryId, builder.categoryName, builder.brandId, builder.brandName, builder.modelId, builder.model, builder.manufactureTime, builder.usedNums, builder.usedUnit, builder.publishTime, builder.city, builder.cityName, builder.address, builder.gisLng, builder.gisLat, builder.licenseImgs, builder.isCollected, builder.merchantId, builder.companyName, builder.linkman, builder.mobile, builder.isAuthorized, builder.isCxsjAuthorized, builder.status, builder.merchant, builder.mapIcon);
        setBuilder(builder);
    }

    /**
     * Leaves every field null; callers then assign the public fields directly.
     */
    public MCloudEquipment() {
    }

    /**
     * The identity check returns early, and instanceof also rejects null. The rest compares the 32
     * fields pairwise through the base class's two-argument equals helper. Any field added to the
     * message must be added here and in hashCode alike, or equal messages could hash differently.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MCloudEquipment)) return false;
        MCloudEquipment o = (MCloudEquipment) other;
        return equals(id, o.id) &&
                equals(equipmentType, o.equipmentType) &&
                equals(title, o.title) &&
                equals(imgs, o.imgs) &&
                equals(time, o.time) &&
                equals(remark, o.remark) &&
                equals(categoryId, o.categoryId) &&
                equals(categoryName, o.categoryName) &&
                equals(brandId, o.brandId) &&
                equals(brandName, o.brandName) &&
                equals(modelId, o.modelId) &&
                equals(model, o.model) &&
                equals(manufactureTime, o.manufactureTime) &&
                equals(usedNums, o.usedNums) &&
                equals(usedUnit, o.usedUnit) &&
                equals(publishTime, o.publishTime) &&
                equals(city, o.city) &&
                equals(cityName, o.cityName) &&
                equals(address, o.address) &&
                equals(gisLng, o.gisLng) &&
                equals(gisLat, o.gisLat) &&
                equals(licenseImgs, o.licenseImgs) &&
                equals(isCollected, o.isCollected) &&
                equals(merchantId, o.merchantId) &&
                equals(companyName, o.companyName) &&
                equals(linkman, o.linkman) &&
                equals(mobile, o.mobile) &&
                equals(isAuthorized, o.isAuthorized) &&
                equals(isCxsjAuthorized, o.isCxsjAuthorized) &&
                equals(status, o.status) &&
                equals(merchant, o.merchant) &&
                equals(mapIcon, o.mapIcon);
    }

    /**
     * A stored value of 0 means "not computed yet". The hash starts from id's hash and, for each
     * later field, multiplies by 37 and adds that field's hash, using 0 for null. Example: id "a"
     * (hash 97) followed by equipmentType null gives 97*37+0 = 3589 after two steps. If every
     * field is null the result stays 0, so it is recomputed on every call instead of being cached.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (equipmentType != null ? equipmentType.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (categoryId != null ? categoryId.hashCode() : 0);
            result = result * 37 + (categoryName != null ? categoryName.hashCode() : 0);
            result = result * 37 + (brandId != null ? brandId.hashCode() : 0);
            result = result * 37 + (brandName != null ? brandName.hashCode() : 0);
            result = result * 37 + (modelId != null ? modelId.hashCode() : 0);
            result = result * 37 + (model != null ? model.hashCode() : 0);
            result = result * 37 + (manufactureTime != null ? manufactureTime.hashCode() : 0);
            result = result * 37 + (usedNums != null ? usedNums.hashCode() : 0);
            result = result * 37 + (usedUnit != null ? usedUnit.hashCode() : 0);
            result = result * 37 + (publishTime != null ? publishTime.hashCode() : 0);
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (gisLng != null ? gisLng.hashCode() : 0);
            result = result * 37 + (gisLat != null ? gisLat.hashCode() : 0);
            result = result * 37 + (licenseImgs != null ? licenseImgs.hashCode() : 0);
            result = result * 37 + (isCollected != null ? isCollected.hashCode() : 0);
            result = result * 37 + (merchantId != null ? merchantId.hashCode() : 0);
            result = result * 37 + (companyName != null ? companyName.hashCode() : 0);
            result = result * 37 + (linkman != null ? linkman.hashCode() : 0);
            result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
            result = result * 37 + (isAuthorized != null ? isAuthorized.hashCode() : 0);
            result = result * 37 + (isCxsjAuthorized != null ? isCxsjAuthorized.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (merchant != null ? merchant.hashCode() : 0);
            result = result * 37 + (mapIcon != null ? mapIcon.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mirrors the message's fields as public, mutable slots. There are no setters and build() runs
     * no validation, so any field left unset reaches the message as null.
     */
    public static final class Builder extends Message.Builder<MCloudEquipment> {

        private static final long serialVersionUID = 1L;
        public String id;
        public Integer equipmentType;
        public String title;
        public String imgs;
        public String time;
        public String remark;
        public String categoryId;
        public String categoryName;
        public String brandId;
        public String brandName;
        public String modelId;
        public String model;
        public String manufactureTime;
        public String usedNums;
        public String usedUnit;
        public String publishTime;
        public String city;
        public String cityName;
        public String address;
        public String gisLng;
        public String gisLat;
        public String licenseImgs;
        public Integer isCollected;
        public String merchantId;
        public String companyName;
        public String linkman;
        public String mobile;
        public Integer isAuthorized;
        public Integer isCxsjAuthorized;
        public Integer status;
        public MMiniMerchant merchant;
        public String mapIcon;

        public Builder() {
        }

        /**
         * With a null message, only the base constructor runs and every field stays null.
         * Otherwise each field reference is copied over, so the builder and the message share the
         * same MMiniMerchant object rather than separate copies.
         */
        public Builder(MCloudEquipment message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.equipmentType = message.equipmentType;
            this.title = message.title;
            this.imgs = message.imgs;
            this.time = message.time;
            this.remark = message.remark;
            this.categoryId = message.categoryId;
            this.categoryName = message.categoryName;
            this.brandId = message.brandId;
            this.brandName = message.brandName;
            this.modelId = message.modelId;
            this.model = message.model;
            this.manufactureTime = message.manufactureTime;
            this.usedNums = message.usedNums;
            this.usedUnit = message.usedUnit;
            this.publishTime = message.publishTime;
            this.city = message.city;
            this.cityName = message.cityName;
            this.address = message.address;
            this.gisLng = message.gisLng;
            this.gisLat = message.gisLat;
            this.licenseImgs = message.licenseImgs;
            this.isCollected = message.isCollected;
            this.merchantId = message.merchantId;
            this.companyName = message.companyName;
            this.linkman = message.linkman;
            this.mobile = message.mobile;
            this.isAuthorized = message.isAuthorized;
            this.isCxsjAuthorized = message.isCxsjAuthorized;
            this.status = message.status;
            this.merchant = message.merchant;
            this.mapIcon = message.mapIcon;
        }

        /**
         * Each call creates a new message from the builder's current fields, so one builder can
         * produce several messages.
         */
        @Override
        public MCloudEquipment build() {
            return new MCloudEquipment(this);
        }
    }
}
