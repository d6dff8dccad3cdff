/*
 * Wraps a total coin count, sumCoin at tag 1, and a repeated list of MMyCoinLog entries at tag 2
 * as one Wire message. Builder gathers both values, and build() routes them through the
 * two-argument constructor, which stores the list via immutableCopyOf. equals and hashCode cover
 * sumCoin, then log, with the hash cached in the inherited field.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMyCoinLogList extends Message {

    private static final long serialVersionUID = 1L;

    public static final Integer DEFAULT_SUMCOIN = 0;
    public static final List<MMyCoinLog> DEFAULT_LOG = immutableCopyOf(null);

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer sumCoin;

    @ProtoField(tag = 2, messageType = MMyCoinLog.class, label = Message.Label.REPEATED)
    public List<MMyCoinLog> log = immutableCopyOf(null);

    public MMyCoinLogList() {

    }

    public MMyCoinLogList(Integer sumCoin, List<MMyCoinLog> log) {
        this.sumCoin = sumCoin;
        this.log = immutableCopyOf(log);
    }

    private MMyCoinLogList(Builder builder) {
        this(builder.sumCoin, builder.log);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if ((obj instanceof MMyCoinLogList)) {
            MMyCoinLogList other = (MMyCoinLogList) obj;
            if (!(equals(this.sumCoin, other.sumCoin))) {
                z = false;
            } else if (!(equals(this.log, other.log))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null log adds i = 1, while a null sumCoin adds DEFAULT_SUMCOIN's 0: for sumCoin = 10
        // and log null the hash is 10*37 + 1 = 371.
        int i = 1;
        int hashCode = DEFAULT_SUMCOIN.intValue();
        int result = this.hashCode;
        // 0 means nothing is cached yet; the computed value is stored back so later calls skip the
        // list's own hashCode.
        if (result == 0) {
            if (this.sumCoin != null) {
                hashCode = this.sumCoin.hashCode();
            }
            result = hashCode * 37;
            if (this.log != null) {
                i = this.log.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MMyCoinLogList> {

        private static final long serialVersionUID = 1L;

        public Integer sumCoin;

        public List<MMyCoinLog> log;

        public Builder() {
        }

        public Builder(MMyCoinLogList message) {
            super(message);
            if (message != null) {
                this.sumCoin = message.sumCoin;
                // sumCoin is assigned as is, while log goes through copyOf before the builder
                // keeps it.
                this.log = MMyCoinLogList.copyOf(message.log);
            }
        }

        @Override
        public MMyCoinLogList build() {
            return new MMyCoinLogList(this);
        }
    }
}
