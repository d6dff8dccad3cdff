/*
 * List adapter for sign-in log entries: a row is made through Day.getView only when none is
 * recycled, then the Day holder kept in the view's tag is rebound to the entry at that position.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MSignLog;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Day;

import java.util.List;

public class AdaDay extends MAdapter<MSignLog> {

    public AdaDay(Context context, List<MSignLog> listDatas) {
        super(context, listDatas);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MSignLog obj = get(position);
        if (convertView == null)
            convertView = Day.getView(getContext(), parent);
        Day mDay = (Day) convertView.getTag();
        mDay.set(obj);
        return convertView;
    }

}
