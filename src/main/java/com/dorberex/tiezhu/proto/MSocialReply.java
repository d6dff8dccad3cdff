/*
 * Represents one reply on a post as an id, a userId, two nickname strings, a content string and an
 * INT32 isDel flag, under tags 1 to 6. Values come from the six-argument constructor or from
 * Builder, whose build() sends all six fields through that constructor before attaching the
 * builder.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 评论
 */
public final class MSocialReply extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_REPLYTONICKNAME = "";
	public static final String DEFAULT_REPLYNICKNAME = "";
	public static final String DEFAULT_CONTENT = "";
	public static final Integer DEFAULT_ISDEL = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String userId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String replyToNickName;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String replyNickName;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String content;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public Integer isDel;

	/**
	 * Five of the parameters are Strings in a row, so callers must keep the order id, userId,
	 * replyToNickName, replyNickName, content. A swap compiles without complaint and stores values
	 * in the wrong fields.
	 */
	public MSocialReply(String id, String userId, String replyToNickName, String replyNickName, String content, Integer isDel) {
		this.id = id;
		this.userId = userId;
		this.replyToNickName = replyToNickName;
		this.replyNickName = replyNickName;
		this.content = content;
		this.isDel = isDel;
	}

	public MSocialReply() {
	}

	private MSocialReply(Builder builder) {
		this(builder.id, builder.userId, builder.replyToNickName, builder.replyNickName, builder.content, builder.isDel);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MSocialReply))
			return false;
		MSocialReply other = (MSocialReply) o;
		// All six fields must match for equality, and isDel is compared like the rest, so two
		// copies that differ only in isDel are unequal.
		return (equals(id, other.id)) && (equals(userId, other.userId))
				&& (equals(replyToNickName, other.replyToNickName)) && (equals(replyNickName, other.replyNickName))
				&& (equals(content, other.content)) && (equals(isDel, other.isDel));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Fields fold as result*37 + field hash, with each null counting 0. For example, isDel 1
		// with all five strings null gives 1, since every earlier term is zero. Longer chains wrap
		// in int arithmetic.
		return result != 0 ? result
				: (hashCode = (((((id != null ? id.hashCode() : 0) * 37 + (userId != null ? userId.hashCode() : 0))
						* 37 + (replyToNickName != null ? replyToNickName.hashCode() : 0)) * 37
						+ (replyNickName != null ? replyNickName.hashCode() : 0)) * 37
						+ (content != null ? content.hashCode() : 0)) * 37 + (isDel != null ? isDel.hashCode() : 0));
	}

	public static final class Builder extends Message.Builder<MSocialReply> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String userId;
		public String replyToNickName;
		public String replyNickName;
		public String content;
		public Integer isDel;

		public Builder() {
		}

		/**
		 * Every field is a String or an Integer, both immutable in Java, so each one is assigned
		 * directly with no copy call.
		 */
		public Builder(MSocialReply message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.userId = message.userId;
			this.replyToNickName = message.replyToNickName;
			this.replyNickName = message.replyNickName;
			this.content = message.content;
			this.isDel = message.isDel;
		}

		@Override
		public MSocialReply build() {
			return new MSocialReply(this);
		}
	}

}
