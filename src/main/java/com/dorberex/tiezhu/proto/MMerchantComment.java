/*
 * Models one merchant review as a Wire message with eight tagged fields: comment and user ids, the
 * reviewer's nickname and avatar, a time string, an integer rating, the comment text and
 * comma-separated image addresses. Instances come from the public positional constructor or from
 * Builder.build(), which passes the builder's fields through that constructor and then calls
 * setBuilder. equals compares all eight fields, and hashCode caches a 37-based combination of
 * them.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 商家评论
 */
public final class MMerchantComment extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Text fields default to the empty string and star to 0. Neither constructor reads these
     * constants, so unset fields stay null.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_TIME = "";
    public static final Integer DEFAULT_STAR = 0;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_IMGS = "";

    /**
     * 评论id
     */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /**
     * 用户id
     */
    @ProtoField(tag = 2, type = STRING)
    public String userId;

    /**
     * 用户昵称
     */
    @ProtoField(tag = 3, type = STRING)
    public String nickName;

    /**
     * 用户头像
     */
    @ProtoField(tag = 4, type = STRING)
    public String headImg;

    /**
     * 发布时间
     */
    @ProtoField(tag = 5, type = STRING)
    public String time;

    /**
     * 评论等级
     */
    @ProtoField(tag = 6, type = INT32)
    public Integer star;

    /**
     * 评论内容
     */
    @ProtoField(tag = 7, type = STRING)
    public String title;

    /**
     * 图片地址 以逗号"," 隔开
     */
    @ProtoField(tag = 8, type = STRING)
    public String imgs;

    /**
     * Assigns arguments to same-named fields in order with no validation. The private Builder
     * constructor passes its fields positionally, so this parameter order must stay in step with
     * that call.
     */
    public MMerchantComment(String id, String userId, String nickName, String headImg, String time, Integer star, String title, String imgs) {
        this.id = id;
        this.userId = userId;
        this.nickName = nickName;
        this.headImg = headImg;
        this.time = time;
        this.star = star;
        this.title = title;
        this.imgs = imgs;
    }

    /**
     * Leaves all eight fields null.
     */
    public MMerchantComment() {

    }

    /**
     * Reached only through Builder.build(); it hands the builder to setBuilder after the fields
     * are set.
     */
    private MMerchantComment(Builder builder) {
        this(builder.id, builder.userId, builder.nickName, builder.headImg, builder.time, builder.star, builder.title, builder.imgs);
        setBuilder(builder);
    }

    /**
     * Two instances are equal when every one of the eight fields matches pairwise in tag order. A
     * null or non-MMerchantComment argument is never equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MMerchantComment)) {
            return false;
        }
        MMerchantComment o = (MMerchantComment) other;
        return equals(id, o.id)
                && equals(userId, o.userId)
                && equals(nickName, o.nickName)
                && equals(headImg, o.headImg)
                && equals(time, o.time)
                && equals(star, o.star)
                && equals(title, o.title)
                && equals(imgs, o.imgs);
    }

    /**
     * The first call computes the hash and stores it in the inherited hashCode field; later calls
     * return the stored value, so fields changed after that point are not reflected. Example: star
     * 5 with every other field null gives 0 for the first five fields, then 0*37+5 = 5, then 185
     * and 6845 for the last two fields.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (star != null ? star.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder mirroring the eight message fields. build() can be called repeatedly, and
     * each call yields a new message from the current values.
     */
    public static final class Builder extends Message.Builder<MMerchantComment> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String userId;
        public String nickName;
        public String headImg;
        public String time;
        public Integer star;
        public String title;
        public String imgs;

        public Builder() {
        }

        /**
         * A null argument gives an empty builder. Otherwise each field is copied by reference
         * after the superclass constructor has received the message.
         */
        public Builder(MMerchantComment mMerchantComment) {
            super(mMerchantComment);
            if (mMerchantComment != null) {
                this.id = mMerchantComment.id;
                this.userId = mMerchantComment.userId;
                this.nickName = mMerchantComment.nickName;
                this.headImg = mMerchantComment.headImg;
                this.time = mMerchantComment.time;
                this.star = mMerchantComment.star;
                this.title = mMerchantComment.title;
                this.imgs = mMerchantComment.imgs;
            }
        }

        @Override
        public MMerchantComment build() {
            return new MMerchantComment(this);
        }
    }
}
