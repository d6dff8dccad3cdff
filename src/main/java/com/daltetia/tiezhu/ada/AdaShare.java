/*
 * Fills Share row views from MShareReward entries, inflating a new view only when convertView is
 * null.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MShareReward;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.Share;

import java.util.List;

public class AdaShare extends MAdapter<MShareReward> {

    public AdaShare(Context cntx, List<MShareReward> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MShareReward item = get(index);
        if (convertView == null) {
            convertView = Share.getView(getContext(), parent);
        }
        // The holder must be stored in the tag of both new and reused views, or the cast throws;
        // set then refreshes the row from the reward at index.
        Share mShare = (Share) convertView.getTag();
        // 在这里为mShare设置数据
        mShare.set(item);
        return convertView;
    }
}
