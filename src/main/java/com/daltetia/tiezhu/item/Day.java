/*
 * Binds one day cell of a sign-in log, showing the day number and showing a mark and colour E1 for
 * days that earned coins.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MSignLog;
import com.daltetia.tiezhu.R;

public class Day extends BaseItem {

    public ImageView iv_state;
    public TextView tv_day;

    /**
     * Inflates the cell and stores its holder as its tag for reuse.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day, null);
        Day Holder = new Day(view);
        view.setTag(Holder);
        return view;
    }

    public Day(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        iv_state = (ImageView) contentview.findViewById(R.id.iv_state);
        tv_day = (TextView) contentview.findViewById(R.id.tv_day);
    }

    public void set(MSignLog item) {
        // Splits dateStr on "-" and shows the third field, so a year-month-day string shows its
        // day part. An empty or null dateStr blanks the text.
        if(!TextUtils.isEmpty(item.dateStr)) {
            tv_day.setText("" + item.dateStr.split("-")[2]);
        }else{
            tv_day.setText("");
        }
        // A day counts as earned only when coin is set and above zero. An earned day shows the
        // mark and uses colour E1; any other day hides the mark and uses E2.
        if(item!=null&&item.coin!=null&&item.coin>0){
            iv_state.setVisibility(View.VISIBLE);
            tv_day.setTextColor(context.getResources().getColor(R.color.E1));
        }else{
            iv_state.setVisibility(View.GONE);
            tv_day.setTextColor(context.getResources().getColor(R.color.E2));
        }
    }

}
