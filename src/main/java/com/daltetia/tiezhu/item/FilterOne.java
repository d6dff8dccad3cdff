/*
 * Binds one filter group, made of a title and a grid of options. Selections are kept in the shared
 * map F.fliters, keyed by the group's position. A tap in the grid updates that position's list and
 * then redraws the grid, so its adapter can show the new selection.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MOptionItem;
import com.dorberex.tiezhu.proto.MOptionSelect;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaFilterTwo;
import com.daltetia.tiezhu.view.MyGridView;

import java.util.ArrayList;

//筛选条件
public class FilterOne extends BaseItem {

    public TextView tv_title;
    public MyGridView gv_filter;

    /**
     * Inflates the group row and tags it with its holder for reuse.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_one, null);
        FilterOne Holder = new FilterOne(view);
        view.setTag(Holder);
        return view;
    }

    public FilterOne(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        gv_filter = (MyGridView) contentview.findViewById(R.id.gv_filter);
    }

    /**
     * Creates an empty selection list for this position on first bind, so the click handler can
     * call get(position) without a null check.
     */
    public void set(final MOptionSelect item, final int position) {
        if (!F.fliters.containsKey(position)) {
            F.fliters.put(position, new ArrayList<MOptionItem>());
        }
        tv_title.setText(item.name);
        final AdaFilterTwo adapter = new AdaFilterTwo(context, item.item,
                item.isMulti);
        gv_filter.setAdapter(adapter);
        gv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                MOptionItem optionItem = (MOptionItem) gv_filter.getAdapter()
                        .getItem(i);
                // When isMulti is 1, each tap toggles one option on its own. Otherwise the group
                // is single choice: tapping the selected option clears it, and tapping another
                // replaces the whole list; for example, with [A] selected, tapping B leaves [B].
                if (item.isMulti == 1) {
                    if (F.fliters.get(position).contains(optionItem)) {
                        F.fliters.get(position).remove(optionItem);
                    } else {
                        F.fliters.get(position).add(optionItem);
                    }
                } else {
                    if (F.fliters.get(position).contains(optionItem)) {
                        F.fliters.get(position).remove(optionItem);
                    } else {
                        F.fliters.get(position).clear();
                        F.fliters.get(position).add(optionItem);
                    }
                }
                // Redraws the grid so that its cells pick up the changed selection.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
