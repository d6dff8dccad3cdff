package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.QiandaoInfo;

import java.util.List;

/**
 * Check-in rules, one line per row.
 */
public class AdaQiandaoInfo extends MAdapter<String> {
    public AdaQiandaoInfo(Context cntx, List<String> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        String item = get(index);
        if (convertView == null) {
            convertView = QiandaoInfo.getView(getContext(), parent);
        }
        QiandaoInfo mQiandaoInfo = (QiandaoInfo) convertView.getTag();
        mQiandaoInfo.set(item);
        return convertView;
    }
}
