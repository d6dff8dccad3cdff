/*
 * Wraps a repeated list of type strings in one Wire message. The constructors store an immutable
 * copy, the Builder edits its own copy, and equality and hashing use the list in order.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMistakeTypeList extends Message
{
	private static final long serialVersionUID = 1L;
	
	@ProtoField(tag = 1, label = Label.REPEATED, type = Datatype.STRING)
	public List<String> type = immutableCopyOf(null);
	
	public MMistakeTypeList()
	{
		
	}
	
	public MMistakeTypeList(List<String> type)
	{
		// Because an immutable copy is stored, later changes to the caller's list do not reach
		// this message.
		this.type = immutableCopyOf(type);
	}

	private MMistakeTypeList(Builder builder)
	{
		this(builder.type);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		return obj instanceof MMistakeTypeList
			&& equals(type, ((MMistakeTypeList)obj).type);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if(result == 0)
		{
			// A null list hashes to 1, the same as an empty List, so both cases hash alike.
			result = type != null ? type.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MMistakeTypeList>
	{
		private static final long serialVersionUID = 1L;
			
		public List<String> type;
		
		public Builder ()
		{				
		}

		public Builder (MMistakeTypeList message)
		{
			super(message);
			if (message == null)
				return;

			// The builder's list is a separate copy, so edits before build leave this message's
			// list unchanged.
			this.type = copyOf(message.type);
		}

		@Override
		public MMistakeTypeList build()
		{
			return new MMistakeTypeList(this);
		}
	}
	
	public static final List<String> DEFAULT_TYPE = immutableCopyOf(null);

}
