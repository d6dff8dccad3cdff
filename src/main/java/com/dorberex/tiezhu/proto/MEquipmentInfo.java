/*
 * Holds the full detail record for one piece of equipment as a Wire protobuf message with 32
 * tagged fields: listing text, prices, location, category, brand and model, usage, a nested
 * MMiniMerchant and contact data. Instances come either from the public positional constructor or
 * from a filled Builder whose build() goes through the private constructor and then setBuilder.
 * equals and hashCode both walk all 32 fields in tag order. hashCode caches its result in the
 * inherited hashCode field, so field values should be settled before the first hash is taken.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 设备详情基本信息
 */
public final class MEquipmentInfo extends Message {

    /**
     * Fixed serialization version for the message; the Builder declares its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every text field defaults to the empty string. Neither constructor reads these constants, so
     * a field that is not supplied stays null rather than taking its default.
     */
    public static final String DEFAULT_MERCHANTID = "";
    public static final String DEFAULT_HOTLINE = "";
    public static final String DEFAULT_BARGIN = "";
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_LINKMAN = "";
    /**
     * status, isCollected and isUrgent are the only integer fields, and each defaults to 0; no
     * default is declared for the nested merchant message.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_ISCOLLECTED = 0;
    public static final Integer DEFAULT_ISURGENT = 0;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_IMGS = "";
    /**
     * Prices, coordinates, dates and usage counts are all carried as text, so their defaults are
     * empty strings rather than 0, and any numeric use means parsing the string.
     */
    public static final String DEFAULT_ORIGINALPRICE = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_PRICEUNIT = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_CITYNAME = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_GISLNG = "";
    public static final String DEFAULT_GISLAT = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_CATEGORYID = "";
    public static final String DEFAULT_CATEGORY = "";
    public static final String DEFAULT_BRANDID = "";
    public static final String DEFAULT_BRAND = "";
    public static final String DEFAULT_MODELID = "";
    public static final String DEFAULT_MODEL = "";
    public static final String DEFAULT_MANUFACTURETIME = "";
    public static final String DEFAULT_USEDNUMS = "";
    public static final String DEFAULT_USEDUNIT = "";
    public static final String DEFAULT_PUBTIME = "";
    public static final String DEFAULT_REMARK = "";

    /**
     * 设备id
     */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /**
     * 设备标题
     */
    @ProtoField(tag = 2, type = STRING)
    public String title;

    /**
     * 图片地址 以逗号"," 隔开
     */
    @ProtoField(tag = 3, type = STRING)
    public String imgs;

    /**
     * 设备原价
     */
    @ProtoField(tag = 4, type = STRING)
    public String originalPrice;

    /**
     * 设备价格
     */
    @ProtoField(tag = 5, type = STRING)
    public String price;

    /**
     * 报价单位
     */
    @ProtoField(tag = 6, type = STRING)
    public String priceUnit;

    /**
     * 城市ID
     */
    @ProtoField(tag = 7, type = STRING)
    public String city;

    /**
     * 城市名
     */
    @ProtoField(tag = 8, type = STRING)
    public String cityName;

    /**
     * 地址
     */
    @ProtoField(tag = 9, type = STRING)
    public String address;

    /**
     * X坐标 - Longitude
     */
    @ProtoField(tag = 10, type = STRING)
    public String gisLng;

    /**
     * Y坐标 - Latitude
     */
    @ProtoField(tag = 11, type = STRING)
    public String gisLat;

    /**
     * 日期
     */
    @ProtoField(tag = 12, type = STRING)
    public String time;

    /**
     * 大类id
     */
    @ProtoField(tag = 13, type = STRING)
    public String categoryId;

    /**
     * 大类名称
     */
    @ProtoField(tag = 14, type = STRING)
    public String category;

    /**
     * 品牌id
     */
    @ProtoField(tag = 15, type = STRING)
    public String brandId;

    /**
     * 品牌名称
     */
    @ProtoField(tag = 16, type = STRING)
    public String brand;

    /**
     * 型号id
     */
    @ProtoField(tag = 17, type = STRING)
    public String modelId;

