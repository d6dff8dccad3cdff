/*
 * Holds one coin-log entry as a Wire protobuf message: string id, title and time, and int32 coin
 * and type, under tags 1 to 5. Values arrive through the five-argument constructor, either called
 * directly or reached from Builder.build() through the private builder constructor. equals and
 * hashCode both walk the five fields in tag order, and the hash is cached in the field inherited
 * from Message.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMyCoinLog extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Declared defaults for each field; neither constructor applies them, so a field that was
     * never set stays null in the message.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_COIN = 0;
    public static final String DEFAULT_TIME = "";
    public static final Integer DEFAULT_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String title;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer coin;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String time;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer type;

    public MMyCoinLog(String id, String title, Integer coin, String time, Integer type) {
        this.id = id;
        this.title = title;
        this.coin = coin;
        this.time = time;
        this.type = type;
    }

    /**
     * Sets the five fields through the public constructor first, then calls setBuilder so the
     * Message base also receives the builder's own state.
     */
    private MMyCoinLog(Builder builder) {
        this(builder.id, builder.title, builder.coin, builder.time, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // z starts true and is cleared at the first field, in tag order, whose inherited
        // two-argument equals fails; any other type, null included, gives false.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if ((obj instanceof MMyCoinLog)) {
            MMyCoinLog other = (MMyCoinLog) obj;
            if (!(equals(this.id, other.id))) {
                z = false;
            } else if (!(equals(this.title, other.title))) {
                z = false;
            } else if (!(equals(this.coin, other.coin))) {
                z = false;
            } else if (!(equals(this.time, other.time))) {
                z = false;
            } else if (!(equals(this.type, other.type))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // i holds DEFAULT_COIN's 0 and is used only for a null type, so a null type adds 0, just
        // as the other null fields do.
        int i = DEFAULT_COIN.intValue();
        int result = this.hashCode;
        // 0 in the inherited cache means not yet computed, so a message whose hash truly comes out
        // 0 is recomputed on every call; fields changed after the first call are not reflected.
        if (result == 0) {
            result = this.id != null ? this.id.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash: with only coin = 5 set,
            // the steps give 5, then 185, then 6845.
            result = (((result * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.coin != null ? this.coin.hashCode() : 0);
            result = (result * 37) + (this.time != null ? this.time.hashCode() : 0);
            result = (result * 37) + (this.type != null ? this.type.hashCode() : i);
            this.hashCode = result;
        }
        return result;
    }

    public MMyCoinLog() {
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MMyCoinLog> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String title;

        public Integer coin;

        public String time;

        public Integer type;

        public Builder() {
        }

        /**
         * A null message leaves every builder field null; otherwise all five values are taken over
         * by plain assignment.
         */
        public Builder(MMyCoinLog message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.title = message.title;
                this.coin = message.coin;
                this.time = message.time;
                this.type = message.type;
            }
        }

        @Override
        public MMyCoinLog build() {
            return new MMyCoinLog(this);
        }
    }
}
