/*
 * Row holder for a sort option list that shows the option's title and puts a check icon at its
 * right end only on the row whose type equals the current sort order.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.model.SortData;

public class Paixu extends BaseItem {
    public Paixu(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public TextView tv_sort;
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView;
        convertView = LayoutInflater.from(context).inflate(R.layout.item_paixu,
                null);
        Paixu holder = new Paixu(convertView);
        convertView.setTag(holder);
        return convertView;
    }
    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }
    // 找控件
    private void findVMethod() {
        tv_sort = (TextView) findViewById(R.id.tv_sort);

    }
    /**
     * Both branches set the right drawable, so a recycled row never keeps a stale check; e.g.
     * sortOrder 2 marks only the option whose type is 2.
     */
    public void set(SortData item,int sortOrder) {
        tv_sort.setText(item.title);
        if (sortOrder == item.type) {
            tv_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_xuanzhongs, 0);
        }else {
            tv_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }

}
