/*
 * Fills PinpaiTwo row views from a list of MBrand entries, handing every row the same brandId that
 * was given when the adapter was constructed.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.tiezhu.proto.MBrand;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.PinpaiTwo;

import java.util.List;

public class AdaPinpaiTwo extends MAdapter<MBrand> {
    /**
     * Set only in the constructor, so one adapter always passes the same brandId to every row it
     * binds.
     */
    String brandId;

    public AdaPinpaiTwo(Context cntx, List<MBrand> list, String brandId) {
        super(cntx, list);
        this.brandId = brandId;
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        MBrand item = get(index);
        if (convertView == null) {
            convertView = PinpaiTwo.getView(getContext(), parent);
        }
        PinpaiTwo mPinpaiTwo = (PinpaiTwo) convertView.getTag();
        // Runs for new and reused views alike, pairing the brand at index with the fixed brandId.
        mPinpaiTwo.set(item, brandId);
        return convertView;
    }
}
