/*
 * Binds MResume entries to WodeJianli row views and reuses a view whenever convertView is not
 * null.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.WodeJianli;

import java.util.List;

public class AdaWodeJianli extends MAdapter<MResume> {

    public AdaWodeJianli(Context cntx, List<MResume> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MResume item = get(index);
        if (convertView == null) {
            convertView = WodeJianli.getView(getContext(), parent);
        }
        // The holder is read back from the tag of fresh and recycled views alike, and a mismatched
        // tag makes the cast throw; set fills in the current résumé.
        WodeJianli mWodeJianli = (WodeJianli) convertView.getTag();
        mWodeJianli.set(item);
        return convertView;
    }
}
