/*
 * Binds each string in the list to a Tousu row and passes every row the same reason string given
 * at construction.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Tousu;

import java.util.List;

public class AdaTousu extends MAdapter<String> {
    /**
     * Set once in the constructor and handed unchanged to each row, so every row sees the same
     * reason.
     */
    String reason;

    public AdaTousu(Context cntx, List<String> list, String reason) {
        super(cntx, list);
        this.reason = reason;
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        String item = get(index);
        if (convertView == null) {
            convertView = Tousu.getView(getContext(), parent);
        }
        Tousu mTousu = (Tousu) convertView.getTag();
        // Called on every bind, so a reused row is filled with the string at index.
        mTousu.set(item, reason);
        return convertView;
    }
}
