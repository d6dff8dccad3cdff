/*
 * Binds a numbered question-and-answer row, taking the number from the list position. The
 * constructor caches the child views once.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MQuestion;
import com.daltetia.tiezhu.R;

public class DanbaoWenda extends BaseItem {

    public TextView tv_title, tv_info, tv_num;
    public RelativeLayout rel_title;

    /**
     * Inflates the row and tags it with its holder for reuse.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_danbao_wenda, null);
        DanbaoWenda Holder = new DanbaoWenda(view);
        view.setTag(Holder);
        return view;
    }

    public DanbaoWenda(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        rel_title = (RelativeLayout) contentview.findViewById(R.id.rel_title);
        tv_num = (TextView) contentview.findViewById(R.id.tv_num);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
    }

    /**
     * position is zero-based, so the label is one higher: position 0 shows "Q1" and position 4
     * shows "Q5". The title and answer text are rewritten on each bind, which replaces a recycled
     * row's old content.
     */
    public void set(MQuestion item, int position) {
        tv_num.setText("Q" + (position + 1));
        tv_title.setText(item.title);
        tv_info.setText(item.answer);
    }
}
