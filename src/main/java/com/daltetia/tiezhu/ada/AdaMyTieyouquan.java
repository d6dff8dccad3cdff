/*
 * Fills MyTieyouquan row views from a list of MSocialEvent entries, inflating a view only when
 * convertView is null.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MSocialEvent;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.MyTieyouquan;

import java.util.List;

public class AdaMyTieyouquan extends MAdapter<MSocialEvent> {

    public AdaMyTieyouquan(Context cntx, List<MSocialEvent> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MSocialEvent item = get(index);
        if (convertView == null) {
            convertView = MyTieyouquan.getView(getContext(), parent);
        }
        // The holder is read from the tag of both new and reused views, so the tag must hold a
        // MyTieyouquan; set then rebinds the row to the event at index each time.
        MyTieyouquan mMyTieyouquan = (MyTieyouquan) convertView.getTag();
        mMyTieyouquan.set(item);
        return convertView;
    }
}
