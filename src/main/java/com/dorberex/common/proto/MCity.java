/*
 * Describes one city as a Wire message: id, name and a hot flag. Messages come from the public
 * constructor or from Builder.build, and equality and hashing cover all three fields.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCity extends Message
{
	private static final long serialVersionUID = 1L;
	
	/** 城市ID */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	/** 城市名称 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;
	
	/** 是否热门：/com.dorberex.common.MProject.EIntDefine									@type_default:0
	 * 否=0
	 * 是=1 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer isHot;
	
	public MCity()
	{
		
	}
	
	/**
	 * 
	 * @param id 城市ID
	 * @param name 城市名称
	 * @param isHot 是否热门：/com.dorberex.common.MProject.EIntDefine									@type_default:0
	 * 否=0
	 * 是=1 
	 */
	public MCity(String id, String name, Integer isHot)
	{
		this.id = id;
		this.name = name;
		this.isHot = isHot;
	}

	/**
	 * Only Builder.build reaches this constructor. Fields are set first, then setBuilder passes
	 * the builder to the Wire base class.
	 */
	private MCity(Builder builder)
	{
		this(builder.id, builder.name, builder.isHot);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		return obj instanceof MCity
			&& equals(id, ((MCity)obj).id)
			&& equals(name, ((MCity)obj).name)
			&& equals(isHot, ((MCity)obj).isHot);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if(result == 0)
		{
			// Fields are folded with multiplier 37, and null counts as 0. With id and name null
			// and isHot = 1 the steps are 0, 0*37+0 = 0, 0*37+1 = 1, since an Integer hashes to
			// its own value.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (isHot != null ? isHot.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MCity>
	{
		private static final long serialVersionUID = 1L;
			
		public String id;
			
		public String name;
			
		public Integer isHot;
		
		public Builder ()
		{				
		}

		public Builder (MCity message)
		{
			super(message);
			// A null message leaves id, name and isHot null.
			if (message == null)
				return;

			this.id = message.id;
			this.name = message.name;
			this.isHot = message.isHot;
		}

		@Override
		public MCity build()
		{
			return new MCity(this);
		}
	}
	
	/**
	 * Defaults for unset fields. DEFAULT_ISHOT is 0, the same as the type default documented on
	 * isHot. The class never assigns these defaults itself.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NAME = "";
	public static final Integer DEFAULT_ISHOT = 0;

}
