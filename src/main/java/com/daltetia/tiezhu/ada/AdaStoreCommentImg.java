package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.StoreCommentImg;

import java.util.List;

/**
 * Images of a store comment, by file id.
 */
public class AdaStoreCommentImg extends MAdapter<String> {
    public AdaStoreCommentImg(Context cntx, List<String> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        String item = get(index);
        if (convertView == null) {
            convertView = StoreCommentImg.getView(getContext(), parent);
        }
        StoreCommentImg mStoreCommentImg = (StoreCommentImg) convertView.getTag();
        mStoreCommentImg.set(item);
        return convertView;
    }
}
