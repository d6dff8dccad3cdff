/*
 * Binds one option cell of a filter grid and highlights it when the option is selected in any
 * group of F.fliters.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MOptionItem;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

import java.util.ArrayList;
import java.util.List;

//筛选条件
public class FilterTwo extends BaseItem {

    public TextView tv_title;

    /**
     * Inflates the cell and stores the holder as its tag for reuse.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_two, null);
        FilterTwo Holder = new FilterTwo(view);
        view.setTag(Holder);
        return view;
    }

    public FilterTwo(View view) {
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
    }

    /**
     * Merges the selection lists from every position before the check, so an option equal to one
     * selected in any group is highlighted. The contains check relies on MOptionItem equality.
     */
    public void set(final MOptionItem item, int isMulti) {
        tv_title.setText(item.name);
        List<MOptionItem> datas = new ArrayList<MOptionItem>();
        // The merge runs on each bind, so its cost grows with the total number of selected
        // options.
        for (List<MOptionItem> values : F.fliters.values()) {
            datas.addAll(values);
        }
        if (datas.contains(item)){
            tv_title.setBackgroundResource(R.drawable.bt_shaixuanxuanze_h);
        }else{
            tv_title.setBackgroundResource(R.drawable.bt_shaixuanxuanze_n);
        }
    }
}
