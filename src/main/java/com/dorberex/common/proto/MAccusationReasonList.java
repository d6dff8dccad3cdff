/*
 * Wraps a repeated list of reason strings in one Wire message. The constructors store an immutable
 * copy of the list, and the Builder gets its own copy to edit before build.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MAccusationReasonList extends Message
{
	private static final long serialVersionUID = 1L;
	
	@ProtoField(tag = 1, label = Label.REPEATED, type = Datatype.STRING)
	public List<String> reason = immutableCopyOf(null);
	
	public MAccusationReasonList()
	{
		
	}
	
	public MAccusationReasonList(List<String> reason)
	{
		// Because an immutable copy is stored, later edits to the caller's list do not reach this
		// message.
		this.reason = immutableCopyOf(reason);
	}

	private MAccusationReasonList(Builder builder)
	{
		this(builder.reason);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		return obj instanceof MAccusationReasonList
			&& equals(reason, ((MAccusationReasonList)obj).reason);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if(result == 0)
		{
			// A null list hashes to 1, the same value java.util.List gives an empty list, so both
			// cases hash alike.
			result = reason != null ? reason.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MAccusationReasonList>
	{
		private static final long serialVersionUID = 1L;
			
		public List<String> reason;
		
		public Builder ()
		{				
		}

		public Builder (MAccusationReasonList message)
		{
			super(message);
			if (message == null)
				return;

			this.reason = copyOf(message.reason);
		}

		@Override
		public MAccusationReasonList build()
		{
			return new MAccusationReasonList(this);
		}
	}
	
	public static final List<String> DEFAULT_REASON = immutableCopyOf(null);

}
