package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.ShouyeCateSon;

import java.util.List;

/**
 * Category cells; from is 1 home, 2 talent, 3 rental.
 */
public class AdaShouyeCateSon extends MAdapter<MCategory> {
    private int from;

    public AdaShouyeCateSon(Context cntx, List<MCategory> list, int from) {
        super(cntx, list);
        this.from = from;
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MCategory item = get(index);
        if (convertView == null) {
            convertView = ShouyeCateSon.getView(getContext(), parent);
        }
        ShouyeCateSon mShouyeCateSon = (ShouyeCateSon) convertView.getTag();
        mShouyeCateSon.set(item, from);
        return convertView;
    }
}
