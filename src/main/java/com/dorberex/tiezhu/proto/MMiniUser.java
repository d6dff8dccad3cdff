/*
 * Holds a small user record of three string fields (tags 1 to 3) as a Wire message, built through
 * the public constructor or the nested Builder. equals compares all three fields, and hashCode
 * combines them with multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMiniUser extends Message
{
	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_HEADIMG = "";

	@ProtoField(tag=1, type=Message.Datatype.STRING)
	public String userId;

	@ProtoField(tag=2, type=Message.Datatype.STRING)
	public String nickName;

	@ProtoField(tag=3, type=Message.Datatype.STRING)
	public String headImg;

	/**
	 * Stores arguments as given; null is allowed for each.
	 */
	public MMiniUser(String userId, String nickName, String headImg)
	{
		this.userId = userId;
		this.nickName = nickName;
		this.headImg = headImg;
	}

	private MMiniUser(Builder builder)
	{
		this(builder.userId, builder.nickName, builder.headImg);
		setBuilder(builder);
	}

	public MMiniUser()
	{
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof MMiniUser))
		{
			return false;
		}
		MMiniUser o = (MMiniUser)obj;
		return equals(userId, o.userId) && equals(nickName, o.nickName) && equals(headImg, o.headImg);
	}

	public int hashCode()
	{
		int result = hashCode;
		// Folds fields in tag order with null as 0. For example, userId "a" with the others null
		// gives (97 * 37 + 0) * 37 + 0 = 132793. A result of 0, as with all fields null, is
		// recomputed each call.
		return result != 0 ? result : (hashCode = ((userId != null ? userId.hashCode() : 0) * 37 + (nickName != null ? nickName.hashCode() : 0)) * 37 + (headImg != null ? headImg.hashCode() : 0));
	}

	public static final class Builder extends Message.Builder<MMiniUser>
	{
		private static final long serialVersionUID = 1L;

		public String userId;

		public String nickName;

		public String headImg;

		public Builder()
		{
		}

		/**
		 * super(message) runs even for null, which leaves every field here null.
		 */
		public Builder(MMiniUser message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.userId = message.userId;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
		}

		public MMiniUser build()
		{
			return new MMiniUser(this);
		}
	}
}
