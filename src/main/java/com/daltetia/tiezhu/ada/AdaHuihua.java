/*
 * List adapter for HuihuaModel entries: a row is created through Huihua.getView only when none is
 * recycled, and each call rebinds the Huihua holder stored in the view's tag to the entry at that
 * position.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Huihua;
import com.daltetia.tiezhu.model.HuihuaModel;

import java.util.List;

public class AdaHuihua extends MAdapter<HuihuaModel> {

    public AdaHuihua(Context context, List<HuihuaModel> listDatas) {
        super(context, listDatas);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        HuihuaModel obj = get(position);
        if (convertView == null)
            convertView = Huihua.getView(getContext(), parent);
        Huihua mHuihua = (Huihua) convertView.getTag();
        mHuihua.set(obj);
        return convertView;
    }

}
