/*
 * Binds a tappable option label that reports the chosen option to a handler the caller names.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MOptionItem;
import com.mdx.framework.Frame;
import com.daltetia.tiezhu.R;

public class Filter extends BaseItem {

    public TextView tv_title;

    /**
     * Inflates the row and stores the holder as its tag for reuse.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_filter, null);
        Filter Holder = new Filter(v);
        v.setTag(Holder);
        return v;
    }

    public Filter(View view) {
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
     * from names the handler group, and each tap sends this row's item with code 10005 through
     * Frame.HANDLES. A new listener is set on each bind, so a click carries the item currently
     * shown.
     */
    public void set(final MOptionItem item, final String from) {
        tv_title.setText(item.name);
        tv_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Frame.HANDLES.sentAll(from, 10005, item);
            }
        });
    }
}
