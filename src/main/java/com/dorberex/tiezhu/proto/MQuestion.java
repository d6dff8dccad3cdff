/*
 * Holds a question record (id, title, answer and wbUrl strings under tags 1 to 4) as a Wire
 * protobuf message. Values arrive through the four-argument constructor or the nested Builder,
 * whose build routes through the private constructor. equals compares all four fields, and
 * hashCode folds them in the same order and caches the result in the inherited field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MQuestion extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults for readers to fall back on; an unset field stays null rather than taking these
	 * values.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_ANSWER = "";
	public static final String DEFAULT_WBURL = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String answer;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String wbUrl;

	/**
	 * All four parameters are String, so a swapped pair compiles; the order must be id, title,
	 * answer, wbUrl.
	 */
	public MQuestion(String id, String title, String answer, String wbUrl) {
		this.id = id;
		this.title = title;
		this.answer = answer;
		this.wbUrl = wbUrl;
	}

	public MQuestion() {
	}

	/**
	 * Only Builder.build calls this; setBuilder runs after the fields are assigned.
	 */
	private MQuestion(Builder builder) {
		this(builder.id, builder.title, builder.answer, builder.wbUrl);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MQuestion> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String answer;
		public String wbUrl;

		public Builder() {			
		}

		/**
		 * Copies all four fields from the message; a null message leaves the builder empty.
		 */
		public Builder(MQuestion message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.answer = message.answer;
			this.wbUrl = message.wbUrl;
		}

		@Override
		public MQuestion build() {
			return new MQuestion(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MQuestion))
			return false;
		MQuestion o = (MQuestion) obj;
		// Two questions are equal only if all four fields match, where two nulls count as a match.
		return equals(id, o.id) && 
			equals(title, o.title) && 
			equals(answer, o.answer) && 
			equals(wbUrl, o.wbUrl);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For id "a" and the rest null: 97, then 97 * 37 = 3589, 3589 * 37 = 132793, 132793 *
			// 37 = 4913341, which is cached unless the result is 0.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (answer != null ? answer.hashCode() : 0);
			result = result * 37 + (wbUrl != null ? wbUrl.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
