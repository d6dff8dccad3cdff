/*
 * List adapter over sorted city models that binds each row through a CityOne holder kept in the
 * view's tag, and implements SectionIndexer so a letter index can jump to the first entry starting
 * with a given letter.
 */
package com.daltetia.tiezhu.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tiezhu.item.CityOne;
import com.daltetia.tiezhu.list.SortModel;

import java.util.List;

public class AdaCityOne extends MAdapter<SortModel> implements SectionIndexer {

    public AdaCityOne(Context context, List<SortModel> listDatas) {
        super(context, listDatas);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {

        SortModel obj = get(position);
        if (convertView == null)
            convertView = CityOne.getView(getContext(), parent);
        CityOne mCityOne = (CityOne) convertView.getTag();
        mCityOne.set(obj);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans from the top and returns the first position whose sort letters begin with the
     * character whose code equals sectionIndex, e.g. 66 matches a first letter of 'B'; returns -1
     * when nothing matches. Each item's sort letters must be non-null and non-empty, or charAt
     * fails.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = this.getList().get(i).getSortLetters();
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
