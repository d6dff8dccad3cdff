/*
 * Carries the full detail of one equipment demand as a Wire protobuf message with thirty-three
 * public fields, bound by @ProtoField to tags 1 through 33 and declared in tag order. Only
 * numLimit, isCollected, payType and status use INT32; prices, dates, coordinates and identifiers
 * are all STRING. The positional constructor, the private Builder constructor and the Builder's
 * copy constructor list the fields in that same tag order. equals and hashCode walk the same
 * sequence, and the hash is cached in the inherited hashCode field.
 */
package com.dorberex.tiezhu.proto;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户求的设备单个商家信息
 * 
 */
public final class MSeekEquipmentInfo extends Message{

	/**
	 * An explicit serialVersionUID keeps Java serialization from deriving one from the class
	 * shape, which would change whenever a field is added.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * No constructor here applies these defaults, so a field that is never set stays null rather
	 * than taking the empty string or 0 listed here.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_MERCHANTID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_INFO = "";
	public static final String DEFAULT_TIME = "";
	public static final String DEFAULT_PRICESTART = "";
	public static final String DEFAULT_PRICEEND = "";
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_PRICEUNIT = "";
	public static final String DEFAULT_DEADLINE = "";
	public static final String DEFAULT_CATEGORYID = "";
	public static final String DEFAULT_CATEGORYNAME = "";
	public static final String DEFAULT_MODELID = "";
	public static final String DEFAULT_MODELNAME = "";
	public static final String DEFAULT_BRANDID = "";
	public static final String DEFAULT_BRANDNAME = "";
	public static final String DEFAULT_CITYID = "";
	public static final String DEFAULT_CITYNAME = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final String DEFAULT_GISLNG = "";
	public static final String DEFAULT_GISLAT = "";
	public static final String DEFAULT_MANUFACTURETIMESTART = "";
	public static final String DEFAULT_MANUFACTURETIMEEND = "";
	public static final String DEFAULT_MANUFACTURETIME = "";
	/**
	 * Only four of the defaults are numeric: this one, DEFAULT_ISCOLLECTED, DEFAULT_PAYTYPE and
	 * DEFAULT_STATUS, matching the four INT32 fields.
	 */
	public static final Integer DEFAULT_NUMLIMIT = 0;
	public static final String DEFAULT_COMPANYNAME = "";
	public static final String DEFAULT_LINKMAN = "";
	public static final String DEFAULT_MOBLIE = "";
	public static final String DEFAULT_REMARK = "";
	public static final Integer DEFAULT_ISCOLLECTED = 0;
	public static final String DEFAULT_HOTLINE = "";
	public static final Integer DEFAULT_PAYTYPE = 0;
	public static final Integer DEFAULT_STATUS = 0;
	
	/**
	 * 设备的主键
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;
	
	/**
	 * 商家的ID
	 */
	@ProtoField(tag = 2, type = STRING)
	public String merchantId;
	
	/**
	 * 标题
	 */
	@ProtoField(tag = 3, type = STRING)
	public String title;
	
	/**
	 * 内容
	 */
	@ProtoField(tag = 4, type = STRING)
	public String info;
	
	/**
	 * 发布时间
	 */
	@ProtoField(tag = 5, type = STRING)
	public String time;
	
	/**
	 * 开始报价
	 */
	@ProtoField(tag = 6, type = STRING)
	public String priceStart;
	
	/**
	 * 结束报价
	 */
	@ProtoField(tag = 7, type = STRING)
	public String priceEnd;
	
	/**
	 * 报价
	 */
	@ProtoField(tag = 8, type = STRING)
	public String price;
	
	/**
	 * 报价单位 如"元/月"、"元/周"、"元/天"等。
	 */
	@ProtoField(tag = 9, type = STRING)
	public String priceUnit;
	
	/**
	 * 截止日期
	 */
	@ProtoField(tag = 10, type = STRING)
	public String deadline;
	
	/**
	 * 设备分类ID
	 */
	@ProtoField(tag = 11, type = STRING)
	public String categoryId;
	
	/**
	 * 设备分类名称
	 */
	@ProtoField(tag = 12, type = STRING)
	public String categoryName;
	
