/*
 * Collects a seller or merchant application and submits it through the MerchantApply request. The
 * intent's "from" extra (1 or 2) picks the variant: it sets the title, and 2 also shows the
 * license section, requires an uploaded license image and adds it to the JSON payload. Category
 * and location arrive from other screens as disposeMsg messages 10001 and 10002, which fill
 * categoryId, tv_zhuying, addressData and tv_address. A picked license photo is compressed,
 * uploaded, and the returned msg kept in licenseImg. Each server reply comes back to the method
 * whose name is passed to load.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.MFile;
import com.dorberex.common.proto.MFileList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.AddressData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgChenxinmaijiashenqing extends BaseFrg {
    public RelativeLayout clkrel_shiming;
    public TextView tv_shiming;
    public RelativeLayout clkrel_zhuying;
    public TextView tv_zhuying;
    public RelativeLayout clkrel_address;
    public TextView tv_address;
    public TextView left;
    public EditText et_address;
    public EditText et_info;
    public TextView tv_num;
    public LinearLayout lin_zhizhao;
    public MImageView iv_zhizhao;
    public TextView clktv_tijiao;
    public TextView left1;
    public EditText et_name;
    /**
     * Defaults to 0 when the extra is missing; only 1 and 2 change the layout and title.
     */
    private int from;
    /**
     * Null until message 10001 arrives; the submit check uses TextUtils.isEmpty, which treats null
     * as empty.
     */
    private String categoryId;
    private Bitmap bitmap;
    /**
     * JPEG bytes of the last decoded photo, or null when decoding failed.
     */
    private byte[] phoneBytes;
    /**
     * Empty until an upload succeeds, then the msg value returned by UpLoading.
     */
    private String licenseImg = "";
    /**
     * Starts as an empty instance so its lng and lat can be read even before a 10002 message
     * replaces it.
     */
    private AddressData addressData = new AddressData();
    private MCategory category = new MCategory();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_chenxinmaijiashenqing);
        from = getActivity().getIntent().getIntExtra("from", 0);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001://选择经营品种
                // obj must be an MCategory for message 10001, otherwise the cast throws
                // ClassCastException.
                category = (MCategory) obj;
                tv_zhuying.setText(category.name);
                categoryId = category.id;
                break;
            case 10002://地址
                addressData = (AddressData) obj;
                // Only the text is shown here; submit sends this displayed text as the location,
                // together with lng and lat taken from addressData.
                tv_address.setText(addressData.adress);

                break;

            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * 寻找控件
     */
    private void findVMethod() {
        clkrel_shiming = (RelativeLayout) findViewById(R.id.clkrel_shiming);
        tv_shiming = (TextView) findViewById(R.id.tv_shiming);
        clkrel_zhuying = (RelativeLayout) findViewById(R.id.clkrel_zhuying);
        tv_zhuying = (TextView) findViewById(R.id.tv_zhuying);
        clkrel_address = (RelativeLayout) findViewById(R.id.clkrel_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        left = (TextView) findViewById(R.id.left);
        et_address = (EditText) findViewById(R.id.et_address);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        lin_zhizhao = (LinearLayout) findViewById(R.id.lin_zhizhao);
        iv_zhizhao = (MImageView) findViewById(R.id.iv_zhizhao);
        clktv_tijiao = (TextView) findViewById(R.id.clktv_tijiao);
        left1 = (TextView) findViewById(R.id.left1);
        et_name = (EditText) findViewById(R.id.et_name);
        clkrel_shiming.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_zhuying.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_address.setOnClickListener(Helper.delayClickLitener(this));
        clktv_tijiao.setOnClickListener(Helper.delayClickLitener(this));
        iv_zhizhao.setOnClickListener(Helper.delayClickLitener(this));
    }

    /**
     * 加载数据
     */
    public void loaddata() {
        // Any value other than 1 or 2 leaves the license section as the layout defines it.
        switch (from) {
            case 1://诚信卖家申请
                lin_zhizhao.setVisibility(View.GONE);
                break;
            case 2://诚信商家申请
                lin_zhizhao.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Read once when the screen loads; the submit check reads F.mUser.isAuthorized again at
        // click time.
        if (F.mUser.isAuthorized == 1) {
            tv_shiming.setText("已认证");
        } else {
            tv_shiming.setText("未认证");
        }
        et_info.addTextChangedListener(new TextWatcher() {


            // For an EditText, beforeTextChanged receives the same Editable that afterTextChanged
            // gets, so by the time temp.length() is checked it already includes the new input.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit = true;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;


            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_info.getSelectionStart();
                selectionEnd = et_info.getSelectionEnd();
                Log.i("wangwu1", selectionStart + "");
                // Example: the field holds 150 characters and one more is typed, so the length is
                // 151 and the character just before the cursor is removed.
                if (temp.length() > 150) {
                    Helper.toast("最多不超过150字", getContext());
                    // Only one character is removed per pass, but the delete re-enters this
                    // watcher; pasting three characters past the limit recurses three times until
                    // the length is back to 150.
                    s.delete(selectionStart - 1, selectionEnd);
                    // The delete re-entered this watcher, which already set selectionStart to the
                    // cursor after the removal.
                    int tempSelection = selectionStart;
                    // setText moves the cursor, so the saved position is put back right after it;
                    // the nested watcher call finds the length within the limit and only updates
                    // the counter.
                    et_info.setText(s);
                    et_info.setSelection(tempSelection);
                }
                // The counter shows the current character count, for example "150" at the limit.
                tv_num.setText(et_info.getText().toString().length() + "");
            }


        });
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkrel_shiming == v.getId()) {//实名认证
            if (F.mUser.isAuthorized == 1) {
                Helper.toast("您已完成实名认证", getContext());
            } else {
                Helper.startActivity(getContext(), FrgShimingrenzheng.class,
                        TitleAct.class);
            }

        } else if (R.id.clkrel_zhuying == v.getId()) {//主营品种
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class, "from", "FrgChenxinmaijiashenqing");

        } else if (R.id.iv_zhizhao == v.getId()) {//营业执照
            changeBigPic();

        } else if (R.id.clkrel_address == v.getId()) {//地址
            Helper.startActivity(getContext(), FrgGetAddress.class,
                    TitleAct.class, "from", "FrgChenxinmaijiashenqing");
        } else if (R.id.clktv_tijiao == v.getId()) {//提交
            // Checks run in this order and the first failing one shows its toast and stops;
            // nothing is sent until every check passes.
            if (F.mUser.isAuthorized != 1) {
                Helper.toast("请先完成实名认证", getContext());
            } else if (TextUtils.isEmpty(categoryId)) {
                Helper.toast("请选择主营品种", getContext());
            } else if (TextUtils.isEmpty(tv_address.getText().toString())) {
                Helper.toast("请选择位置地址", getContext());
            } else if (TextUtils.isEmpty(et_address.getText().toString())) {
                Helper.toast("请输入联系地址", getContext());
            } else if (TextUtils.isEmpty(et_name.getText().toString())) {
                Helper.toast("请输入公司名称", getContext());
            } else if (TextUtils.isEmpty(et_info.getText().toString())) {
                Helper.toast("请输入卖家介绍", getContext());
            } else if (from == 2 && TextUtils.isEmpty(licenseImg)) {
                Helper.toast("请上传营业执照", getContext());
            } else {
                // For from 1 the payload is "{}"; for from 2 it is {"licenseImg": licenseImg}.
                JSONObject bizJson = new JSONObject();
                try {
                    if (from == 2) {
                        bizJson.put("licenseImg", licenseImg);
                    }
                } catch (JSONException e) {

                }
                // from is sent as a double; the values after bizJson are category id, company
                // name, location text, longitude, latitude, contact address and introduction.
                com.dorberex.common.proto.ApisFactory.getApiMMerchantApply().load(getContext(), this, "MerchantApply", (double) from,
                        bizJson.toString(), categoryId, et_name.getText().toString(), tv_address.getText().toString(),
                        addressData.lng, addressData.lat, et_address.getText().toString(), et_info.getText().toString());
            }
        }

    }

    public void MerchantApply(MRet data, Son son) {
        // A null reply or a nonzero error leaves the screen open without any message from this
        // method.
        if (data != null && son.getError() == 0) {
            Helper.toast("提交成功，请耐心等待审核", getContext());
            getActivity().finish();
        }
    }

    protected void changeBigPic() {
        Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
            @Override
            public void onReceiverPhoto(String CachePath, int rw, int rh) {
                // A null path means no photo was delivered, so nothing is decoded or uploaded.
                if (CachePath == null)
                    return;
                bitmap = BitmapFactory.decodeFile(CachePath);
                // decodeFile returns null for a file it cannot read; then phoneBytes is null and
                // no upload is made.
                phoneBytes = bitmap != null ? Bitmap2Bytes(bitmap) : null;
                if (phoneBytes != null) {
                    MFileList images = new MFileList();
                    images.file = new ArrayList<MFile>();
                    try {
                        // One MFile wraps the compressed bytes; if building it throws, the list
                        // stays empty and is still sent.
                        MFile image = new MFile(ByteString.of(phoneBytes), "", "");

                        images.file.add(image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(), FrgChenxinmaijiashenqing.this,
                            "UpLoading", images);
                }

            }
        }, -1, -1, 0, 0);

    }

    public void UpLoading(MRet rent, Son son) {
        // The image counts as uploaded only when the reply exists, the request had no error and
        // rent.code is 1; otherwise licenseImg keeps its previous value.
        if (rent != null && son.getError() == 0 && rent.code == 1) {
            iv_zhizhao.setObj(rent.msg);
            // This msg value is what submit later sends as licenseImg; a later successful upload
            // replaces it.
            licenseImg = rent.msg;
            iv_zhizhao.setCircle(true);
        }
    }

    /**
     * Encodes as JPEG at quality 30 and keeps no state, so the size shrinks at the cost of detail.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // For any other from value the title stays as the base class set it.
        switch (from) {
            case 1:
                mHeadlayout.setTitle("诚信卖家申请");
                break;
            case 2:
                mHeadlayout.setTitle("诚信商家申请");
                break;
        }

    }

}
