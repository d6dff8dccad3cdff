/*
 * Binds one MMyCoinLog entry to a row inflated from item_wode_jifen: getView builds the view and
 * its holder, the constructor caches the three text views, and set writes the title, the time and
 * a signed, colored coin amount.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MMyCoinLog;

public class WodeJifen extends BaseItem {
    public TextView tv_jifen;
    public TextView tv_time;
    public TextView tv_title;

    /**
     * Inflates with a null root; the parent argument is unused, and the holder is reached later
     * through getTag.
     */
    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(com.daltetia.tiezhu.R.layout.item_wode_jifen, null);
        convertView.setTag(new WodeJifen(convertView));
        return convertView;
    }

    public WodeJifen(View view) {
        this.contentview = view;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.tv_title = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_title);
        this.tv_time = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_time);
        this.tv_jifen = (TextView) this.contentview.findViewById(com.daltetia.tiezhu.R.id.tv_jifen);
    }

    /**
     * Type 1 shows the coin with a leading plus in #e95513 and type 2 with a leading minus in
     * #5da73b, e.g. coin 20 gives "+20" or "-20"; other types leave tv_jifen's text and color as a
     * previous set call left them.
     */
    public void set(MMyCoinLog item) {
        this.tv_title.setText(item.title);
        this.tv_time.setText(item.time);
        switch (item.type.intValue()) {
            case 1:
                this.tv_jifen.setText("+" + item.coin);
                this.tv_jifen.setTextColor(Color.parseColor("#e95513"));
                return;
            case 2:
                this.tv_jifen.setText("-" + item.coin);
                this.tv_jifen.setTextColor(Color.parseColor("#5da73b"));
                return;
            default:
                return;
        }
    }
}
