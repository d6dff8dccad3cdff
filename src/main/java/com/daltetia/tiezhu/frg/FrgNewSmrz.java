/*
 * This fragment drives a merchant application form with two variants, individual (type 1) and
 * enterprise (type 2). The user picks the variant in a bottom dialog, which swaps the visible
 * input section. Each image tap sets imgtype before changeBigPic picks, compresses and uploads a
 * photo, and the UpLoading callback files the returned msg under the slot imgtype names. Category
 * and location arrive through disposeMsg from the screens opened here. On submit the shared fields
 * are checked, then the variant's own fields, which are packed into bizJson before the
 * MerchantApply request; its callback closes the activity on success.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MFile;
import com.dorberex.common.proto.MFileList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.view.AddressData;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgNewSmrz extends BaseFrg {
    public RelativeLayout clkrel_shiming;
    public TextView tv_shiming, left2;
    public LinearLayout lin_grsj, lin_qysj;
    /**
     * type is 1 for the individual form and 2 for the enterprise form, starting at 1 to match the
     * default section. imgtype is 1 to 4 and picks which image slot the next upload result fills.
     */
    private int type = 1, imgtype;
    public EditText et_name;
    public EditText et_id;
    public MImageView clkiv_scsfzzm;
    public MImageView clkiv_scsfzfm;
    public MImageView clkiv_scqxzp;
    public EditText et_frxm;
    public EditText et_yyzhhm;
    public MImageView clkiv_yyzz;
    public RelativeLayout clkrel_zhuying;
    public TextView tv_zhuying;
    public RelativeLayout clkrel_address;
    public TextView tv_address;
    public EditText et_address;
    public EditText et_company;
    public EditText et_info;
    /**
     * Default empty instances, replaced by disposeMsg. Submit reads addressData.lng and lat even
     * if no address message has arrived, so addressData must not be null.
     */
    private MCategory category = new MCategory();
    private AddressData addressData = new AddressData();
    public TextView tv_num;
    public TextView clktv_tijiao, left;

    /**
     * Layout first, then view lookup, then the intro-length watcher, because loaddata uses et_info
     * and tv_num, which findVMethod assigns.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_new_smrz);
        LoadingShow = true;
        initView();
        loaddata();

    }

    /**
     * Receives results from other screens. 10001 must carry an MCategory and 10002 an AddressData,
     * or the cast throws. The category also sets categoryId, which is what submit checks, rather
     * than the label text.
     */
    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 10001:
                category = (MCategory) obj;
                tv_zhuying.setText(category.name);
                categoryId = category.id;
                break;
            case 10002:
                addressData = (AddressData) obj;
                tv_address.setText(addressData.adress);
                break;
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        findVMethod();
    }

    /**
     * 获得资源id
     */
    private void findVMethod() {
        clkrel_shiming = (RelativeLayout) findViewById(R.id.clkrel_shiming);
        tv_shiming = (TextView) findViewById(R.id.tv_shiming);
        lin_grsj = (LinearLayout) findViewById(R.id.lin_grsj);
        et_name = (EditText) findViewById(R.id.et_name);
        et_id = (EditText) findViewById(R.id.et_id);
        clkiv_scsfzzm = (MImageView) findViewById(R.id.clkiv_scsfzzm);
        clkiv_scsfzfm = (MImageView) findViewById(R.id.clkiv_scsfzfm);
        clkiv_scqxzp = (MImageView) findViewById(R.id.clkiv_scqxzp);
        et_frxm = (EditText) findViewById(R.id.et_frxm);
        et_yyzhhm = (EditText) findViewById(R.id.et_yyzhhm);
        clkiv_yyzz = (MImageView) findViewById(R.id.clkiv_yyzz);
        clkrel_zhuying = (RelativeLayout) findViewById(R.id.clkrel_zhuying);
        tv_zhuying = (TextView) findViewById(R.id.tv_zhuying);
        clkrel_address = (RelativeLayout) findViewById(R.id.clkrel_address);
        left2 = (TextView) findViewById(R.id.left2);
        tv_address = (TextView) findViewById(R.id.tv_address);
        left = (TextView) findViewById(R.id.left);
        et_address = (EditText) findViewById(R.id.et_address);
        et_company = (EditText) findViewById(R.id.et_company);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        clktv_tijiao = (TextView) findViewById(R.id.clktv_tijiao);
        lin_qysj = (LinearLayout) findViewById(R.id.lin_qysj);
        // Every clickable view is routed, through the Helper wrapper, to this fragment's onClick,
        // which tells them apart by view id.
        clkrel_shiming.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_scsfzzm.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_scsfzfm.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_scqxzp.setOnClickListener(Helper.delayClickLitener(this));
        clkiv_yyzz.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_zhuying.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_address.setOnClickListener(Helper.delayClickLitener(this));
        clktv_tijiao.setOnClickListener(Helper.delayClickLitener(this));


    }

    /**
     * Limits the seller intro to 150 characters and keeps tv_num showing the current length.
     */
    public void loaddata() {
        et_info.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private boolean isEdit = true;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Keeps a reference to the text before each change, so afterTextChanged can check
                // its length.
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

                // Over the limit, one character before the cursor, plus any selected range, is
                // removed. Example: a 151st character typed at position 151 gives selectionStart
                // 151, so delete(150, 151) leaves 150 characters. The text is then reset and the
                // cursor put back at its old offset.
                if (temp.length() > 150) {
                    Helper.toast("最多不超过150字", getContext());
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_info.setText(s);
                    et_info.setSelection(tempSelection);

                }
                // Runs after any trim, so the counter shows the length that was kept.
                tv_num.setText(et_info.getText().toString().length() + "");
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Builds a full-width dialog anchored to the bottom of the screen, offering the two
        // variants plus cancel. Tapping outside also dismisses it.
        if(R.id.clkrel_shiming==v.getId()){
            View textEntryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_store, null);
            final TextView tv_grsj = (TextView) textEntryView.findViewById(R.id.tv_grsj);
            final TextView tv_qysj = (TextView) textEntryView.findViewById(R.id.tv_qysj);
            final TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
            final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
            mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            lp.gravity = Gravity.BOTTOM;
            mDialog.getWindow().setAttributes(lp);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(true);
            // The hidden section's inputs keep their contents, but submit only validates and sends
            // the fields of the current type.
            tv_grsj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //个人
                    type = 1;
                    tv_shiming.setText("个人商家");
                    lin_grsj.setVisibility(View.VISIBLE);
                    lin_qysj.setVisibility(View.GONE);
                    mDialog.dismiss();
                }
            });
            tv_qysj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //企业
                    type=2;
                    tv_shiming.setText("企业商家");
                    lin_grsj.setVisibility(View.GONE);
                    lin_qysj.setVisibility(View.VISIBLE);
                    mDialog.dismiss();

                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        } else if (R.id.clkiv_scsfzzm == v.getId()) {
            imgtype = 1;
            changeBigPic();
        }else if (R.id.clkiv_scsfzfm == v.getId()) {
            imgtype = 2;
            changeBigPic();
        }else if (R.id.clkiv_scqxzp == v.getId()) {
            imgtype = 3;
            changeBigPic();
        }else if (R.id.clkiv_yyzz == v.getId()) {
            imgtype = 4;
            changeBigPic();
        }else if (R.id.clkrel_zhuying == v.getId()) {
            // Both chooser screens get the extra "from" = "FrgNewSmrz". Their results come back
            // through disposeMsg.
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class, "from", "FrgNewSmrz");
        }else if (R.id.clkrel_address == v.getId()) {
             startActivity(new Intent(getActivity(),ActWmChooseAddress.class).putExtra("from","FrgNewSmrz"));
        }else if (R.id.clktv_tijiao == v.getId()) {
            // Checks run in a fixed order, and the first empty field shows its toast and aborts.
            // The shared fields come first: category id, location text, contact address, company
            // name and intro.
            if (TextUtils.isEmpty(categoryId)){
                Helper.toast("请选择主营品种",getContext());
                return;
            }
            if (TextUtils.isEmpty(tv_address.getText().toString())){
                Helper.toast("请选择位置地址",getContext());
                return;
            }
            if (TextUtils.isEmpty(et_address.getText().toString())){
                Helper.toast("请输入联系地址",getContext());
                return;
            }
            if (TextUtils.isEmpty(et_company.getText().toString())){
                Helper.toast("请输入公司名称",getContext());
                return;
            }
            if (TextUtils.isEmpty(et_info.getText().toString())){
                Helper.toast("请输入卖家介绍",getContext());
                return;
            }
            // Checks for the chosen variant. The individual form needs a name, an ID number that
            // passes F.personIdValidation, and all three uploads (zmz, fmz, scz). The enterprise
            // form needs a legal person name, a license number and the yyzz upload.
            switch (type){
                case 1:
                    if (TextUtils.isEmpty(et_name.getText().toString())){
                        Helper.toast("请输入真实姓名",getContext());
                        return;
                    }
                    if (TextUtils.isEmpty(et_id.getText().toString())){
                        Helper.toast("请输入身份证号",getContext());
                        return;
                    }
                    if (!F.personIdValidation(et_id.getText().toString())) {
                        Helper.toast("请输入正确的身份证号",getContext());
                        return;
                    }
                    if (TextUtils.isEmpty(zmz)){
                        Helper.toast("请上传身份证正面",getContext());
                        return;
                    }
                    if (TextUtils.isEmpty(fmz)){
                        Helper.toast("请上传身份证反面",getContext());
                        return;
                    }
                    if (TextUtils.isEmpty(scz)){
                        Helper.toast("请上传身份证手持照",getContext());
                        return;
                    }
                    // bizJson is assigned only after every put succeeds. If a JSONException is
                    // thrown, bizJson keeps whatever value it held before.
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("realName",et_name.getText().toString());
                        jsonObject.put("idCardNo",et_id.getText().toString());
                        jsonObject.put("idCardFont",zmz);
                        jsonObject.put("idCardBack",fmz);
                        jsonObject.put("idCardInHand",scz);
                        bizJson=jsonObject.toString();
                    } catch (JSONException e) {

                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(et_frxm.getText().toString())){
                        Helper.toast("请输入法人姓名",getContext());
                        return;
                    }
                    if (TextUtils.isEmpty(et_yyzhhm.getText().toString())){
                        Helper.toast("营业执照号码",getContext());
                        return;
                    }
                    if (TextUtils.isEmpty(yyzz)){
                        Helper.toast("请上传营业执照照片",getContext());
                        return;
                    }
                    JSONObject jsonObject2=new JSONObject();
                    try {
                        jsonObject2.put("corporation",et_frxm.getText().toString());
                        jsonObject2.put("licenseNo",et_yyzhhm.getText().toString());
                        jsonObject2.put("licenseImg",yyzz);
                        bizJson=jsonObject2.toString();
                    } catch (JSONException e) {

                    }
                    break;

            }



            // type goes as a double. The location text and the coordinates come from the last
            // AddressData received. The string "MerchantApply" matches the callback method below,
            // which gets the result.
            ApisFactory.getApiMMerchantApply().load(getContext(),this,"MerchantApply",(double) type,bizJson,categoryId,et_company.getText().toString(),tv_address.getText().toString(), addressData.lng,addressData.lat,et_address.getText().toString(), et_info.getText().toString());



        }

    }
    /**
     * Success means a non-null result and an error of 0 from Son. The user is told the application
     * is under review and the hosting activity is finished. Any other outcome leaves the form open
     * with no message.
     */
    public void  MerchantApply(MRet rent,Son son){
        if (rent!=null&&son.getError()==0){
            Helper.toast("提交成功，请耐心等待审核",getContext());
            getActivity().finish();
        }

    }
    private String zmz, fmz, scz;
    private String bizJson;

    /**
     * Opens the photo picker. The chosen file is decoded whole, re-encoded as JPEG at quality 30
     * by Bitmap2Bytes, and sent in a one-item MFileList named from the current time in
     * yyyyMMddHHmmss form. If decoding returns null, or no path is given, nothing is uploaded.
     */
    protected void changeBigPic() {
        Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
            @Override
            public void onReceiverPhoto(String path, int width, int height) {
                if (path != null) {
                    bitmap = BitmapFactory.decodeFile(path);
                    phoneBytes = bitmap != null ? Bitmap2Bytes(bitmap) : null;
                    if (phoneBytes != null) {
                        MFileList images = new MFileList();
                        images.file = new ArrayList<MFile>();
                        try {
                            // If building the MFile throws, the exception is printed and the list
                            // is uploaded empty.
                            MFile file = new MFile(ByteString.of(phoneBytes), "", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                            images.file.add(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ApisFactory.getApiMUploadFile().load(getActivity(), FrgNewSmrz.this, "UpLoading", images);

                    }

                }
            }
        }, -1, -1, 0, 0);

    }

    /**
     * These hold the most recently decoded photo and its compressed bytes. They are overwritten on
     * every pick.
     */
    private Bitmap bitmap;
    private byte[] phoneBytes;

    /**
     * Stores the returned msg only when the call succeeded and rent.code is 1. imgtype picks the
     * target: 1 to zmz, 2 to fmz, 3 to scz, 4 to yyzz, each also shown in its image view through
     * setObj. Submit later checks these strings for emptiness.
     */
    public void UpLoading(MRet rent, Son son) {
        if (rent!=null&&son.getError()==0){
            if (rent.code==1){
                switch (imgtype){
                    case 1:
                        zmz=rent.msg;
                        clkiv_scsfzzm.setObj(zmz);
                        break;
                    case 2: fmz=rent.msg;
                        clkiv_scsfzfm.setObj(fmz);
                        break;
                    case 3: scz=rent.msg;
                        clkiv_scqxzp.setObj(scz);
                        break;
                    case 4: yyzz=rent.msg;
                        clkiv_yyzz.setObj(yyzz);
                        break;

                }
            }

        }

    }
    /**
     * categoryId stays null until a 10001 message arrives, so submit is blocked until a category
     * is chosen.
     */
    private String categoryId, yyzz;

    //图片压缩
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    /**
     * Keeps the base action bar setup and then replaces the header title.
     */
    @Override
    public void setActionBar(ActionBar bar, Context context) {
        super.setActionBar(bar, context);
        mHeadlayout.setTitle("实名认证");
    }


}
