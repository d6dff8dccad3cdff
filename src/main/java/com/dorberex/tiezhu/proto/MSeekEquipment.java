/*
 * Represents one equipment entry of a user's demand list as a Wire protobuf message with twelve
 * public fields, each bound by @ProtoField to a tag from 1 to 12 and a STRING or INT32 wire type.
 * Instances come either from the public positional constructor or from the nested Builder, whose
 * build() goes through the private constructor so the builder is passed on to setBuilder. equals
 * compares every field with the base class's null-safe equals helper. hashCode combines the same
 * fields in the same order and caches the result in the inherited hashCode field.
 * MSeekEquipmentList carries these entries as its repeated field.
 */
package com.dorberex.tiezhu.proto;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户需求列表：设备类。
 * 
 */
public final class MSeekEquipment extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * No constructor here reads these constants, so a field that is never set stays null; code
	 * that wants 0 or the empty string for an unset field has to substitute these values itself.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_PRICEUNIT = "";
	public static final String DEFAULT_COMPANYNAME = "";
	public static final Integer DEFAULT_ISCXSJAUTHORIZED = 0;
	public static final Integer DEFAULT_ISAUTHORIZED = 0;
	public static final String DEFAULT_CITY = "";
	public static final Integer DEFAULT_NUMLIMIT = 0;
	public static final String DEFAULT_MANUFACTURETIME = "";
	public static final String DEFAULT_TIME = "";
	public static final Integer DEFAULT_STATUS = 0;

	/**
	 * 设备的主键
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	/**
	 * 标题
	 */
	@ProtoField(tag = 2, type = STRING)
	public String title;

	/**
	 * 报价。报价、报价单位拼起来就完整了，如"5000"、"元/周"就是"5000元/周"
	 */
	@ProtoField(tag = 3, type = STRING)
	public String price;

	/**
	 * 报价单位，如"元/天"、"元/周"、"元/吨"、"元/月"等
	 */
	@ProtoField(tag = 4, type = STRING)
	public String priceUnit;

	/**
	 * 公司名字 商家拥有的设备的公司名称
	 */
	@ProtoField(tag = 5, type = STRING)
	public String companyName;

	/**
	 * 是否为诚信认证商家。1是，0否
	 */
	@ProtoField(tag = 6, type = INT32)
	public Integer isCxsjAuthorized;

	/**
	 * 是否为认证商家，1或0
	 */
	@ProtoField(tag = 7, type = INT32)
	public Integer isAuthorized;

	/**
	 * 商家设定的城市信息。字符串形式，如"北京"、"南京"
	 */
	@ProtoField(tag = 8, type = STRING)
	public String city;

	/**
	 * 可出租的设备数量。
	 */
	@ProtoField(tag = 9, type = INT32)
	public Integer numLimit;

	/**
	 * 该设备的出厂时间，字符串形式
	 */
	@ProtoField(tag = 10, type = STRING)
	public String manufactureTime;

	/**
	 * 发布时间。
	 */
	@ProtoField(tag = 11, type = STRING)
	public String time;

	/**
	 * 租借设备的状态。
	 */
	@ProtoField(tag = 12, type = INT32)
	public Integer status;

	/**
	 * The private Builder constructor calls this one with its arguments in exactly this order, so
	 * reordering the parameters without changing that call would put values into the wrong fields,
	 * and because most of them are Strings the compiler would not catch it.
	 */
	public MSeekEquipment(String id, String title, String price,
			String priceUnit, String companyName, Integer isCxsjAuthorized,
			Integer isAuthorized, String city, Integer numLimit,
			String manufactureTime, String time, Integer status) {
		this.id = id;
		this.title = title;
		this.price = price;
		this.priceUnit = priceUnit;
		this.companyName = companyName;
		this.isCxsjAuthorized = isCxsjAuthorized;
		this.isAuthorized = isAuthorized;
		this.city = city;
		this.numLimit = numLimit;
		this.manufactureTime = manufactureTime;
		this.time = time;
		this.status = status;
	}

	private MSeekEquipment(Builder builder) {
		this(builder.id, builder.title, builder.price, builder.priceUnit,
				builder.companyName, builder.isCxsjAuthorized,
				builder.isAuthorized, builder.city, builder.numLimit,
				builder.manufactureTime, builder.time, builder.status);
		// Runs only after every field has been assigned, so the builder is attached to a fully
		// populated message.
		setBuilder(builder);
	}

	/**
	 * Leaves all twelve fields null; equals and hashCode treat null as an ordinary value, so two
	 * empty messages are equal and hash to 0.
	 */
	public MSeekEquipment() {
		super();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		// The class is final, so this instanceof test admits only MSeekEquipment instances and
		// keeps equals symmetric.
		if (!(o instanceof MSeekEquipment))
			return false;
		MSeekEquipment other = (MSeekEquipment) o;
		return equals(id, other.id) && equals(title, other.title)
				&& equals(price, other.price)
				&& equals(priceUnit, other.priceUnit)
				&& equals(companyName, other.companyName)
				&& equals(isCxsjAuthorized, other.isCxsjAuthorized)
				&& equals(isAuthorized, other.isAuthorized)
				&& equals(city, other.city) && equals(numLimit, other.numLimit)
				&& equals(manufactureTime, other.manufactureTime)
				&& equals(time, other.time) && equals(status, other.status);
	}

	@Override
	public int hashCode() {
		// A cached 0 means the hash has not been computed yet, so a message whose fields all hash
		// to 0 is recomputed on every call. Example: with only numLimit = 2 and status = 1 set,
		// the result is 2 after numLimit, 74 after manufactureTime, 2738 after time, and 2738 * 37
		// + 1 = 101307 after status.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37
					+ (priceUnit != null ? priceUnit.hashCode() : 0);
			result = result * 37
					+ (companyName != null ? companyName.hashCode() : 0);
			result = result * 37
					+ (isCxsjAuthorized != null ? isCxsjAuthorized.hashCode()
							: 0);
			result = result * 37
					+ (isAuthorized != null ? isAuthorized.hashCode() : 0);
			result = result * 37 + (city != null ? city.hashCode() : 0);
			result = result * 37 + (numLimit != null ? numLimit.hashCode() : 0);
			result = result * 37
					+ (manufactureTime != null ? manufactureTime.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSeekEquipment> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String price;
		public String priceUnit;
		public String companyName;
		public Integer isCxsjAuthorized;
		public Integer isAuthorized;
		public String city;
		public Integer numLimit;
		public String manufactureTime;
		public String time;
		public Integer status;

		public Builder() {
			super();
		}

		public Builder(MSeekEquipment message) {
			super(message);
			// With a null message, every field declared in this builder stays null.
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.price = message.price;
			this.priceUnit = message.priceUnit;
			this.companyName = message.companyName;
			this.isCxsjAuthorized = message.isCxsjAuthorized;
			this.isAuthorized = message.isAuthorized;
			this.city = message.city;
			this.numLimit = message.numLimit;
			this.manufactureTime = message.manufactureTime;
			this.time = message.time;
			this.status = message.status;
		}

		@Override
		public MSeekEquipment build() {
			// Each call creates a new message from the builder's current field values, so
			// assigning builder fields afterwards does not change messages that were already
			// built.
			return new MSeekEquipment(this);
		}
	}

}
