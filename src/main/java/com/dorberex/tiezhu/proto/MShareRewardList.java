/*
 * Wraps a repeated list of MShareReward messages under tag 1 so that the whole list travels as one
 * Wire protobuf message. Instances come either from the list constructor or from Builder, whose
 * build() passes the builder's list back through that same constructor.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 分享奖励列表
 */
public final class MShareRewardList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MShareReward> DEFAULT_REWARD = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MShareReward.class, tag = 1)
	public List<MShareReward> reward = immutableCopyOf(null);

	public MShareRewardList() {
	}

	public MShareRewardList(List<MShareReward> reward) {
		// The builder path reaches this line too, so a list set on a Builder gets the same
		// immutableCopyOf treatment as one passed in directly.
		this.reward = immutableCopyOf(reward);
	}

	private MShareRewardList(Builder builder) {
		this(builder.reward);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MShareRewardList))
			return false;
		return equals(reward, ((MShareRewardList) o).reward);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
		// null list hashes to 1, otherwise the list's own hash is used.
		return result != 0 ? result : (hashCode = (reward != null ? reward.hashCode() : 1));
	}

	public static final class Builder extends Message.Builder<MShareRewardList> {

		private static final long serialVersionUID = 1L;

		public List<MShareReward> reward;

		public Builder() {
		}

		public Builder(MShareRewardList message) {
			super(message);
			if (message == null)
				return;
			this.reward = copyOf(message.reward);
		}

		@Override
		public MShareRewardList build() {
			return new MShareRewardList(this);
		}
	}

}
