/*
 * Holds one button cell in a home pager page: it shows the button's name and icon and sets what
 * tapping it does from the button's type. getView inflates the layout and attaches the holder as
 * the view's tag, and set fills the cell for one MButton.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MButton;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgMyTieyouquan;
import com.daltetia.tiezhu.frg.FrgQiugou;
import com.daltetia.tiezhu.frg.FrgRencaiFrame;
import com.daltetia.tiezhu.frg.FrgZulin;

public class ShouyeCateTwo extends BaseItem {
    public LinearLayout lin_detail;
    public MImageView iv_cate;
    public TextView tv_title;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // Inflates without a parent; the parent argument is not used.
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_shouye_cate_two, null);
        ShouyeCateTwo holder = new ShouyeCateTwo(contentview);
        contentview.setTag(holder);
        return contentview;
    }

    public ShouyeCateTwo(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
        iv_cate = (MImageView) contentview.findViewById(R.id.iv_cate);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
    }

    /**
     * Types 1, 2, 4 and 5 open FrgQiugou, FrgZulin, FrgRencaiFrame and FrgMyTieyouquan in
     * TitleAct, and type 3 broadcasts code 10002 with no payload to FrgTiezhuHome. Any other type
     * sets no listener, so lin_detail keeps the listener from an earlier set call on this holder,
     * or has none.
     */
    public void set(final MButton item) {
        tv_title.setText(item.name);
        // The icon string goes to MImageView.setObj as given.
        iv_cate.setObj(item.icon);
        switch (item.type) {
            case 1:
                lin_detail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Helper.startActivity(context, FrgQiugou.class,
                                TitleAct.class);
                    }
                });
                break;
            case 2:
                lin_detail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Helper.startActivity(context, FrgZulin.class,
                                TitleAct.class);
                    }
                });
                break;
            case 3:
                lin_detail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Frame.HANDLES.sentAll("FrgTiezhuHome", 10002, null);
                    }
                });
                break;
            case 4:
                lin_detail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Helper.startActivity(context, FrgRencaiFrame.class,
                                TitleAct.class);
                    }
                });
                break;

            case 5:
                lin_detail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only this target gets an extra: "from" with the value 1.
                        Helper.startActivity(context, FrgMyTieyouquan.class,
                                TitleAct.class, "from", 1);
                    }
                });
                break;
            default:
                break;
        }
    }

}
