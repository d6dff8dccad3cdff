/*
 * Carries an id and a name as a two-field Wire protobuf message under tags 1 and 2, with a Builder
 * for construction, field-by-field equals and a hash cached in the inherited hashCode field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MPosition extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NAME = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	/**
	 * Stores both values as given; null is accepted and stays null, because the DEFAULT_ constants
	 * are not applied here.
	 */
	public MPosition(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public MPosition() {
	}

	/**
	 * Reached only from Builder.build; setBuilder must follow the this(...) call.
	 */
	private MPosition(Builder builder) {
		this(builder.id, builder.name);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MPosition> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String name;

		public Builder() {			
		}

		/**
		 * A null message leaves both builder fields null.
		 */
		public Builder(MPosition message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
		}

		@Override
		public MPosition build() {
			return new MPosition(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MPosition))
			return false;
		MPosition o = (MPosition) obj;
		return equals(id, o.id) && 
			equals(name, o.name);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is id's hash times 37 plus name's hash, with null counting as 0. For id
			// null and name "a" that is 0 * 37 + 97 = 97, which is cached unless the result is 0.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
