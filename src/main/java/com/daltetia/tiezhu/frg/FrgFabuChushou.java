/*
 * Builds the form for listing used equipment for sale, or for editing an existing listing when the
 * hosting activity passes a non-empty "mid" extra. A FixGridLayout holds one tile per media item,
 * with add-video and add-image tiles kept at the end while the total stays under 200 items. Chosen
 * photos and videos are uploaded right away, and the returned ids are kept in datas, mImgs,
 * videoid and imgid. Picker screens report their choices through disposeMsg. The publish click
 * joins all media ids into one comma string and sends either an add request or an edit request.
 * Each request names its callback by a string that matches a public method of this class.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.MFile;
import com.dorberex.common.proto.MFileList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MBrand;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MEquipmentInfo;
import com.dorberex.tiezhu.proto.MModel;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.model.UsedData;
import com.daltetia.tiezhu.util.UriToPathUtil;
import com.daltetia.tiezhu.video.VideoRecorderActivity;
import com.daltetia.tiezhu.view.AddressData;
import com.daltetia.tiezhu.view.FixGridLayout;
import com.daltetia.tiezhu.view.ModelAddImage;
import com.daltetia.tiezhu.view.ModelAddVideo;
import com.daltetia.tiezhu.view.ModelFabuVideo;
import com.daltetia.tiezhu.view.ModelFabushebei;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okio.ByteString;

/**
 * 发布出售
 */
