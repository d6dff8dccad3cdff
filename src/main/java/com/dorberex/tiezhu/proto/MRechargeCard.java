/*
 * Pairs an int32 coin count (tag 1) with a string price (tag 2) as a Wire protobuf message, with a
 * Builder, equals over both fields and a hash cached in the inherited field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MRechargeCard extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The coin default is boxed 0. Price is a string, so its default is a string too, and no
	 * arithmetic happens here.
	 */
	public static final Integer DEFAULT_COIN = Integer.valueOf(0);
	public static final String DEFAULT_PRICE = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public Integer coin;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String price;

	/**
	 * Stores both values as given; either may be null.
	 */
	public MRechargeCard(Integer coin, String price) {
		this.coin = coin;
		this.price = price;
	}

	public MRechargeCard() {
	}

	/**
	 * Called only by Builder.build; setBuilder must follow the this(...) call.
	 */
	private MRechargeCard(Builder builder) {
		this(builder.coin, builder.price);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MRechargeCard> {

		private static final long serialVersionUID = 1L;

		public Integer coin;
		public String price;

		public Builder() {			
		}

		/**
		 * A null message leaves coin and price null.
		 */
		public Builder(MRechargeCard message) {
			super(message);
			if (message == null)
				return;
			this.coin = message.coin;
			this.price = message.price;
		}

		@Override
		public MRechargeCard build() {
			return new MRechargeCard(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MRechargeCard))
			return false;
		MRechargeCard o = (MRechargeCard) obj;
		return equals(coin, o.coin) && 
			equals(price, o.price);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Integer's hash is its value, so coin 5 with a null price gives 5 * 37 + 0 = 185.
			// That value is cached unless the result is 0.
			result = coin != null ? coin.hashCode() : 0;
			result = result * 37 + (price != null ? price.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
