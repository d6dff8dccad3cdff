/*
 * Row holder for one letter group of a brand picker, showing the group letter and a nested list of
 * that group's brands. Tapping a brand sends the choice with code 10004 to the screen named by
 * from and then closes FrgChoosePinpai.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MBrand;
import com.mdx.framework.Frame;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaPinpaiTwo;
import com.daltetia.tiezhu.list.BrandModel;
import com.daltetia.tiezhu.view.MyListView;

public class PinpaiOne extends BaseItem {
    public PinpaiOne(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public TextView tv_name;
    public MyListView lv_cate;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView;
        convertView = LayoutInflater.from(context).inflate(
                R.layout.item_pinpai_one, null);
        PinpaiOne holder = new PinpaiOne(convertView);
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
        lv_cate = (MyListView) contentview.findViewById(R.id.lv_cate);

    }


    /**
     * brandId is the currently selected brand; it goes to the nested adapter for marking and is
     * compared again on each tap.
     */
    public void set(BrandModel item, final String from, final String brandId) {
        tv_name.setText(item.sortLetters);

        lv_cate.setAdapter(new AdaPinpaiTwo(context, item.mBrands, brandId));
        lv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MBrand mBrand = (MBrand) lv_cate.getAdapter().getItem(position);
                // Tapping the brand that is already selected sends a brand with empty id and name,
                // which clears the choice; any other tap sends the tapped brand itself.
                if (mBrand.id.equals(brandId)) {
                    MBrand mBrand1 = new MBrand();
                    mBrand1.id = "";
                    mBrand1.name = "";
                    Frame.HANDLES.sentAll(from, 10004, mBrand1);
                } else {
                    Frame.HANDLES.sentAll(from, 10004, mBrand);
                }
                Frame.HANDLES.close("FrgChoosePinpai");
            }
        });
    }

}
