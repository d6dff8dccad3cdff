/*
 * Holds one order record as a Wire protobuf message with twenty single-valued fields: fifteen
 * strings and five int32 values, each bound to a wire tag by @ProtoField. A message is filled
 * either through the public all-fields constructor or by setting fields on the nested Builder and
 * calling build, which goes through the private constructor. equals and hashCode both walk every
 * field in declaration order. The hash is cached in the hashCode field inherited from Message, so
 * fields must be settled before the message is hashed.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MOrderInfo extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * Per-field defaults. No constructor here assigns them, so a field left unset reads as null,
	 * and a reader has to substitute the matching DEFAULT_ constant itself.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_EQUIPMENTIMG = "";
	public static final String DEFAULT_EQUIPMENTNO = "";
	public static final String DEFAULT_EQUIPMENTTITLE = "";
	public static final String DEFAULT_MANUFACTURETIME = "";
	public static final String DEFAULT_USEDNUMS = "";
	public static final String DEFAULT_USEDUNIT = "";
	public static final String DEFAULT_CITY = "";
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_PRICEUNIT = "";
	/**
	 * The five int32 fields default to boxed 0 rather than an empty string, matching their Integer
	 * field type.
	 */
	public static final Integer DEFAULT_ISAUTHORIZED = Integer.valueOf(0);
	public static final Integer DEFAULT_ISCXSJAUTHORIZED = Integer.valueOf(0);
	public static final Integer DEFAULT_ISCXMJAUTHORIZED = Integer.valueOf(0);
	public static final Integer DEFAULT_ISBELONGTOTZ = Integer.valueOf(0);
	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
	public static final String DEFAULT_BARGIN = "";
	public static final String DEFAULT_POUNDAGE = "";
	public static final String DEFAULT_TOTALFEE = "";
	public static final String DEFAULT_CREATETIME = "";
	public static final String DEFAULT_TRADETIME = "";

	/**
	 * Tags 1 to 20 are the field numbers on the wire; renumbering or reusing a tag breaks decoding
	 * of data written under the old numbering.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String equipmentImg;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String equipmentNo;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String equipmentTitle;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String manufactureTime;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String usedNums;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String usedUnit;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String city;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String price;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String priceUnit;

	/**
	 * Tags 11 to 15 switch from STRING to INT32, so these fields are boxed Integer and hold null
	 * when absent.
	 */
	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public Integer isAuthorized;

	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public Integer isCxsjAuthorized;

	@ProtoField(tag = 13, type = Message.Datatype.INT32)
	public Integer isCxmjAuthorized;

	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public Integer isBelongToTz;

	@ProtoField(tag = 15, type = Message.Datatype.INT32)
	public Integer status;

	@ProtoField(tag = 16, type = Message.Datatype.STRING)
	public String bargin;

	@ProtoField(tag = 17, type = Message.Datatype.STRING)
	public String poundage;

	@ProtoField(tag = 18, type = Message.Datatype.STRING)
	public String totalFee;

	@ProtoField(tag = 19, type = Message.Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 20, type = Message.Datatype.STRING)
	public String tradeTime;

	/**
	 * Assigns each argument as given, with no null checks or defaults. Argument order must match
	 * the parameter list exactly: most parameters are String, so a swapped pair still compiles and
	 * silently lands in the wrong field.
	 */
	public MOrderInfo(String id, String equipmentImg, String equipmentNo, String equipmentTitle, String manufactureTime, String usedNums, String usedUnit, String city, String price, String priceUnit, Integer isAuthorized, Integer isCxsjAuthorized, Integer isCxmjAuthorized, Integer isBelongToTz, Integer status, String bargin, String poundage, String totalFee, String createTime, String tradeTime) {
		this.id = id;
		this.equipmentImg = equipmentImg;
		this.equipmentNo = equipmentNo;
		this.equipmentTitle = equipmentTitle;
		this.manufactureTime = manufactureTime;
		this.usedNums = usedNums;
		this.usedUnit = usedUnit;
		this.city = city;
		this.price = price;
		this.priceUnit = priceUnit;
		this.isAuthorized = isAuthorized;
		this.isCxsjAuthorized = isCxsjAuthorized;
		this.isCxmjAuthorized = isCxmjAuthorized;
		this.isBelongToTz = isBelongToTz;
		this.status = status;
		this.bargin = bargin;
		this.poundage = poundage;
		this.totalFee = totalFee;
		this.createTime = createTime;
		this.tradeTime = tradeTime;
	}

	/**
	 * Leaves every field null.
	 */
	public MOrderInfo() {
	}

	/**
	 * Called only from Builder.build. It copies the builder's twenty fields through the public
	 * constructor, then calls setBuilder; that call has to come after this(...) because Java
	 * requires the constructor call first.
	 */
	private MOrderInfo(Builder builder) {
		this(builder.id, builder.equipmentImg, builder.equipmentNo, builder.equipmentTitle, builder.manufactureTime, builder.usedNums, builder.usedUnit, builder.city, builder.price, builder.priceUnit, builder.isAuthorized, builder.isCxsjAuthorized, builder.isCxmjAuthorized, builder.isBelongToTz, builder.status, builder.bargin, builder.poundage, builder.totalFee, builder.createTime, builder.tradeTime);
		setBuilder(builder);
	}

	/**
	 * Mutable holder with the same twenty public fields as the message; set any subset of them and
	 * call build.
	 */
	public static final class Builder extends Message.Builder<MOrderInfo> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String equipmentImg;
		public String equipmentNo;
		public String equipmentTitle;
		public String manufactureTime;
		public String usedNums;
		public String usedUnit;
		public String city;
		public String price;
		public String priceUnit;
		public Integer isAuthorized;
		public Integer isCxsjAuthorized;
		public Integer isCxmjAuthorized;
		public Integer isBelongToTz;
		public Integer status;
		public String bargin;
		public String poundage;
		public String totalFee;
		public String createTime;
		public String tradeTime;

		public Builder() {			
		}

		/**
		 * Seeds the builder from an existing message so a changed copy can be built. A null
		 * message leaves every field null once the base constructor has run.
		 */
		public Builder(MOrderInfo message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.equipmentImg = message.equipmentImg;
			this.equipmentNo = message.equipmentNo;
			this.equipmentTitle = message.equipmentTitle;
			this.manufactureTime = message.manufactureTime;
			this.usedNums = message.usedNums;
			this.usedUnit = message.usedUnit;
			this.city = message.city;
			this.price = message.price;
			this.priceUnit = message.priceUnit;
			this.isAuthorized = message.isAuthorized;
			this.isCxsjAuthorized = message.isCxsjAuthorized;
			this.isCxmjAuthorized = message.isCxmjAuthorized;
			this.isBelongToTz = message.isBelongToTz;
			this.status = message.status;
			this.bargin = message.bargin;
			this.poundage = message.poundage;
			this.totalFee = message.totalFee;
			this.createTime = message.createTime;
			this.tradeTime = message.tradeTime;
		}

		@Override
		public MOrderInfo build() {
			return new MOrderInfo(this);
		}
	}

	/**
	 * Identity returns true first; null or any other type fails the instanceof test. After that,
	 * the fields are compared pairwise with the base class's two-argument equals, and the && chain
	 * stops at the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOrderInfo))
			return false;
		MOrderInfo o = (MOrderInfo) obj;
		return equals(id, o.id) && 
			equals(equipmentImg, o.equipmentImg) && 
			equals(equipmentNo, o.equipmentNo) && 
			equals(equipmentTitle, o.equipmentTitle) && 
			equals(manufactureTime, o.manufactureTime) && 
			equals(usedNums, o.usedNums) && 
			equals(usedUnit, o.usedUnit) && 
			equals(city, o.city) && 
			equals(price, o.price) && 
			equals(priceUnit, o.priceUnit) && 
			equals(isAuthorized, o.isAuthorized) && 
			equals(isCxsjAuthorized, o.isCxsjAuthorized) && 
			equals(isCxmjAuthorized, o.isCxmjAuthorized) && 
			equals(isBelongToTz, o.isBelongToTz) && 
			equals(status, o.status) && 
			equals(bargin, o.bargin) && 
			equals(poundage, o.poundage) && 
			equals(totalFee, o.totalFee) && 
			equals(createTime, o.createTime) && 
			equals(tradeTime, o.tradeTime);
	}

	/**
	 * A cached value of 0 means not yet computed, so a message whose hash really is 0 is
	 * recomputed on every call. The cache is never reset, so changing a public field after hashing
	 * leaves a stale value, for example inside a HashSet.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Folds the fields in the same order as equals, as result * 37 + field hash, with null
			// counting as 0. With id "a" and everything else null, the first step gives 97, and
			// each of the 19 later steps multiplies by 37; int overflow simply wraps.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (equipmentImg != null ? equipmentImg.hashCode() : 0);
			result = result * 37 + (equipmentNo != null ? equipmentNo.hashCode() : 0);
			result = result * 37 + (equipmentTitle != null ? equipmentTitle.hashCode() : 0);
			result = result * 37 + (manufactureTime != null ? manufactureTime.hashCode() : 0);
			result = result * 37 + (usedNums != null ? usedNums.hashCode() : 0);
			result = result * 37 + (usedUnit != null ? usedUnit.hashCode() : 0);
			result = result * 37 + (city != null ? city.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (priceUnit != null ? priceUnit.hashCode() : 0);
			result = result * 37 + (isAuthorized != null ? isAuthorized.hashCode() : 0);
			result = result * 37 + (isCxsjAuthorized != null ? isCxsjAuthorized.hashCode() : 0);
			result = result * 37 + (isCxmjAuthorized != null ? isCxmjAuthorized.hashCode() : 0);
			result = result * 37 + (isBelongToTz != null ? isBelongToTz.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (bargin != null ? bargin.hashCode() : 0);
			result = result * 37 + (poundage != null ? poundage.hashCode() : 0);
			result = result * 37 + (totalFee != null ? totalFee.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (tradeTime != null ? tradeTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
