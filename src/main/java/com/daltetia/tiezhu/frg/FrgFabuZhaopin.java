/*
 * Builds the form for publishing a recruitment post, or for editing one when the launching intent
 * carries a "mid" extra. In edit mode the stored post is fetched, its values fill the form, and
 * the phone row is hidden. In new mode the user can request an SMS code, which starts a 60-second
 * countdown on the code button. Address, equipment category and position results arrive through
 * disposeMsg, while urgency, salary and deadline are chosen in dialogs opened here. The publish
 * button checks the fields in a fixed order, then calls the add or edit API, and the matching
 * callback closes the screen on success.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MPosition;
import com.dorberex.tiezhu.proto.MRecruit;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.util.TimeSelector;
import com.daltetia.tiezhu.util.YearSelector;
import com.daltetia.tiezhu.view.AddressData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FrgFabuZhaopin extends BaseFrg {
    public RelativeLayout clkrel_gzdd, clkrel_zpjj, clkrel_sbjx, clkrel_xzbz, clkrel_zpfx, clkrel_jzsj;
    public TextView clktv_get_code, clktv_fabu;
    public TextView tv_gzdd, tv_zpjj, tv_sbjx, tv_xzbz, tv_zpfx, tv_jzsj, tv_num;//工作地点、紧急招聘、设备机型、薪资标准、招聘方向、截止时间
    public EditText et_people, et_info, et_gongsi, et_name, et_phone, et_code;//招聘人数、职位描述、公司名称、联系人、手机号、验证码
    /**
     * These start as empty objects so publish can read category.id, addressData.city and
     * mPosition.id before any picker result or loaded post has replaced them.
     */
    private MCategory category = new MCategory();
    private AddressData addressData = new AddressData();
    private MPosition mPosition = new MPosition();
    /**
     * Holds 0 or 1. It stays 0 until the urgency dialog or a loaded post sets it, and it is sent
     * to the API as a Double.
     */
    private int isUrgent;
    public TextView phone;
    /**
     * Lower and upper salary bounds, taken from the salary selector or a loaded post; they are
     * null until one of those runs.
     */
    private String priceStart, priceEnd;
    /**
     * Only the date part of the chosen deadline; publish reads tv_jzsj's text instead.
     */
    private String jzrq;
    public LinearLayout lin_phone;
    /**
     * Id of the post being edited; empty or null means a new post. It decides the title, whether
     * the phone row shows, the phone checks, and which API publish calls.
     */
    private String mid;
    private Handler handler;
    private Runnable runnable;
    /**
     * Seconds left on the SMS code countdown; reset to 60 on each successful send.
     */
    private int times = 60;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fabu_zhaopin);
        LoadingShow = true;
        // Read before loaddata runs, because loaddata uses it to choose between new and edit mode.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        super.disposeMsg(type, obj);
        // Codes 10001, 10002 and 10003 carry an MCategory, an AddressData and an MPosition. Each
        // replaces the held object, so its id or city is what publish sends, and its name or
        // address fills the row.
        switch (type) {
            case 10001:
                category = (MCategory) obj;
                tv_sbjx.setText(category.name);
                break;
            case 10002:
                addressData = (AddressData) obj;
                tv_gzdd.setText(addressData.adress);
                break;
            case 10003:
                mPosition = (MPosition) obj;
                tv_zpfx.setText(mPosition.name);
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Binds the views and routes every clickable row and button to onClick through
     * Helper.delayClickLitener; the text and edit views get no listener here.
     */
    private void findVMethod() {
        clkrel_gzdd = (RelativeLayout) findViewById(R.id.clkrel_gzdd);
        tv_gzdd = (TextView) findViewById(R.id.tv_gzdd);
        clkrel_zpjj = (RelativeLayout) findViewById(R.id.clkrel_zpjj);
        tv_zpjj = (TextView) findViewById(R.id.tv_zpjj);
        clkrel_sbjx = (RelativeLayout) findViewById(R.id.clkrel_sbjx);
        tv_sbjx = (TextView) findViewById(R.id.tv_sbjx);
        clkrel_xzbz = (RelativeLayout) findViewById(R.id.clkrel_xzbz);
        tv_xzbz = (TextView) findViewById(R.id.tv_xzbz);
        clkrel_zpfx = (RelativeLayout) findViewById(R.id.clkrel_zpfx);
        tv_zpfx = (TextView) findViewById(R.id.tv_zpfx);
        et_people = (EditText) findViewById(R.id.et_people);
        clkrel_jzsj = (RelativeLayout) findViewById(R.id.clkrel_jzsj);
        tv_jzsj = (TextView) findViewById(R.id.tv_jzsj);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_gongsi = (EditText) findViewById(R.id.et_gongsi);
        et_name = (EditText) findViewById(R.id.et_name);
        phone = (TextView) findViewById(R.id.phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        lin_phone = (LinearLayout) findViewById(R.id.lin_phone);
        clkrel_gzdd.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sbjx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_xzbz.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_zpfx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_jzsj.setOnClickListener(Helper.delayClickLitener(this));
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_zpjj.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // Caps the description. When the text held in temp is longer than 800 characters, the
        // character before the cursor is deleted and the text is written back; tv_num then shows
        // the current length in every case.
        et_info.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private boolean isEdit = true;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = et_info.getSelectionStart();
                selectionEnd = et_info.getSelectionEnd();
                Log.i("gongbiao1", selectionStart+"");
                if (temp.length() > 800) {
                    Helper.toast("最多不超过800字", getContext());
                    editable.delete(selectionStart-1, selectionEnd);
                    // The cursor is saved first because setText resets the selection.
                    int tempSelection = selectionStart;
                    et_info.setText(editable);
                    et_info.setSelection(tempSelection);
                }
                tv_num.setText("" + et_info.getText().toString().length());
            }
        });
        // Edit mode hides the phone row, because an edit sends no phone, and requests the stored
        // post; the string matches the callback GetRecruit below.
        if (!TextUtils.isEmpty(mid)) {
            lin_phone.setVisibility(View.GONE);
            ApisFactory.getApiMGetRecruit().load(getContext(), this, "GetRecruit", mid);
        }
    }

    /**
     * Fills the form from the stored post. Ids and city go into the held objects, not only into
     * the labels, so publishing without reopening a picker still sends the existing values.
     */
    public void GetRecruit(MRecruit data, Son s) {
        if (data != null && s.getError() == 0) {
            isUrgent = data.isUrgent;
            addressData.city = data.city;
            category.id = data.categoryId;
            mPosition.id = data.positionId;
            priceStart = data.salaryStart;
            priceEnd = data.salaryEnd;
            tv_gzdd.setText(data.cityName);
            tv_sbjx.setText(data.categoryName);
            tv_xzbz.setText(data.salary);
            et_people.setText("" + data.personLimit);
            tv_jzsj.setText(data.deadline);
            et_info.setText(data.remark);
            et_gongsi.setText(data.companyName);
            tv_zpfx.setText(data.positionName);
            // Values other than 0 or 1 leave the urgency label empty, and publish is then blocked
            // until the user picks one.
            switch (isUrgent) {
                case 0:
                    tv_zpjj.setText("否");
                    break;
                case 1:
                    tv_zpjj.setText("是");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Urgency opens a bottom sheet as wide as the display. Yes sets isUrgent to 1 and No sets
        // it to 0, each updating the label; Cancel and touching outside change nothing.
        if (R.id.clkrel_zpjj == v.getId()) {
            View textEntryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yse_or_no, null);
            TextView tv_yes = (TextView) textEntryView.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) textEntryView.findViewById(R.id.tv_no);
            TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
            final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
            mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            lp.gravity = Gravity.BOTTOM;
            mDialog.getWindow().setAttributes(lp);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(true);
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isUrgent = 1;
                    tv_zpjj.setText("是");
                    mDialog.dismiss();
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isUrgent = 0;
                    tv_zpjj.setText("否");
                    mDialog.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        } else if (R.id.clkrel_gzdd == v.getId()) {
            // Address, category and position are picked on other screens, each opened with a
            // "from" extra naming this fragment; disposeMsg is where this fragment takes in the
            // matching result objects.
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class).putExtra("from", "FrgFabuZhaopin"));
        } else if (R.id.clkrel_sbjx == v.getId()) {
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class, "from", "FrgFabuZhaopin");
        } else if (R.id.clkrel_xzbz == v.getId()) {
            // The selector returns a range such as "3000-5000", which is split into priceStart
            // "3000" and priceEnd "5000" and shown as "3000-5000元". An equal pair such as
            // "4000-4000" shows as "4000元".
            new YearSelector(getContext(), new YearSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    priceStart = time.split("-")[0] + "";
                    priceEnd = time.split("-")[1] + "";
                    if (priceStart.equals(priceEnd)) {
                        tv_xzbz.setText(priceStart + "元");
                    } else {
                        tv_xzbz.setText(time + "元");
                    }
                }
            }, 3).show();
        } else if (R.id.clkrel_zpfx == v.getId()) {
            Helper.startActivity(getContext(), FrgZhiwei.class, TitleAct.class, "from", "FrgFabuZhaopin");
        } else if (R.id.clkrel_jzsj == v.getId()) {
            // The selector starts at the current time in yyyy-MM-dd HH:mm form. The handler keeps
            // only the text before the space, so the row shows the date without the time.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
            String nowTime = df.format(new Date());
            new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    jzrq = time.split(" ")[0];
                    tv_jzsj.setText(jzrq);
                }
            }, nowTime, "2100-12-30 24:00").show();
        } else if (R.id.clktv_get_code == v.getId()) {
            // A code is requested for any non-empty number; the format check with F.isMobile
            // happens only at publish.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else {
                getMobileMsg(et_phone.getText().toString());
            }
        } else if (R.id.clktv_fabu == v.getId()) {
            // An edit has no phone row, so only a new post checks the phone.
            if (TextUtils.isEmpty(tv_gzdd.getText().toString())) {
                Helper.toast("请选择工作地址", getContext());
            } else if (TextUtils.isEmpty(tv_sbjx.getText().toString())) {
                Helper.toast("请选择设备机型", getContext());
            } else if (TextUtils.isEmpty(tv_xzbz.getText().toString())) {
                Helper.toast("请选择薪资标准", getContext());
            } else if (TextUtils.isEmpty(tv_zpfx.getText().toString())) {
                Helper.toast("请选择招聘方向", getContext());
            } else if (TextUtils.isEmpty(et_people.getText().toString())) {
                Helper.toast("请输入招聘人数", getContext());
            } else if (TextUtils.isEmpty(et_info.getText().toString())) {
                Helper.toast("请输入期望要求", getContext());
            } else if (TextUtils.isEmpty(et_gongsi.getText().toString())) {
                Helper.toast("请输入公司名称", getContext());
            } else if (TextUtils.isEmpty(mid) && TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else if (TextUtils.isEmpty(tv_zpjj.getText().toString())) {
                // The label is checked rather than isUrgent, because isUrgent is 0 by default even
                // when nothing was chosen.
                Helper.toast("请选择是否急招", getContext());
            } else if (TextUtils.isEmpty(mid) && !F.isMobile(et_phone.getText().toString())) {
                Helper.toast("请输入正确的手机号码", getContext());
            } else if (TextUtils.isEmpty(mid)) {
                // This branch is reached only when every check above passed. Each earlier branch
                // shows one toast and stops, so the check order decides which message appears. The
                // add call sends the city, ids, salary bounds, form text, contact name and phone,
                // and the result arrives in AddRecruit.
                ApisFactory.getApiMAddRecruit().load(getContext(), this, "AddRecruit", addressData.city, category.id, priceStart, priceEnd, mPosition.id, et_people.getText().toString(), tv_jzsj.getText().toString(), et_info.getText().toString(), et_gongsi.getText().toString(), et_name.getText().toString(), et_phone.getText().toString(), Double.valueOf(isUrgent));
            } else {
                // Edit mode also sends mid and the address text but no contact name or phone; the
                // result arrives in EditRecruit.
                ApisFactory.getApiMEditRecruit().load(getContext(), this, "EditRecruit", mid, addressData.city, addressData.adress, category.id, priceStart, priceEnd, mPosition.id, et_people.getText().toString(), tv_jzsj.getText().toString(), et_info.getText().toString(), et_gongsi.getText().toString(), Double.valueOf(isUrgent));
            }
        }
    }

    /**
     * On failure nothing is shown here and the form stays filled.
     */
    public void AddRecruit(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            Helper.toast("发布成功", getContext());
            getActivity().finish();
        }
    }

    public void EditRecruit(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            Helper.toast("修改成功", getContext());
            // Notifies handlers registered as FrgWodeRencaiSon with code 10001 before the screen
            // closes.
            Frame.HANDLES.sentAll("FrgWodeRencaiSon", 10001, null);
            getActivity().finish();
        }
    }

    private void getMobileMsg(String phone) {
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", phone, 0.0);
    }

    /**
     * The countdown starts only after the server accepts the request, so a failed send leaves the
     * button clickable.
     */
    public void GetMobileMsg(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }
    /**
     * Any pending tick from an earlier countdown is removed first, so two runnables never drive
     * the button at once.
     */
    private void doTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Runs once right away and then every second. Starting from 60, the label shows
                // 59s, 58s and so on down to 0s while the button is unclickable. The tick after 0
                // restores the button and its text and posts no further tick.
                if (times > 0) {
                    times--;
                    clktv_get_code.setText(times + "s后重新获取");
                    clktv_get_code.setTextColor(getResources().getColor(R.color.E1));
                    clktv_get_code.setClickable(false);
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
        // Pending ticks are removed so the runnable does not touch this fragment's views after it
        // is destroyed. handler is set together with runnable, so it is non-null here.
        super.onDestroy();
        if (runnable != null)
            handler.removeCallbacks(runnable);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // One title is used for a new post and another when editing.
        if (TextUtils.isEmpty(mid)) {
            mHeadlayout.setTitle("发布招聘");
        } else {
            mHeadlayout.setTitle("修改招聘");
        }
    }
}
