/*
 * Binds MSocialReply entries to TieyouquanComment row views and reuses a row view whenever one is
 * passed in as convertView.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MSocialReply;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.TieyouquanComment;

import java.util.List;

public class AdaTieyouquanComment extends MAdapter<MSocialReply> {

    public AdaTieyouquanComment(Context cntx, List<MSocialReply> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MSocialReply item = get(index);
        if (convertView == null) {
            convertView = TieyouquanComment.getView(getContext(), parent);
        }
        // Whether the view was just inflated or is a reused one, the TieyouquanComment holder is
        // read from its tag; a mismatched tag throws, and set refreshes the row.
        TieyouquanComment mTieyouquanComment = (TieyouquanComment) convertView.getTag();
        mTieyouquanComment.set(item);
        return convertView;
    }
}