	/**
	 * 设备型号ID
	 */
	@ProtoField(tag = 13, type = STRING)
	public String modelId;
	
	/**
	 * 设备型号名称
	 */
	@ProtoField(tag = 14, type = STRING)
	public String modelName;
	
	/**
	 * 设备的品牌ID
	 */
	@ProtoField(tag = 15, type = STRING)
	public String brandId;
	
	/**
	 * 设备的品牌名称
	 */
	@ProtoField(tag = 16, type = STRING)
	public String brandName;
	
	/**
	 * 所在城市ID
	 */
	@ProtoField(tag = 17, type = STRING)
	public String cityId;
	
	/**
	 * 所在城市
	 */
	@ProtoField(tag = 18, type = STRING)
	public String cityName;
	
	/**
	 * 详细地址
	 */
	@ProtoField(tag = 19, type = STRING)
	public String address;
	
	/**
	 * 地图坐标 经度
	 */
	@ProtoField(tag = 20, type = STRING)
	public String gisLng;
	
	/**
	 * 地图坐标 纬度
	 */
	@ProtoField(tag = 21, type = STRING)
	public String gisLat;
	
	
	/**
	 * 出厂期开始
	 */
	@ProtoField(tag = 22, type = STRING)
	public String manufactureTimeStart;
	
	/**
	 * 出厂期结束
	 */
	@ProtoField(tag = 23, type = STRING)
	public String manufactureTimeEnd;
	
	/**
	 * 出厂期  字符串描述
	 */
	@ProtoField(tag = 24, type = STRING)
	public String manufactureTime;
	
	/**
	 * 需求量
	 */
	@ProtoField(tag = 25, type = INT32)
	public Integer numLimit;
	
	
	/**
	 * 公司名称
	 */
	@ProtoField(tag = 26, type = STRING)
	public String companyName;
	
	/**
	 * 联系人
	 */
	@ProtoField(tag = 27, type = STRING)
	public String linkman;
	
	/**
	 *  手机号码
	 */
	@ProtoField(tag = 28, type = STRING)
	public String moblie;
	
	/**
	 * 备注
	 */
	@ProtoField(tag = 29, type = STRING)
	public String remark;
	
	/**
	 * 是否收藏
	 */
	@ProtoField(tag = 30, type = INT32)
	public Integer isCollected;
	
	/**
	 * 热线
	 */
	@ProtoField(tag = 31, type = STRING)
	public String hotLine;
	
	/**
	 * 支付方式
	 */
	@ProtoField(tag = 32, type = INT32)
	public Integer payType;
	
	/**
	 * 状态
	 */
	@ProtoField(tag = 33, type = INT32)
	public Integer status;
	
	
	/**
	 * Parameters follow tag order 1 to 33: id is tag 1, gisLat is tag 21 and status is tag 33.
	 * Each value is stored as given, with no parsing and no check that a start value precedes its
	 * end value.
	 */
	public MSeekEquipmentInfo(String id, String merchantId, String title,
			String info, String time, String priceStart, String priceEnd,
			String price, String priceUnit, String deadline, String categoryId,
			String categoryName, String modelId, String modelName,
			String brandId, String brandName, String cityId, String cityName,
			String address, String gisLng, String gisLat,
			String manufactureTimeStart, String manufactureTimeEnd,
			String manufactureTime, Integer numLimit, String companyName,
			String linkman, String moblie, String remark, Integer isCollected,
			String hotLine, Integer payType, Integer status) {
		super();
		this.id = id;
		this.merchantId = merchantId;
		this.title = title;
		this.info = info;
		this.time = time;
		// priceStart, priceEnd and price are independent strings; nothing here keeps price inside
		// the start and end bounds or relates it to priceUnit.
		this.priceStart = priceStart;
		this.priceEnd = priceEnd;
		this.price = price;
		this.priceUnit = priceUnit;
		this.deadline = deadline;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.modelId = modelId;
		this.modelName = modelName;
		this.brandId = brandId;
		this.brandName = brandName;
		this.cityId = cityId;
		this.cityName = cityName;
		this.address = address;
		// The coordinates stay as strings, exactly as passed in; no numeric conversion or range
		// check happens here.
		this.gisLng = gisLng;
		this.gisLat = gisLat;
		this.manufactureTimeStart = manufactureTimeStart;
		this.manufactureTimeEnd = manufactureTimeEnd;
		this.manufactureTime = manufactureTime;
		this.numLimit = numLimit;
		this.companyName = companyName;
		this.linkman = linkman;
		this.moblie = moblie;
		this.remark = remark;
		this.isCollected = isCollected;
		this.hotLine = hotLine;
		this.payType = payType;
		this.status = status;
	}


