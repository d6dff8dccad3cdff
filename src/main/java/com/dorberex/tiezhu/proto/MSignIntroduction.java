/*
 * Carries sign-in summary data: three INT32 counters, a summary string and a repeated string rule
 * list, under tags 1 to 5. Values arrive through the five-argument constructor or a Builder.
 * build() forwards the builder's fields to that constructor before attaching the builder, so both
 * routes store rule the same way.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 签到
 */
public final class MSignIntroduction extends Message {

	private static final long serialVersionUID = 1L;

	public static final Integer DEFAULT_SIGNCNT = 0;
	public static final Integer DEFAULT_TODAYCOIN = 0;
	public static final Integer DEFAULT_SUMCOIN = 0;
	public static final String DEFAULT_SUMMARY = "";
	public static final List<String> DEFAULT_RULE = immutableCopyOf(null);

	/**
	 * Scalar fields start as null, and nothing in this class replaces a null with the matching
	 * DEFAULT_ constant, so readers must handle null themselves.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public Integer signCnt;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer todayCoin;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public Integer sumCoin;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String summary;

	@ProtoField(label = Message.Label.REPEATED, tag = 5, type = Message.Datatype.STRING)
	public List<String> rule = immutableCopyOf(null);

	public MSignIntroduction() {
	}

	public MSignIntroduction(Integer signCnt, Integer todayCoin, Integer sumCoin, String summary, List<String> rule) {
		this.signCnt = signCnt;
		this.todayCoin = todayCoin;
		this.sumCoin = sumCoin;
		this.summary = summary;
		this.rule = immutableCopyOf(rule);
	}

	private MSignIntroduction(Builder builder) {
		this(builder.signCnt, builder.todayCoin, builder.sumCoin, builder.summary, builder.rule);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MSignIntroduction))
			return false;
		MSignIntroduction other = (MSignIntroduction) o;
		return (equals(signCnt, other.signCnt)) && (equals(todayCoin, other.todayCoin))
				&& (equals(sumCoin, other.sumCoin)) && (equals(summary, other.summary)) && (equals(rule, other.rule));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Fields fold left to right as result*37 + field hash, and each null counts 0 except rule,
		// which counts 1. With signCnt 1 and every other field null, the result is
		// (((1*37)*37)*37)*37 + 1 = 1874162. Large values wrap in int arithmetic, and a true
		// result of 0 is recomputed on each call because 0 marks the cache as empty.
		return result != 0 ? result
				: (hashCode = ((((signCnt != null ? signCnt.hashCode() : 0) * 37
						+ (todayCoin != null ? todayCoin.hashCode() : 0)) * 37 + (sumCoin != null ? sumCoin.hashCode() : 0)) * 37
						+ (summary != null ? summary.hashCode() : 0)) * 37
						+ (rule != null ? rule.hashCode() : 1));
	}

	public static final class Builder extends Message.Builder<MSignIntroduction> {

		private static final long serialVersionUID = 1L;

		public Integer signCnt;

		public Integer todayCoin;

		public Integer sumCoin;

		public String summary;

		public List<String> rule;

		public Builder() {
		}

		/**
		 * Scalars are copied by plain assignment, while rule goes through copyOf, so the list is
		 * the only field given a separate call.
		 */
		public Builder(MSignIntroduction message) {
			super(message);
			if (message == null)
				return;
			this.signCnt = message.signCnt;
			this.todayCoin = message.todayCoin;
			this.sumCoin = message.sumCoin;
			this.summary = message.summary;
			this.rule = copyOf(message.rule);
		}

		@Override
		public MSignIntroduction build() {
			return new MSignIntroduction(this);
		}
	}

}
