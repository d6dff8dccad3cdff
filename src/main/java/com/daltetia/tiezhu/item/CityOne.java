/*
 * Binds one letter group of a city picker: a header letter and a nested list of that group's
 * cities. Tapping a city sends it to the handlers named FrgChooseCity. chooseCity separately opens
 * a full-screen dialog built from a city-list layout.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorberex.common.proto.MCity;
import com.dorberex.common.proto.MCityList;
import com.mdx.framework.Frame;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaCityTwo;
import com.daltetia.tiezhu.list.SortModel;
import com.daltetia.tiezhu.view.MyListView;

public class CityOne extends BaseItem {

    public MyListView lv_cate;
    public TextView tv_name;

    /**
     * Inflates the group row and stores the holder as its tag, for reuse through getTag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_one, null);
        CityOne Holder = new CityOne(view);
        view.setTag(Holder);
        return view;
    }

    public CityOne(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        lv_cate = (MyListView) contentview.findViewById(R.id.lv_cate);
    }

    /**
     * A fresh AdaCityTwo adapter and click listener are set on each bind, so the nested list
     * always shows this group's cities.
     */
    public void set(final SortModel item) {
        tv_name.setText(item.getSortLetters());
        lv_cate.setAdapter(new AdaCityTwo(context, item.getmMCitys()));
        lv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                // Reads the city from the adapter at the tapped position and sends it with code
                // 10001 to the receivers chosen by the name "FrgChooseCity".
                MCity city = (MCity) lv_cate.getAdapter().getItem(i);
                Frame.HANDLES.sentAll("FrgChooseCity", 10001, city);
            }
        });
    }

    /**
     * Shows a dialog sized to the display's full width and height. context must be an Activity,
     * since it is cast to one to reach the window manager.
     */
    public void chooseCity(MCityList data) {
        View textEntryView = LayoutInflater.from(context).inflate(
                R.layout.dialog_city, null);
        ListView lv_city = (ListView) textEntryView.findViewById(R.id.lv_city);
        final Dialog mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth());
        p.height = (int) (d.getHeight());
        mDialog.getWindow().setAttributes(p);
        mDialog.show();
        // After this call, a touch outside the dialog cancels it.
        mDialog.setCanceledOnTouchOutside(true);
    }


}
