/*
 * Shows one MPosition name in an item_zhiwei row and marks the caller's selected position with a
 * right-hand drawable. getView inflates the row and tags it with the holder that set fills.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MPosition;
import com.daltetia.tiezhu.R;

public class Zhiwei extends BaseItem {
    public TextView tv_name;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_zhiwei, null);
        contentview.setTag(new Zhiwei(contentview));
        return contentview;
    }

    public Zhiwei(View contentview) {
        this.contentview = contentview;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }


    private void findVMethod() {
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
    }

    /**
     * positionId must be non-null because equals is called on it, while a null item.id simply
     * counts as no match. A match puts ic_xuanzhongs on the right; otherwise all drawables are
     * cleared, so a reused row is reset on each bind.
     */
    public void set(final MPosition item, String positionId) {
        tv_name.setText(item.name);
        if (positionId.equals(item.id)) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_xuanzhongs, 0);
        } else {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
