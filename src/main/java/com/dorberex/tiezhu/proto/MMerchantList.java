/*
 * Wraps a repeated list of MMerchantInfo records under tag 1 as a Wire message. Every constructor
 * passes the list through immutableCopyOf, and the nested Builder stages a list that build() hands
 * to the same path before setBuilder runs.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMerchantList extends Message
{
	private static final long serialVersionUID = 1L;

	public static final List<MMerchantInfo> DEFAULT_MERCHANT = immutableCopyOf(null);

	@ProtoField(tag=1, label=Message.Label.REPEATED, messageType=MMerchantInfo.class)
	public List<MMerchantInfo> merchant;

	public MMerchantList()
	{
		this.merchant = immutableCopyOf(null);
	}

	public MMerchantList(List<MMerchantInfo> merchant)
	{
		this.merchant = immutableCopyOf(merchant);
	}

	private MMerchantList(Builder builder)
	{
		this(builder.merchant);
		setBuilder(builder);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof MMerchantList))
		{
			return false;
		}
		MMerchantList o = (MMerchantList)obj;
		return equals(merchant, o.merchant);
	}

	public int hashCode()
	{
		int result = hashCode;
		// A null list hashes to 1 rather than 0, the same as an empty list, since List.hashCode of
		// an empty list is 1. Both cases therefore cache a nonzero value instead of recomputing.
		return result != 0 ? result : (hashCode = merchant != null ? merchant.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MMerchantList>
	{
		private static final long serialVersionUID = 1L;

		public List<MMerchantInfo> merchant;

		public Builder()
		{
		}

		public Builder(MMerchantList message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			// Uses copyOf here. build() later passes the staged list through immutableCopyOf via
			// the message constructor.
			this.merchant = MMerchantList.copyOf(message.merchant);
		}

		public MMerchantList build()
		{
			return new MMerchantList(this);
		}
	}
}
