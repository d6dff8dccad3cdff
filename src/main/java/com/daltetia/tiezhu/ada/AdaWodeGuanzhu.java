/*
 * Fills WodeGuanzhu row views from MMerchantInfo entries, creating a view only when no reusable
 * one is supplied.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.WodeGuanzhu;

import java.util.List;

public class AdaWodeGuanzhu extends MAdapter<MMerchantInfo> {

    public AdaWodeGuanzhu(Context cntx, List<MMerchantInfo> list) {
        super(cntx, list);
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MMerchantInfo item = get(index);
        if (convertView == null) {
            convertView = WodeGuanzhu.getView(getContext(), parent);
        }
        // The holder always comes from the view's tag, so a tag of another type throws
        // ClassCastException; set rebinds the row to the merchant at index.
        WodeGuanzhu mWodeGuanzhu = (WodeGuanzhu) convertView.getTag();
        mWodeGuanzhu.set(item);
        return convertView;
    }
}