	/**
	 * The arguments must match the positional constructor one for one. Swapping two adjacent
	 * String arguments, for example cityId and cityName, would still compile but would put each
	 * value into the other field.
	 */
	private MSeekEquipmentInfo(Builder builder) {
		this(
				builder.id, builder.merchantId, builder.title,
				builder.info, builder.time, builder.priceStart, builder.priceEnd,
				builder.price, builder.priceUnit, builder.deadline, builder.categoryId,
				builder.categoryName, builder.modelId, builder.modelName,
				builder.brandId, builder.brandName, builder.cityId, builder.cityName,
				builder.address, builder.gisLng, builder.gisLat,
				builder.manufactureTimeStart, builder.manufactureTimeEnd,
				builder.manufactureTime, builder.numLimit, builder.companyName,
				builder.linkman, builder.moblie, builder.remark, builder.isCollected,
				builder.hotLine, builder.payType, builder.status
		);
		// Called after all thirty-three assignments, so the message is fully populated when the
		// builder is attached.
		setBuilder(builder);
	}
	
	
	
	/**
	 * Leaves all thirty-three fields null, which equals and hashCode handle like any other value.
	 */
	public MSeekEquipmentInfo() {
		super();
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// Because the class is final, instanceof admits only MSeekEquipmentInfo itself, so equals
		// stays symmetric.
		if (!(o instanceof MSeekEquipmentInfo)) return false;
		MSeekEquipmentInfo other = (MSeekEquipmentInfo) o;
		// The && chain stops at the first mismatch, so two messages whose ids differ return false
		// without the other thirty-two fields being compared.
		return equals(id, other.id)
				&& equals(merchantId, other.merchantId)
				&& equals(title, other.title)
				&& equals(info, other.info)
				&& equals(time, other.time)
				&& equals(priceStart, other.priceStart)
				&& equals(priceEnd, other.priceEnd)
				&& equals(price, other.price)
				&& equals(priceUnit, other.priceUnit)
				&& equals(deadline, other.deadline)
				&& equals(categoryId, other.categoryId)
				&& equals(categoryName, other.categoryName)
				&& equals(modelId, other.modelId)
				&& equals(modelName, other.modelName)
				&& equals(brandId, other.brandId)
				&& equals(brandName, other.brandName)
				&& equals(cityId, other.cityId)
				&& equals(cityName, other.cityName)
				&& equals(address, other.address)
				&& equals(gisLng, other.gisLng)
				&& equals(gisLat, other.gisLat)
				&& equals(manufactureTimeStart, other.manufactureTimeStart)
				&& equals(manufactureTimeEnd, other.manufactureTimeEnd)
				&& equals(manufactureTime, other.manufactureTime)
				&& equals(numLimit, other.numLimit)
				&& equals(companyName, other.companyName)
				&& equals(linkman, other.linkman)
				&& equals(moblie, other.moblie)
				&& equals(remark, other.remark)
				&& equals(isCollected, other.isCollected)
				&& equals(hotLine, other.hotLine)
				&& equals(payType, other.payType)
				&& equals(status, other.status)
						;
	}


