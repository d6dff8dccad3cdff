/*
 * Binds MRecruit entries to WodeRencai row views, creating a view only when convertView is null.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.WodeRencai;

import java.util.List;

public class AdaWodeRencai extends MAdapter<MRecruit> {

    public AdaWodeRencai(Context cntx, List<MRecruit> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MRecruit item = get(index);
        if (convertView == null) {
            convertView = WodeRencai.getView(getContext(), parent);
        }
        // The holder is read from the tag whether the view is new or reused, and a tag of another
        // type throws; set then fills the row from the entry at index.
        WodeRencai mWodeRencai = (WodeRencai) convertView.getTag();
        mWodeRencai.set(item);
        return convertView;
    }
}
