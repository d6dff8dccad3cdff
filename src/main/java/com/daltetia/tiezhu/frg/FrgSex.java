/*
 * Shows two choices and reports the one tapped to the screen that opened it. create reads the
 * "from" extra from the hosting activity's intent. Each option broadcasts message type 10086 to
 * the handler named by that extra, with 1 or 2 as the payload, and then finishes the activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;

public class FrgSex extends BaseFrg {
    public TextView clktv_nan;
    public TextView clktv_nv;
    private String from;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_sex);
        // This is the handler name the choice is later sent to. It is read from the activity
        // intent, not from fragment arguments.
        from = getActivity().getIntent().getStringExtra("from");
        this.initView();
        this.loaddata();
    }

    private void initView() {
        this.findVMethod();
    }

    private void findVMethod() {
        this.clktv_nan = (TextView) this.findViewById(R.id.clktv_nan);
        this.clktv_nv = (TextView) this.findViewById(R.id.clktv_nv);
    }

    public void loaddata() {
        clktv_nan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The first option sends 1 and the second sends 2. Finishing right after the send
                // closes the picker, so only one choice is reported.
                Frame.HANDLES.sentAll(from, 10086, 1);
                getActivity().finish();
            }
        });
        clktv_nv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Frame.HANDLES.sentAll(from, 10086, 2);
                getActivity().finish();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("性别");
    }

}
