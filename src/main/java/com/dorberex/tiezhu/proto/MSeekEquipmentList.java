/*
 * Wraps a list of MSeekEquipment as the single repeated field, tag 1, of a Wire protobuf message.
 * Each constructor passes the list through immutableCopyOf, and the Builder funnels into the list
 * constructor.
 */
package com.dorberex.tiezhu.proto;

import static com.squareup.wire.Message.Label.REPEATED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 用户需求列表：设备
 */
public final class MSeekEquipmentList extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MSeekEquipment.class)
	public List<MSeekEquipment> equipment;

	public static final List<MSeekEquipment> DEFAULT_EQUIPMENT = immutableCopyOf(null);

	public MSeekEquipmentList() {
		super();
		// Unlike the no-argument constructors of the other messages, this one does not leave its
		// field null; it sets equipment to the result of immutableCopyOf(null).
		this.equipment = immutableCopyOf(null);
	}

	public MSeekEquipmentList(List<MSeekEquipment> equipment) {
		this.equipment = immutableCopyOf(equipment);
	}

	private MSeekEquipmentList(Builder builder) {
		this(builder.equipment);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		return o == this ? true : (o instanceof MSeekEquipmentList) ? equals(
				equipment, ((MSeekEquipmentList) o).equipment) : false;
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, and by the List.hashCode contract an empty list also hashes
			// to 1, so both cases get the same value.
			result = equipment != null ? equipment.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSeekEquipmentList> {

		private static final long serialVersionUID = 1L;
		
		public List<MSeekEquipment> equipment;

		public Builder() {
			super();
		}

		public Builder(MSeekEquipmentList message) {
			super(message);
			if (message == null)
				return;
			// The message's list passes through copyOf from Message before being stored; build()
			// later passes it through immutableCopyOf in the list constructor.
			this.equipment = MSeekEquipmentList.copyOf(message.equipment);
		}

		@Override
		public MSeekEquipmentList build() {
			return new MSeekEquipmentList(this);
		}
	}

}
