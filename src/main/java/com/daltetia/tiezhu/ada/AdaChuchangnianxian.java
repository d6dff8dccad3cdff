package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Chuchangnianxian;

import java.util.List;

/**
 * Years of manufacture.
 */
public class AdaChuchangnianxian extends MAdapter<String> {
    public AdaChuchangnianxian(Context cntx, List<String> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        String item = get(index);
        if (convertView == null) {
            convertView = Chuchangnianxian.getView(getContext(), parent);
        }
        Chuchangnianxian mChuchangnianxian = (Chuchangnianxian) convertView.getTag();
        mChuchangnianxian.set(item);
        return convertView;
    }
}
