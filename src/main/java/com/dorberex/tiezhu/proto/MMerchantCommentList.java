/*
 * Bundles a repeated list of MMerchantComment messages under tag 1 into one Wire message. It is
 * built from a list or via Builder.build(), and equality and hashing look only at that list.
 */
package com.dorberex.tiezhu.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 商家评论列表
 */
public final class MMerchantCommentList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MMerchantComment> DEFAULT_COMMENT = immutableCopyOf(null);

    /**
     * Initialized to immutableCopyOf(null), not null, so an instance from the no-arg constructor
     * still holds that value.
     */
    @ProtoField(tag = 1, messageType = MMerchantComment.class, label = REPEATED)
    public List<MMerchantComment> comment = immutableCopyOf(null);

    /**
     * Keeps the immutableCopyOf result instead of the list reference it was given.
     */
    public MMerchantCommentList(List<MMerchantComment> comment) {
        this.comment = immutableCopyOf(comment);
    }

    private MMerchantCommentList(Builder builder) {
        this(builder.comment);
        setBuilder(builder);
    }

    public MMerchantCommentList() {

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMerchantCommentList)) return false;
        return equals(comment, ((MMerchantCommentList) other).comment);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // When the list is null, the hash is 1, which keeps the cache non-zero. Otherwise it is
        // the list's own hash, which the List contract derives from each MMerchantComment's
        // hashCode.
        return result != 0 ? result : (hashCode = comment != null ? comment.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MMerchantCommentList> {

        private static final long serialVersionUID = 1L;

        public List<MMerchantComment> comment;

        public Builder() {
        }

        public Builder(MMerchantCommentList mMerchantCommentList) {
            super(mMerchantCommentList);
            // A null source message leaves comment null; otherwise the builder gets copyOf of the
            // message's list.
            if (mMerchantCommentList != null) this.comment = copyOf(mMerchantCommentList.comment);
        }

        @Override
        public MMerchantCommentList build() {
            return new MMerchantCommentList(this);
        }
    }
}
