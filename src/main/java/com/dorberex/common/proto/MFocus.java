/*
 * Describes one focus image entry as a Wire message: id, image address, redirect type and redirect
 * content. Builder.build passes the four builder fields through the four-argument constructor.
 * equals and hashCode cover all four fields.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MFocus extends Message
{
	private static final long serialVersionUID = 1L;
	
	/** 焦点图ID */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	/** 图片地址 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String img;
	
	/** 重定向类型：/com.dorberex.common.MProject.ERedirectTypeDefine									@type_default:0
	 * 无=0
	 * ...... */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer redirectType;
	
	/** 重定向内容 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String redirectContent;
	
	public MFocus()
	{
		
	}
	
	/**
	 * 
	 * @param id 焦点图ID
	 * @param img 图片地址
	 * @param redirectType 重定向类型：/com.dorberex.common.MProject.ERedirectTypeDefine									@type_default:0
	 * 无=0
	 * ...... 
	 * @param redirectContent 重定向内容
	 */
	public MFocus(String id, String img, Integer redirectType, String redirectContent)
	{
		this.id = id;
		this.img = img;
		this.redirectType = redirectType;
		this.redirectContent = redirectContent;
	}

	private MFocus(Builder builder)
	{
		// Fields are set through the public constructor, then setBuilder passes the builder to the
		// Wire base class.
		this(builder.id, builder.img, builder.redirectType, builder.redirectContent);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		// Fields are compared in declaration order with Wire's null-tolerant helper, and the check
		// stops at the first mismatch.
		return obj instanceof MFocus
			&& equals(id, ((MFocus)obj).id)
			&& equals(img, ((MFocus)obj).img)
			&& equals(redirectType, ((MFocus)obj).redirectType)
			&& equals(redirectContent, ((MFocus)obj).redirectContent);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if(result == 0)
		{
			// The fold uses multiplier 37, with null counting as 0. With only redirectType = 1 the
			// steps are 0, 0, 1, then 1*37 = 37. With only redirectType = 0 the result is 0, so it
			// is recomputed on each call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (redirectType != null ? redirectType.hashCode() : 0);
			result = result * 37 + (redirectContent != null ? redirectContent.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MFocus>
	{
		private static final long serialVersionUID = 1L;
			
		public String id;
			
		public String img;
			
		public Integer redirectType;
			
		public String redirectContent;
		
		public Builder ()
		{				
		}

		public Builder (MFocus message)
		{
			super(message);
			// A null message leaves all four builder fields null.
			if (message == null)
				return;

			this.id = message.id;
			this.img = message.img;
			this.redirectType = message.redirectType;
			this.redirectContent = message.redirectContent;
		}

		@Override
		public MFocus build()
		{
			return new MFocus(this);
		}
	}
	
	/**
	 * Defaults for unset fields. DEFAULT_REDIRECTTYPE is 0, the same as the type default
	 * documented on redirectType. Nothing here assigns these defaults.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_IMG = "";
	public static final Integer DEFAULT_REDIRECTTYPE = 0;
	public static final String DEFAULT_REDIRECTCONTENT = "";

}
