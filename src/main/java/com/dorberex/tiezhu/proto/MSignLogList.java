/*
 * Groups MSignLog entries into one repeated field under tag 1. equals and hashCode look only at
 * log, and a Builder rebuilds the message through the single-list constructor.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 签到记录
 */
public final class MSignLogList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MSignLog> DEFAULT_LOG = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MSignLog.class, tag = 1)
	public List<MSignLog> log = immutableCopyOf(null);

	public MSignLogList() {
	}

	public MSignLogList(List<MSignLog> log) {
		this.log = immutableCopyOf(log);
	}

	private MSignLogList(Builder builder) {
		this(builder.log);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MSignLogList))
			return false;
		// The class is final, so the instanceof test limits equality to other MSignLogList
		// instances whose log lists match.
		return equals(log, ((MSignLogList) o).log);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		return result != 0 ? result : (hashCode = (log != null ? log.hashCode() : 1));
	}

	public static final class Builder extends Message.Builder<MSignLogList> {

		private static final long serialVersionUID = 1L;

		public List<MSignLog> log;

		public Builder() {
		}

		public Builder(MSignLogList message) {
			super(message);
			if (message == null)
				return;
			// A null source message returns early, so log stays null and build() then passes null
			// into immutableCopyOf.
			this.log = copyOf(message.log);
		}

		@Override
		public MSignLogList build() {
			return new MSignLogList(this);
		}
	}

}
