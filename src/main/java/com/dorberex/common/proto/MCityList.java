/*
 * Holds a repeated list of MCity messages as one Wire message. The constructors keep an immutable
 * copy, and the Builder edits its own copy until build.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCityList extends Message
{
	private static final long serialVersionUID = 1L;
	
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MCity.class)
	public List<MCity> city = immutableCopyOf(null);
	
	public MCityList()
	{
		
	}
	
	public MCityList(List<MCity> city)
	{
		this.city = immutableCopyOf(city);
	}

	private MCityList(Builder builder)
	{
		this(builder.city);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		return obj instanceof MCityList
			&& equals(city, ((MCityList)obj).city);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if(result == 0)
		{
			// A null list hashes to 1, like an empty List. Otherwise List.hashCode combines each
			// MCity's hash in order, so the same cities in another order hash differently.
			result = city != null ? city.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MCityList>
	{
		private static final long serialVersionUID = 1L;
			
		public List<MCity> city;
		
		public Builder ()
		{				
		}

		public Builder (MCityList message)
		{
			super(message);
			if (message == null)
				return;

			// The builder gets a separate list, so adding or removing entries before build leaves
			// the message unchanged. The MCity elements themselves are shared, not copied.
			this.city = copyOf(message.city);
		}

		@Override
		public MCityList build()
		{
			return new MCityList(this);
		}
	}
	
	public static final List<MCity> DEFAULT_CITY = immutableCopyOf(null);

}
