/*
 * Wraps a repeated list of MModel records under tag 1 as a Wire message. All constructors pass the
 * list through immutableCopyOf, and the nested Builder's build() reaches the same constructor
 * before setBuilder.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MModelList extends Message
{
	private static final long serialVersionUID = 1L;

	public static final List<MModel> DEFAULT_MODEL = immutableCopyOf(null);

	@ProtoField(tag=1, label=Message.Label.REPEATED, messageType=MModel.class)
	public List<MModel> model;

	public MModelList()
	{
		this.model = immutableCopyOf(null);
	}

	public MModelList(List<MModel> model)
	{
		this.model = immutableCopyOf(model);
	}

	private MModelList(Builder builder)
	{
		this(builder.model);
		setBuilder(builder);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof MModelList))
		{
			return false;
		}
		MModelList o = (MModelList)obj;
		return equals(model, o.model);
	}

	public int hashCode()
	{
		int result = hashCode;
		// A null list caches 1, the same as an empty list, whose List.hashCode is 1.
		return result != 0 ? result : (hashCode = model != null ? model.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MModelList>
	{
		private static final long serialVersionUID = 1L;

		public List<MModel> model;

		public Builder()
		{
		}

		public Builder(MModelList message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			// copyOf fills the staged list, and build() later passes it through immutableCopyOf.
			this.model = MModelList.copyOf(message.model);
		}

		public MModelList build()
		{
			return new MModelList(this);
		}
	}
}
