package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.TieyouquanImg;

import java.util.List;

/**
 * Images of a post, by file id.
 */
public class AdaTieyouquanImg extends MAdapter<String> {
    public AdaTieyouquanImg(Context cntx, List<String> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        String item = get(index);
        if (convertView == null) {
            convertView = TieyouquanImg.getView(getContext(), parent);
        }
        TieyouquanImg mTieyouquanImg = (TieyouquanImg) convertView.getTag();
        mTieyouquanImg.set(item);
        return convertView;
    }
}
