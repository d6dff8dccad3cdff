/*
 * Fragment screen for publishing or editing a job-seeking resume. When the hosting intent carries
 * a "mid" extra, it runs in edit mode: the phone row is hidden, the existing resume is fetched and
 * its values fill the form, and the publish button sends an edit request. Without "mid", each
 * listed field is checked in order before an add request is sent. Choices come back either through
 * selector dialogs that write straight into fields, or as disposeMsg messages keyed by an int
 * code. Request results arrive in the methods whose names are passed to load as strings, so those
 * names must match. After a code is sent, a one-second Handler loop counts down the
 * verification-code button.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.content.Intent;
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

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MPosition;
import com.dorberex.tiezhu.proto.MResume;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.util.SalarySelector;
import com.daltetia.tiezhu.util.TimeSelector;
import com.daltetia.tiezhu.util.WorkYearSelector;
import com.daltetia.tiezhu.view.AddressData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FrgFabuQiuzhi extends BaseFrg {

    /**
     * Rows the user taps to pick each value; each pairs with the TextView of the same suffix in
     * the next field, which shows the choice.
     */
    public RelativeLayout clkrel_qzjx, clkrel_qzfx, clkrel_gznx, clkrel_qwxz, clkrel_jzdq,
            clkrel_nl, clkrel_sex;
    public TextView tv_qzjx, tv_qzfx, tv_gznx, tv_qwxz, tv_jzdq, tv_nl, tv_sex, tv_num;
    public EditText et_info;
    public EditText et_name;
    public TextView phone;
    public EditText et_phone;
    public TextView clktv_get_code;
    public EditText et_code;
    public TextView clktv_fabu;
    public LinearLayout lin_phone;
    /**
     * Selected category, address and position start as empty objects, so edit mode can set their
     * id and city before any pick and the add request can read them directly.
     */
    private MCategory category = new MCategory();
    private AddressData addressData = new AddressData();
    private MPosition mPosition = new MPosition();
    /**
     * Salary as returned by the selector, without the "元" suffix that is added only to the
     * displayed text.
     */
    private String salary;
    /**
     * Age in years, derived from the chosen birth year or loaded from the resume.
     */
    private int age;
    /**
     * 1 shows 男 and 2 shows 女; any other value leaves the sex label unchanged.
     */
    private int sex;
    private String chooseYear; //用户选择的是哪年
    /**
     * handler and runnable drive the countdown; doTimer replaces both, and onDestroy removes the
     * pending callback.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Id of the resume being edited, read from the intent; empty or null selects publish mode
     * throughout the class.
     */
    private String mid;
    private String cateId;
    /**
     * Seconds left on the code button, reset to 60 on each successful send.
     */
    private int times = 60;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fabu_qiuzhi);
        LoadingShow = true;
        // mid must be read before initView and loaddata, because loaddata uses it to decide
        // whether to hide the phone row and fetch the resume.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object object) {
        // super runs first; the switch then copies a picked value into state and its label, and
        // unknown codes reach default and are ignored.
        super.disposeMsg(what, object);
        switch (what) {
            case 10001:
                // The cast assumes code 10001 carries an MCategory; cateId mirrors category.id.
                category = (MCategory) object;
                tv_qzjx.setText(category.name);
                cateId = category.id;
                break;
            case 10002:
                addressData = (AddressData) object;
                tv_jzdq.setText(addressData.adress);
                break;
            case 10003:
                mPosition = (MPosition) object;
                tv_qzfx.setText(mPosition.name);
                break;
            case 10086:
                // Same mapping as in GetResume: 1 and 2 set the label, while other values still
                // change sex but leave the label as it was.
                sex = (Integer) object;
                switch (sex) {
                    case 1:
                        tv_sex.setText("男");
                        break;
                    case 2:
                        tv_sex.setText("女");
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Binds every view by id, then routes each clickable view to onClick through
     * Helper.delayClickLitener.
     */
    private void findVMethod() {
        clkrel_qzjx = (RelativeLayout) findViewById(R.id.clkrel_qzjx);
        tv_qzjx = (TextView) findViewById(R.id.tv_qzjx);
        clkrel_qzfx = (RelativeLayout) findViewById(R.id.clkrel_qzfx);
        tv_qzfx = (TextView) findViewById(R.id.tv_qzfx);
        clkrel_gznx = (RelativeLayout) findViewById(R.id.clkrel_gznx);
        tv_gznx = (TextView) findViewById(R.id.tv_gznx);
        clkrel_qwxz = (RelativeLayout) findViewById(R.id.clkrel_qwxz);
        tv_qwxz = (TextView) findViewById(R.id.tv_qwxz);
        clkrel_jzdq = (RelativeLayout) findViewById(R.id.clkrel_jzdq);
        tv_jzdq = (TextView) findViewById(R.id.tv_jzdq);
        clkrel_nl = (RelativeLayout) findViewById(R.id.clkrel_nl);
        tv_nl = (TextView) findViewById(R.id.tv_nl);
        clkrel_sex = (RelativeLayout) findViewById(R.id.clkrel_sex);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_name = (EditText) findViewById(R.id.et_name);
        phone = (TextView) findViewById(R.id.phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        lin_phone = (LinearLayout) findViewById(R.id.lin_phone);

        clkrel_qzjx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_qzfx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_gznx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_qwxz.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_jzdq.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_nl.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sex.setOnClickListener(Helper.delayClickLitener(this));
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));

    }

    /**
     * Attaches the 800-character limit to the introduction box and, in edit mode, hides the phone
     * row and requests the resume; the response goes to GetResume by name.
     */
    public void loaddata() {
        et_info.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit = true;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Keeps the sequence seen before the change, for the length test in
                // afterTextChanged.
                temp = s;
            }

            public void afterTextChanged(Editable s) {

                selectionStart = et_info.getSelectionStart();
                selectionEnd = et_info.getSelectionEnd();
                Log.i("gongbiao1", selectionStart + "");
                // Over 800, the character just before the cursor is removed. setText resets the
                // cursor, so the saved start is restored afterwards; setText also fires this
                // watcher again, and that nested call updates the counter too.
                if (temp.length() > 800) {
                    Helper.toast("最多不超过800字", getContext());
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_info.setText(s);
                    et_info.setSelection(tempSelection);

                }
                // The counter always shows the current length, including after trimming.
                tv_num.setText(et_info.getText().toString().length() + "");
            }
        });
        if (!TextUtils.isEmpty(mid)) {
            lin_phone.setVisibility(View.GONE);
            // The phone row is hidden because the edit request carries no name or phone.
            ApisFactory.getApiMGetResume()
                    .load(getContext(), this, "GetResume", mid);
        }
    }

    /**
     * Runs only when a resume came back with error 0. It copies ids and raw values into state so
     * an unchanged form can be resubmitted, and fills the labels with display names; salary is
     * shown here without the 元 suffix that the selector adds.
     */
    public void GetResume(MResume resume, Son son) {
        if (resume != null && son.getError() == 0) {
            sex = resume.sex;
            age = resume.age;
            cateId = resume.categoryId;
            category.id = resume.categoryId;
            mPosition.id = resume.positionId;
            salary = resume.salary;
            addressData.city = resume.city;
            tv_qzjx.setText(resume.categoryName);
            tv_qzfx.setText(resume.positionName);
            tv_gznx.setText(resume.seniority + "");
            tv_qwxz.setText(resume.salary);
            tv_jzdq.setText(resume.cityName);
            tv_nl.setText(resume.age + "");
            switch (resume.sex) {
                case 1:
                    tv_sex.setText("男");
                    break;
                case 2:
                    tv_sex.setText("女");
                    break;
            }
            et_info.setText(resume.remark);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The picker screens are started with "from" set to this class
        // name, and the matching labels for category, position, address and sex are set in
        // disposeMsg.
        if (R.id.clkrel_qzjx == v.getId()) {
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class, "from", "FrgFabuQiuzhi");
        } else if (R.id.clkrel_qzfx == v.getId()) {
            Helper.startActivity(getContext(), FrgZhiwei.class, TitleAct.class, "from", "FrgFabuQiuzhi");
        } else if (R.id.clkrel_gznx == v.getId()) {
            // Work years are kept only as the label text; the add request later parses it as a
            // double, and the edit request sends it as text.
            new WorkYearSelector(getContext(), new WorkYearSelector.ResultHandler() {
                @Override
                public void handle(String s) {
                    tv_gznx.setText(s);
                }
            }).show();
        } else if (R.id.clkrel_qwxz == v.getId()) {
            new SalarySelector(getContext(), new SalarySelector.ResultHandler() {
                @Override
                public void handle(String s) {
                    salary = s;
                    tv_qwxz.setText(s + "元");

                }
            }).show();
        } else if (R.id.clkrel_jzdq == v.getId()) {
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class).putExtra("from", "FrgFabuQiuzhi"));
        } else if (R.id.clkrel_nl == v.getId()) {
            // The minute-level format matches the "1950-1-1 00:00" lower bound passed to the
            // selector, and nowTime is the upper bound.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
            final String nowTime = df.format(new Date());
            new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String s) {
                    // Age is the current year minus the chosen year, ignoring month and day. For
                    // example, a current year part N with a chosen year of N−30 gives 30, even if
                    // the birthday is still ahead.
                    String year = nowTime.split(" ")[0].split("-")[0];
                    chooseYear = s.split(" ")[0].split("-")[0];
                    age = Integer.parseInt(year) - Integer.parseInt(chooseYear);
                    tv_nl.setText((Integer.parseInt(year) - Integer.parseInt(chooseYear)) + "");
                }
            }, "1950-1-1 00:00", nowTime).show();
        } else if (R.id.clkrel_sex == v.getId()) {
            Helper.startActivity(getContext(), FrgSex.class, TitleAct.class, "from", "FrgFabuQiuzhi");
        } else if (R.id.clktv_get_code == v.getId()) {
            // Only emptiness is checked before asking for a code; the number format is checked
            // only when publishing.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else {
                getMobileMsg(et_phone.getText().toString());
            }
        } else if (R.id.clktv_fabu == v.getId()) {
            // In publish mode, the first empty field in the list wins: its toast is shown and
            // nothing is sent. The listed fields must all be filled, and the phone must pass
            // F.isMobile.
            if (TextUtils.isEmpty(mid)) {
                if (TextUtils.isEmpty(tv_qzjx.getText().toString())) {
                    Helper.toast("请选择求职机型", getContext());
                } else if (TextUtils.isEmpty(tv_qzfx.getText().toString())) {
                    Helper.toast("请选择求职方向", getContext());
                } else if (TextUtils.isEmpty(tv_gznx.getText().toString())) {
                    Helper.toast("请选择工作年限", getContext());
                } else if (TextUtils.isEmpty(tv_qwxz.getText().toString())) {
                    Helper.toast("请选择期望薪资", getContext());
                } else if (TextUtils.isEmpty(tv_jzdq.getText().toString())) {
                    Helper.toast("请选择居住地区", getContext());
                } else if (TextUtils.isEmpty(tv_nl.getText().toString())) {
                    Helper.toast("请选择年龄", getContext());
                } else if (TextUtils.isEmpty(tv_sex.getText().toString())) {
                    Helper.toast("请选择性别", getContext());
                } else if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Helper.toast("请输入自我介绍", getContext());
                } else if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Helper.toast("请输入联系人", getContext());
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    Helper.toast("请输入手机号", getContext());
                } else if (!F.isMobile(et_phone.getText().toString())) {
                    Helper.toast("请输入正确的手机号码", getContext());
                } else {
                    // age and sex are sent as doubles; the work-years label must parse as a
                    // number, or Double.parseDouble throws NumberFormatException.
                    ApisFactory.getApiMAddResume()
                            .load(getContext(), this, "AddResume", category.id, mPosition.id, salary, addressData.city, (double) age, (double) sex, Double.parseDouble(tv_gznx.getText().toString()), et_info.getText().toString(), et_name.getText().toString(), et_phone.getText().toString());
                }
            } else {
                // Edit mode skips the checks and sends age, sex and work years as strings; name
                // and phone are not part of this request.
                ApisFactory.getApiMEditResume()
                        .load(getContext(), this, "EditResume", mid, category.id, mPosition.id, salary, addressData.city, age + "", sex + "", tv_gznx.getText().toString(), et_info.getText().toString());
            }
        }
    }

    /**
     * On success, shows the publish toast and closes the host activity; otherwise the screen stays
     * as it is.
     */
    public void AddResume(MRet mRet, Son son) {
        if (mRet != null && son.getError() == 0) {
            Helper.toast("发布成功", getContext());
            getActivity().finish();
        }
    }

    public void EditResume(MRet mRet, Son son) {
        if (mRet != null && son.getError() == 0) {
            Helper.toast("修改成功", getContext());
            // Sends code 10001 to every handler registered under "FrgWodeJianliSon" before
            // closing.
            Frame.HANDLES.sentAll("FrgWodeJianliSon", 10001, null);
            getActivity().finish();
        }
    }

    /**
     * 获取手机验证码
     */
    private void getMobileMsg(String phone) {
        // The response is delivered to GetMobileMsg by name.
        ApisFactory.getApiMGetMobileMsg()
                .load(getContext(), this, "GetMobileMsg", phone, 0.0);
    }

    public void GetMobileMsg(MRet mRet, Son son) {
        if (mRet != null && son.getError() == 0) {
            // Resetting to 60 restarts a full countdown even if one is running, since doTimer also
            // cancels the old callback.
            times=60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    /**
     * Cancels any pending tick, then posts a runnable that runs once a second. Starting at 60, it
     * shows 59 at once and counts down to 0 while keeping the button unclickable. On the tick
     * after reaching 0, it re-enables the button and restores the label, for about 60 seconds in
     * all.
     */
    private void doTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();

        runnable = new Runnable() {
            @Override
            public void run() {
                if (times > 0) {
                    times--;
                    clktv_get_code.setText(times + "s后重新获取");
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E1));
                    clktv_get_code.setClickable(false);
                    // Reposting the same runnable forms the loop; the field is read at run time,
                    // so it always targets the current runnable.
                    handler.postDelayed(runnable, 1000);
                } else if (times == 0) {
                    clktv_get_code.setClickable(true);
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E1));
                    clktv_get_code.setText("获取验证码");
                }
            }
        };
        handler.post(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the loop from touching views after the fragment is
        // destroyed; doTimer sets handler whenever it sets runnable.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        // The title follows the same mid test as loaddata and onClick.
        if (TextUtils.isEmpty(mid)) {
            mHeadlayout.setTitle("发布求职");
        } else {
            mHeadlayout.setTitle("修改求职");
        }
    }
}
