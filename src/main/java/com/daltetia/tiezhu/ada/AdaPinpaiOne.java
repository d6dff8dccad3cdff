/*
 * Binds BrandModel entries to PinpaiOne rows and passes each row the from and brandId strings
 * given at construction. It also acts as a SectionIndexer, locating a row by the first character
 * of sortLetters.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.PinpaiOne;
import com.daltetia.tiezhu.list.BrandModel;

import java.util.List;

public class AdaPinpaiOne extends MAdapter<BrandModel> implements SectionIndexer {
    private String brandId;
    private String from;

    public AdaPinpaiOne(Context cntx, List<BrandModel> list,String from ,String brandId) {
        super(cntx, list);
        this.from = from;
        this.brandId = brandId;
    }

    @Override
    public View getview(int index, View convertView, ViewGroup parent) {
        BrandModel item = get(index);
        if (convertView == null) {
            convertView = PinpaiOne.getView(getContext(), parent);
        }
        PinpaiOne mPinpaiOne = (PinpaiOne) convertView.getTag();
        mPinpaiOne.set(item,from,brandId);
        return convertView;
    }

    /**
     * Reports no section objects, and getSectionForPosition maps every position to section 0, so
     * only getPositionForSection gives a position that depends on the list.
     */
    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans from the top for the first row whose sortLetters begins with the character whose code
     * equals i, returning -1 if none does; with letters A, B, B and i = 'B' (66) it returns 1.
     */
    @Override
    public int getPositionForSection(int i) {
        for (int index = 0; index < this.getCount(); index++) {
            // An empty sortLetters makes charAt(0) throw StringIndexOutOfBoundsException.
            char sortStr = getList().get(index).sortLetters.charAt(0);
            if (sortStr == i) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }
}
