/*
 * Wraps a repeated list of MSocialEvent messages under tag 1 so that a set of posts travels as one
 * message. Equality and hashing depend only on that list, and Builder.build() reuses the
 * single-list constructor.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 社交动态列表
 */
public final class MSocialEventList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MSocialEvent> DEFAULT_EVENT = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MSocialEvent.class, tag = 1)
	public List<MSocialEvent> event = immutableCopyOf(null);

	public MSocialEventList() {
	}

	public MSocialEventList(List<MSocialEvent> event) {
		this.event = immutableCopyOf(event);
	}

	private MSocialEventList(Builder builder) {
		this(builder.event);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MSocialEventList))
			return false;
		return equals(event, ((MSocialEventList) o).event);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The cached hash is recomputed whenever the stored value is 0. A null event list yields
		// 1; otherwise the list's own hash is used, which combines each event's hashCode.
		return result != 0 ? result : (hashCode = (event != null ? event.hashCode() : 1));
	}

	public static final class Builder extends Message.Builder<MSocialEventList> {

		private static final long serialVersionUID = 1L;

		public List<MSocialEvent> event;

		public Builder() {
		}

		public Builder(MSocialEventList message) {
			super(message);
			if (message == null)
				return;
			this.event = copyOf(message.event);
		}

		@Override
		public MSocialEventList build() {
			return new MSocialEventList(this);
		}
	}

}