    /**
     * 型号名称
     */
    @ProtoField(tag = 18, type = STRING)
    public String model;

    /**
     * 生产日期
     */
    @ProtoField(tag = 19, type = STRING)
    public String manufactureTime;

    /**
     * 已使用数
     */
    @ProtoField(tag = 20, type = STRING)
    public String usedNums;

    /**
     * 已使用单位
     */
    @ProtoField(tag = 21, type = STRING)
    public String usedUnit;

    /**
     * 发布日期
     */
    @ProtoField(tag = 22, type = STRING)
    public String pubTime;

    /**
     * 备注
     */
    @ProtoField(tag = 23, type = STRING)
    public String remark;

    /**
     * 商家
     */
    @ProtoField(tag = 24)
    public MMiniMerchant merchant;

    /**
     * 状态
     */
    @ProtoField(tag = 25, type = INT32)
    public Integer status;

    /**
     * 是否收藏
     */
    @ProtoField(tag = 26, type = INT32)
    public Integer isCollected;

    /**
     * 商家热线
     */
    @ProtoField(tag = 27, type = STRING)
    public String hotLine;

    /*商家id*/
    @ProtoField(tag = 28, type = STRING)
    public String merchantId;

    /*可议价*/
    @ProtoField(tag = 29, type = STRING)
    public String bargin;

    /*加急*/
    @ProtoField(tag = 30, type = INT32)
    public Integer isUrgent;

    /*手机号码*/
    @ProtoField(tag = 31, type = STRING)
    public String mobile;

    /*联系人*/
    @ProtoField(tag = 32, type = STRING)
    public String linkman;

    /**
     * Assigns each argument straight to the field of the same name with no checks, so nulls stay
     * null. The parameter order is positional and the private Builder constructor depends on it.
     * Adding or reordering a field means changing this signature, the call in the Builder
     * constructor, equals, hashCode, the Builder's fields and its copy constructor together.
     */
    public MEquipmentInfo(String id, String title, String imgs, String originalPrice, String price, String priceUnit, String city, String cityName, String address, String gisLng, String gisLat, String time, String categoryId, String category, String brandId, String brand, String modelId, String model, String manufactureTime, String usedNums, String usedUnit, String pubTime, String remark, MMiniMerchant merchant, Integer status, Integer isCollected, String hotLine, String merchantId, String bargin, Integer isUrgent, String mobile, String linkman) {
        this.id = id;
        this.title = title;
        this.imgs = imgs;
        this.price = price;
        this.priceUnit = priceUnit;
        this.city = city;
        this.cityName = cityName;
        this.address = address;
        this.gisLng = gisLng;
        this.gisLat = gisLat;
        this.time = time;
        this.categoryId = categoryId;
        this.category = category;
        this.brandId = brandId;
        this.brand = brand;
        this.modelId = modelId;
        this.model = model;
        this.manufactureTime = manufactureTime;
        this.usedNums = usedNums;
        this.usedUnit = usedUnit;
        this.pubTime = pubTime;
        this.remark = remark;
        this.merchant = merchant;
        this.status = status;
        this.isCollected = isCollected;
        this.hotLine = hotLine;
        this.merchantId = merchantId;
        this.bargin = bargin;
        this.isUrgent = isUrgent;
        this.mobile = mobile;
        this.linkman = linkman;
        // originalPrice is the fourth parameter but is assigned last; each line writes a different
        // field, so the order of these assignments has no effect.
        this.originalPrice = originalPrice;
    }

    /**
     * Reached only through Builder.build(). It copies the builder's current values through the
     * positional constructor, then hands the builder to the inherited setBuilder.
     */
    private MEquipmentInfo(Builder builder) {
        this(builder.id, builder.title, builder.imgs, builder.originalPrice, builder.price, builder.priceUnit, builder.city, builder.cityName, builder.address, builder.gisLng, builder.gisLat, builder.time, builder.categoryId, builder.category, builder.brandId, builder.brand, builder.modelId, builder.model, builder.manufactureTime, builder.usedNums, builder.usedUnit, builder.pubTime, builder.remark, builder.merchant, builder.status, builder.isCollected, builder.hotLine, builder.merchantId, builder.bargin, builder.isUrgent, builder.mobile, builder.linkman);
        setBuilder(builder);
    }

