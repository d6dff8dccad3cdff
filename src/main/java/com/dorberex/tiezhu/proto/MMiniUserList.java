/*
 * Wraps a repeated list of MMiniUser records under tag 1 as a Wire message. Each constructor
 * routes the list through immutableCopyOf, and the nested Builder's build() goes through the same
 * constructor before setBuilder.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMiniUserList extends Message
{
	private static final long serialVersionUID = 1L;

	public static final List<MMiniUser> DEFAULT_MINIUSER = immutableCopyOf(null);

	@ProtoField(tag=1, label=Message.Label.REPEATED, messageType=MMiniUser.class)
	public List<MMiniUser> miniUser;

	public MMiniUserList()
	{
		this.miniUser = immutableCopyOf(null);
	}

	public MMiniUserList(List<MMiniUser> miniUser)
	{
		this.miniUser = immutableCopyOf(miniUser);
	}

	private MMiniUserList(Builder builder)
	{
		this(builder.miniUser);
		setBuilder(builder);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof MMiniUserList))
		{
			return false;
		}
		MMiniUserList o = (MMiniUserList)obj;
		return equals(miniUser, o.miniUser);
	}

	public int hashCode()
	{
		int result = hashCode;
		// A null list hashes to 1, matching an empty list's List.hashCode of 1. Either way a
		// nonzero value is cached, so it is not recomputed.
		return result != 0 ? result : (hashCode = miniUser != null ? miniUser.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MMiniUserList>
	{
		private static final long serialVersionUID = 1L;

		public List<MMiniUser> miniUser;

		public Builder()
		{
		}

		public Builder(MMiniUserList message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			// The staged list comes from copyOf. build() passes it through immutableCopyOf again
			// in the message constructor.
			this.miniUser = MMiniUserList.copyOf(message.miniUser);
		}

		public MMiniUserList build()
		{
			return new MMiniUserList(this);
		}
	}
}
