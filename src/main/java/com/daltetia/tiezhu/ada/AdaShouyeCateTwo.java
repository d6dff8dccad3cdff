/*
 * Binds MButton entries to ShouyeCateTwo views, creating a view only when none is supplied for
 * reuse.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MButton;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.ShouyeCateTwo;

import java.util.List;

public class AdaShouyeCateTwo extends MAdapter<MButton> {

    public AdaShouyeCateTwo(Context cntx, List<MButton> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MButton item = get(index);
        if (convertView == null) {
            convertView = ShouyeCateTwo.getView(getContext(), parent);
        }
        // Recycled views keep their original tag, so the tag must still hold a ShouyeCateTwo; set
        // then rebinds the view to the button at index on each call.
        ShouyeCateTwo mShouyeCateTwo = (ShouyeCateTwo) convertView.getTag();
        mShouyeCateTwo.set(item);
        return convertView;
    }
}
