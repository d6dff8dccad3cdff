/*
 * Holds a repeated list of MFocus messages as one Wire message. The constructors keep an immutable
 * copy, and the Builder works on its own copy until build.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MFocusList extends Message
{
	private static final long serialVersionUID = 1L;
	
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MFocus.class)
	public List<MFocus> list = immutableCopyOf(null);
	
	public MFocusList()
	{
		
	}
	
	public MFocusList(List<MFocus> list)
	{
		this.list = immutableCopyOf(list);
	}

	private MFocusList(Builder builder)
	{
		this(builder.list);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		return obj instanceof MFocusList
			&& equals(list, ((MFocusList)obj).list);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if(result == 0)
		{
			// A null list hashes to 1, like an empty List. Otherwise the hash depends on each
			// MFocus and on their order.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MFocusList>
	{
		private static final long serialVersionUID = 1L;
			
		public List<MFocus> list;
		
		public Builder ()
		{				
		}

		public Builder (MFocusList message)
		{
			super(message);
			if (message == null)
				return;

			// A separate list lets callers reorder or change entries before build without touching
			// the message. The MFocus elements are shared.
			this.list = copyOf(message.list);
		}

		@Override
		public MFocusList build()
		{
			return new MFocusList(this);
		}
	}
	
	public static final List<MFocus> DEFAULT_LIST = immutableCopyOf(null);

}
