/*
 * Holds one sign-in record as a date string under tag 1 and an INT32 coin amount under tag 2. It
 * is created directly from both values or through Builder, whose build() passes them to the
 * two-argument constructor.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 签到记录
 */
public final class MSignLog extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_DATESTR = "";
	public static final Integer DEFAULT_COIN = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String dateStr;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer coin;

	public MSignLog(String dateStr, Integer coin) {
		this.dateStr = dateStr;
		this.coin = coin;
	}

	public MSignLog() {
	}

	private MSignLog(Builder builder) {
		this(builder.dateStr, builder.coin);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MSignLog))
			return false;
		MSignLog other = (MSignLog) o;
		return (equals(dateStr, other.dateStr)) && (equals(coin, other.coin)) ;
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// For example, dateStr null and coin 5 give 0*37 + 5 = 5, which is then cached. A record
		// with both fields null hashes to 0 and so is recomputed on every call.
		return result != 0 ? result
				: (hashCode = ((dateStr != null ? dateStr.hashCode() : 0) * 37
						+ (coin != null ? coin.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MSignLog> {

		private static final long serialVersionUID = 1L;

		public String dateStr;
		 
		public Integer coin;

		public Builder() {
		}

		/**
		 * A null message returns right after the super call and leaves both builder fields null.
		 */
		public Builder(MSignLog message) {
			super(message);
			if (message == null)
				return;
			this.dateStr = message.dateStr;
			this.coin = message.coin;
		 
		}

		@Override
		public MSignLog build() {
			return new MSignLog(this);
		}
	}

}
