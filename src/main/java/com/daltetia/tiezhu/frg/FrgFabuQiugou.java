/*
 * Screen for publishing a new equipment purchase request, or for editing an existing one when the
 * hosting activity's intent carries a "mid" extra. create reads that id, binds the views and, in
 * edit mode, requests the stored record; GetSeekEquipment copies that record into both the
 * selection objects and the labels. Category, address, brand and model come back from other
 * screens through disposeMsg, while price range, manufacture years and deadline are picked in
 * dialogs opened from onClick. Submitting validates the label text but sends the selection
 * objects' ids and the range strings, so every picker must set both. Each load call names the
 * public callback that receives its reply.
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
import com.daltetia.tiezhu.util.TimeSelector;
import com.daltetia.tiezhu.util.YearSelector;
import com.daltetia.tiezhu.view.AddressData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FrgFabuQiugou extends BaseFrg {
    public TextView tv_qgdq;
    public TextView tv_qgxh;
    public TextView tv_ppxx;
    public TextView tv_qwjg;
    public TextView tv_qwnx;
    public TextView tv_num;
    public TextView tv_jzsj;
    public TextView phone;
    public EditText et_info,et_danwei,et_name,et_phone,et_num,et_code;
    public TextView tv_qgjx;
    public LinearLayout lin_phone;
    public RelativeLayout clkrel_qgjx,clkrel_qgdq,clkrel_qwjg,clkrel_qwnx,clkrel_jzsj,clkrel_qgxh,clkrel_ppxx;
    public TextView clktv_get_code,clktv_fabu;
    /**
     * Selection objects whose ids and address fields go into the add and edit requests. They start
     * empty so that an edit-mode load can fill in ids without any names.
     */
    private MCategory category = new MCategory();
    private AddressData addressData = new AddressData();
    private MBrand mBrand = new MBrand();
    private MModel mModel = new MModel();
    /**
     * Range strings and the deadline date, set either by the dialogs or by a loaded record. They
     * stay null until one of those runs.
     */
    private String manufactureTimeStart,manufactureTimeEnd,priceStart,priceEnd,jzrq;
    /**
     * Seconds left on the verification-code countdown, reset to 60 on each successful send.
     */
    private int times = 60;
    /**
     * Kept as fields so that doTimer and onDestroy can cancel a pending countdown tick.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * An empty or absent id means add mode; a non-empty one means edit mode for that record.
     */
    private String mid = "";
    /**
     * These mirror the chosen category and brand ids. They are passed as filters to the pickers
     * and decide whether a new category or brand pick clears the old choices.
     */
    private String cateId = "";
    private String brandId = "";

    @Override
    protected void create(Bundle bundle) {
        setContentView(R.layout.frg_fabu_qiugou);
        LoadingShow = true;
        // This may be null when the extra is missing, and TextUtils.isEmpty treats null the same
        // as empty.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        // Must run after initView because it uses et_info and lin_phone.
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Each message code carries one picked object back from another screen.
        super.disposeMsg(what, obj);
        switch (what) {
            case 10002:
                addressData = (AddressData) obj;
                tv_qgdq.setText(addressData.adress);  // 选择地址 采购地点
                break;
            case 10001:
                category = (MCategory) obj;     //选择 机型  采购机型
                tv_qgjx.setText(category.name);
                // The id is copied too, so the model picker opened later is filtered by the new
                // category.
                cateId = category.id;
                break;
            case 10004:
                mBrand = (MBrand) obj;        //选择  品牌 品牌信息
                tv_ppxx.setText(mBrand.name);
                brandId = mBrand.id;
                break;
            case 10005:
                // A model pick updates only mModel and its label; no separate id field tracks it.
                mModel = (MModel) obj;        //选择 型号 采购型号
                tv_qgxh.setText(mModel.name);
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        clkrel_qgjx = (RelativeLayout) findViewById(R.id.clkrel_qgjx);
        tv_qgjx = (TextView) findViewById(R.id.tv_qgjx);
        clkrel_qgdq = (RelativeLayout) findViewById(R.id.clkrel_qgdq);
        tv_qgdq = (TextView) findViewById(R.id.tv_qgdq);
        clkrel_qwjg = (RelativeLayout) findViewById(R.id.clkrel_qwjg);
        tv_qwjg = (TextView) findViewById(R.id.tv_qwjg);
        clkrel_qwnx = (RelativeLayout) findViewById(R.id.clkrel_qwnx);
        tv_qwnx = (TextView) findViewById(R.id.tv_qwnx);
        et_num = (EditText) findViewById(R.id.et_num);
        clkrel_jzsj = (RelativeLayout) findViewById(R.id.clkrel_jzsj);
        tv_jzsj = (TextView) findViewById(R.id.tv_jzsj);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_danwei = (EditText) findViewById(R.id.et_danwei);
        et_name = (EditText) findViewById(R.id.et_name);
        phone = (TextView) findViewById(R.id.phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        tv_qgxh = (TextView) findViewById(R.id.tv_qgxh);
        clkrel_qgxh = (RelativeLayout) findViewById(R.id.clkrel_qgxh);
        tv_ppxx = (TextView) findViewById(R.id.tv_ppxx);
        clkrel_ppxx = (RelativeLayout) findViewById(R.id.clkrel_ppxx);
        lin_phone = (LinearLayout) findViewById(R.id.lin_phone);

        // Every tappable row and button is wrapped by Helper.delayClickLitener and dispatched by
        // view id in onClick.
        clkrel_qgjx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_qgdq.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_qwjg.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_qwnx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_jzsj.setOnClickListener(Helper.delayClickLitener(this));
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_qgxh.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_ppxx.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // Caps the detail text at 150 characters and keeps the counter label showing the current
        // length.
        et_info.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit=true;//是否可编辑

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
                Log.i("seekinfo1", selectionStart + "");
                // Once the limit is passed, this warns the user and deletes the character just
                // before the cursor, from selectionStart - 1 up to selectionEnd, then writes the
                // trimmed text back.
                if (temp.length() > 150) {
                    Helper.toast("最多不超过150字",getContext());
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_info.setText(s);
                    et_info.setSelection(tempSelection);
                }
                tv_num.setText(et_info.getText().toString().length() + "");
            }
        });
        // Edit mode hides the phone and verification block and asks for the stored record.
        if (!TextUtils.isEmpty(mid)) {
            lin_phone.setVisibility(View.GONE);
            ApisFactory.getApiMGetSeekEquipment().load(getContext(), this, "GetSeekEquipment", mid);
        }
    }

    public void GetSeekEquipment(MSeekEquipmentInfo mseek, Son son) {
        // The form is filled only on a non-null record with error 0; otherwise it stays empty.
        if (mseek != null && son.getError() == 0) {
            cateId = mseek.categoryId;
            brandId = mseek.brandId;
            // Ids go straight into the selection objects, so an unchanged field is resubmitted
            // with its stored id even though no picker ran.
            category.id = mseek.categoryId;
            mBrand.id = mseek.brandId;
            mModel.id = mseek.modelId;
            addressData.city = mseek.cityId;
            addressData.adress = mseek.address;
            addressData.lng = mseek.gisLng;
            addressData.lat = mseek.gisLat;
            priceStart = mseek.priceStart;
            priceEnd = mseek.priceEnd;
            manufactureTimeStart = mseek.manufactureTimeStart;
            manufactureTimeEnd = mseek.manufactureTimeEnd;
            jzrq = mseek.deadline;
            tv_qgdq.setText(mseek.address);
            // The label shows the server's price text, while priceStart and priceEnd carry the
            // range that is actually sent.
            tv_qwjg.setText(mseek.price);
            tv_qwnx.setText(mseek.manufactureTime);
            et_num.setText(mseek.numLimit + "");
            tv_jzsj.setText(mseek.deadline);
            et_info.setText(mseek.remark);
            tv_qgjx.setText(mseek.categoryName);
            tv_qgxh.setText(mseek.modelName);
            tv_ppxx.setText(mseek.brandName);
            et_danwei.setText(mseek.companyName);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkrel_qgjx == v.getId()) {
            // If both a category and a brand are already chosen, those choices and the dependent
            // model label are cleared before the picker reopens. For example, with cateId "3" and
            // brandId "7", both become "" and the picker gets brandId "". If only a brand was
            // chosen, its id is passed on as a filter.
            if(!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(brandId)) {
                cateId = "";
                brandId = "";
                tv_qgjx.setText("");
                tv_ppxx.setText("");
                tv_qgxh.setText("");
            }
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class,
                    "from", "FrgFabuQiugou","brandId",brandId);
        } else if (R.id.clkrel_qgdq == v.getId()) {
            // Opens the address chooser tagged with this screen's name.
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class)
                    .putExtra("from", "FrgFabuQiugou"));
        } else if (R.id.clkrel_qwjg == v.getId()) {
            // The dialog returns "start-end" and the text is split on the hyphen. "10-20" gives
            // priceStart "10", priceEnd "20" and the label "10-20万元", while "15-15" collapses to
            // "15万元".
            new YearSelector(getContext(), (time) -> {
                priceStart = time.split("-")[0] + "";
                priceEnd = time.split("-")[1] +"";
                if(priceStart.equals(priceEnd)){
                    tv_qwjg.setText(priceStart + "万元");
                }else{
                    tv_qwjg.setText(time + "万元");
                }
            }, 2).show();
        } else if (R.id.clkrel_qwnx == v.getId()) {
            // Same split for manufacture years. "2015-2018" shows as "2015-2018年", and equal ends
            // show a single year.
            new YearSelector(getContext(), (time) -> {
                manufactureTimeStart = time.split("-")[0] + "";
                manufactureTimeEnd = time.split("-")[1] + "";
                if(manufactureTimeStart.equals(manufactureTimeEnd)){
                    tv_qwnx.setText(manufactureTimeEnd + "年");
                }else{
                    tv_qwnx.setText(time + "年");
                }
            }, 1).show();
        } else if (R.id.clkrel_jzsj == v.getId()) {
            // The current time, in the same pattern, is the dialog's lower bound; the upper bound
            // is a fixed string.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
            String nowTime = df.format(new Date());// new Date()为获取当前系统时间
            new TimeSelector(getContext(), (time) -> {
                // Only the text before the first space is kept, so a "yyyy-MM-dd HH:mm" pick
                // becomes its yyyy-MM-dd part.
                jzrq = time.split(" ")[0];
                tv_jzsj.setText(jzrq);
            }, nowTime, "2100-12-30 24:00").show();
        } else if (R.id.clktv_get_code == v.getId()) {
            // Only emptiness is checked here before the code is requested.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
            } else {
                getMobileMsg(et_phone.getText().toString());
            }
        } else if (R.id.clktv_fabu == v.getId()) {
            // In add mode every field is checked in order, and the first empty or invalid one
            // shows its own toast and stops the submit.
            if (TextUtils.isEmpty(mid)) {
                if (TextUtils.isEmpty(tv_qgjx.getText().toString())) {
                    Helper.toast("请选择求购机型", getContext());
                } else if (TextUtils.isEmpty(tv_ppxx.getText().toString())) {
                    Helper.toast("请选择品牌信息", getContext());
                } else if (TextUtils.isEmpty(tv_qgdq.getText().toString())) {
                    Helper.toast("请选择求购地区", getContext());
                } else if (TextUtils.isEmpty(tv_qwjg.getText().toString())) {
                    Helper.toast("请选择期望价格", getContext());
                } else if (TextUtils.isEmpty(tv_qwnx.getText().toString())) {
                    Helper.toast("请选择期望年限", getContext());
                } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                    Helper.toast("请输入求购数量", getContext());
                } else if (TextUtils.isEmpty(tv_jzsj.getText().toString())) {
                    Helper.toast("请选择截止时间", getContext());
                } else if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Helper.toast("请输入详细要求", getContext());
                } else if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Helper.toast("请输入联系人", getContext());
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    Helper.toast("请输入联系电话", getContext());
                } else if (!F.isMobile(et_phone.getText().toString())) {
                    Helper.toast("请输入正确的手机号码", getContext());
                } else {
                    // The add request passes "1" first, a fixed "万元" unit, the typed quantity
                    // parsed as a double and 1.0 in the slot after the deadline. It ends with
                    // company, contact name and phone.
                    ApisFactory.getApiMAddSeekEquipment().load(getContext(), this, "AddSeekEquipment", "1", category.id, mBrand.id, mModel.id, addressData.city, addressData.adress,
                            addressData.lng, addressData.lat, priceStart, priceEnd, "万元", manufactureTimeStart, manufactureTimeEnd, Double.parseDouble(et_num.getText().toString()), jzrq,
                            (double) 1, et_info.getText().toString(),et_danwei.getText().toString(), et_name.getText().toString(), et_phone.getText().toString());
                }
            } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                Helper.toast("请输入求购数量", getContext());
            } else {
                // The edit request carries mid where the add request has "1", and it leaves out
                // contact name and phone.
                ApisFactory.getApiMEditSeekEquipment().load(getContext(), this, "EditSeekEquipment", mid, category.id, mBrand.id, mModel.id, addressData.city, addressData.adress,
                        addressData.lng, addressData.lat, priceStart, priceEnd, "万元", manufactureTimeStart, manufactureTimeEnd, Double.parseDouble(et_num.getText().toString()), jzrq,
                        (double) 1, et_info.getText().toString(),et_danwei.getText().toString());
            }

        } else if (R.id.clkrel_qgxh == v.getId()) {
            // Models are filtered by both category and brand, so both labels must be filled before
            // this picker opens.
            if (TextUtils.isEmpty(tv_qgjx.getText().toString())) {
                Helper.toast("请选择求购机型", getContext());
            } else if (TextUtils.isEmpty(tv_ppxx.getText().toString())) {
                Helper.toast("请选择品牌信息", getContext());
            } else {
                Helper.startActivity(getContext(), FrgXinghao.class, TitleAct.class,
                        "from", "FrgFabuQiugou","cateId", cateId,"brandId", brandId);
            }
        } else if (R.id.clkrel_ppxx == v.getId()) {
            // Same clearing rule as for category. Right after clearing, the brand picker receives
            // an empty categoryId.
            if(!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(brandId)) {
                cateId = "";
                brandId = "";
                tv_qgjx.setText("");
                tv_ppxx.setText("");
                tv_qgxh.setText("");
            }
            Helper.startActivity(getContext(), FrgChoosePinpai.class, TitleAct.class,
                    "from", "FrgFabuQiugou", "categoryId", cateId );
        }
    }

    public void AddSeekEquipment(MRet mRet, Son son) {
        // On success the screen says so and closes its activity. A failed reply leaves the form
        // open for another try.
        if (mRet != null && son.getError() == 0) {
            //发布成功
            Helper.toast("发布成功", getContext());
            getActivity().finish();
        }
    }

    public void EditSeekEquipment(MRet mRet, Son son) {
        if (mRet != null && son.getError() == 0) {
            //修改成功
            Helper.toast("修改成功", getContext());
            // Before closing, this notifies handlers registered under "FrgWodeQiugouSon" with code
            // 10001.
            Frame.HANDLES.sentAll("FrgWodeQiugouSon", 10001, null);
            getActivity().finish();
        }
    }


    /**
     * 发送验证码
     */
    private void getMobileMsg(String mobile) {
        // Requests a code for the given number, with 0 as the second argument.
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", mobile, (double) 0);
    }

    /**
     * 发送验证码回调
     */
    public void GetMobileMsg(MRet mRet, Son son) {
        // The countdown starts only after the server accepts the send, so a failed send leaves the
        // button usable.
        if (mRet != null && son.getError() == 0) {
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    /**
     * 控制获取验证键显示时间
     */
    private void doTimer() {
        // Cancels any tick still pending from an earlier send so that two countdowns never
        // decrement times at once.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each tick removes one second, shows the remainder, keeps the button unclickable
                // and reposts itself 1000 ms later. The first post runs at once and shows "59s…",
                // and the tick after times reaches 0 restores the button, about 60 s later.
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
        handler.post(runnable); // 开始Timer
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so it does not touch views after the fragment is gone. The
        // handler and runnable are always assigned together in doTimer, so a non-null runnable
        // implies a handler.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The title wording follows the same add or edit mode decision as mid.
        if(TextUtils.isEmpty(mid)){
            mHeadlayout.setTitle("发布求购");
        }else{
            mHeadlayout.setTitle("修改求购");
        }

    }

}
