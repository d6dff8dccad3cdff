/*
 * Runs a form that creates a new seek-equipment listing or, when the launching intent carries a
 * "mid" extra, loads and edits an existing one. create inflates the layout, binds views in
 * findVMethod and then calls loaddata, which fetches the existing record in edit mode and attaches
 * a 150-character limit to et_info. onClick opens picker screens, and their results come back
 * through disposeMsg into the shared model fields (category, mBrand, mModel, addressData,
 * leaseData, payType), which the submit call reads. Each load call passes the name of a like-named
 * reply method here, and GetMobileMsg starts a 60-second countdown on the code button.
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
import com.dorberex.tiezhu.proto.MBrand;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MModel;
import com.dorberex.tiezhu.proto.MSeekEquipmentInfo;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.model.LeaseData;
import com.daltetia.tiezhu.util.TimeSelector;
import com.daltetia.tiezhu.view.AddressData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FrgFabuQiuzu extends BaseFrg {
    public RelativeLayout clkrel_sgdd;
    public TextView tv_sgdd;
    public RelativeLayout clkrel_sbxx;
    public TextView tv_sbxx;
    public EditText et_num;
    public EditText et_time;
    public RelativeLayout clkrel_jzss;
    public TextView tv_jzss;
    public RelativeLayout clkrel_fkfs;
    public TextView tv_fkfs;
    public RelativeLayout clkrel_zlsj;
    public TextView tv_zlsj;
    public EditText et_info;
    public TextView tv_num;
    public EditText et_name;
    public TextView phone;
    public EditText et_phone;
    public EditText et_danwei;
    public TextView clktv_get_code;
    public EditText et_code;
    public TextView clktv_fabu;
    public TextView tv_sbxh;
    public RelativeLayout clkrel_sbxh;
    public TextView tv_ppxx;
    public RelativeLayout clkrel_ppxx;
    /**
     * These start as empty objects, so submit can read their fields without a null dereference
     * even if nothing was picked. disposeMsg replaces them with picker results, and
     * GetSeekEquipment fills them in place in edit mode.
     */
    private MCategory category = new MCategory();
    private AddressData addressData = new AddressData();
    private MBrand mBrand = new MBrand();
    private MModel mModel = new MModel();
    private LeaseData leaseData = new LeaseData();
    /**
     * Holds only the date part of the deadline. It is set by the time picker or copied from the
     * loaded record, and sent as the deadline on submit.
     */
    private String jzrq;
    /**
     * payType stays 0 until a payment choice arrives. times is the number of seconds left on the
     * verification-code countdown.
     */
    private int payType, times = 60;
    private Runnable runnable;
    private Handler handler;
    public LinearLayout lin_phone;
    /**
     * Current category and brand ids that are passed to the picker screens. An empty string means
     * nothing is chosen, and onClick uses both being non-empty to decide whether to reset the
     * equipment selection.
     */
    private String cateId = "", brandId = "";
    /**
     * Id of the record being edited. Null or empty means create mode, which changes loaddata, the
     * submit branch in onClick, and the title in setActionBar.
     */
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fabu_qiuzu);
        LoadingShow = true;
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        // Must run after initView, because it touches lin_phone and et_info.
        loaddata();
    }

    /**
     * Each message code carries one payload type, and the case casts t to it. A payload of another
     * type throws ClassCastException.
     */
    @Override
    public void disposeMsg(int msg, Object t) {
        super.disposeMsg(msg, t);
        switch (msg) {
            case 10001:
                category = (MCategory) t;
                tv_sbxx.setText(category.name);
                cateId = category.id;
                break;
            case 10002:
                // Only the address text is shown, but the whole object is kept because submit also
                // sends its city, lng and lat.
                addressData = (AddressData) t;
                tv_sgdd.setText(addressData.adress);
                break;
            case 10004:
                mBrand = (MBrand) t;
                tv_ppxx.setText(mBrand.name);
                brandId = mBrand.id;
                break;
            case 10005:
                // No string id is copied here; submit reads mModel.id directly.
                mModel = (MModel) t;
                tv_sbxh.setText(mModel.name);
                break;
            case 10007:
                // Unboxes t, so t must be a non-null Integer. A value outside 1–3 is still stored
                // but leaves tv_fkfs unchanged.
                payType = (int) t;
                switch (payType) {
                    case 1:
                        tv_fkfs.setText("现款");
                        break;
                    case 2:
                        tv_fkfs.setText("工期结束付款");
                        break;
                    case 3:
                        tv_fkfs.setText("协商付款");
                        break;
                }
                break;
            case 10008:
                leaseData = (LeaseData) t;
                // unit must be non-null. When it equals 面议 only the unit is shown. Otherwise price
                // and unit are joined with no separator, so price 200 and unit X display as
                // "200X".
                if (leaseData.unit.equals("面议")) {
                    tv_zlsj.setText(leaseData.unit);
                } else {
                    tv_zlsj.setText(leaseData.price + leaseData.unit);
                }
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * All nine clickable views are wired to this fragment's onClick through
     * Helper.delayClickLitener.
     */
    private void findVMethod() {
        clkrel_sgdd = (RelativeLayout) findViewById(R.id.clkrel_sgdd);
        tv_sgdd = (TextView) findViewById(R.id.tv_sgdd);
        clkrel_sbxx = (RelativeLayout) findViewById(R.id.clkrel_sbxx);
        tv_sbxx = (TextView) findViewById(R.id.tv_sbxx);
        et_num = (EditText) findViewById(R.id.et_num);
        et_time = (EditText) findViewById(R.id.et_time);
        clkrel_jzss = (RelativeLayout) findViewById(R.id.clkrel_jzss);
        tv_jzss = (TextView) findViewById(R.id.tv_jzss);
        clkrel_fkfs = (RelativeLayout) findViewById(R.id.clkrel_fkfs);
        tv_fkfs = (TextView) findViewById(R.id.tv_fkfs);
        clkrel_zlsj = (RelativeLayout) findViewById(R.id.clkrel_zlsj);
        tv_zlsj = (TextView) findViewById(R.id.tv_zlsj);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_name = (EditText) findViewById(R.id.et_name);
        phone = (TextView) findViewById(R.id.phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_danwei = (EditText) findViewById(R.id.et_danwei);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        tv_sbxh = (TextView) findViewById(R.id.tv_sbxh);
        clkrel_sbxh = (RelativeLayout) findViewById(R.id.clkrel_sbxh);
        tv_ppxx = (TextView) findViewById(R.id.tv_ppxx);
        clkrel_ppxx = (RelativeLayout) findViewById(R.id.clkrel_ppxx);
        lin_phone = (LinearLayout) findViewById(R.id.lin_phone);
        clkrel_sgdd.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sbxx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_jzss.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_fkfs.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_zlsj.setOnClickListener(Helper.delayClickLitener(this));
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sbxh.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_ppxx.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // Edit mode hides the phone row, since the edit request sends no contact name or phone.
        if (!TextUtils.isEmpty(mid)) {
            lin_phone.setVisibility(View.GONE);
            ApisFactory.getApiMGetSeekEquipment().load(getContext(), this, "GetSeekEquipment", mid);
        }
        et_info.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Keeps a reference to the text; afterTextChanged reads its length after the edit
                // is applied.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_info.getSelectionStart();
                selectionEnd = et_info.getSelectionEnd();
                Log.i("gongbiao1", selectionStart + "");
                // When the length passes 150, the single character just before the cursor is
                // removed. For example, typing a 151st character at the end puts the cursor at 151
                // and deletes the range [150, 151).
                if (temp.length() > 150) {
                    Helper.toast("最多不超过150字", FrgFabuQiuzu.this.getContext());
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText runs this watcher again with the shortened text, so the counter
                    // below ends up with the trimmed length.
                    et_info.setText(s);
                    et_info.setSelection(tempSelection);
                }
                // The counter always shows the current character count of et_info.
                tv_num.setText(et_info.getText().toString().length() + "");
            }
        });
    }

    /**
     * Runs only when a record came back with error 0. It fills both the visible fields and the
     * model objects, so submitting without changes resends the loaded values. Contact name and
     * phone are not filled.
     */
    public void GetSeekEquipment(MSeekEquipmentInfo m, Son son) {
        if (m != null && son.getError() == 0) {
            tv_sgdd.setText(m.address);
            // Setting both ids makes onClick treat category and brand as already chosen, so
            // reopening either picker clears the selection first.
            cateId = m.categoryId;
            brandId = m.brandId;
            category.id = m.categoryId;
            mBrand.id = m.brandId;
            mModel.id = m.modelId;
            addressData.city = m.cityId;
            addressData.adress = m.address;
            addressData.lng = m.gisLng;
            addressData.lat = m.gisLat;
            leaseData.price = m.priceStart;
            leaseData.unit = m.priceUnit;
            jzrq = m.deadline;
            et_num.setText(m.numLimit + "");
            payType=m.payType;
            switch (m.payType) {
                case 1:
                    tv_fkfs.setText("现款");
                    break;
                case 2:
                    tv_fkfs.setText("工期结束付款");
                    break;
                case 3:
                    tv_fkfs.setText("协商付款");
                    break;
            }
            tv_jzss.setText(m.deadline);
            et_info.setText(m.remark);
            // Uses the same display rule as message 10008: the unit alone when it is 面议, otherwise
            // price followed by unit.
            if (m.priceUnit.equals("面议")) {
                tv_zlsj.setText(m.priceUnit);
            } else {
                tv_zlsj.setText(m.price + m.priceUnit);
            }
            tv_sbxx.setText(m.categoryName);
            tv_ppxx.setText(m.brandName);
            tv_sbxh.setText(m.modelName);
            et_danwei.setText(m.companyName);
        }
    }
    @Override
    public void onClick(View v) {
        if (R.id.clkrel_sgdd == v.getId()) {// 施工地点
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class).putExtra("from", "FrgFabuQiuzu"));
        } else if (R.id.clkrel_sbxx == v.getId()) {// 设备信息
            // Picking equipment again after both category and brand are set clears the category,
            // brand and model text and ids. FrgJixing is then opened with an empty brandId. The
            // picked objects keep their old ids until new picks replace them.
            if(!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(brandId) ){
                cateId="";
                brandId="";
                tv_sbxx.setText("");
                tv_ppxx.setText("");
                tv_sbxh.setText("");
            }
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class, "from", "FrgFabuQiuzu", "brandId", brandId);

        } else if (R.id.clkrel_jzss == v.getId()) {// 截止时间
            // The picker is bounded from the current minute up to a fixed upper limit, both in
            // yyyy-MM-dd HH:mm form.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String nowTime = df.format(new Date());
            new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // Keeps only the part before the space, which is the yyyy-MM-dd date.
                    jzrq = time.split(" ")[0];
                    tv_jzss.setText(jzrq);
                }
            }, nowTime, "2100-12-30 24:00").show();
        } else if (R.id.clkrel_fkfs == v.getId()) {// 付款方式
            Helper.startActivity(getContext(), FrgChoosePaytype.class, TitleAct.class);
        } else if (R.id.clkrel_zlsj == v.getId()) {// 租赁售价
            Helper.startActivity(getContext(), FrgTianxieZupinJiage.class, TitleAct.class, "from", "FrgFabuQiuzu");
        } else if (R.id.clktv_get_code == v.getId()) {// 获取验证码
            // Only checks that the phone field is non-empty; the mobile-format check happens at
            // submit.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else {
                getMobileMsg(et_phone.getText().toString());
            }
        } else if (R.id.clktv_fabu == v.getId()) {// 发布求租
            // In create mode the checks run in this order, and the first failure shows its toast
            // and stops. The phone format is checked only after every field is non-empty.
            if(TextUtils.isEmpty(mid)){
                if (TextUtils.isEmpty(tv_sgdd.getText().toString())) {
                    Helper.toast("请选择施工地点", getContext());
                } else if (TextUtils.isEmpty(tv_sbxx.getText().toString())) {
                    Helper.toast("请选择设备信息", getContext());
                } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                    Helper.toast("请输入求租数量", getContext());
                } else if (TextUtils.isEmpty(tv_ppxx.getText().toString())) {
                    Helper.toast("请选择品牌信息", getContext());
                } else if (TextUtils.isEmpty(tv_jzss.getText().toString())) {
                    Helper.toast("请选择截止时间", getContext());
                } else if (TextUtils.isEmpty(tv_fkfs.getText().toString())) {
                    Helper.toast("请选择付款方式", getContext());
                } else if (TextUtils.isEmpty(tv_zlsj.getText().toString())) {
                    Helper.toast("请选择租赁售价", getContext());
                } else if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Helper.toast("请输入详细要求", getContext());
                } else if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Helper.toast("请输入联系人", getContext());
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    Helper.toast("请输入联系电话", getContext());
                } else if (TextUtils.isEmpty(et_danwei.getText().toString())) {
                    Helper.toast("请输入公司名称", getContext());
                } else if (!F.isMobile(et_phone.getText().toString())) {
                    Helper.toast("请输入正确的手机号码", getContext());
                } else {
                    // parseDouble throws NumberFormatException if et_num holds text that is not a
                    // number. Ids come from the picked objects, not from cateId or brandId.
                    ApisFactory.getApiMAddSeekEquipment().load(getContext(), this, "AddSeekEquipment", "2", category.id, mBrand.id, mModel.id, addressData.city, addressData.adress, addressData.lng, addressData.lat, leaseData.price, leaseData.price, leaseData.unit, "2010", "2018", Double.parseDouble(et_num.getText().toString()), jzrq, Double.valueOf(payType), et_info.getText().toString(), et_danwei.getText().toString(), et_name.getText().toString(), et_phone.getText().toString());
                }
            }else if (TextUtils.isEmpty(et_num.getText().toString())) {
                Helper.toast("请输入求租数量", getContext());
            }else {
                // Unlike the create call, this one sends mid and omits the contact name and phone.
                ApisFactory.getApiMEditSeekEquipment().load(getContext(), this, "EditSeekEquipment", mid, category.id, mBrand.id, mModel.id, addressData.city, addressData.adress, addressData.lng, addressData.lat, leaseData.price, leaseData.price, leaseData.unit, "2010", "2018", Double.parseDouble(et_num.getText().toString()), jzrq, Double.valueOf(payType), et_info.getText().toString(), et_danwei.getText().toString());
            }
        } else if (R.id.clkrel_sbxh == v.getId()) {// 设备型号
            // Model choice depends on both category and brand, so both labels must be filled
            // before FrgXinghao is opened with their ids.
            if (TextUtils.isEmpty(tv_sbxx.getText().toString())) {
                Helper.toast("请选择设备信息", getContext());
            } else if (TextUtils.isEmpty(tv_ppxx.getText().toString())) {
                Helper.toast("请选择品牌信息", getContext());
            } else {
                Helper.startActivity(getContext(), FrgXinghao.class, TitleAct.class, "from", "FrgFabuQiuzu", "cateId", cateId, "brandId", brandId);
            }

        } else if (R.id.clkrel_ppxx == v.getId()) {// 品牌信息
            if(!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(brandId) ){
                cateId="";
                brandId="";
                tv_sbxx.setText("");
                tv_ppxx.setText("");
                tv_sbxh.setText("");
            }
            // After a reset above, categoryId is passed as an empty string.
            Helper.startActivity(getContext(), FrgChoosePinpai.class, TitleAct.class, "from", "FrgFabuQiuzu", "categoryId", cateId);
        }
    }

    /**
     * Only a non-null result with error 0 closes the screen. Otherwise the form stays open with
     * its input.
     */
    public void AddSeekEquipment(MRet m, Son son) {
        if (m != null && son.getError() == 0) {
            Helper.toast("发布成功", getContext());
            getActivity().finish();
        }
    }

    public void EditSeekEquipment(MRet m, Son son) {
        if (m != null && son.getError() == 0) {
            Helper.toast("修改成功", getContext());
            // Sends message 10001 through Frame.HANDLES under the "FrgWodeQiuzuSon" key before the
            // host activity closes.
            Frame.HANDLES.sentAll("FrgWodeQiuzuSon", 10001, null);
            getActivity().finish();
        }
    }

    private void getMobileMsg(String mobile) {
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", mobile, 0.0);
    }

    /**
     * Each successful send resets the countdown to 60 and restarts it, even if a countdown is
     * already running.
     */
    public void GetMobileMsg(MRet mRet, Son son) {
        if (mRet != null && son.getError() == 0) {
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    /**
     * Any pending tick is removed before a new Handler and Runnable replace the old ones, so only
     * one countdown runs at a time. The no-argument Handler posts to the calling thread's Looper.
     */
    private void doTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // The first tick runs immediately and takes times from 60 to 59, showing
                // "59s后重新获取". Each tick reschedules itself 1000 ms later. After 60 decrements, one
                // more run at 0 makes the button clickable again and restores its label.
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
        super.onDestroy();
        // Removes any pending tick so it does not update views after destroy. A non-null runnable
        // means handler is set too, because doTimer assigns handler first.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The title follows the same create/edit split as mid: 发布求租 when mid is empty, 修改求租
        // otherwise.
        if (TextUtils.isEmpty(mid)) {
            mHeadlayout.setTitle("发布求租");
        } else {
            mHeadlayout.setTitle("修改求租");
        }
    }

}
