/*
 * Fills WodeJifen row views from MMyCoinLog entries, inflating a view only when convertView is
 * null.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MMyCoinLog;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.WodeJifen;

import java.util.List;

public class AdaWodeJifen extends MAdapter<MMyCoinLog> {

    public AdaWodeJifen(Context cntx, List<MMyCoinLog> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MMyCoinLog item = get(index);
        if (convertView == null) {
            convertView = WodeJifen.getView(getContext(), parent);
        }
        // Recycled views keep their tag, so it must hold a WodeJifen or the cast throws; set
        // rebinds the row to the log entry at index on every call.
        WodeJifen mWodeJifen = (WodeJifen) convertView.getTag();
        mWodeJifen.set(item);
        return convertView;
    }
}
