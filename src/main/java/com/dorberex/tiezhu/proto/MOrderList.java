/*
 * Wraps a repeated list of MOrder messages under tag 1 as a Wire protobuf message, built either
 * from a list or through the nested Builder.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrderList extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The field starts from the same immutableCopyOf(null) value as this default, so a message
	 * made with the no-argument constructor matches DEFAULT_ORDER.
	 */
	public static final List<MOrder> DEFAULT_ORDER = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MOrder.class, tag = 1)
	public List<MOrder> order = immutableCopyOf(null);

	public MOrderList() {
	}

	/**
	 * The given list, null included, is passed through immutableCopyOf before it is stored.
	 */
	public MOrderList(List<MOrder> order) {
		this.order = immutableCopyOf(order);
	}

	private MOrderList(Builder builder) {
		this(builder.order);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MOrderList> {

		private static final long serialVersionUID = 1L;

		public List<MOrder> order;

		public Builder() {			
		}

		public Builder(MOrderList message) {
			super(message);
			if (message == null)
				return;
			// The builder's list comes from copyOf of the message's list; a null message leaves it
			// null.
			this.order = copyOf(message.order);
		}

		@Override
		public MOrderList build() {
			return new MOrderList(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOrderList))
			return false;
		MOrderList o = (MOrderList) obj;
		return equals(order, o.order);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null hashes to 1, the value java.util.List defines for an empty list, so a null list
			// and an empty one cache the same hash.
			result = order != null ? order.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
