/*
 * Binds MCategory records to rows through the YtCateSon holder, giving every row the same cateTwo
 * string set in the constructor.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.YtCateSon;

import java.util.List;

public class AdaYtCateSon extends MAdapter<MCategory> {
    String cateTwo;
    public AdaYtCateSon(Context context, List<MCategory> items, String cateTwo) {
        super(context, items);
        this.cateTwo = cateTwo;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MCategory item = get(position);
        if (convertView == null) {
            convertView = YtCateSon.getView(getContext(), parent);
        }
        // A recycled row still carries its holder in the tag, so the same holder is reused and
        // given the new position's record.
        YtCateSon mYtCateSon = (YtCateSon) convertView.getTag();
        mYtCateSon.set(item,cateTwo);
        return convertView;
    }
}
