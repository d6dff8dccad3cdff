/*
 * Holds one resume record as a Wire protobuf message of 22 tagged string and int32 fields, built
 * either through the public positional constructor or through the nested Builder. Builder.build()
 * passes the builder to a private constructor, which forwards its fields in tag order to the
 * public constructor and then calls setBuilder. Builder(MResume) seeds a builder from an existing
 * message for editing. equals and hashCode both walk the same 22 fields, and hashCode stores its
 * result in the inherited hashCode field for later calls.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MResume extends Message {

    /**
     * Per-field defaults, with 0 for the int32 fields. The constructors never assign them, so an
     * unset field is null on the Java object.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_ISAUTHORIZED = 0;
    public static final Integer DEFAULT_AGE = 0;
    public static final Integer DEFAULT_SEX = 0;
    public static final Integer DEFAULT_SENIORITY = 0;
    public static final String DEFAULT_CATEGORYID = "";
    public static final String DEFAULT_CATEGORYNAME = "";
    public static final String DEFAULT_POSITIONID = "";
    public static final String DEFAULT_POSITIONNAME = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_CITYNAME = "";
    public static final Integer DEFAULT_ISAWAIT = 0;
    public static final String DEFAULT_SALARY = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LINKMAN = "";
    public static final Integer DEFAULT_ISCOLLECTED = 0;
    public static final Integer DEFAULT_STATUS = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Tags 1 to 22 identify the fields in encoded data. Changing or reusing one makes resumes
     * encoded earlier decode into the wrong fields.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String headImg;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String name;

    /**
     * The boxed Integer lets null mean unset rather than 0.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer isAuthorized;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public Integer age;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer sex;

    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer seniority;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public String categoryId;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String categoryName;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public String positionId;

    @ProtoField(tag = 11, type = Datatype.STRING)
    public String positionName;

    @ProtoField(tag = 12, type = Datatype.STRING)
    public String city;

    @ProtoField(tag = 13, type = Datatype.STRING)
    public String cityName;

    @ProtoField(tag = 14, type = Datatype.INT32)
    public Integer isAwait;

    @ProtoField(tag = 15, type = Datatype.STRING)
    public String salary;

    @ProtoField(tag = 16, type = Datatype.STRING)
    public String time;

    @ProtoField(tag = 17, type = Datatype.STRING)
    public String remark;

    @ProtoField(tag = 18, type = Datatype.STRING)
    public String mobile;

    @ProtoField(tag = 19, type = Datatype.STRING)
    public String userId;

    @ProtoField(tag = 20, type = Datatype.STRING)
    public String linkman;

    @ProtoField(tag = 21, type = Datatype.INT32)
    public Integer isCollected;

    @ProtoField(tag = 22, type = Datatype.INT32)
    public Integer status;

    /**
     * Parameters run in tag order, and the Builder path depends on that order. Adjacent parameters
     * of the same type can be swapped without a compile error, so this list and the call in the
     * private constructor must stay aligned.
     */
    public MResume(String id, String headImg, String name, Integer isAuthorized, Integer age, Integer sex, Integer seniority, String categoryId, String categoryName, String positionId, String positionName, String city, String cityName, Integer isAwait, String salary, String time, String remark, String mobile, String userId, String linkman, Integer isCollected, Integer status) {
        this.id = id;
        this.headImg = headImg;
        this.name = name;
        this.isAuthorized = isAuthorized;
        this.age = age;
        this.sex = sex;
        this.seniority = seniority;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.positionId = positionId;
        this.positionName = positionName;
        this.city = city;
        this.cityName = cityName;
        this.isAwait = isAwait;
        this.salary = salary;
        this.time = time;
        this.remark = remark;
        this.mobile = mobile;
        this.userId = userId;
        this.linkman = linkman;
        this.isCollected = isCollected;
        this.status = status;
    }

    /**
     * The public mutable fields mirror the message's fields: set them, then call build(). Any
     * field never set is null in the result.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MResume> {
        private static final long serialVersionUID = 1L;
        public String id;
        public String headImg;
        public String name;
        public Integer isAuthorized;
        public Integer age;
        public Integer sex;
        public Integer seniority;
        public String categoryId;
        public String categoryName;
        public String positionId;
        public String positionName;
        public String city;
        public String cityName;
        public Integer isAwait;
        public String salary;
        public String time;
        public String remark;
        public String mobile;
        public String userId;
        public String linkman;
        public Integer isCollected;
        public Integer status;

        public Builder() {
        }

        /**
         * Passes message to the base builder, then copies each of the 22 field references. With a
         * null message, all fields stay null.
         */
        public Builder(MResume message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.headImg = message.headImg;
                this.name = message.name;
                this.isAuthorized = message.isAuthorized;
                this.age = message.age;
                this.sex = message.sex;
                this.seniority = message.seniority;
                this.categoryId = message.categoryId;
                this.categoryName = message.categoryName;
                this.positionId = message.positionId;
                this.positionName = message.positionName;
                this.city = message.city;
                this.cityName = message.cityName;
                this.isAwait = message.isAwait;
                this.salary = message.salary;
                this.time = message.time;
                this.remark = message.remark;
                this.mobile = message.mobile;
                this.userId = message.userId;
                this.linkman = message.linkman;
                this.isCollected = message.isCollected;
                this.status = message.status;
            }
        }

        /**
         * Builds a fresh MResume from the current field values on each call.
         */
        @Override
        public MResume build() {
            return new MResume(this);
        }
    }

    /**
     * Leaves all fields null for callers that assign the public fields directly. Those assignments
     * must happen before hashCode is first called.
     */
    public MResume() { }

    /**
     * setBuilder can only come after the field assignments, because Java requires this(...) to be
     * the first statement.
     */
    private MResume(Builder builder) {
        this(builder.id, builder.headImg, builder.name, builder.isAuthorized, builder.age, builder.sex, builder.seniority, builder.categoryId, builder.categoryName, builder.positionId, builder.positionName, builder.city, builder.cityName, builder.isAwait, builder.salary, builder.time, builder.remark, builder.mobile, builder.userId, builder.linkman, builder.isCollected, builder.status);
        setBuilder(builder);
    }

    /**
     * instanceof turns away null and foreign types. Because the class is final, it accepts only
     * MResume, so a.equals(b) and b.equals(a) agree.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MResume)) return false;
        MResume o = (MResume) other;
        // Compares fields null-safely through the inherited helper and stops at the first field
        // that differs. The set of fields compared here must stay identical to the set hashed in
        // hashCode.
        return equals(id, o.id) && equals(headImg, o.headImg) && equals(name, o.name) && equals(isAuthorized, o.isAuthorized) && equals(age, o.age) && equals(sex, o.sex) && equals(seniority, o.seniority) && equals(categoryId, o.categoryId) && equals(categoryName, o.categoryName) && equals(positionId, o.positionId) && equals(positionName, o.positionName) && equals(city, o.city) && equals(cityName, o.cityName) && equals(isAwait, o.isAwait) && equals(salary, o.salary) && equals(time, o.time) && equals(remark, o.remark) && equals(mobile, o.mobile) && equals(userId, o.userId) && equals(linkman, o.linkman) && equals(isCollected, o.isCollected) && equals(status, o.status);
    }

    /**
     * 0 doubles as the not-computed marker, so a hash that comes out as 0, as with all fields
     * null, is recomputed on every call. Reassigning a field after the first call does not refresh
     * the cached value.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null, and int
            // overflow wraps. Example: id "a" gives 97; headImg null gives 97*37 = 3589; name null
            // gives 3589*37 = 132793.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (isAuthorized != null ? isAuthorized.hashCode() : 0);
            result = result * 37 + (age != null ? age.hashCode() : 0);
            result = result * 37 + (sex != null ? sex.hashCode() : 0);
            result = result * 37 + (seniority != null ? seniority.hashCode() : 0);
            result = result * 37 + (categoryId != null ? categoryId.hashCode() : 0);
            result = result * 37 + (categoryName != null ? categoryName.hashCode() : 0);
            result = result * 37 + (positionId != null ? positionId.hashCode() : 0);
            result = result * 37 + (positionName != null ? positionName.hashCode() : 0);
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
            result = result * 37 + (isAwait != null ? isAwait.hashCode() : 0);
            result = result * 37 + (salary != null ? salary.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (linkman != null ? linkman.hashCode() : 0);
            result = result * 37 + (isCollected != null ? isCollected.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
