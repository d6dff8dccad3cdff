/*
 * Offers three payment choices; tapping one sends message 10007 to the "FrgFabuQiuzu" handler with
 * the value 1, 2 or 3 and closes the screen.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;

public class FrgChoosePaytype extends BaseFrg {
    public TextView clktv_xk;
    public TextView clktv_gqjsfk;
    public TextView clktv_xsfk;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_choose_paytype);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    /**
     * 寻找控件
     */
    private void findVMethod() {
        clktv_xk = (TextView) findViewById(R.id.clktv_xk);
        clktv_gqjsfk = (TextView) findViewById(R.id.clktv_gqjsfk);
        clktv_xsfk = (TextView) findViewById(R.id.clktv_xsfk);

    }

    /**
     * 加载数据
     */
    public void loaddata() {
        // Only the integer goes back, so the receiver must map 1 to clktv_xk, 2 to clktv_gqjsfk
        // and 3 to clktv_xsfk; the order of the three values must stay in step with it.
        clktv_xk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is sent before finish so it is dispatched while this screen still
                // exists.
                Frame.HANDLES.sentAll("FrgFabuQiuzu", 10007, 1);
                getActivity().finish();
            }
        });
        clktv_gqjsfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll("FrgFabuQiuzu", 10007, 2);
                getActivity().finish();
            }
        });
        clktv_xsfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll("FrgFabuQiuzu", 10007, 3);
                getActivity().finish();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择付款方式");

    }

}
