/*
 * Describes one social feed post: several strings, three INT32 flags, repeated praise and reply
 * lists, a nested MSocialUser and a pubTime string. The twelve-argument constructor is the one
 * place where fields are stored. The Builder collects the same twelve values, and build() passes
 * them through that constructor in declaration order. equals and hashCode cover all twelve fields,
 * so a difference in any of them, including an element of the praise or reply lists, makes two
 * events unequal.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 社交动态
 */
public final class MSocialEvent extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_IMGS = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final String DEFAULT_TIME = "";
	public static final Integer DEFAULT_ISPRAISED = 0;
	public static final Integer DEFAULT_ISTOP = 0;
	public static final Integer DEFAULT_ISDEL = 0;
	public static final List<MSocialPraise> DEFAULT_PRAISES = immutableCopyOf(null);
	public static final List<MSocialReply> DEFAULT_REPLIES = immutableCopyOf(null);
	public static final String DEFAULT_PUBTIME = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	/**
	 * No field in this class uses tag 3; the tags run 1, 2, then 4 through 13.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String address;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String time;

	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public Integer isPraised;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public Integer isTop;

	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public Integer isDel;

	@ProtoField(label = Message.Label.REPEATED, messageType = MSocialPraise.class, tag = 10)
	public List<MSocialPraise> praises = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MSocialReply.class, tag = 11)
	public List<MSocialReply> replies = immutableCopyOf(null);

	/**
	 * user is the only single nested message. The constructor and Builder assign it by reference
	 * rather than through a copy call, so an event and its builder hold the same MSocialUser
	 * object.
	 */
	@ProtoField(tag = 12)
	public MSocialUser user;

	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public String pubTime;

	public MSocialEvent() {
	}

	public MSocialEvent(String id, String title, String imgs, String address, String time, Integer isPraised,
			Integer isTop, Integer isDel, List<MSocialPraise> praises, List<MSocialReply> replies, MSocialUser user,
			String pubTime) {
		this.id = id;
		this.title = title;
		this.imgs = imgs;
		this.address = address;
		this.time = time;
		this.isPraised = isPraised;
		this.isTop = isTop;
		this.isDel = isDel;
		this.praises = immutableCopyOf(praises);
		this.replies = immutableCopyOf(replies);
		this.user = user;
		this.pubTime = pubTime;
	}

	private MSocialEvent(Builder builder) {
		// The arguments must stay in the constructor's parameter order. Many of them share the
		// type String or Integer, so a swap here would still compile and silently put values in
		// the wrong fields.
		this(builder.id, builder.title, builder.imgs, builder.address, builder.time, builder.isPraised, builder.isTop,
				builder.isDel, builder.praises, builder.replies, builder.user, builder.pubTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MSocialEvent))
			return false;
		MSocialEvent other = (MSocialEvent) o;
		return (equals(id, other.id)) && (equals(title, other.title)) && (equals(imgs, other.imgs))
				&& (equals(address, other.address)) && (equals(time, other.time))
				&& (equals(isPraised, other.isPraised)) && (equals(isTop, other.isTop)) && (equals(isDel, other.isDel))
				&& (equals(praises, other.praises)) && (equals(replies, other.replies)) && (equals(user, other.user))
				&& (equals(pubTime, other.pubTime));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The twelve fields fold as result*37 + field hash. A null scalar or a null user counts 0,
		// while a null praises or replies list counts 1. The repeated multiplication by 37 soon
		// exceeds int range and wraps, which Java arithmetic allows without error; a final value
		// of 0 is never cached.
		return result != 0 ? result
				: (hashCode = ((((((((((((id != null ? id.hashCode() : 0) * 37 + (title != null ? title.hashCode() : 0))
						* 37 + (imgs != null ? imgs.hashCode() : 0)) * 37 + (address != null ? address.hashCode() : 0))
						* 37 + (time != null ? time.hashCode() : 0)) * 37
						+ (isPraised != null ? isPraised.hashCode() : 0)) * 37 + (isTop != null ? isTop.hashCode() : 0))
						* 37 + (isDel != null ? isDel.hashCode() : 0)) * 37 + (praises != null ? praises.hashCode() : 1))
						* 37 + (replies != null ? replies.hashCode() : 1)) * 37 + (user != null ? user.hashCode() : 0))
						* 37 + (pubTime != null ? pubTime.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MSocialEvent> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String imgs;

		public String address;

		public String time;

		public Integer isPraised;

		public Integer isTop;

		public Integer isDel;

		public List<MSocialPraise> praises;

		public List<MSocialReply> replies;

		public MSocialUser user;

		public String pubTime;

		public Builder() {
		}

		/**
		 * The two lists go through copyOf, while the other ten fields, including user, are
		 * assigned directly.
		 */
		public Builder(MSocialEvent message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.imgs = message.imgs;
			this.address = message.address;
			this.time = message.time;
			this.isPraised = message.isPraised;
			this.isTop = message.isTop;
			this.isDel = message.isDel;
			this.praises = copyOf(message.praises);
			this.replies = copyOf(message.replies);
			this.user = message.user;
			this.pubTime = message.pubTime;
		}

		@Override
		public MSocialEvent build() {
			return new MSocialEvent(this);
		}
	}

}