    /**
     * Leaves every field null; none of the DEFAULT_ constants is applied.
     */
    public MEquipmentInfo() {

    }

    /**
     * Two instances are equal when all 32 fields match pairwise under the inherited two-argument
     * equals helper; the merchant comparison relies on MMiniMerchant's own equals.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference counts as equal without checking any field.
        if (other == this) {
            return true;
        }
        // Also rejects null, since null is never an instance of any type; the class is final, so
        // no subclass can reach the field comparison.
        if (!(other instanceof MEquipmentInfo)) {
            return false;
        }
        MEquipmentInfo o = (MEquipmentInfo) other;
        // Fields are compared in tag order and && stops at the first mismatch; any field left out
        // here would let instances that differ only in that field compare equal.
        return equals(id, o.id)
                && equals(title, o.title)
                && equals(imgs, o.imgs)
                && equals(originalPrice, o.originalPrice)
                && equals(price, o.price)
                && equals(priceUnit, o.priceUnit)
                && equals(city, o.city)
                && equals(cityName, o.cityName)
                && equals(address, o.address)
                && equals(gisLng, o.gisLng)
                && equals(gisLat, o.gisLat)
                && equals(time, o.time)
                && equals(categoryId, o.categoryId)
                && equals(category, o.category)
                && equals(brandId, o.brandId)
                && equals(brand, o.brand)
                && equals(modelId, o.modelId)
                && equals(model, o.model)
                && equals(manufactureTime, o.manufactureTime)
                && equals(usedNums, o.usedNums)
                && equals(usedUnit, o.usedUnit)
                && equals(pubTime, o.pubTime)
                && equals(remark, o.remark)
                && equals(merchant, o.merchant)
                && equals(status, o.status)
                && equals(isCollected, o.isCollected)
                && equals(hotLine, o.hotLine)
                && equals(merchantId, o.merchantId)
                && equals(bargin, o.bargin)
                && equals(isUrgent, o.isUrgent)
                && equals(mobile, o.mobile)
                && equals(linkman, o.linkman);
    }

    /**
     * Computes a 37-based polynomial over all 32 fields in tag order and caches it in the
     * inherited hashCode field, where 0 means not yet computed. Nothing here clears the cache, so
     * changing a public field after the first call leaves the old hash in place. An instance whose
     * fields all hash to 0, such as one from the no-arg constructor, recomputes on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null field contributes 0. Example: with id null and title "a", the running value
            // is 0, then 0*37+97 = 97. It is then multiplied by 37 once for each of the 30 later
            // fields, wrapping silently on int overflow.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
            result = result * 37 + (originalPrice != null ? originalPrice.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (priceUnit != null ? priceUnit.hashCode() : 0);
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (gisLng != null ? gisLng.hashCode() : 0);
            result = result * 37 + (gisLat != null ? gisLat.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (categoryId != null ? categoryId.hashCode() : 0);
            result = result * 37 + (category != null ? category.hashCode() : 0);
            result = result * 37 + (brandId != null ? brandId.hashCode() : 0);
            result = result * 37 + (brand != null ? brand.hashCode() : 0);
            result = result * 37 + (modelId != null ? modelId.hashCode() : 0);
            result = result * 37 + (model != null ? model.hashCode() : 0);
            result = result * 37 + (manufactureTime != null ? manufactureTime.hashCode() : 0);
            result = result * 37 + (usedNums != null ? usedNums.hashCode() : 0);
            result = result * 37 + (usedUnit != null ? usedUnit.hashCode() : 0);
            result = result * 37 + (pubTime != null ? pubTime.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            // The nested merchant contributes MMiniMerchant.hashCode(), so that class's hash must
            // agree with its equals for this hash to stay consistent with equals here.
            result = result * 37 + (merchant != null ? merchant.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (isCollected != null ? isCollected.hashCode() : 0);
            result = result * 37 + (hotLine != null ? hotLine.hashCode() : 0);
            result = result * 37 + (merchantId != null ? merchantId.hashCode() : 0);
            result = result * 37 + (bargin != null ? bargin.hashCode() : 0);
            result = result * 37 + (isUrgent != null ? isUrgent.hashCode() : 0);
            result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
            result = result * 37 + (linkman != null ? linkman.hashCode() : 0);
            // Storing the result lets later calls return it without recomputation.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object with one public field per message field and no validation. build()
     * may be called repeatedly, each time producing a new MEquipmentInfo from the values present
     * at that moment.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MEquipmentInfo> {

        private static final long serialVersionUID = 1L;

        /**
         * These fields mirror the message fields one for one, by name and type; build() passes
         * them positionally in tag order.
         */
        public String id;

