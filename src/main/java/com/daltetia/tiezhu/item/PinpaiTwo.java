/*
 * Row holder for a single brand in the picker's nested list, showing the brand name and a check
 * icon when its id equals the selected brand id.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MBrand;
import com.daltetia.tiezhu.R;

public class PinpaiTwo extends BaseItem {
    public PinpaiTwo(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public TextView tv_name;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView;
        convertView = LayoutInflater.from(context).inflate(
                R.layout.item_pinpai_two, null);
        PinpaiTwo holder = new PinpaiTwo(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    // 找控件
    private void findVMethod() {
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);

    }

    /**
     * brandId must not be null because equals is called on it. Both branches set the drawable, so
     * recycled rows are reset.
     */
    public void set(MBrand item,String brandId) {
        tv_name.setText(item.name);
        if (brandId.equals(item.id)) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_xuanzhongs, 0);
        }else {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }
    }

}
