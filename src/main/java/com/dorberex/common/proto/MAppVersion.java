/*
 * Carries an app version check result as a Wire message: latest version number, update address and
 * a remark string. The Builder copies a message's three fields, and build passes them through the
 * three-argument constructor. equals and hashCode cover all three fields. Nothing here parses the
 * remark text.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MAppVersion extends Message
{
	private static final long serialVersionUID = 1L;
	
	/** 最新版本号：字符串，如x.x.x */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String latestVerNo;
	
	/** 更新地址：如果为空则不更新 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String updateUrl;
	
	/** 说明：json格式，例如:
	 * '{
	 * 	"update": "5", //更新简述
	 * 	"tips": [ //更新到的版本说明
	 * 			"修复了部分bug。", 
	 * 			"加强了版本更新操作。"
	 * 	],
	 * 	"force": false //是否强行更新
	 * }' */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String remark;
	
	public MAppVersion()
	{
		
	}
	
	/**
	 * 
	 * @param latestVerNo 最新版本号：字符串，如x.x.x
	 * @param updateUrl 更新地址：如果为空则不更新
	 * @param remark 说明：json格式，例如:
	 * '{
	 * 	"update": "5", //更新简述
	 * 	"tips": [ //更新到的版本说明
	 * 			"修复了部分bug。", 
	 * 			"加强了版本更新操作。"
	 * 	],
	 * 	"force": false //是否强行更新
	 * }' 
	 */
	public MAppVersion(String latestVerNo, String updateUrl, String remark)
	{
		this.latestVerNo = latestVerNo;
		this.updateUrl = updateUrl;
		this.remark = remark;
	}

	private MAppVersion(Builder builder)
	{
		// Fields are assigned through the public constructor before setBuilder hands the builder
		// to the Wire base class.
		this(builder.latestVerNo, builder.updateUrl, builder.remark);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		// Each field uses Wire's null-tolerant comparison, so two messages whose fields are all
		// null are equal.
		return obj instanceof MAppVersion
			&& equals(latestVerNo, ((MAppVersion)obj).latestVerNo)
			&& equals(updateUrl, ((MAppVersion)obj).updateUrl)
			&& equals(remark, ((MAppVersion)obj).remark);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed. With
		// all three fields null the steps are 0, 0*37 = 0, 0*37 = 0. That result is 0, so it is
		// worked out again on every call.
		if(result == 0)
		{
			result = latestVerNo != null ? latestVerNo.hashCode() : 0;
			result = result * 37 + (updateUrl != null ? updateUrl.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MAppVersion>
	{
		private static final long serialVersionUID = 1L;
			
		public String latestVerNo;
			
		public String updateUrl;
			
		public String remark;
		
		public Builder ()
		{				
		}

		public Builder (MAppVersion message)
		{
			super(message);
			// A null message yields a builder with all three fields null.
			if (message == null)
				return;

			this.latestVerNo = message.latestVerNo;
			this.updateUrl = message.updateUrl;
			this.remark = message.remark;
		}

		@Override
		public MAppVersion build()
		{
			return new MAppVersion(this);
		}
	}
	
	/**
	 * Defaults for unset fields. The class never applies them, so an unset field stays null.
	 */
	public static final String DEFAULT_LATESTVERNO = "";
	public static final String DEFAULT_UPDATEURL = "";
	public static final String DEFAULT_REMARK = "";

}