	@Override
	public int hashCode() {
		// A cached 0 means the hash has not been computed yet. Example: with only isCollected = 1
		// and status = 2 set, the result is 1 after isCollected, 37 after hotLine, 1369 after
		// payType, and 1369 * 37 + 2 = 50655 after status.
		int result = hashCode;
		if (result == 0) {
			// Multiplying by 37 across thirty-three fields overflows int quickly. Java wraps the
			// value silently, and the wrapped number is still used as the hash.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (merchantId != null ? merchantId.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (priceStart != null ? priceStart.hashCode() : 0);
			result = result * 37 + (priceEnd != null ? priceEnd.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (priceUnit != null ? priceUnit.hashCode() : 0);
			result = result * 37 + (deadline != null ? deadline.hashCode() : 0);
			result = result * 37 + (categoryId != null ? categoryId.hashCode() : 0);
			result = result * 37 + (categoryName != null ? categoryName.hashCode() : 0);
			result = result * 37 + (modelId != null ? modelId.hashCode() : 0);
			result = result * 37 + (modelName != null ? modelName.hashCode() : 0);
			result = result * 37 + (brandId!= null ? brandId.hashCode() : 0);
			result = result * 37 + (brandName != null ? brandName.hashCode() : 0);
			result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
			result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (gisLng != null ? gisLng.hashCode() : 0);
			result = result * 37 + (gisLat != null ? gisLat.hashCode() : 0);
			result = result * 37 + (manufactureTimeStart != null ? manufactureTimeStart.hashCode() : 0);
			result = result * 37 + (manufactureTimeEnd != null ? manufactureTimeEnd.hashCode() : 0);
			result = result * 37 + (manufactureTime != null ? manufactureTime.hashCode() : 0);
			result = result * 37 + (numLimit != null ? numLimit.hashCode() : 0);
			result = result * 37 + (companyName != null ? companyName.hashCode() : 0);
			result = result * 37 + (linkman != null ? linkman.hashCode() : 0);
			result = result * 37 + (moblie != null ? moblie.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (isCollected != null ? isCollected.hashCode() : 0);
			result = result * 37 + (hotLine != null ? hotLine.hashCode() : 0);
			result = result * 37 + (payType != null ? payType.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}



	/**
	 * Fields mirror the message's fields one for one, and build() reads them as they are, so any
	 * combination, including all thirty-three unset, yields a message.
	 */
	public static final class Builder extends Message.Builder<MSeekEquipmentInfo> {
		
		private static final long serialVersionUID = 1L;
		
		public String id;
		public String merchantId;
		public String title;
		public String info;
		public String time;
		public String priceStart;
		public String priceEnd;
		public String price;
		public String priceUnit;
		public String deadline;
		public String categoryId;
		public String categoryName;
		public String modelId;
		public String modelName;
		public String brandId;
		public String brandName;
		public String cityId;
		public String cityName;
		public String address;
		public String gisLng;
		public String gisLat;
		public String manufactureTimeStart;
		public String manufactureTimeEnd;
		public String manufactureTime;
		public Integer numLimit;
		public String companyName;
		public String linkman;
		public String moblie;
		public String remark;
		public Integer isCollected;
		public String hotLine;
		public Integer payType;
		public Integer status;
		
		
		public Builder() {
			super();
		}
		
		/**
		 * Copies each field reference in tag order. With a null message, every field declared here
		 * stays null.
		 */
		public Builder(MSeekEquipmentInfo message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.merchantId = message.merchantId;
			this.title = message.title;
			this.info = message.info;
			this.time = message.time;
			this.priceStart = message.priceStart;
			this.priceEnd = message.priceEnd;
			this.price = message.price;
			this.priceUnit = message.priceUnit;
			this.deadline = message.deadline;
			this.categoryId = message.categoryId;
			this.categoryName = message.categoryName;
			this.modelId = message.modelId;
			this.modelName = message.modelName;
			this.brandId = message.brandId;
			this.brandName = message.brandName;
			this.cityId = message.cityId;
			this.cityName = message.cityName;
			this.address = message.address;
			this.gisLng = message.gisLng;
			this.gisLat = message.gisLat;
			this.manufactureTimeStart = message.manufactureTimeStart;
			this.manufactureTimeEnd = message.manufactureTimeEnd;
			this.manufactureTime = message.manufactureTime;
			this.numLimit = message.numLimit;
			this.companyName = message.companyName;
			this.linkman = message.linkman;
			this.moblie = message.moblie;
			this.remark = message.remark;
			this.isCollected = message.isCollected;
			this.hotLine = message.hotLine;
			this.payType = message.payType;
			this.status = message.status;
		}
		
		@Override
		public MSeekEquipmentInfo build() {
			// Each call yields a new message, so builder fields changed later do not reach
			// messages already built.
			return new MSeekEquipmentInfo(this);
		}
	}
	
	
}
