/*
 * Wraps a repeated list of MQuestion messages under tag 1 as a Wire protobuf message, made from a
 * list or through the nested Builder.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MQuestionList extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The field is initialised with the same immutableCopyOf(null) call as this default, so a
	 * no-argument message equals its default state.
	 */
	public static final List<MQuestion> DEFAULT_QUESTION = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MQuestion.class, tag = 1)
	public List<MQuestion> question = immutableCopyOf(null);

	public MQuestionList() {
	}

	/**
	 * A null list is passed through immutableCopyOf rather than stored directly.
	 */
	public MQuestionList(List<MQuestion> question) {
		this.question = immutableCopyOf(question);
	}

	private MQuestionList(Builder builder) {
		this(builder.question);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MQuestionList> {

		private static final long serialVersionUID = 1L;

		public List<MQuestion> question;

		public Builder() {			
		}

		public Builder(MQuestionList message) {
			super(message);
			if (message == null)
				return;
			// The builder takes copyOf the message's list; a null message leaves the list null.
			this.question = copyOf(message.question);
		}

		@Override
		public MQuestionList build() {
			return new MQuestionList(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MQuestionList))
			return false;
		MQuestionList o = (MQuestionList) obj;
		return equals(question, o.question);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null hashes to 1, matching the List hash of an empty list, so null and empty lists
			// share one cached value.
			result = question != null ? question.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
