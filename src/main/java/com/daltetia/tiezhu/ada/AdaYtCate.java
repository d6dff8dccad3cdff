/*
 * Binds MCategory records to rows through the YtCate holder, passing the same cateOne string with
 * every record.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.YtCate;

import java.util.List;

public class AdaYtCate extends MAdapter<MCategory> {
    /**
     * Set once at construction and handed unchanged to each row's set call along with that row's
     * record.
     */
    String cateOne;
    public AdaYtCate(Context context, List<MCategory> items , String cateOne) {
        super(context, items);
        this.cateOne = cateOne;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MCategory item = get(position);
        // A new row is built only when no recycled one is supplied.
        if (convertView == null) {
            convertView = YtCate.getView(getContext(), parent);
        }
        YtCate mYtCate = (YtCate) convertView.getTag();
        mYtCate.set(item , cateOne);
        return convertView;
    }
}
