/*
 * Row holder that inflates item_qiandao_info and shows one string in its title view; nothing else
 * is bound.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.tiezhu.R;

public class QiandaoInfo extends BaseItem {
    public QiandaoInfo(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public TextView tv_title;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView;
        convertView = LayoutInflater.from(context).inflate(
                R.layout.item_qiandao_info, null);
        QiandaoInfo holder = new QiandaoInfo(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    // 找控件
    private void findVMethod() {
        tv_title = (TextView) findViewById(R.id.tv_title);

    }

    public void set(String item) {

        tv_title.setText(item);
    }

}
