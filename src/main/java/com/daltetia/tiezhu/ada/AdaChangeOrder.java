package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.ChangeOrder;

import java.util.List;

/**
 * Order actions; the row equal to type is marked.
 */
public class AdaChangeOrder extends MAdapter<String> {
    private String type;

    public AdaChangeOrder(Context cntx, List<String> list, String type) {
        super(cntx, list);
        this.type = type;
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        String item = get(index);
        if (convertView == null) {
            convertView = ChangeOrder.getView(getContext(), parent);
        }
        ChangeOrder mChangeOrder = (ChangeOrder) convertView.getTag();
        mChangeOrder.set(item, type);
        return convertView;
    }
}
