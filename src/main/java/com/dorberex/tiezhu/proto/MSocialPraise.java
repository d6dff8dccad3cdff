/*
 * Records one praise on a post as a userId and nickName string pair under tags 1 and 2. Both
 * fields are stored as given, and Builder.build() forwards the builder's two fields to the
 * two-argument constructor.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 点赞
 */
public final class MSocialPraise extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_NICKNAME = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String userId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String nickName;

	public MSocialPraise(String userId, String nickName) {
		this.userId = userId;
		this.nickName = nickName;
	}

	public MSocialPraise() {
	}

	private MSocialPraise(Builder builder) {
		this(builder.userId, builder.nickName);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MSocialPraise))
			return false;
		MSocialPraise other = (MSocialPraise) o;
		// Two praises are equal only when both userId and nickName match. Because the class is
		// final, no subclass can pass the instanceof test.
		return (equals(userId, other.userId)) && (equals(nickName, other.nickName));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// When userId is null, the hash is just nickName's hash, since 0*37 adds nothing. When
		// both fields are null, the result is 0 and is recomputed on every call.
		return result != 0 ? result
				: (hashCode = ((userId != null ? userId.hashCode() : 0) * 37 + (nickName != null ? nickName.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MSocialPraise> {

		private static final long serialVersionUID = 1L;

		public String userId;
		public String nickName;

		public Builder() {
		}

		public Builder(MSocialPraise message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.nickName = message.nickName;
		}

		@Override
		public MSocialPraise build() {
			return new MSocialPraise(this);
		}
	}

}
