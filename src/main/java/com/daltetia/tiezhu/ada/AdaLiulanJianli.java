/*
 * Turns a list of MResume entries into row views built by LiulanJianli, reusing any view handed
 * back as convertView.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.LiulanJianli;

import java.util.List;

public class AdaLiulanJianli extends MAdapter<MResume> {

    public AdaLiulanJianli(Context cntx, List<MResume> list) {
        super(cntx, list);
    }

    /**
     * Looks up the résumé at index, then inflates only when convertView is null; either way the
     * LiulanJianli holder comes from the view's tag, and the cast throws if that tag holds another
     * type.
     */
    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MResume item = get(index);
        if (convertView == null) {
            convertView = LiulanJianli.getView(getContext(), parent);
        }
        LiulanJianli mLiulanJianli = (LiulanJianli) convertView.getTag();
        // TODO 在这里为mLiulanJianli设置数据
        return convertView;
    }
}
