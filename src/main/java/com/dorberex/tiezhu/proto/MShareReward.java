/*
 * Describes one share reward as a Wire protobuf message with four tagged fields: id, title, the
 * coin count and canGet. The reward comes from the positional constructor or from Builder.build().
 * equals and hashCode combine all four fields, and the hash is cached in the inherited hashCode
 * field.
 */
package com.dorberex.tiezhu.proto;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 分享奖励
 * 
 */
public final class MShareReward extends Message {

	private static final long serialVersionUID = 1L;
			
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final Integer DEFAULT_COIN = 0;
	public static final Integer DEFAULT_CANGET = 0;
	
	/**
	 * 奖励ID
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;
	
	/**
	 * 描述
	 */
	@ProtoField(tag = 2, type = STRING)
	public String title;
	
	/**
	 * 奖励的金币数
	 */
	@ProtoField(tag = 3, type = INT32)
	public Integer coin;
	
	/**
	 * 是否可领取
	 */
	@ProtoField(tag = 4, type = INT32)
	public Integer canGet;

	/**
	 * The private Builder constructor passes id, title, coin and canGet in this order, so the two
	 * must change together.
	 */
	public MShareReward(String id, String title, Integer coin, Integer canGet) {
		super();
		this.id = id;
		this.title = title;
		this.coin = coin;
		this.canGet = canGet;
	}

	private MShareReward(Builder builder) {
		this(builder.id, builder.title, builder.coin, builder.canGet);
		setBuilder(builder);
	}
	
	
	
	public MShareReward() {
		super();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// The class is final, so only MShareReward instances pass this check.
		if (!(o instanceof MShareReward)) return false;
		MShareReward other = (MShareReward) o;
		return equals(id, other.id)
				&& equals(title, other.title)
				&& equals(coin, other.coin)
				&& equals(canGet, other.canGet);
	}
	
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with only coin = 5 set, id and title contribute 0, coin brings the result
			// to 0 * 37 + 5 = 5, and the null canGet gives 5 * 37 = 185. An all-null reward yields
			// 0, which is recomputed on every call.
			result = id != null ?  id.hashCode() : 0;
			result = result * 37 + (title != null ?  title.hashCode() : 0);
			result = result * 37 + (coin != null ?  coin.hashCode() : 0);
			result = result * 37 + (canGet != null ?  canGet.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}


	public static final class Builder extends Message.Builder<MShareReward> {
		
		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public Integer coin;
		public Integer canGet;
		
		public Builder() {
			super();
		}

		public Builder(MShareReward message) {
			super(message);
			// With a null message, id, title, coin and canGet all stay null.
			if (message == null) return;
			this.id = message.id;
			this.title = message.title;
			this.coin = message.coin;
			this.canGet = message.canGet;
		}
		
		@Override
		public MShareReward build() {
			return new MShareReward(this);
		}
		
	}
	
	
}
