/*
 * Holds a two-string record, id and name at tags 1 and 2, as a Wire message. Build it through the
 * public constructor or the nested Builder; equals and a cached hashCode cover both fields.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MModel extends Message
{
	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NAME = "";

	@ProtoField(tag=1, type=Message.Datatype.STRING)
	public String id;

	@ProtoField(tag=2, type=Message.Datatype.STRING)
	public String name;

	public MModel(String id, String name)
	{
		this.id = id;
		this.name = name;
	}

	private MModel(Builder builder)
	{
		this(builder.id, builder.name);
		setBuilder(builder);
	}

	public MModel()
	{
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof MModel))
		{
			return false;
		}
		MModel o = (MModel)obj;
		return equals(id, o.id) && equals(name, o.name);
	}

	public int hashCode()
	{
		int result = hashCode;
		// Computes idHash * 37 + nameHash with null as 0. For example, id "a" and name "b" give 97
		// * 37 + 98 = 3687. With both fields null the result is 0, which counts as not computed,
		// so it is recomputed on every call.
		return result != 0 ? result : (hashCode = (id != null ? id.hashCode() : 0) * 37 + (name != null ? name.hashCode() : 0));
	}

	public static final class Builder extends Message.Builder<MModel>
	{
		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public Builder()
		{
		}

		/**
		 * A null message still reaches super(message) and leaves id and name null.
		 */
		public Builder(MModel message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.id = message.id;
			this.name = message.name;
		}

		public MModel build()
		{
			return new MModel(this);
		}
	}
}
