/*
 * Shows the support hotline and working hours, and lets the user either dial the hotline or submit
 * a question. create inflates the layout, findVMethod binds the views and routes the submit button
 * to onClick, and loaddata fills the texts from F and wires up the phone tap. A non-empty question
 * is sent through the feedback API, and its reply comes back to Feedback, which closes the
 * activity on success.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

public class FrgKefubangzhu extends BaseFrg {
    public EditText et_info;
    public TextView clktv_phone;
    public TextView clktv_tijiao;
    public TextView tv_worktime;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_kefubangzhu);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        clktv_tijiao = (TextView) findViewById(R.id.clktv_tijiao);
        et_info = (EditText) findViewById(R.id.et_info);
        clktv_phone = (TextView) findViewById(R.id.clktv_phone);
        tv_worktime = (TextView) findViewById(R.id.tv_worktime);

        // Only the submit button goes through this listener to onClick; the phone view gets its
        // own listener in loaddata.
        clktv_tijiao.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        clktv_phone.setText(F.hotline);
        tv_worktime.setText("客服工作时间："+F.worktime);
        clktv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no hotline set, a toast is shown instead of opening the dialer with a bare
                // tel: URI.
                if (TextUtils.isEmpty(F.hotline)) {
                    Helper.toast("暂无客服联系电话", getContext());
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + F.hotline);
                    intent.setData(data);
                    FrgKefubangzhu.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (R.id.clktv_tijiao == v.getId()) {
            if (TextUtils.isEmpty(et_info.getText().toString())) {
                Helper.toast("请输入您想咨询的问题", getContext());
            } else {
                // The string names the callback that receives the reply, here Feedback below.
                ApisFactory.getApiMFeedback()
                        .load(getContext(), this, "Feedback", et_info.getText().toString());
            }
        }
    }

    public void Feedback(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            Helper.toast("提交成功", getContext());
            getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("客服帮助");
    }
}
