package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.ShebeiImg;

import java.util.List;

/**
 * Equipment images, by file id.
 */
public class AdaShebeiImg extends MAdapter<String> {
    public AdaShebeiImg(Context cntx, List<String> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        String item = get(index);
        if (convertView == null) {
            convertView = ShebeiImg.getView(getContext(), parent);
        }
        ShebeiImg mShebeiImg = (ShebeiImg) convertView.getTag();
        mShebeiImg.set(item);
        return convertView;
    }
}
