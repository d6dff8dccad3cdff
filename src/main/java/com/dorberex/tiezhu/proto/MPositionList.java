/*
 * Wraps a repeated list of MPosition messages under tag 1 as a Wire protobuf message, made from a
 * list or through the nested Builder.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MPositionList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MPosition> DEFAULT_POSITION = immutableCopyOf(null);

	/**
	 * The field starts from the same immutableCopyOf(null) value as DEFAULT_POSITION, so a
	 * no-argument message already matches the default.
	 */
	@ProtoField(label = Message.Label.REPEATED, messageType = MPosition.class, tag = 1)
	public List<MPosition> position = immutableCopyOf(null);

	public MPositionList() {
	}

	/**
	 * A null argument is accepted and goes through immutableCopyOf like any other list.
	 */
	public MPositionList(List<MPosition> position) {
		this.position = immutableCopyOf(position);
	}

	private MPositionList(Builder builder) {
		this(builder.position);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MPositionList> {

		private static final long serialVersionUID = 1L;

		public List<MPosition> position;

		public Builder() {			
		}

		public Builder(MPositionList message) {
			super(message);
			if (message == null)
				return;
			// The builder's list comes from copyOf; with a null message it stays null until set.
			this.position = copyOf(message.position);
		}

		@Override
		public MPositionList build() {
			return new MPositionList(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MPositionList))
			return false;
		MPositionList o = (MPositionList) obj;
		return equals(position, o.position);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null maps to 1, which is also what List.hashCode gives for an empty list, so both
			// states hash alike.
			result = position != null ? position.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
