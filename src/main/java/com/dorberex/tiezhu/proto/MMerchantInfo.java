/*
 * Holds one merchant record as a Wire protocol-buffer message with sixteen tagged fields: twelve
 * strings and four 32-bit integers. A record comes from the public all-fields constructor, or from
 * filling the nested Builder's public fields and calling build(). build() goes through the private
 * constructor, so the base Message also receives the builder. equals compares every field, and
 * hashCode folds the same fields into a value cached in the inherited hashCode field.
 * Builder(MMerchantInfo) seeds a builder from an existing record so that an altered copy can be
 * built.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMerchantInfo extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * No constructor here assigns these DEFAULT_ values. A field that is never set therefore stays
	 * null rather than holding its DEFAULT_ constant.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_COMPANYNAME = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;
	public static final Integer DEFAULT_STARRATE = 0;
	public static final Integer DEFAULT_ORDERCNT = 0;
	public static final String DEFAULT_INCOMEAMT = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final String DEFAULT_GISLNG = "";
	public static final String DEFAULT_GISLAT = "";
	public static final String DEFAULT_REPUTATIONFEE = "";
	public static final String DEFAULT_REMARK = "";
	public static final String DEFAULT_LICENSEIMGS = "";
	public static final String DEFAULT_HOTLINE = "";
	public static final Integer DEFAULT_ISCOLLECTED = 0;
	public static final String DEFAULT_BUSINESS = "";

	/**
	 * The tag numbers 1 to 16 are the field numbers written on the wire. Renumbering a field stops
	 * it matching data already encoded under the old number.
	 */
	@ProtoField(tag=1, type=Message.Datatype.STRING)
	public String id;

	@ProtoField(tag=2, type=Message.Datatype.STRING)
	public String companyName;

	@ProtoField(tag=3, type=Message.Datatype.STRING)
	public String headImg;

	/**
	 * INT32 fields are boxed Integer, so null can stand for an unset field, kept apart from an
	 * explicit 0.
	 */
	@ProtoField(tag=4, type=Message.Datatype.INT32)
	public Integer isCxsjAuthorized;

	@ProtoField(tag=5, type=Message.Datatype.INT32)
	public Integer starRate;

	@ProtoField(tag=6, type=Message.Datatype.INT32)
	public Integer orderCnt;

	@ProtoField(tag=7, type=Message.Datatype.STRING)
	public String incomeAmt;

	@ProtoField(tag=8, type=Message.Datatype.STRING)
	public String address;

	@ProtoField(tag=9, type=Message.Datatype.STRING)
	public String gisLng;

	@ProtoField(tag=10, type=Message.Datatype.STRING)
	public String gisLat;

	@ProtoField(tag=11, type=Message.Datatype.STRING)
	public String reputationFee;

	@ProtoField(tag=12, type=Message.Datatype.STRING)
	public String remark;

	@ProtoField(tag=13, type=Message.Datatype.STRING)
	public String licenseImgs;

	@ProtoField(tag=14, type=Message.Datatype.STRING)
	public String hotLine;

	@ProtoField(tag=15, type=Message.Datatype.INT32)
	public Integer isCollected;

	@ProtoField(tag=16, type=Message.Datatype.STRING)
	public String business;

	/**
	 * Stores each argument exactly as passed with no checks, so any of the sixteen fields may be
	 * null.
	 */
	public MMerchantInfo(String id, String companyName, String headImg, Integer isCxsjAuthorized, Integer starRate, Integer orderCnt, String incomeAmt, String address, String gisLng, String gisLat, String reputationFee, String remark, String licenseImgs, String hotLine, Integer isCollected, String business)
	{
		this.id = id;
		this.companyName = companyName;
		this.headImg = headImg;
		this.isCxsjAuthorized = isCxsjAuthorized;
		this.starRate = starRate;
		this.orderCnt = orderCnt;
		this.incomeAmt = incomeAmt;
		this.address = address;
		this.gisLng = gisLng;
		this.gisLat = gisLat;
		this.reputationFee = reputationFee;
		this.remark = remark;
		this.licenseImgs = licenseImgs;
		this.hotLine = hotLine;
		this.isCollected = isCollected;
		this.business = business;
	}

	/**
	 * Assigns the builder's field values through the public constructor first, then calls
	 * setBuilder. The base Message thus receives the builder only after every field is in place.
	 */
	private MMerchantInfo(Builder builder)
	{
		this(builder.id, builder.companyName, builder.headImg, builder.isCxsjAuthorized, builder.starRate, builder.orderCnt, builder.incomeAmt, builder.address, builder.gisLng, builder.gisLat, builder.reputationFee, builder.remark, builder.licenseImgs, builder.hotLine, builder.isCollected, builder.business);
		setBuilder(builder);
	}

	/**
	 * Leaves all sixteen fields null, not their DEFAULT_ values.
	 */
	public MMerchantInfo()
	{
	}

	/**
	 * Returns true at once for the same instance. Anything that is not an MMerchantInfo, including
	 * null, is unequal. Otherwise all sixteen fields are compared pairwise through the inherited
	 * two-argument equals, stopping at the first mismatch. Keep this list in step with hashCode
	 * when a field is added.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof MMerchantInfo))
		{
			return false;
		}
		MMerchantInfo o = (MMerchantInfo)obj;
		return equals(id, o.id) && equals(companyName, o.companyName) && equals(headImg, o.headImg) && equals(isCxsjAuthorized, o.isCxsjAuthorized) && equals(starRate, o.starRate) && equals(orderCnt, o.orderCnt) && equals(incomeAmt, o.incomeAmt) && equals(address, o.address) && equals(gisLng, o.gisLng) && equals(gisLat, o.gisLat) && equals(reputationFee, o.reputationFee) && equals(remark, o.remark) && equals(licenseImgs, o.licenseImgs) && equals(hotLine, o.hotLine) && equals(isCollected, o.isCollected) && equals(business, o.business);
	}

	/**
	 * Returns the cached value in the inherited hashCode field when it is nonzero. Otherwise it
	 * computes hash = hash * 37 + fieldHash over the fields in tag order, using 0 for a null
	 * field, and lets int overflow wrap. Nothing here clears the cache, so fields must be settled
	 * before the first call. A record whose result is 0, such as one with every field null,
	 * recomputes on every call.
	 */
	public int hashCode()
	{
		int result = hashCode;
		return result != 0 ? result : (hashCode = ((((((((((((((
			(id != null ? id.hashCode() : 0) * 37
			+ (companyName != null ? companyName.hashCode() : 0)) * 37
			+ (headImg != null ? headImg.hashCode() : 0)) * 37
			+ (isCxsjAuthorized != null ? isCxsjAuthorized.hashCode() : 0)) * 37
			+ (starRate != null ? starRate.hashCode() : 0)) * 37
			+ (orderCnt != null ? orderCnt.hashCode() : 0)) * 37
			+ (incomeAmt != null ? incomeAmt.hashCode() : 0)) * 37
			+ (address != null ? address.hashCode() : 0)) * 37
			+ (gisLng != null ? gisLng.hashCode() : 0)) * 37
			+ (gisLat != null ? gisLat.hashCode() : 0)) * 37
			+ (reputationFee != null ? reputationFee.hashCode() : 0)) * 37
			+ (remark != null ? remark.hashCode() : 0)) * 37
			+ (licenseImgs != null ? licenseImgs.hashCode() : 0)) * 37
			+ (hotLine != null ? hotLine.hashCode() : 0)) * 37
			+ (isCollected != null ? isCollected.hashCode() : 0)) * 37
			+ (business != null ? business.hashCode() : 0));
	}

	/**
	 * Mutable staging area whose public fields mirror the message's sixteen fields; it produces
	 * independent MMerchantInfo instances on each build().
	 */
	public static final class Builder extends Message.Builder<MMerchantInfo>
	{
		private static final long serialVersionUID = 1L;

		public String id;

		public String companyName;

		public String headImg;

		public Integer isCxsjAuthorized;

		public Integer starRate;

		public Integer orderCnt;

		public String incomeAmt;

		public String address;

		public String gisLng;

		public String gisLat;

		public String reputationFee;

		public String remark;

		public String licenseImgs;

		public String hotLine;

		public Integer isCollected;

		public String business;

		public Builder()
		{
		}

		/**
		 * super(message) runs before the null check, so a null message still reaches the base
		 * builder and leaves every field here null. Otherwise each field reference is taken from
		 * the message.
		 */
		public Builder(MMerchantInfo message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.id = message.id;
			this.companyName = message.companyName;
			this.headImg = message.headImg;
			this.isCxsjAuthorized = message.isCxsjAuthorized;
			this.starRate = message.starRate;
			this.orderCnt = message.orderCnt;
			this.incomeAmt = message.incomeAmt;
			this.address = message.address;
			this.gisLng = message.gisLng;
			this.gisLat = message.gisLat;
			this.reputationFee = message.reputationFee;
			this.remark = message.remark;
			this.licenseImgs = message.licenseImgs;
			this.hotLine = message.hotLine;
			this.isCollected = message.isCollected;
			this.business = message.business;
		}

		/**
		 * Each call creates a new MMerchantInfo from the builder's current values. Reassigning
		 * builder fields afterwards does not change records already built.
		 */
		public MMerchantInfo build()
		{
			return new MMerchantInfo(this);
		}
	}
}
