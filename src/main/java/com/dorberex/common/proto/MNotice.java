/*
 * Carries one notice as a Wire message with eight optional fields: id, type, title, content, read
 * flag, redirect type, redirect parameters and time. Builder.build passes the eight builder fields
 * to the eight-argument constructor in declaration order. equals and hashCode cover the same eight
 * fields. The time field is a plain string, and nothing here parses or checks its format.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNotice extends Message
{
	private static final long serialVersionUID = 1L;
	
	/** 消息ID */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	/** 消息类型：/com.dorberex.common.MProject.ENoticeTypeDefine									@type_default:0
	 * 未知=0
	 * ......
	 * 
	 * ......
	 * 说明 = 9
	 * ...... */
	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer type;
	
	/** 消息标题 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String title;
	
	/** 消息正文内容 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String content;
	
	/** 是否已读：/com.dorberex.common.MProject.EIsReadDefine									@type_default:0
	 * 未读=0
	 * 已读=1 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer isRead;
	
	/** 重定向类型：/com.dorberex.common.MProject.ERedirectTypeDefine									@type_default:0
	 * 无=0
	 * ...... */
	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer redirectType;
	
	/** 重定向参数 */
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String redirectParams;
	
	/** 发起时间：格式“yyyy-MM-dd HH:mm:ss.SSS” */
	@ProtoField(tag = 8, type = Datatype.STRING)
	public String time;
	
	public MNotice()
	{
		
	}
	
	/**
	 * 
	 * @param id 消息ID
	 * @param type 消息类型：/com.dorberex.common.MProject.ENoticeTypeDefine									@type_default:0
	 * 未知=0
	 * ......
	 * 
	 * ......
	 * 说明 = 9
	 * ...... 
	 * @param title 消息标题
	 * @param content 消息正文内容
	 * @param isRead 是否已读：/com.dorberex.common.MProject.EIsReadDefine									@type_default:0
	 * 未读=0
	 * 已读=1 
	 * @param redirectType 重定向类型：/com.dorberex.common.MProject.ERedirectTypeDefine									@type_default:0
	 * 无=0
	 * ...... 
	 * @param redirectParams 重定向参数
	 * @param time 发起时间：格式“yyyy-MM-dd HH:mm:ss.SSS”
	 */
	public MNotice(String id, Integer type, String title, String content, Integer isRead, Integer redirectType, String redirectParams, String time)
	{
		// Plain assignments with no validation. The integer codes type, isRead and redirectType
		// accept any value, including ones outside the documented lists.
		this.id = id;
		this.type = type;
		this.title = title;
		this.content = content;
		this.isRead = isRead;
		this.redirectType = redirectType;
		this.redirectParams = redirectParams;
		this.time = time;
	}

	private MNotice(Builder builder)
	{
		// Argument order must match the constructor's parameter order. type, isRead and
		// redirectType are all Integer, and title, content, redirectParams and time are all
		// String, so swapping two of them still compiles.
		this(builder.id, builder.type, builder.title, builder.content, builder.isRead, builder.redirectType, builder.redirectParams, builder.time);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		// Fields are compared in declaration order with Wire's null-tolerant helper, and the check
		// stops at the first mismatch.
		return obj instanceof MNotice
			&& equals(id, ((MNotice)obj).id)
			&& equals(type, ((MNotice)obj).type)
			&& equals(title, ((MNotice)obj).title)
			&& equals(content, ((MNotice)obj).content)
			&& equals(isRead, ((MNotice)obj).isRead)
			&& equals(redirectType, ((MNotice)obj).redirectType)
			&& equals(redirectParams, ((MNotice)obj).redirectParams)
			&& equals(time, ((MNotice)obj).time);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		// The fold uses multiplier 37 with null as 0, and int overflow wraps. With only type = 9
		// and isRead = 1 the steps are 0, 9, 333, 12321, 455878, 16867486, 624096982, then
		// 23091588334. That last value wraps to 1616751854.
		if(result == 0)
		{
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (isRead != null ? isRead.hashCode() : 0);
			result = result * 37 + (redirectType != null ? redirectType.hashCode() : 0);
			result = result * 37 + (redirectParams != null ? redirectParams.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MNotice>
	{
		private static final long serialVersionUID = 1L;
			
		public String id;
			
		public Integer type;
			
		public String title;
			
		public String content;
			
		public Integer isRead;
			
		public Integer redirectType;
			
		public String redirectParams;
			
		public String time;
		
		public Builder ()
		{				
		}

		public Builder (MNotice message)
		{
			super(message);
			// A null message leaves all eight builder fields null.
			if (message == null)
				return;

			this.id = message.id;
			this.type = message.type;
			this.title = message.title;
			this.content = message.content;
			this.isRead = message.isRead;
			this.redirectType = message.redirectType;
			this.redirectParams = message.redirectParams;
			this.time = message.time;
		}

		@Override
		public MNotice build()
		{
			return new MNotice(this);
		}
	}
	
	/**
	 * Defaults for unset fields. The Integer defaults of 0 match the type defaults documented on
	 * type, isRead and redirectType. The class never assigns these defaults itself.
	 */
	public static final String DEFAULT_ID = "";
	public static final Integer DEFAULT_TYPE = 0;
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CONTENT = "";
	public static final Integer DEFAULT_ISREAD = 0;
	public static final Integer DEFAULT_REDIRECTTYPE = 0;
	public static final String DEFAULT_REDIRECTPARAMS = "";
	public static final String DEFAULT_TIME = "";

}
