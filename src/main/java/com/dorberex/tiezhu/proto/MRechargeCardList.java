/*
 * Wraps a repeated list of MRechargeCard messages under tag 1 as a Wire protobuf message, made
 * from a list or through the nested Builder.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MRechargeCardList extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The card field starts from the same immutableCopyOf(null) value as this default, so a
	 * no-argument message matches DEFAULT_CARD.
	 */
	public static final List<MRechargeCard> DEFAULT_CARD = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MRechargeCard.class, tag = 1)
	public List<MRechargeCard> card = immutableCopyOf(null);

	public MRechargeCardList() {
	}

	/**
	 * Any list, null included, is passed through immutableCopyOf before it is stored.
	 */
	public MRechargeCardList(List<MRechargeCard> card) {
		this.card = immutableCopyOf(card);
	}

	private MRechargeCardList(Builder builder) {
		this(builder.card);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MRechargeCardList> {

		private static final long serialVersionUID = 1L;

		public List<MRechargeCard> card;

		public Builder() {			
		}

		public Builder(MRechargeCardList message) {
			super(message);
			if (message == null)
				return;
			// The builder's list comes from copyOf of the message's list; with a null message it
			// stays null.
			this.card = copyOf(message.card);
		}

		@Override
		public MRechargeCardList build() {
			return new MRechargeCardList(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MRechargeCardList))
			return false;
		MRechargeCardList o = (MRechargeCardList) obj;
		return equals(card, o.card);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null maps to 1, the same hash List gives an empty list, so null and empty card lists
			// hash alike.
			result = card != null ? card.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
