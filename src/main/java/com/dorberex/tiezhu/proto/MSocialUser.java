/*
 * Wire protobuf message holding a short user record: id, nickname, avatar image and two integer
 * authorization flags, encoded under tags 1 to 5. Instances come either from the public
 * five-argument constructor or from Builder, whose build() sends the builder's public fields
 * through the private constructor and then attaches the builder's unknown fields with setBuilder.
 * equals and hashCode both cover all five fields, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSocialUser extends Message{
    /**
     * Both authorization defaults are 0, but no constructor here applies these constants, so an
     * unset field stays null.
     */
    public static final Integer DEFAULT_ISAUTHORIZED = 0;
    public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;
    private static final long serialVersionUID = 1L;

    //昵称
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String nickName;
    //头像
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String headImg;
    //是否授权（登陆用户）
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer isAuthorized;
    //是否授权（诚信司机）
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer isCxsjAuthorized;

    /**
     * Tag numbers, not declaration order, fix the encoding: id is tag 1 even though it is declared
     * after the tag 2 to 5 fields.
     */
    public static final String DEFAULT_ID = "";

    //用户id（登陆用户）
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    public static final String DEFAULT_NICKNAME = "";

    public static final String DEFAULT_HEADIMG = "";

    public MSocialUser(String id, String nickName, String headImg, Integer isAuthorized, Integer isCxsjAuthorized){
        this.id = id;
        this.nickName = nickName;
        this.headImg = headImg;
        this.isAuthorized = isAuthorized;
        this.isCxsjAuthorized = isCxsjAuthorized;
    }

    /**
     * Reached only from Builder.build(): the field values are copied first, then setBuilder
     * carries over any unknown fields the builder holds.
     */
    private MSocialUser(Builder builder){
        this(builder.id, builder.nickName, builder.headImg, builder.isAuthorized, builder.isCxsjAuthorized);
        setBuilder(builder);
    }

    public MSocialUser(){
    }

    /**
     * Fields are compared from id to isCxsjAuthorized, and the first mismatch stops the
     * comparison.
     */
    public boolean equals(Object other){
        if (other == this)
            return true;
        if (!(other instanceof MSocialUser))
            return false;
        MSocialUser msocialUser = (MSocialUser) other;
        boolean equals = equals(this.id, msocialUser.id) && equals(this.nickName, msocialUser.nickName) && equals(this.headImg, msocialUser.headImg) && equals(this.isAuthorized, msocialUser.isAuthorized) && equals(this.isCxsjAuthorized, msocialUser.isCxsjAuthorized);
        return equals;
    }

    /**
     * A cached 0 means not yet computed, so a message whose hash works out to 0, such as one with
     * every field null, is recomputed on each call. Example: id null, nickName "a" (hash 97) and
     * the rest null give ((97*37)*37)*37 = 4913341.
     */
    public int hashCode(){
        int i = this.hashCode;
        if (i == 0) {
            if (this.id != null) {
                i = this.id.hashCode();
            } else {
                i = 0;
            }
            i = ((((i * 37 + (this.nickName != null ? this.nickName.hashCode() : 0)) * 37 + (this.headImg != null ? this.headImg.hashCode() : 0)) * 37 + (this.isAuthorized != null ? this.isAuthorized.hashCode() : 0)) * 37 + (this.isCxsjAuthorized != null ? this.isCxsjAuthorized.hashCode() : 0));
            // The stored value is not refreshed when a public field is reassigned later, so fields
            // should stay fixed once the message has been hashed.
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MSocialUser>{
        private static final long serialVersionUID = 1L;
        //昵称
        public String nickName;

        public String headImg;

        public Integer isAuthorized;

        public Integer isCxsjAuthorized;
        //用户id（登陆用户）
        public String id;

        public Builder(){
        }

        /**
         * Starts from an existing message so a few fields can be changed before building a new
         * one; a null message leaves every field null.
         */
        public Builder(MSocialUser msocialUser){
            super(msocialUser);
            if (msocialUser == null) {
                return;
            }
            this.id = msocialUser.id;
            this.nickName = msocialUser.nickName;
            this.headImg = msocialUser.headImg;
            this.isAuthorized = msocialUser.isAuthorized;
            this.isCxsjAuthorized = msocialUser.isCxsjAuthorized;
        }

        /**
         * No field is checked for presence, so any field not assigned reaches the message as null.
         */
        public MSocialUser build(){
            return new MSocialUser(this);
        }
    }
}
