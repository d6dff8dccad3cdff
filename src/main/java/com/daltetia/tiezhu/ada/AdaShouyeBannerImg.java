package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.common.proto.MFocus;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.ShouyeBannerImg;

import java.util.List;

/**
 * Banner pages.
 */
public class AdaShouyeBannerImg extends MAdapter<MFocus> {
    public AdaShouyeBannerImg(Context cntx, List<MFocus> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MFocus item = get(index);
        if (convertView == null) {
            convertView = ShouyeBannerImg.getView(getContext(), parent);
        }
        ShouyeBannerImg mShouyeBannerImg = (ShouyeBannerImg) convertView.getTag();
        mShouyeBannerImg.set(item);
        return convertView;
    }
}
