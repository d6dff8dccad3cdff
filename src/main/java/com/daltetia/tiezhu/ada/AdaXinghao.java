/*
 * Binds a list of MModel records to list rows: getview reuses a recycled row or builds one with
 * Xinghao.getView, then hands the record at that position to the Xinghao holder stored in the
 * row's tag.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MModel;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Xinghao;

import java.util.List;

public class AdaXinghao extends MAdapter<MModel> {

    public AdaXinghao(Context context, List<MModel> items) {
        super(context, items);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        MModel item = get(position);
        if (convertView == null) {
            convertView = Xinghao.getView(getContext(), parent);
        }
        Xinghao mXinghao = (Xinghao) convertView.getTag();
        mXinghao.set(item);
        return convertView;
    }
}
