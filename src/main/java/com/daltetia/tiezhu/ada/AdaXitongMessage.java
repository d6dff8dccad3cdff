/*
 * Binds MNotice records to list rows, reusing rows the list passes back.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.common.proto.MNotice;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.XitongMessage;

import java.util.List;

public class AdaXitongMessage extends MAdapter<MNotice> {

    public AdaXitongMessage(Context context, List<MNotice> items) {
        super(context, items);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MNotice item = get(position);
        // A new row is created only when convertView is null, so scrolling reuses existing rows
        // instead of building one per position.
        if (convertView == null) {
            convertView = XitongMessage.getView(getContext(), parent);
        }
        // The cast expects the row's tag to hold an XitongMessage; a tag of any other type throws
        // ClassCastException.
        XitongMessage mXitongMessage = (XitongMessage) convertView.getTag();
        mXitongMessage.set(item);
        return convertView;
    }
}