public class FrgFabuChushou extends BaseFrg {
    /**
     * Permanent "add image" tile. It is detached and re-appended at the end of the grid whenever
     * the media tiles are rebuilt.
     */
    private ModelAddImage modelAddImage;
    /**
     * Permanent "add video" tile. It appears only while no video is attached and fewer than 200
     * media items exist.
     */
    private ModelAddVideo modelAddVideo;
    public FixGridLayout mFixGridLayout;
    /**
     * Ids of images uploaded during this session, taken from MUploadFile responses. They are
     * listed after datas in both the grid and the publish string.
     */
    public List<String> mImgs = new ArrayList<>();
    private List<View> mObjects = new ArrayList<>();
    public RelativeLayout clkrel_sbxx;
    public TextView tv_sbxx;
    public RelativeLayout clkrel_ppxx;
    public TextView tv_ppxx;
    public RelativeLayout clkrel_ccnx;
    public TextView tv_ccnx;
    public EditText et_num;
    public RelativeLayout clkrel_address;
    public TextView tv_address;
    public EditText et_now_price;
    public EditText et_old_price;
    public EditText et_info;
    public TextView tv_num;
    public EditText et_name;
    public TextView phone;
    public EditText et_phone;
    public TextView clktv_get_code;
    public EditText et_code;
    public EditText et_bargain;
    public TextView clktv_fabu;
    /**
     * Image ids parsed from an existing listing in GetEquipmentInfo. On publish they go before
     * mImgs.
     */
    public List<String> datas = new ArrayList<>();
    /**
     * Objects from the add path's pickers. Their ids are read directly when AddEquipment is sent,
     * while the edit path uses the separate id string fields below.
     */
    private MCategory category = new MCategory();
    private AddressData addressData = new AddressData();
    private MBrand mBrand = new MBrand();
    private MModel mModel = new MModel();
    private UsedData usedData = new UsedData();
    /**
     * Id of the listing being edited. When it is empty the fragment is in publish mode, which
     * shows the phone block and runs full validation.
     */
    private String mid = "";
    public TextView tv_sbxh;
    public RelativeLayout clkrel_sbxh;
    public LinearLayout lin_phone;
    public TextView tv_sysl;
    public RelativeLayout clkrel_sysl;
    public TextView left;
    /**
     * imgid is the uploaded video cover id and videoid is the uploaded video id. Both are
     * non-empty only while a video tile is shown, and both must be set for the "@" entry to be
     * written on publish.
     */
    private String imgid, videoid;
    /**
     * Tile built by the latest UpLoadingVideo, kept so a cover upload that finishes later can
     * still set its image.
     */
    private ModelFabuVideo videoTile;
    /**
     * JPEG bytes of the latest video thumbnail, produced by Bitmap2Bytes.
     */
    private byte[] phoneBytes;
    /**
     * Seconds left in the verification-code countdown. It is reset to 60 before each doTimer run.
     */
    private int times = 60;
    private Handler handler;
    private Runnable runnable;
    /**
     * Ids sent by the edit request. They are filled either by GetEquipmentInfo or by picker
     * messages, and onClick clears categoryId and brandId together.
     */
    private String categoryId = "";
    private String brandId = "";
    private String modelId = "";
    /**
     * Location fields sent by the edit request. They are set from the listing or from a 10002
     * address message.
     */
    private String gisLng = "";
    private String gisLat = "";
    private String city = "";
    /**
     * Comma-joined media string built on each publish click. It is null when no media exists.
     */
    private String imgs;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fabu_chushou);
        LoadingShow = true;
        // mid must be read before loaddata runs, because loaddata uses it to choose between
        // publish and edit mode.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }


    @Override
    public void disposeMsg(int type, Object obj) {
        super.disposeMsg(type, obj);
        switch (type) {
            case 0:
                // The removed tile's file id is dropped from both id lists, because a tile may
                // come from datas or from mImgs.
                if (mObjects.contains(((ModelFabushebei) obj)))
                    mObjects.remove(((ModelFabushebei) obj));
                if (datas.contains(((ModelFabushebei) obj).getFile() + ""))
                    datas.remove(((ModelFabushebei) obj).getFile() + "");
                if (mImgs.contains((((ModelFabushebei) obj).getFile() + "")))
                    mImgs.remove((((ModelFabushebei) obj).getFile() + ""));
                mObjects.remove(((ModelFabushebei) obj));
                mFixGridLayout.removeView((ModelFabushebei) obj);
                // Re-appends the add tiles after the removal. Each is detached first because a
                // view that already has a parent cannot be added again. Without a video the limit
                // is 200 items. With a video the add-video tile stays hidden and images are
                // limited to 199. Example: with a video and 199 images, removing one leaves 198,
                // so the add-image tile returns.
                if (TextUtils.isEmpty(videoid)) {
                    if (!(datas.size() + mImgs.size() >= 200)) {
                        mFixGridLayout.removeView(modelAddVideo);
                        mFixGridLayout.removeView(modelAddImage);
                        mFixGridLayout.addView(modelAddVideo);
                        mFixGridLayout.addView(modelAddImage);
                    }
                } else {
                    if (!(datas.size() + mImgs.size() >= 199)) {
                        mFixGridLayout.removeView(modelAddVideo);
                        mFixGridLayout.removeView(modelAddImage);
                        mFixGridLayout.addView(modelAddImage);
                    }
                }
                break;
            case 1:
                // Clearing both ids keeps the "@video#cover" entry out of the next publish string
                // and lets the add-video tile come back.
                imgid = "";
                videoid = "";
                if (mObjects.contains(((ModelFabuVideo) obj)))
                    mObjects.remove(((ModelFabuVideo) obj));
                if (datas.contains(((ModelFabuVideo) obj).getFile() + ""))
                    datas.remove(((ModelFabuVideo) obj).getFile() + "");
                mObjects.remove(((ModelFabuVideo) obj));
                mFixGridLayout.removeView((ModelFabuVideo) obj);
                if (!(datas.size() + mImgs.size() >= 200)) {
                    mFixGridLayout.removeView(modelAddVideo);
                    mFixGridLayout.removeView(modelAddImage);
                    mFixGridLayout.addView(modelAddVideo);
                    mFixGridLayout.addView(modelAddImage);
                }
                break;

            case 10001://设备信息
                // categoryId is copied so that the edit request and the model picker see the new
                // category.
                category = (MCategory) obj;
                tv_sbxx.setText(category.name);
                categoryId = category.id;
                break;
            case 10002://交易位置
                // Stores the whole AddressData because the add request reads city, adress, lng and
                // lat from it directly, while the edit request reads the separate
                // city/gisLat/gisLng fields set here.
                addressData = (AddressData) obj;
                tv_address.setText(addressData.adress);
                city = addressData.city;
                gisLat = addressData.lat;
                gisLng = addressData.lng;
                break;
            case 10004://品牌信息
                mBrand = (MBrand) obj;
                tv_ppxx.setText(mBrand.name);
                brandId = mBrand.id;
                break;
            case 10005://机型信息
                mModel = (MModel) obj;
                tv_sbxh.setText(mModel.name);
                modelId = mModel.id;
                break;
            case 10006://出场年限
                // The year string is shown as received and sent later from the label's text.
                String time = (String) obj;
                tv_ccnx.setText(time);
                break;
            case 10018://使用数量
                usedData = (UsedData) obj;
                // The label joins number and unit, for example num "3" and unit "年" gives "3年".
                // The parts are also kept in usedData for the requests.
                tv_sysl.setText(usedData.num + usedData.unit);
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        clkrel_sbxx = (RelativeLayout) findViewById(R.id.clkrel_sbxx);
        tv_sbxx = (TextView) findViewById(R.id.tv_sbxx);
        clkrel_ppxx = (RelativeLayout) findViewById(R.id.clkrel_ppxx);
        tv_ppxx = (TextView) findViewById(R.id.tv_ppxx);
        clkrel_ccnx = (RelativeLayout) findViewById(R.id.clkrel_ccnx);
        tv_ccnx = (TextView) findViewById(R.id.tv_ccnx);
        et_num = (EditText) findViewById(R.id.et_num);
        clkrel_address = (RelativeLayout) findViewById(R.id.clkrel_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        et_now_price = (EditText) findViewById(R.id.et_now_price);
        et_old_price = (EditText) findViewById(R.id.et_old_price);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_name = (EditText) findViewById(R.id.et_name);
        phone = (TextView) findViewById(R.id.phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        et_bargain = (EditText) findViewById(R.id.et_bargain);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        tv_sbxh = (TextView) findViewById(R.id.tv_sbxh);
        clkrel_sbxh = (RelativeLayout) findViewById(R.id.clkrel_sbxh);
        lin_phone = (LinearLayout) findViewById(R.id.lin_phone);
        tv_sysl = (TextView) findViewById(R.id.tv_sysl);
        clkrel_sysl = (RelativeLayout) findViewById(R.id.clkrel_sysl);
        left = (TextView) findViewById(R.id.left);
        // Each clickable row routes to onClick below through Helper.delayClickLitener.
        clkrel_sbxx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_ppxx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_ccnx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_address.setOnClickListener(Helper.delayClickLitener(this));
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sbxh.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sysl.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // Limits the remark field to 150 characters and shows the live count in tv_num.
        et_info.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cursor is read before any trim so it can be restored after setText moves it.
                selectionStart = et_info.getSelectionStart();
                selectionEnd = et_info.getSelectionEnd();
                Log.i("devname1", selectionStart + "");
                // temp is the CharSequence passed to beforeTextChanged. When it is longer than
                // 150, the character just before the cursor is deleted, up to the selection end,
                // and the text and cursor are put back.
                if (temp.length() > 150) {
                    Helper.toast("最多不超过150字", getContext());
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_info.setText(editable);
                    et_info.setSelection(tempSelection);
                }
                // Runs on every change, so the counter also follows the trimmed text.
                tv_num.setText(et_info.getText().toString().length() + "");
            }
        });
        // Publish mode shows the phone and verification-code block. Edit mode hides it and loads
        // the listing, which arrives in GetEquipmentInfo.
        if (TextUtils.isEmpty(mid)) {//发布
            lin_phone.setVisibility(View.VISIBLE);
        } else {//修改
            lin_phone.setVisibility(View.GONE);
            ApisFactory.getApiMGetEquipmentInfo().load(getContext(), FrgFabuChushou.this, "GetEquipmentInfo", mid);
        }

        modelAddImage = new ModelAddImage(getActivity());
        modelAddVideo = new ModelAddVideo(getActivity());

        // Initial order is video tile first, then image tile. Later rebuilds keep the add tiles
        // after all media tiles.
        mFixGridLayout.addView(modelAddVideo);
        mFixGridLayout.addView(modelAddImage);

        // Type 2 opens the photo chooser and type 1 opens the video chooser, both through the same
        // chooseDt dialog.
        modelAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDt(2);
            }
        });
        modelAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDt(1);
            }
        });
    }

    public void GetEquipmentInfo(MEquipmentInfo data, Son s) {
        if (data != null && s.getError() == 0) {
            categoryId = data.categoryId;
            brandId = data.brandId;
            modelId = data.modelId;
            gisLat = data.gisLat;
            gisLng = data.gisLng;
            city = data.city;
            tv_sbxx.setText(data.category);
            tv_sbxh.setText(data.model);
            tv_ppxx.setText(data.brand);
            et_bargain.setText(data.bargin);
            // If the text contains "年", the last character is cut off, so "2015年" shows as "2015".
            if (data.manufactureTime.lastIndexOf("年") != -1) {
                tv_ccnx.setText(data.manufactureTime.substring(0, data.manufactureTime.length() - 1));
            } else {
                tv_ccnx.setText(data.manufactureTime);
            }

            tv_sysl.setText(data.usedNums + data.usedUnit);
            usedData.num = data.usedNums;
            usedData.unit = data.usedUnit;
            // If the text contains "万元", the last two characters are cut off, so "12.5万元" becomes
            // "12.5". The unit is sent again as a separate "万元" argument on save.
            if (data.originalPrice.lastIndexOf("万元") != -1) {
                et_old_price.setText(data.originalPrice.substring(0, data.originalPrice.length() - 2));
            } else {
                et_old_price.setText(data.originalPrice);
            }
            if (data.price.lastIndexOf("万元") != -1) {
                et_now_price.setText(data.price.substring(0, data.price.length() - 2));
            } else {
                et_now_price.setText(data.price);
            }

            tv_address.setText(data.address);
            et_info.setText(data.remark);
            // Example: "@v1#c1,a,b" sets videoid "v1" and imgid "c1" and adds "a" and "b" to
            // datas. A single item without a comma goes through the branch below.
            if (!TextUtils.isEmpty(data.imgs)) {
                // 以"@"开头的一项为"@视频id#封面图id"，其余为图片
                if (data.imgs.contains(",")) {
                    for (int i = 0; i < (data.imgs.split(","))
                            .length; i++) {
                        if ((data.imgs
                                .split(","))[i].startsWith("@")) {
                            // The part after "#" is the cover id. The part before it, without its
                            // leading "@", is the video id.
                            imgid = ((data.imgs.split(","))[i])
                                    .split("#")[1];
                            videoid = (((data.imgs.split(","))[i])
                                    .split("#")[0])
                                    .substring(
                                            1,
                                            (((data.imgs.split(",")))[i]
                                                    .split("#")[0])
                                                    .length());
                        } else {
                            datas.add((data.imgs
                                    .split(","))[i]);
                        }
                    }
                } else {
                    if (data.imgs.startsWith("@")) {
                        imgid = (data.imgs.split("#")[1]);
                        videoid = ((data.imgs
                                .split("#")[0]
                                .substring(1, (data.imgs
                                        .split("#")[0]).length())));
                    } else {
                        datas.add(data.imgs);
                    }
                }
                // With a video, the grid order is video tile, then image tiles, then the add-image
                // tile if fewer than 199 images exist. The add-video tile stays off.
                if (!TextUtils.isEmpty(videoid)) {
                    mFixGridLayout.removeView(modelAddVideo);
                    mFixGridLayout.removeView(modelAddImage);

                    ModelFabuVideo fabuVideo = new ModelFabuVideo(getActivity(), "FrgFabuChushou");
                    fabuVideo.setData(imgid);
                    fabuVideo.setFile(imgid);
                    mFixGridLayout.addView(fabuVideo);
                    for (int i = 0; i < datas
                            .size(); i++) {//放图片
                        ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgFabuChushou");
                        mModelImage.setData(datas.get(i));
                        mModelImage.setFile(datas.get(i));
                        mFixGridLayout.addView(mModelImage);
                    }
                    // mImgs is usually still empty here, so the count is just the saved images.
                    if ((datas.size() + mImgs.size() < 199))
                        mFixGridLayout.addView(modelAddImage);
                } else {
                    mFixGridLayout.removeView(modelAddImage);
                    // Without a video the grid is cleared and rebuilt from datas, followed by both
                    // add tiles while under 200 items.
                    mFixGridLayout.removeAllViews();
                    for (int i = 0; i < datas
                            .size(); i++) {//放图片
                        ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgFabuChushou");
                        mModelImage.setData(datas.get(i));
                        mModelImage.setFile(datas.get(i));
                        mFixGridLayout.addView(mModelImage);
                    }

                    if (datas.size() + mImgs.size() < 200) {
                        mFixGridLayout.addView(modelAddVideo);
                        mFixGridLayout.addView(modelAddImage);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity mActivity = getActivity();
        if (requestCode != mActivity.RESULT_OK) {
            // Result from ImageGridActivity (request 10001, result code 1004). Every picked path
            // becomes one MFile named after the current second with a .png suffix, and all are
            // sent in a single upload handled by MUploadFile.
            if (resultCode == 1004 && data != null && requestCode == 10001) {//图库选择
                ArrayList<ImageItem> datas = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                MFileList mModel = new MFileList();
                mModel.file = new ArrayList<>();
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        MFile mMFile = null;
                        // The timestamp only has one-second resolution, so files in one batch can
                        // share a name.
                        mMFile = new MFile(okio.ByteString.of(F.bitmap2Byte(datas.get(i).path)), "yes", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                        mModel.file.add(mMFile);
                    }
                    // Nothing is uploaded when the picker returns no items.
                    ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChushou.this, "MUploadFile", mModel);
                }
            }
            // Video recorded in VideoRecorderActivity (request 888). Its "path" extra is used for
            // a cover thumbnail upload and a video upload. The two responses can arrive in either
            // order, and UpLoadingVideoImg and UpLoadingVideo each handle the other having
            // finished first.
            if (requestCode == 888 && resultCode == mActivity.RESULT_OK) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    // ThumbnailUtils kind 1 is the mini thumbnail size. The frame is compressed to
                    // JPEG by Bitmap2Bytes.
                    phoneBytes = Bitmap2Bytes(ThumbnailUtils.createVideoThumbnail(path, 1));
                    // A null thumbnail returns here, so the video itself is not uploaded either.
                    if (phoneBytes == null) return;
                    MFileList images = new MFileList();
                    images.file = new ArrayList<>();
                    try {
                        MFile image = new MFile(ByteString.of(phoneBytes), "yes",
                                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                        images.file.add(image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The cover response goes to UpLoadingVideoImg and sets imgid.
                    ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChushou.this, "UpLoadingVideoImg", images);
                }
                MFileList videos = new MFileList();
                videos.file = new ArrayList<>();
                try {
                    MFile video = new MFile(ByteString.of(F.file2Bytes(path)), "",
                            new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".mp4");
                    videos.file.add(video);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The video response goes to UpLoadingVideo. If reading the file throws, the
                // method returns before this call.
                ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChushou.this, "UpLoadingVideo", videos);
            }
            // Video picked through the system content chooser (request 0). The Uri is resolved to
            // a file path, and the same cover-then-video uploads as for a recording follow.
            if (requestCode == 0 && resultCode == mActivity.RESULT_OK) {
                Uri uri = data.getData();
                String path = UriToPathUtil.getRealFilePath(getContext(), uri);
                if (!TextUtils.isEmpty(path)) {
                    phoneBytes = Bitmap2Bytes(ThumbnailUtils.createVideoThumbnail(path, 1));
                    if (phoneBytes == null) return;
                    MFileList images = new MFileList();
                    images.file = new ArrayList<>();
                    try {
                        MFile image = new MFile(ByteString.of(phoneBytes), "yes",
                                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                        images.file.add(image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChushou.this, "UpLoadingVideoImg", images);
                }
                MFileList videos = new MFileList();
                videos.file = new ArrayList<>();
                try {
                    MFile video = new MFile(ByteString.of(F.file2Bytes(path)), "",
                            new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".mp4");
                    videos.file.add(video);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChushou.this, "UpLoadingVideo", videos);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows a bottom dialog with capture, choose and cancel actions. type 1 means video and type 2
     * means image. Each action closes the dialog after starting its activity.
     */
    public void chooseDt(int type) {
        View textEntryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_fabu, null);
        TextView tv_photo = (TextView) textEntryView.findViewById(R.id.tv_photo);
        TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
        TextView tv_chosoe = (TextView) textEntryView.findViewById(R.id.tv_chosoe);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager windowManager = ((Activity) getContext()).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Stretches the dialog to the display width and anchors it to the bottom edge.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 1://拍视频
                        startActivityForResult(new Intent(getContext(),
                                VideoRecorderActivity.class), 888);
                        break;
                    case 2://拍图片
                        // Camera capture takes one photo at a time. The "TAKE" extra is passed to
                        // ImageGridActivity, and the result comes back under request 10001.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent2 = new Intent(getContext(), ImageGridActivity.class);
                        intent2.putExtra("TAKE", true);
                        startActivityForResult(intent2, 10001);
                        break;
                }

                mDialog.dismiss();
            }
        });
        tv_chosoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 1://选视频
                        Intent intent = new Intent();
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Request code 0 routes the chosen video to the matching branch in
                        // onActivityResult.
                        startActivityForResult(intent, 0);
                        break;
                    case 2://选图片
                        // The picker limit is whatever room is left under the cap. Example: with a
                        // video and 150 images, 199 - 150 = 49 more may be picked. Without a video
                        // it would be 50.
                        if (TextUtils.isEmpty(videoid)) {
                            ImagePicker.getInstance().setSelectLimit(200 - (datas.size() + mImgs.size()));
                        } else {
                            ImagePicker.getInstance().setSelectLimit(199 - (datas.size() + mImgs.size()));
                        }
                        Intent intent1 = new Intent(getContext(), ImageGridActivity.class);
                        startActivityForResult(intent1, 10001);
                        break;
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * Handles an image upload. msg holds one id, or several joined by commas, which are added to
     * mImgs. The whole grid is then rebuilt so new tiles come before the add tiles.
     */
    public void MUploadFile(MRet data, Son s) {
        if (s.getError() == 0 && data.code == 1) {
            if (data.msg.contains(",")) {
                for (int i = 0; i < (data.msg.split(",")).length; i++) {
                    mImgs.add((data.msg.split(","))[i]);
                }
            } else {
                mImgs.add(data.msg);
            }
            mFixGridLayout.removeView(modelAddImage);
            // Rebuild order is saved images, then uploaded images, then the video tile if a video
            // exists, then the add tiles allowed by the count.
            mFixGridLayout.removeAllViews();
            for (int i = 0; i < datas
                    .size(); i++) {//放图片
                ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgFabuChushou");
                mModelImage.setData(datas.get(i));
                mModelImage.setFile(datas.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            for (int i = 0; i < mImgs
                    .size(); i++) {
                ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgFabuChushou");
                mModelImage.setData(mImgs.get(i));
                mModelImage.setFile(mImgs.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            if (!TextUtils.isEmpty(videoid)) {
                ModelFabuVideo fabuVideo = new ModelFabuVideo(getActivity(), "FrgFabuChushou");
                fabuVideo.setData(imgid);
                fabuVideo.setFile(imgid);
                mFixGridLayout.addView(fabuVideo);
            }
            // The > 199 and > 198 checks are the same caps as < 200 and < 199 elsewhere. Example:
            // no video and 199 items still shows both add tiles, while 200 shows neither.
            if (TextUtils.isEmpty(videoid)) {
                if (!(datas.size() + mImgs.size() > 199)) {
                    mFixGridLayout.addView(modelAddVideo);
                    mFixGridLayout.addView(modelAddImage);
                }
            } else {
                if (!(datas.size() + mImgs.size() > 198)) {
                    mFixGridLayout.addView(modelAddImage);
                }
            }
        }
    }

    /**
     * Stores the uploaded cover id. If the video upload already finished and built its tile, that
     * tile gets the cover now. Otherwise UpLoadingVideo will read imgid when it creates the tile.
     */
    public void UpLoadingVideoImg(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            imgid = data.msg;
            if (videoTile != null && !TextUtils.isEmpty(videoid)) {
                videoTile.setData(imgid);
                videoTile.setFile(imgid);
            }
        }
    }

    /**
     * Stores the uploaded video id, replaces the add tiles with a video tile showing the current
     * cover id, and re-adds only the add-image tile while fewer than 199 images exist.
     */
    public void UpLoadingVideo(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            videoid = data.msg;
            mFixGridLayout.removeView(modelAddVideo);
            mFixGridLayout.removeView(modelAddImage);
            ModelFabuVideo fabuVideo = new ModelFabuVideo(getActivity(), "FrgFabuChushou");
            fabuVideo.setData(imgid);
            fabuVideo.setFile(imgid);
            mFixGridLayout.addView(fabuVideo);
            videoTile = fabuVideo;
            if (!(datas.size() + mImgs.size() > 198)) {
                mFixGridLayout.addView(modelAddImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Picking a category again when both category and brand are set clears category, brand and
        // model labels. The brand id passed on is then empty, because the old brand may not fit a
        // new category.
        if (R.id.clkrel_sbxx == v.getId()) {//设备信息
            if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(brandId)) {
                categoryId = "";
                brandId = "";
                tv_sbxx.setText("");
                tv_ppxx.setText("");
                tv_sbxh.setText("");
            }
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class, "from", "FrgFabuChushou", "brandId", brandId);
        } else if (R.id.clkrel_ppxx == v.getId()) {//品牌信息
            if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(brandId)) {
                categoryId = "";
                brandId = "";
                tv_sbxx.setText("");
                tv_ppxx.setText("");
                tv_sbxh.setText("");
            }
            // Same reset as above. The category id passed to the brand picker is empty after the
            // reset.
            Helper.startActivity(getContext(), FrgChoosePinpai.class, TitleAct.class, "from", "FrgFabuChushou", "categoryId", categoryId);
        } else if (R.id.clkrel_ccnx == v.getId()) {//出产年限
            Helper.startActivity(getContext(), FrgChuchangnianxian.class, TitleAct.class, "from", "FrgFabuChushou");
        } else if (R.id.clkrel_address == v.getId()) {//交易位置
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class).putExtra("from", "FrgFabuChushou"));
        } else if (R.id.clktv_get_code == v.getId()) {//获取验证码
            // An empty phone number stops here with a toast, and no code request is sent.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
                return;
            }
            getMobileMsg(et_phone.getText().toString());
        } else if (R.id.clktv_fabu == v.getId()) {//发布
            // Builds the media string in the order video entry, saved images, uploaded images.
            // Example: videoid "v", imgid "c", datas ["a"], mImgs ["b"] gives "@v#c,a,b" once the
            // trailing comma is cut.
            StringBuilder stringBuilder = new StringBuilder();
            // The "@" entry is written only when both the cover and the video are uploaded. A
            // video without a cover id is left out.
            if (!TextUtils.isEmpty(imgid) && !TextUtils.isEmpty(videoid)) {
                stringBuilder.append("@" + videoid + "#" + imgid + ",");
            }
            if (datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    stringBuilder.append(datas.get(i) + ",");
                }
            }
            if (mImgs.size() > 0) {
                for (int i = 0; i < mImgs.size(); i++) {
                    stringBuilder.append(mImgs.get(i) + ",");
                }
            }
            imgs = null;
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                // Drops the trailing comma. An empty builder leaves imgs null.
                imgs = stringBuilder.toString().subSequence(0, stringBuilder.toString().length() - 1).toString();
            }

            // Publish mode checks each required field in the order shown and stops at the first
            // empty one with a toast. Edit mode sends at once without these checks.
            if (TextUtils.isEmpty(mid)) {//新增
                if (TextUtils.isEmpty(imgs)) {
                    Helper.toast("请上传设备照片或视频", getContext());
                    return;
                }
                if (TextUtils.isEmpty(tv_sbxx.getText().toString())) {
                    Helper.toast("请选择设备信息", getContext());
                    return;
                }
                if (TextUtils.isEmpty(tv_ppxx.getText().toString())) {
                    Helper.toast("请选择品牌信息", getContext());
                    return;
                }
                if (TextUtils.isEmpty(tv_ccnx.getText().toString())) {
                    Helper.toast("请选择出厂年限", getContext());
                    return;
                }
                if (TextUtils.isEmpty(tv_sysl.getText().toString())) {
                    Helper.toast("请选择使用数量", getContext());
                    return;
                }
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    Helper.toast("请选择停放地点", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_now_price.getText().toString())) {
                    Helper.toast("请输入现在售价", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_old_price.getText().toString())) {
                    Helper.toast("请输新机售价", getContext());
                    return;
                } else if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Helper.toast("请输入使用经历", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Helper.toast("请输入联系人", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    Helper.toast("请输入联系电话", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_bargain.getText().toString())) {
                    Helper.toast("请输入信息担保费", getContext());
                    return;
                }
                // If F.isMobile rejects the number, only a toast is shown and nothing is sent.
                if (!F.isMobile(et_phone.getText().toString())) {
                    Helper.toast("请输入正确的手机号码", getContext());
                } else {
                    // The add request reads ids from the picker objects (category, mBrand, mModel,
                    // addressData), with "万元" as the price unit.
                    ApisFactory.getApiMAddEquipment().load(getContext(), FrgFabuChushou.this, "AddEquipment", "1", imgs,
                            category.id, mBrand.id, tv_ccnx.getText().toString(), usedData.num, usedData.unit,
                            mModel.id, et_old_price.getText().toString(), et_now_price.getText().toString(), "万元", et_bargain.getText().toString(), addressData.city, addressData.adress,
                            addressData.lng, addressData.lat, et_info.getText().toString(), et_name.getText().toString(),
                            et_phone.getText().toString());
                }
            } else {//修改
                // The edit request reads the id and location string fields instead, which may come
                // from the loaded listing, plus the address label text.
                ApisFactory.getApiMEditEquipment().load(getContext(), FrgFabuChushou.this, "EditEquipment", mid, imgs,
                        categoryId, brandId, tv_ccnx.getText().toString(), usedData.num, usedData.unit,
                        modelId, et_old_price.getText().toString(), et_now_price.getText().toString(), "万元", et_bargain.getText().toString(),
                        city, tv_address.getText().toString(), gisLng, gisLat, et_info.getText().toString(), 1.00);
            }
        } else if (R.id.clkrel_sbxh == v.getId()) {//设备型号
            // The model picker needs both a category and a brand, so the category label is checked
            // first, then the brand label.
            if (TextUtils.isEmpty(tv_sbxx.getText().toString())) {
                Helper.toast("请选择设备信息", getContext());
            } else if (TextUtils.isEmpty(tv_ppxx.getText().toString())) {
                Helper.toast("请选择品牌信息", getContext());
            } else {
                Helper.startActivity(getContext(), FrgXinghao.class, TitleAct.class, "from", "FrgFabuChushou", "cateId", categoryId, "brandId", brandId);
            }
        } else if (R.id.clkrel_sysl == v.getId()) {//使用数量
            Helper.startActivity(getContext(), FrgShiyongshuliang.class, TitleAct.class, "from", "FrgFabuChushou");
        }
    }

    /**
     * On success the activity closes. On failure or null data the form stays open and unchanged.
     */
    public void AddEquipment(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            Helper.toast("发布成功", getContext());
            getActivity().finish();
        }
    }

    public void EditEquipment(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            Helper.toast("修改成功", getContext());
            // Sends message 10001 to every handler registered as "FrgWodeChushouSon" before
            // closing.
            Frame.HANDLES.sentAll("FrgWodeChushouSon", 10001, null);
            getActivity().finish();
        }
    }

    /**
     * Requests a verification code for the phone number. The result arrives in GetMobileMsg.
     */
    private void getMobileMsg(String phone) {
        com.dorberex.common.proto.ApisFactory.getApiMGetMobileMsg().load(getContext(),
                this, "GetMobileMsg", phone, 0.0);
    }

    /**
     * 获取验证码
     */
    public void GetMobileMsg(MRet data, Son s) {
        if (null != data && 0 == s.getError()) {
            // Restarting from 60 also resets a countdown that is already running, since doTimer
            // removes the old callback.
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    /**
     * 验证码倒计时
     */
    private void doTimer() {
        // Cancels any earlier countdown so that two runnables never tick the same label.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                if (times > 0) {
                    // The first run happens right away, so the label shows "59s" at once. Each
                    // later tick comes about 1000 ms apart, and after "0s" the next tick
                    // re-enables the button.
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
        // Removes any pending tick so the countdown stops touching the views after the fragment is
        // gone.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 将Bitmap转换成字节数组
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        // A null bitmap gives null, which the video branches treat as "no thumbnail".
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 30 keeps the uploaded cover small.
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    @Override
    public void setActionBar(ActionBar mHeadlayout, Context context) {
        super.setActionBar(mHeadlayout, context);
        // The title depends on mid: "发布出售" for a new listing and "编辑出售" when editing.
        if (TextUtils.isEmpty(mid)) {
            this.mHeadlayout.setTitle("发布出售");
        } else {
            this.mHeadlayout.setTitle("编辑出售");
        }
    }
}
