/*
 * Builds a form for posting an equipment-finding request, with a live character counter, SMS-code
 * countdown, hotline dial button and an expandable question-and-answer list. Views are bound once
 * in create, then loaddata attaches the counter watcher and requests the question list. Clicks on
 * the three clickable views all route through onClick, which validates input and fires remote
 * calls. Each call names one of the result methods GetQuestionList, AddEntrustSheet or
 * GetMobileMsg. The handler, runnable and times fields are shared between doTimer and onDestroy to
 * drive and cancel a once-per-second countdown.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MQuestion;
import com.dorberex.tiezhu.proto.MQuestionList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.MyListView;

public class FrgWeituoZhaoshebei extends BaseFrg {
    public EditText et_info;
    public TextView tv_num;
    public EditText et_danwei;
    public EditText et_name;
    public TextView phone;
    public EditText et_phone;
    public TextView clktv_get_code;
    public EditText et_code;
    public TextView clktv_fabu;
    public MyListView lv_wenda;
    public LinearLayout clklin_phone;

    /**
     * Countdown state: times holds the remaining seconds, and the handler/runnable pair is kept so
     * a new countdown or onDestroy can cancel the pending tick.
     */
    private Handler handler;
    private Runnable runnable;
    private int times = 60;
    public LinearLayout lin_wd;

    /**
     * The layout must be set before initView looks up views, and loaddata runs after it because it
     * uses et_info and lin_wd.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_weituo_zhaoshebei);
        LoadingShow = true;
        initView();
        loaddata();
    }


    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_danwei = (EditText) findViewById(R.id.et_danwei);
        et_name = (EditText) findViewById(R.id.et_name);
        phone = (TextView) findViewById(R.id.phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        lv_wenda = (MyListView) findViewById(R.id.lv_wenda);
        clklin_phone = (LinearLayout) findViewById(R.id.clklin_phone);
        lin_wd = (LinearLayout) findViewById(R.id.lin_wd);
        // The three clickable views share one listener built from this fragment, so their clicks
        // arrive in onClick.
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
        clklin_phone.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // Enforces a 150-character cap on et_info and mirrors the current length into tv_num after
        // every edit.
        et_info.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit=true;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_info.getSelectionStart();
                selectionEnd = et_info.getSelectionEnd();
                Log.i("inputlog1", selectionStart + "");
                // Example: with 150 characters present, typing one more gives 151, so the
                // character just before the cursor is deleted and the cursor is put back where the
                // edit left it.
                if (temp.length() > 150) {
                    Helper.toast("最多不超过150字", getContext());
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_info.setText(s);
                    et_info.setSelection(tempSelection);
                }
                // Reads the length after any trimming, so the counter reflects the kept text.
                tv_num.setText(et_info.getText().toString().length() + "");
            }
        });

        // The string argument matches the name of the GetQuestionList method below, which receives
        // this request's result.
        ApisFactory.getApiMGetQuestionList().load(getContext(), this, "GetQuestionList", 5.0);

    }

    public void GetQuestionList(MQuestionList m, Son s) {
        if (m != null && s.getError() == 0) {
            // Clearing first keeps a repeated load from stacking duplicate rows; nothing changes
            // when the result is null or the error code is nonzero.
            lin_wd.removeAllViews();
            for (int i = 0; i < m.question.size(); i++) {
                lin_wd.addView(getview(m.question.get(i), i));
            }
        }
    }

    /**
     * Inflates one row. Its answer text is toggled between visible and gone by taps on the title
     * area.
     */
    private View getview(final MQuestion c, int i) {
        View v = View.inflate(getContext(), R.layout.item_danbao_wenda, null);
        RelativeLayout rel_title = (RelativeLayout) v.findViewById(R.id.rel_title);
        final TextView tv_num = (TextView) v.findViewById(R.id.tv_num);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
        // Labels rows from one, so index 0 shows as Q1.
        tv_num.setText("Q" + (i + 1));
        tv_title.setText(c.title);
        tv_info.setText(c.answer);
        rel_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_info.getVisibility() == View.VISIBLE) {
                    tv_info.setVisibility(View.GONE);
                } else {
                    tv_info.setVisibility(View.VISIBLE);
                }
            }
        });
        return v;

    }


    /**
     * Dispatches by view id. The get-code button checks only that a phone number was entered, and
     * the submit button runs its checks in order and stops at the first failure.
     */
    @Override
    public void onClick(View view) {
        if (R.id.clktv_get_code == view.getId()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else {
                getMobileMsg(et_phone.getText().toString());
            }

        } else if (R.id.clktv_fabu == view.getId()) {
            if (TextUtils.isEmpty(et_info.getText().toString())) {
                Helper.toast("请输入租赁需求", getContext());
            } else if (TextUtils.isEmpty(et_name.getText().toString())) {
                Helper.toast("请输入联系人", getContext());
            } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else if (!F.isMobile(et_phone.getText().toString())) {
                Helper.toast("请输入正确的手机号码", getContext());
            } else {
                // Unit and code fields are sent as typed, with no check, so either may be empty.
                ApisFactory.getApiMAddEntrustSheet().load(getContext(), this, "AddEntrustSheet"
                        , 2.0, et_info.getText().toString(), et_danwei.getText().toString(), et_name.getText().toString(), et_phone.getText().toString(), et_code.getText().toString());
            }
        } else if (R.id.clklin_phone == view.getId()) {
            // An empty hotline shows a notice instead of opening the dialer; otherwise a dial
            // intent is prefilled with the number and not placed.
            if (TextUtils.isEmpty(F.hotline)){
                Helper.toast("暂无客服联系电话",getContext());
            }else {
                Intent intent=new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:"+F.hotline));
                startActivity(intent);
            }
        }
    }


    /**
     * On success the host activity is closed, leaving the form; a failed result leaves the form as
     * it was.
     */
    public void AddEntrustSheet(MRet m, Son s) {
        if (m != null && s.getError() == 0) {
            Helper.toast("提交成功", getContext());
            getActivity().finish();
        }
    }


    private void getMobileMsg(String phone) {
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", phone, 0.0);
    }


    /**
     * Only a successful send restarts the countdown, and times is reset so a second request starts
     * again from 60.
     */
    public void GetMobileMsg(MRet m, Son s) {
        if (m != null && s.getError() == 0) {
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    /**
     * Any pending tick from an earlier countdown is cancelled first, so two runnables never
     * decrement times together.
     */
    private void doTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Trace: times is 60, so the first tick shows 59 and reposts. After 60 ticks times
                // reaches 0, and the next tick re-enables the button, about sixty seconds in all.
                if (times > 0) {
                    times--;
                    clktv_get_code.setText(times + "s后重新获取");
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E5));
                    clktv_get_code.setClickable(false);
                    handler.postDelayed(runnable, 1000);

                } else if (times == 0) {
                    // The button stays unclickable while counting and is only made clickable again
                    // here.
                    clktv_get_code.setClickable(true);
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E5));
                    clktv_get_code.setText("获取验证码");
                }
            }
        };
        // The first tick runs without delay, so the label changes as soon as the send succeeds.
        handler.post(runnable);
    }


    /**
     * Removes the pending tick so the countdown stops touching this fragment's views after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Sets the header title once the base class has prepared the action bar.
        mHeadlayout.setTitle("委托找设备");
    }
}
