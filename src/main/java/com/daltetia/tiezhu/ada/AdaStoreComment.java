/*
 * Fills StoreComment row views from MMerchantComment entries, building a view only when
 * convertView is null.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MMerchantComment;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.StoreComment;

import java.util.List;

public class AdaStoreComment extends MAdapter<MMerchantComment> {

    public AdaStoreComment(Context cntx, List<MMerchantComment> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MMerchantComment item = get(index);
        if (convertView == null) {
            convertView = StoreComment.getView(getContext(), parent);
        }
        // The holder comes from the tag whether the view is fresh or recycled, so a tag of another
        // type makes the cast throw; set then rebinds the row to this comment.
        StoreComment mStoreComment = (StoreComment) convertView.getTag();
        mStoreComment.set(item);
        return convertView;
    }
}
