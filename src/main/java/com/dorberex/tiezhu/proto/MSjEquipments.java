/*
 * Carries two repeated MEquipment lists in one message, sale under tag 1 and hire under tag 2.
 * Both lists pass through immutableCopyOf in the field initializers and in the two-list
 * constructor. Builder.build() feeds the builder's lists into that constructor, so every
 * construction path treats the two lists alike.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 出售和出租的设备
 */
public final class MSjEquipments extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MEquipment> DEFAULT_SALE = immutableCopyOf(null);
	public static final List<MEquipment> DEFAULT_HIRE = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MEquipment.class, tag = 1)
	public List<MEquipment> sale = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MEquipment.class, tag = 2)
	public List<MEquipment> hire = immutableCopyOf(null);

	public MSjEquipments() {
	}

	public MSjEquipments(List<MEquipment> sale, List<MEquipment> hire) {
		this.sale = immutableCopyOf(sale);
		this.hire = immutableCopyOf(hire);
	}

	private MSjEquipments(Builder builder) {
		this(builder.sale, builder.hire);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MSjEquipments))
			return false;
		MSjEquipments other = (MSjEquipments) o;
		return equals(sale, other.sale) && equals(hire, other.hire);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Unlike the scalar fields in the other messages, a null list counts as 1 here, so two
		// null lists give 1*37 + 1 = 38. Swapping the sale and hire contents generally changes the
		// hash, because only sale is multiplied by 37.
		return result != 0 ? result : (hashCode = (((sale != null ? sale.hashCode() : 1) * 37
				+ (hire != null ? hire.hashCode() : 1))));
	}

	public static final class Builder extends Message.Builder<MSjEquipments> {

		private static final long serialVersionUID = 1L;

		public List<MEquipment> sale;
		public List<MEquipment> hire;

		public Builder() {
		}

		public Builder(MSjEquipments message) {
			super(message);
			if (message == null)
				return;
			this.sale = copyOf(message.sale);
			this.hire = copyOf(message.hire);
		}

		@Override
		public MSjEquipments build() {
			return new MSjEquipments(this);
		}
	}

}
