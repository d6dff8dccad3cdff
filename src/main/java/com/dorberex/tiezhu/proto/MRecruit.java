/*
 * Holds one recruitment record as a Wire protobuf message of 24 tagged string and int32 fields,
 * with a nested Builder that collects values and produces an instance. Values enter either
 * positionally through the public 24-argument constructor or through Builder, whose build() hands
 * itself to a private constructor. That constructor forwards every builder field in tag order to
 * the public one and then calls setBuilder. Builder(MRecruit) seeds a builder from an existing
 * message so a few fields can be changed before building a new one. equals compares all 24 fields,
 * and hashCode folds the same fields into a hash that it caches in the inherited hashCode field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MRecruit extends Message {

    /**
     * Per-field defaults: 0 for the int32 fields and a shared string constant for the string
     * fields. No constructor here assigns them, so a field left unset stays null on the Java
     * object.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SALARYSTART = "";
    public static final String DEFAULT_SALARYEND = "";
    public static final String DEFAULT_SALARY = "";
    public static final String DEFAULT_COMPANYNAME = "";
    public static final Integer DEFAULT_ISAUTHORIZED = 0;
    public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;
    public static final Integer DEFAULT_ISURGENT = 0;
    public static final String DEFAULT_CATEGORYID = "";
    public static final String DEFAULT_CATEGORYNAME = "";
    public static final String DEFAULT_POSITIONID = "";
    public static final String DEFAULT_POSITIONNAME = "";
    public static final Integer DEFAULT_PERSONLIMIT = 0;
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_CITYNAME = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_MECHANTID = "";
    public static final String DEFAULT_DEADLINE = "";
    public static final String DEFAULT_LINKMAN = "";
    public static final Integer DEFAULT_ISCOLLECTED = 0;
    public static final Integer DEFAULT_STATUS = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Each tag is the field's number in the protobuf encoding. Renumbering or reusing a tag makes
     * data encoded earlier decode into the wrong field, so tags 1 to 24 must stay as they are.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String title;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String salaryStart;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public String salaryEnd;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public String salary;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public String companyName;

    /**
     * int32 values are boxed Integer so that null can mark a field as unset, distinct from an
     * explicit 0.
     */
    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer isAuthorized;

    @ProtoField(tag = 8, type = Datatype.INT32)
    public Integer isCxsjAuthorized;

    @ProtoField(tag = 9, type = Datatype.INT32)
    public Integer isUrgent;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public String categoryId;

    @ProtoField(tag = 11, type = Datatype.STRING)
    public String categoryName;

    @ProtoField(tag = 12, type = Datatype.STRING)
    public String positionId;

    @ProtoField(tag = 13, type = Datatype.STRING)
    public String positionName;

    @ProtoField(tag = 14, type = Datatype.INT32)
    public Integer personLimit;

    @ProtoField(tag = 15, type = Datatype.STRING)
    public String city;

    @ProtoField(tag = 16, type = Datatype.STRING)
    public String cityName;

    @ProtoField(tag = 17, type = Datatype.STRING)
    public String time;

    @ProtoField(tag = 18, type = Datatype.STRING)
    public String remark;

    @ProtoField(tag = 19, type = Datatype.STRING)
    public String mobile;

    @ProtoField(tag = 20, type = Datatype.STRING)
    public String mechantId;

    @ProtoField(tag = 21, type = Datatype.STRING)
    public String deadline;

    @ProtoField(tag = 22, type = Datatype.STRING)
    public String linkman;

    @ProtoField(tag = 23, type = Datatype.INT32)
    public Integer isCollected;

    @ProtoField(tag = 24, type = Datatype.INT32)
    public Integer status;

    /**
     * Parameters follow tag order 1 to 24, and the private Builder constructor relies on that
     * order. Many neighbouring parameters share a type, so swapping two Strings or two Integers
     * still compiles but silently stores values in the wrong fields.
     */
    public MRecruit(String id, String title, String salaryStart, String salaryEnd, String salary, String companyName, Integer isAuthorized, Integer isCxsjAuthorized, Integer isUrgent, String categoryId, String categoryName, String positionId, String positionName, Integer personLimit, String city, String cityName, String time, String remark, String mobile, String mechantId, String deadline, String linkman, Integer isCollected, Integer status) {
        this.id = id;
        this.title = title;
        this.salaryStart = salaryStart;
        this.salaryEnd = salaryEnd;
        this.salary = salary;
        this.companyName = companyName;
        this.isAuthorized = isAuthorized;
        this.isCxsjAuthorized = isCxsjAuthorized;
        this.isUrgent = isUrgent;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.positionId = positionId;
        this.positionName = positionName;
        this.personLimit = personLimit;
        this.city = city;
        this.cityName = cityName;
        this.time = time;
        this.remark = remark;
        this.mobile = mobile;
        this.mechantId = mechantId;
        this.deadline = deadline;
        this.linkman = linkman;
        this.isCollected = isCollected;
        this.status = status;
    }

    /**
     * Mutable holder of the same 24 fields. Callers assign the public fields directly and then
     * call build(); any field never assigned is null in the built message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MRecruit> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String title;
        public String salaryStart;
        public String salaryEnd;
        public String salary;
        public String companyName;
        public Integer isAuthorized;
        public Integer isCxsjAuthorized;
        public Integer isUrgent;
        public String categoryId;
        public String categoryName;
        public String positionId;
        public String positionName;
        public Integer personLimit;
        public String city;
        public String cityName;
        public String time;
        public String remark;
        public String mobile;
        public String mechantId;
        public String deadline;
        public String linkman;
        public Integer isCollected;
        public Integer status;

        public Builder() {
        }

        /**
         * Passes message to the base builder, then copies each of the 24 field references. A null
         * message leaves every field null, as the no-argument constructor does.
         */
        public Builder(MRecruit message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.title = message.title;
                this.salaryStart = message.salaryStart;
                this.salaryEnd = message.salaryEnd;
                this.salary = message.salary;
                this.companyName = message.companyName;
                this.isAuthorized = message.isAuthorized;
                this.isCxsjAuthorized = message.isCxsjAuthorized;
                this.isUrgent = message.isUrgent;
                this.categoryId = message.categoryId;
                this.categoryName = message.categoryName;
                this.positionId = message.positionId;
                this.positionName = message.positionName;
                this.personLimit = message.personLimit;
                this.city = message.city;
                this.cityName = message.cityName;
                this.time = message.time;
                this.remark = message.remark;
                this.mobile = message.mobile;
                this.mechantId = message.mechantId;
                this.deadline = message.deadline;
                this.linkman = message.linkman;
                this.isCollected = message.isCollected;
                this.status = message.status;
            }
        }


        /**
         * Each call creates a new message from the builder's current values, so the builder can be
         * changed and built again.
         */
        @Override
        public MRecruit build() {
            return new MRecruit(this);
        }
    }

    /**
     * Leaves every field null. The fields are public, so callers may fill them in afterwards, but
     * only before the message is first hashed.
     */
    public MRecruit() { }

    /**
     * Java requires the this(...) call to come first, so every field is set before setBuilder
     * hands the builder to the Message base class.
     */
    private MRecruit(Builder builder) {
        this(builder.id, builder.title, builder.salaryStart, builder.salaryEnd, builder.salary, builder.companyName, builder.isAuthorized, builder.isCxsjAuthorized, builder.isUrgent, builder.categoryId, builder.categoryName, builder.positionId, builder.positionName, builder.personLimit, builder.city, builder.cityName, builder.time, builder.remark, builder.mobile, builder.mechantId, builder.deadline, builder.linkman, builder.isCollected, builder.status);
        setBuilder(builder);
    }

    /**
     * The identity check skips the field walk when a message is compared with itself, and
     * instanceof rejects null and other types. Because the class is final, instanceof matches
     * exactly MRecruit, which keeps equals symmetric.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MRecruit)) return false;
        MRecruit o = (MRecruit) other;
        // Compares each field pair with the inherited two-argument equals and stops at the first
        // mismatch. A field added to the class must be added here and in hashCode together.
        return equals(id, o.id) && equals(title, o.title) && equals(salaryStart, o.salaryStart) && equals(salaryEnd, o.salaryEnd) && equals(salary, o.salary) && equals(companyName, o.companyName) && equals(isAuthorized, o.isAuthorized) && equals(isCxsjAuthorized, o.isCxsjAuthorized) && equals(isUrgent, o.isUrgent) && equals(categoryId, o.categoryId) && equals(categoryName, o.categoryName) && equals(positionId, o.positionId) && equals(positionName, o.positionName) && equals(personLimit, o.personLimit) && equals(city, o.city) && equals(cityName, o.cityName) && equals(time, o.time) && equals(remark, o.remark) && equals(mobile, o.mobile) && equals(mechantId, o.mechantId) && equals(deadline, o.deadline) && equals(linkman, o.linkman) && equals(isCollected, o.isCollected) && equals(status, o.status);
    }

    /**
     * A value of 0 in the inherited hashCode field means the hash is not yet computed, and the
     * cache is never cleared. Reassigning a public field after the first call therefore leaves the
     * old hash in place. A message whose hash works out to 0, such as one with every field null,
     * is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the fields in tag order with multiplier 37, counting null as 0, and int
            // overflow wraps. Example: id null gives 0; title "a" gives 0*37+97 = 97; salaryStart
            // null gives 97*37 = 3589; and so on through status.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (salaryStart != null ? salaryStart.hashCode() : 0);
            result = result * 37 + (salaryEnd != null ? salaryEnd.hashCode() : 0);
            result = result * 37 + (salary != null ? salary.hashCode() : 0);
            result = result * 37 + (companyName != null ? companyName.hashCode() : 0);
            result = result * 37 + (isAuthorized != null ? isAuthorized.hashCode() : 0);
            result = result * 37 + (isCxsjAuthorized != null ? isCxsjAuthorized.hashCode() : 0);
            result = result * 37 + (isUrgent != null ? isUrgent.hashCode() : 0);
            result = result * 37 + (categoryId != null ? categoryId.hashCode() : 0);
            result = result * 37 + (categoryName != null ? categoryName.hashCode() : 0);
            result = result * 37 + (positionId != null ? positionId.hashCode() : 0);
            result = result * 37 + (positionName != null ? positionName.hashCode() : 0);
            result = result * 37 + (personLimit != null ? personLimit.hashCode() : 0);
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
            result = result * 37 + (mechantId != null ? mechantId.hashCode() : 0);
            result = result * 37 + (deadline != null ? deadline.hashCode() : 0);
            result = result * 37 + (linkman != null ? linkman.hashCode() : 0);
            result = result * 37 + (isCollected != null ? isCollected.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