        public String title;

        public String imgs;

        public String originalPrice;

        public String price;

        public String priceUnit;

        public String city;

        public String cityName;

        public String address;

        public String gisLng;

        public String gisLat;

        public String time;

        public String categoryId;

        public String category;

        public String brandId;

        public String brand;

        public String modelId;

        public String model;

        public String manufactureTime;

        public String usedNums;

        public String usedUnit;

        public String pubTime;

        public String remark;

        public MMiniMerchant merchant;

        public Integer status;

        public Integer isCollected;

        public String hotLine;

        public String merchantId;

        public String bargin;

        public Integer isUrgent;

        public String mobile;

        public String linkman;

        /**
         * Starts with every field null.
         */
        public Builder() {
        }

        /**
         * Seeds a builder from an existing message; a null argument leaves every field null. The
         * superclass constructor receives the message before any field is copied.
         */
        public Builder(MEquipmentInfo mEquipmentInfo) {
            super(mEquipmentInfo);
            if (mEquipmentInfo != null) {
                this.id = mEquipmentInfo.id;
                this.title = mEquipmentInfo.title;
                this.imgs = mEquipmentInfo.imgs;
                this.originalPrice = mEquipmentInfo.originalPrice;
                this.price = mEquipmentInfo.price;
                this.priceUnit = mEquipmentInfo.priceUnit;
                this.city = mEquipmentInfo.city;
                this.cityName = mEquipmentInfo.cityName;
                this.address = mEquipmentInfo.address;
                this.gisLng = mEquipmentInfo.gisLng;
                this.gisLat = mEquipmentInfo.gisLat;
                this.time = mEquipmentInfo.time;
                this.categoryId = mEquipmentInfo.categoryId;
                this.category = mEquipmentInfo.category;
                this.brandId = mEquipmentInfo.brandId;
                this.brand = mEquipmentInfo.brand;
                this.modelId = mEquipmentInfo.modelId;
                this.model = mEquipmentInfo.model;
                this.manufactureTime = mEquipmentInfo.manufactureTime;
                this.usedNums = mEquipmentInfo.usedNums;
                this.usedUnit = mEquipmentInfo.usedUnit;
                this.pubTime = mEquipmentInfo.pubTime;
                this.remark = mEquipmentInfo.remark;
                // Only the reference is copied, so the builder and the source message share the
                // same MMiniMerchant instance.
                this.merchant = mEquipmentInfo.merchant;
                this.status = mEquipmentInfo.status;
                this.isCollected = mEquipmentInfo.isCollected;
                this.hotLine = mEquipmentInfo.hotLine;
                this.merchantId = mEquipmentInfo.merchantId;
                this.bargin = mEquipmentInfo.bargin;
                this.isUrgent = mEquipmentInfo.isUrgent;
                this.mobile = mEquipmentInfo.mobile;
                this.linkman = mEquipmentInfo.linkman;
            }
        }

        /**
         * Each call builds a fresh instance. Reassigning builder fields afterwards does not change
         * messages already built, but a merchant object is still shared between the builder and
         * every message built from it.
         */
        @Override
        public MEquipmentInfo build() {
            return new MEquipmentInfo(this);
        }
    }
}
