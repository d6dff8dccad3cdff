/*
 * Wire protobuf message carrying a full user profile of 19 fields under tags 1 to 19, in
 * declaration order: identity and contact text, several Integer fields, fee amounts and
 * registration time held as strings, and a user type. It is filled either through the 19-argument
 * constructor or through Builder, whose build() passes the builder's public fields to the private
 * constructor and then attaches the builder's unknown fields with setBuilder. equals and hashCode
 * cover all 19 fields in the same order, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUser extends Message {

    /**
     * The Integer defaults are all 0 and the String defaults are empty, but nothing in this class
     * assigns them, so an unset field stays null.
     */
    public static final Integer DEFAULT_SEX = 0;

    public static final Integer DEFAULT_ISSIGN = 0;

    public static final Integer DEFAULT_ISREAD = 0;

    public static final Integer DEFAULT_COIN = 0;

    public static final Integer DEFAULT_ISAUTHORIZED = 0;

    public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;

    public static final Integer DEFAULT_HASBOUND = 0;

    public static final Integer DEFAULT_USERTYPE = 0;

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_ID = "";

    /**
     * Tag numbers and datatypes fix the encoding: renaming a field leaves encoded data readable,
     * but changing a tag or datatype does not.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;
    public static final String DEFAULT_ACCOUNT = "";

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String account;
    public static final String DEFAULT_NICKNAME = "";

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String nickName;
    public static final String DEFAULT_REALNAME = "";

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String realName;
    public static final String DEFAULT_HEADIMG = "";

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String headImg;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer sex;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer isSign;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public Integer isRead;

    public static final String DEFAULT_REPUTATIONFEE = "";
    /**
     * Both fee amounts are encoded as STRING (tags 9 and 10), so any numeric parsing or formatting
     * is left to the code that reads them.
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String reputationFee;

    public static final String DEFAULT_GUARANTEEFEE = "";
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String guaranteeFee;
    /**
     * coin is INT32 rather than a string like the fees, so it maps to a Java Integer and is null
     * when unset.
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public Integer coin;
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public Integer isAuthorized;
    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public Integer isCxsjAuthorized;
    public static final String DEFAULT_PHONE = "";

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String phone;
    @ProtoField(tag = 15, type = Message.Datatype.INT32)
    public Integer hasBound;

    public static final String DEFAULT_COMPANYNAME = "";
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String companyName;

    public static final String DEFAULT_ADDRESS = "";
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String address;

    public static final String DEFAULT_REGTIME = "";
    /**
     * The registration time is carried as plain text, and its format is not checked here.
     */
    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public String regTime;
    @ProtoField(tag = 19, type = Message.Datatype.INT32)
    public Integer userType;

    /**
     * Arguments are assigned by position, and neighbouring parameters often share a type (id
     * through headImg are all Strings), so swapping two of them still compiles.
     */
    public MUser(String id, String account, String nickName, String realName, String headImg, Integer sex, Integer isSign, Integer isRead, String reputationFee, String guaranteeFee, Integer coin, Integer isAuthorized, Integer isCxsjAuthorized, String phone, Integer hasBound, String companyName, String address, String regTime, Integer userType) {
        this.id = id;
        this.account = account;
        this.nickName = nickName;
        this.realName = realName;
        this.headImg = headImg;
        this.sex = sex;
        this.isSign = isSign;
        this.isRead = isRead;
        this.reputationFee = reputationFee;
        this.guaranteeFee = guaranteeFee;
        this.coin = coin;
        this.isAuthorized = isAuthorized;
        this.isCxsjAuthorized = isCxsjAuthorized;
        this.phone = phone;
        this.hasBound = hasBound;
        this.companyName = companyName;
        this.address = address;
        this.regTime = regTime;
        this.userType = userType;
    }

    /**
     * Used only by Builder.build(): it copies every builder field through the public constructor,
     * then setBuilder adds any unknown fields the builder holds.
     */
    private MUser(Builder builder) {
        this(builder.id, builder.account, builder.nickName, builder.realName, builder.headImg, builder.sex, builder.isSign, builder.isRead, builder.reputationFee, builder.guaranteeFee, builder.coin, builder.isAuthorized, builder.isCxsjAuthorized, builder.phone, builder.hasBound, builder.companyName, builder.address, builder.regTime, builder.userType);
        setBuilder(builder);
    }

    /**
     * The no-argument form leaves all 19 fields null.
     */
    public MUser() {
    }

    @Override
    public boolean equals(Object other) {
        // The identity and type checks run first, then fields are compared from id to userType,
        // and the first mismatch stops the comparison.
        if (other == this) return true;
        if (!(other instanceof MUser)) return false;
        MUser user = (MUser) other;
        boolean equals = equals(this.id, user.id) && equals(this.account, user.account)
                && equals(this.nickName, user.nickName) && equals(this.realName, user.realName)
                && equals(this.headImg, user.headImg) && equals(this.sex, user.sex)
                && equals(this.isSign, user.isSign) && equals(this.isRead, user.isRead)
                && equals(this.reputationFee, user.reputationFee) && equals(this.guaranteeFee, user.guaranteeFee)
                && equals(this.coin, user.coin) && equals(this.isAuthorized, user.isAuthorized)
                && equals(this.isCxsjAuthorized, user.isCxsjAuthorized) && equals(this.phone, user.phone)
                && equals(this.hasBound, user.hasBound) && equals(this.companyName, user.companyName)
                && equals(this.address, user.address) && equals(this.regTime, user.regTime)
                && equals(this.userType, user.userType);
        return equals;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message whose combined hash is 0, such as one with
        // every field null, is recomputed on every call.
        int i = this.hashCode;
        if (i == 0) {
            if (this.id != null) {
                i = this.id.hashCode();
            } else {
                i = 0;
            }
            // Each of the 18 steps multiplies by 37 and adds the next field's hash, or 0 for null.
            // int overflow wraps without throwing. Example: with only id "a" set, the result is 97
            // multiplied by 37 eighteen times, modulo 2^32.
            i = ((((((((((((((((((i * 37 + (this.account != null ? this.account.hashCode() : 0)) * 37 + (this.nickName != null ? this.nickName.hashCode() : 0)) * 37 + (this.realName != null ? this.realName.hashCode() : 0)) * 37 + (this.headImg != null ? this.headImg.hashCode() : 0)) * 37 + (this.sex != null ? this.sex.hashCode() : 0)) * 37 + (this.isSign != null ? this.isSign.hashCode() : 0)) * 37 + (this.isRead != null ? this.isRead.hashCode() : 0)) * 37 + (this.reputationFee != null ? this.reputationFee.hashCode() : 0)) * 37 + (this.guaranteeFee != null ? this.guaranteeFee.hashCode() : 0)) * 37 + (this.coin != null ? this.coin.hashCode() : 0)) * 37 + (this.isAuthorized != null ? this.isAuthorized.hashCode() : 0)) * 37 + (this.isCxsjAuthorized != null ? this.isCxsjAuthorized.hashCode() : 0)) * 37 + (this.phone != null ? this.phone.hashCode() : 0)) * 37 + (this.hasBound != null ? this.hasBound.hashCode() : 0)) * 37 + (this.companyName != null ? this.companyName.hashCode() : 0)) * 37 + (this.address != null ? this.address.hashCode() : 0)) * 37 + (this.regTime != null ? this.regTime.hashCode() : 0)) * 37 + (this.userType != null ? this.userType.hashCode() : 0));
            // The cached value is not refreshed when a public field is reassigned later, so fields
            // should stay fixed once the message has been hashed.
            this.hashCode = i;
        }
        return i;
    }

    /**
     * The fields are public and there are no setters: assign them directly, then call build().
     */
    public static final class Builder extends Message.Builder<MUser> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String account;

        public String nickName;

        public String realName;

        public String headImg;

        public Integer sex;

        public Integer isSign;

        public Integer isRead;

        public String reputationFee;

        public String guaranteeFee;

        public Integer coin;

        public Integer isAuthorized;

        public Integer isCxsjAuthorized;

        public String phone;

        public Integer hasBound;

        public String companyName;

        public String address;

        public String regTime;

        public Integer userType;

        public Builder() {
        }

        /**
         * Copies every field from message so that a modified copy can be built. super(message)
         * carries over unknown fields, and a null message returns an empty builder.
         */
        public Builder(MUser message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.account = message.account;
            this.nickName = message.nickName;
            this.realName = message.realName;
            this.headImg = message.headImg;
            this.sex = message.sex;
            this.isSign = message.isSign;
            this.isRead = message.isRead;
            this.reputationFee = message.reputationFee;
            this.guaranteeFee = message.guaranteeFee;
            this.coin = message.coin;
            this.isAuthorized = message.isAuthorized;
            this.isCxsjAuthorized = message.isCxsjAuthorized;
            this.phone = message.phone;
            this.hasBound = message.hasBound;
            this.companyName = message.companyName;
            this.address = message.address;
            this.regTime = message.regTime;
            this.userType = message.userType;
        }

        /**
         * There is no required-field check, so any field not assigned reaches MUser as null.
         */
        public MUser build() {
            return new MUser(this);
        }
    }
}
