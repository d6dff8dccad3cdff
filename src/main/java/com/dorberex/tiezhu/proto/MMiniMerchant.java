/*
 * Holds a shorter merchant record as a Wire protocol-buffer message with thirteen tagged fields:
 * eight strings and five 32-bit integers. Records are made with the all-fields constructor, or by
 * setting the nested Builder's public fields and calling build(). build() uses the private
 * constructor so the base Message receives the builder after the fields are set. equals and
 * hashCode both walk all thirteen fields in tag order, and the hash is cached in the inherited
 * hashCode field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMiniMerchant extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * No constructor here applies these constants, so an unset field stays null rather than taking
	 * its DEFAULT_ value.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_TITLE = "";
	public static final Integer DEFAULT_STARRATE = 0;
	public static final Integer DEFAULT_ORDERCNT = 0;
	public static final String DEFAULT_INCOME = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final String DEFAULT_GISLNG = "";
	public static final String DEFAULT_GISLAT = "";
	public static final Integer DEFAULT_ISAUTHORIZED = 0;
	public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;
	public static final Integer DEFAULT_ISBELONGTOTZ = 0;
	public static final String DEFAULT_REPUTATIONFEE = "";

	/**
	 * Tags 1 to 13 are the on-the-wire field numbers. They must stay fixed for data already
	 * encoded to decode into the same fields.
	 */
	@ProtoField(tag=1, type=Message.Datatype.STRING)
	public String id;

	@ProtoField(tag=2, type=Message.Datatype.STRING)
	public String headImg;

	@ProtoField(tag=3, type=Message.Datatype.STRING)
	public String title;

	@ProtoField(tag=4, type=Message.Datatype.INT32)
	public Integer starRate;

	@ProtoField(tag=5, type=Message.Datatype.INT32)
	public Integer orderCnt;

	@ProtoField(tag=6, type=Message.Datatype.STRING)
	public String income;

	@ProtoField(tag=7, type=Message.Datatype.STRING)
	public String address;

	@ProtoField(tag=8, type=Message.Datatype.STRING)
	public String gisLng;

	@ProtoField(tag=9, type=Message.Datatype.STRING)
	public String gisLat;

	/**
	 * The three flag-like INT32 fields at tags 10 to 12 are boxed, so null is kept apart from an
	 * explicit 0.
	 */
	@ProtoField(tag=10, type=Message.Datatype.INT32)
	public Integer isAuthorized;

	@ProtoField(tag=11, type=Message.Datatype.INT32)
	public Integer isCxsjAuthorized;

	@ProtoField(tag=12, type=Message.Datatype.INT32)
	public Integer isBelongToTz;

	@ProtoField(tag=13, type=Message.Datatype.STRING)
	public String reputationFee;

	/**
	 * Assigns every argument unchecked; any of the thirteen may be null.
	 */
	public MMiniMerchant(String id, String headImg, String title, Integer starRate, Integer orderCnt, String income, String address, String gisLng, String gisLat, Integer isAuthorized, Integer isCxsjAuthorized, Integer isBelongToTz, String reputationFee)
	{
		this.id = id;
		this.headImg = headImg;
		this.title = title;
		this.starRate = starRate;
		this.orderCnt = orderCnt;
		this.income = income;
		this.address = address;
		this.gisLng = gisLng;
		this.gisLat = gisLat;
		this.isAuthorized = isAuthorized;
		this.isCxsjAuthorized = isCxsjAuthorized;
		this.isBelongToTz = isBelongToTz;
		this.reputationFee = reputationFee;
	}

	/**
	 * Fills fields through the public constructor, then calls setBuilder, so the base Message sees
	 * the builder only once every field is assigned.
	 */
	private MMiniMerchant(Builder builder)
	{
		this(builder.id, builder.headImg, builder.title, builder.starRate, builder.orderCnt, builder.income, builder.address, builder.gisLng, builder.gisLat, builder.isAuthorized, builder.isCxsjAuthorized, builder.isBelongToTz, builder.reputationFee);
		setBuilder(builder);
	}

	public MMiniMerchant()
	{
	}

	/**
	 * Short-circuits on identity and rejects any non-MMiniMerchant, including null. It then
	 * compares all thirteen fields pairwise with the inherited two-argument equals, stopping at
	 * the first difference.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof MMiniMerchant))
		{
			return false;
		}
		MMiniMerchant o = (MMiniMerchant)obj;
		return equals(id, o.id) && equals(headImg, o.headImg) && equals(title, o.title) && equals(starRate, o.starRate) && equals(orderCnt, o.orderCnt) && equals(income, o.income) && equals(address, o.address) && equals(gisLng, o.gisLng) && equals(gisLat, o.gisLat) && equals(isAuthorized, o.isAuthorized) && equals(isCxsjAuthorized, o.isCxsjAuthorized) && equals(isBelongToTz, o.isBelongToTz) && equals(reputationFee, o.reputationFee);
	}

	/**
	 * Computes hash = hash * 37 + fieldHash over the thirteen fields in tag order, with null
	 * contributing 0, and caches the result. A cached 0 counts as not computed, so an all-null
	 * record recomputes each call. Changing a field after the first call leaves the cached value
	 * unchanged.
	 */
	public int hashCode()
	{
		int result = hashCode;
		return result != 0 ? result : (hashCode = (((((((((((
			(id != null ? id.hashCode() : 0) * 37
			+ (headImg != null ? headImg.hashCode() : 0)) * 37
			+ (title != null ? title.hashCode() : 0)) * 37
			+ (starRate != null ? starRate.hashCode() : 0)) * 37
			+ (orderCnt != null ? orderCnt.hashCode() : 0)) * 37
			+ (income != null ? income.hashCode() : 0)) * 37
			+ (address != null ? address.hashCode() : 0)) * 37
			+ (gisLng != null ? gisLng.hashCode() : 0)) * 37
			+ (gisLat != null ? gisLat.hashCode() : 0)) * 37
			+ (isAuthorized != null ? isAuthorized.hashCode() : 0)) * 37
			+ (isCxsjAuthorized != null ? isCxsjAuthorized.hashCode() : 0)) * 37
			+ (isBelongToTz != null ? isBelongToTz.hashCode() : 0)) * 37
			+ (reputationFee != null ? reputationFee.hashCode() : 0));
	}

	/**
	 * Mutable builder mirroring the thirteen message fields; each build() yields a fresh
	 * MMiniMerchant.
	 */
	public static final class Builder extends Message.Builder<MMiniMerchant>
	{
		private static final long serialVersionUID = 1L;

		public String id;

		public String headImg;

		public String title;

		public Integer starRate;

		public Integer orderCnt;

		public String income;

		public String address;

		public String gisLng;

		public String gisLat;

		public Integer isAuthorized;

		public Integer isCxsjAuthorized;

		public Integer isBelongToTz;

		public String reputationFee;

		public Builder()
		{
		}

		/**
		 * A null message still reaches super(message) but leaves every field here null. A non-null
		 * one has each field reference taken over.
		 */
		public Builder(MMiniMerchant message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.id = message.id;
			this.headImg = message.headImg;
			this.title = message.title;
			this.starRate = message.starRate;
			this.orderCnt = message.orderCnt;
			this.income = message.income;
			this.address = message.address;
			this.gisLng = message.gisLng;
			this.gisLat = message.gisLat;
			this.isAuthorized = message.isAuthorized;
			this.isCxsjAuthorized = message.isCxsjAuthorized;
			this.isBelongToTz = message.isBelongToTz;
			this.reputationFee = message.reputationFee;
		}

		/**
		 * Later reassignments of builder fields do not affect instances already returned.
		 */
		public MMiniMerchant build()
		{
			return new MMiniMerchant(this);
		}
	}
}
