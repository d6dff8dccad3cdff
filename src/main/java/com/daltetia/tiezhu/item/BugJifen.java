/*
 * Binds one recharge-card row showing points and price, and highlights the row whose coin count
 * equals the selected one. getView inflates the layout and wraps it in a holder whose constructor
 * caches the child views, and an adapter then calls set for each card.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MRechargeCard;
import com.daltetia.tiezhu.R;

public class BugJifen extends BaseItem {

    public TextView tv_jifen, tv_price;
    public LinearLayout lin_detail;

    /**
     * Inflates without a parent and stores the holder as the view's tag, so getTag can fetch it
     * when the row is reused.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bug_jifen, null);
        BugJifen Holder = new BugJifen(view);
        view.setTag(Holder);
        return view;
    }

    public BugJifen(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        tv_jifen = (TextView) findViewById(R.id.tv_jifen);
        tv_price = (TextView) findViewById(R.id.tv_price);
        lin_detail = (LinearLayout) findViewById(R.id.lin_detail);
    }

    /**
     * Only the card whose coin equals the passed coin gets the highlighted background, and every
     * other card gets the normal one; for example, passing 100 marks only the 100-point card.
     */
    public void set(final MRechargeCard item, int coin) {
        tv_jifen.setText("" + item.coin + "个积分");
        tv_price.setText("" + item.price + "元");
        if (item.coin == coin) {
            lin_detail.setBackgroundResource(R.drawable.bt_jifengm_h);
        } else {
            lin_detail.setBackgroundResource(R.drawable.bt_jifengm_n);
        }
    }
}
