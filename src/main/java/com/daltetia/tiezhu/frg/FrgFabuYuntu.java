/*
 * Hosts the form for publishing or editing one cloud listing, either a mixing station or a piece
 * of equipment, with its photos, one optional video, pickers and contact fields. create reads the
 * listing id and kind from the activity intent, finds the views and, when editing, loads the
 * existing listing through GetCloudEquipment. Pickers opened from onClick send their choices back
 * through disposeMsg, and media chosen in onActivityResult is uploaded, with its results arriving
 * in MUploadFile, UpLoadingVideo and UpLoadingVideoImg. Those methods keep datas, mImgs, videoid
 * and imgid in step with the tiles in mFixGridLayout. The clktv_fabu click joins these ids into
 * one string for the add or edit call.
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
import android.provider.MediaStore;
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
import com.dorberex.tiezhu.proto.MCloudEquipment;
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
import com.daltetia.tiezhu.model.LeaseData;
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
 * Each ApisFactory load call passes a string that matches the name of a method in this class, and
 * that method takes the MRet or data object together with the Son status, so renaming a callback
 * here must be matched in the string.
 */
public class FrgFabuYuntu extends BaseFrg {

    public FixGridLayout mFixGridLayout;
    public RelativeLayout clkrel_sbxx;
    public TextView tv_sbxx;
    public RelativeLayout clkrel_ppxx;
    public TextView tv_ppxx;
    public RelativeLayout clkrel_ccnx;
    public TextView tv_ccnx;
    public RelativeLayout clkrel_address;
    public TextView tv_address;
    public EditText et_info;
    public TextView tv_num;
    public EditText et_gs_phone;
    public EditText et_name;
    public TextView phone;
    public EditText et_phone;
    public TextView clktv_get_code;
    public EditText et_code;
    public TextView clktv_fabu;
    /**
     * Ids of images uploaded in this session, filled from the comma-separated msg of each
     * MUploadFile result.
     */
    public List<String> mImgs = new ArrayList<String>();
    /**
     * Tiles are removed from this list on delete, but no code shown here ever adds to it.
     */
    private List<View> mObjects = new ArrayList<View>();
    /**
     * Image ids that already belonged to the listing, parsed from its imgs string in
     * GetCloudEquipment; together with mImgs they count toward the 200-item media cap.
     */
    public List<String> datas = new ArrayList<String>();
    private ModelAddImage modelAddImage;
    private ModelAddVideo modelAddVideo;
    private MCategory category = new MCategory();
    private AddressData addressData = new AddressData();
    private LeaseData leaseData = new LeaseData();
    private UsedData usedData = new UsedData();
    private MBrand mBrand = new MBrand();
    private MModel mModel = new MModel();
    /**
     * Seconds left on the verification-code countdown, reset to 60 each time a code is sent and
     * lowered once per second by doTimer.
     */
    private int times = 60;
    /**
     * Id of the listing being edited; empty means a new listing, which changes the title, whether
     * the phone block shows and which API clktv_fabu calls.
     */
    private String mid = "";
    private String imgs;
    private String cateId = "";
    private String brandId = "";
    private String imgid;
    /**
     * Id of the uploaded video; a non-empty value means one video slot is taken, so the image cap
     * drops from 200 to 199 and the add-video tile is hidden.
     */
    private String videoid;
    /**
     * Last video tile built by UpLoadingVideo, kept so UpLoadingVideoImg can put the thumbnail on
     * it if the thumbnail upload finishes second.
     */
    private ModelFabuVideo videoTile;
    public RelativeLayout clkrel_sbxh;
    /**
     * 1 selects the mixing-station APIs and titles, 2 the equipment ones; create replaces this
     * value from the intent, falling back to 2, and picking a category in disposeMsg resets it.
     */
    private int state = 1;
    public TextView tv_sbxh;
    public TextView left;
    public LinearLayout lin_phone;
    public TextView tv_sysl;
    public RelativeLayout clkrel_sysl;
      public EditText et_compan;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fabu_yuntu);
        LoadingShow = true;
        // mid and state must be read before initView and loaddata run, because loaddata uses mid
        // to decide between add and edit mode.
        mid = getActivity().getIntent().getStringExtra("mid");
        state = getActivity().getIntent().getIntExtra("state", 2);
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Picks one of four titles from the pair (mid empty or not, state); a state other than 1
        // or 2 leaves the title unset.
        if (TextUtils.isEmpty(mid)) {
            switch (state) {
                case 1:
                    mHeadlayout.setTitle("添加搅拌站");
                    break;
                case 2:
                    mHeadlayout.setTitle("添加设备");
                    break;
            }
        } else {
            switch (state) {
                case 1:
                    mHeadlayout.setTitle("修改搅拌站");
                    break;
                case 2:
                    mHeadlayout.setTitle("修改设备");
                    break;
            }
        }

    }


    @Override
    public void disposeMsg(int disposeId, Object strMsg) {
        super.disposeMsg(disposeId, strMsg);
        switch (disposeId) {
            case 0://删除图片
                // The deleted tile's file id may be an existing id in datas or a newly uploaded
                // one in mImgs, so both lists are checked before the grid view is dropped.
                if (mObjects.contains((ModelFabushebei) strMsg))
                    mObjects.remove((ModelFabushebei) strMsg);
                if (datas.contains("" + ((ModelFabushebei) strMsg).getFile())) {
                    datas.remove("" + ((ModelFabushebei) strMsg).getFile());
                }
                if (mImgs.contains("" + ((ModelFabushebei) strMsg).getFile()))
                    mImgs.remove("" + ((ModelFabushebei) strMsg).getFile());
                mObjects.remove((ModelFabushebei) strMsg);
                mFixGridLayout.removeView(((ModelFabushebei) strMsg));
                // Removing and re-adding the add tiles moves them back to the end of the grid.
                // With no video both add tiles return while fewer than 200 items remain; with a
                // video only add-image returns, and the limit is 199 because the video uses one
                // slot.
                if (TextUtils.isEmpty(videoid)) {
                    if (datas.size() + mImgs.size() < 200) {
                        mFixGridLayout.removeView(modelAddVideo);
                        mFixGridLayout.removeView(modelAddImage);
                        mFixGridLayout.addView(modelAddVideo);
                        mFixGridLayout.addView(modelAddImage);
                    }
                } else {
                    if (datas.size() + mImgs.size() < 199) {
                        mFixGridLayout.removeView(modelAddVideo);
                        mFixGridLayout.removeView(modelAddImage);
                        mFixGridLayout.addView(modelAddImage);
                    }
                }

                break;
            case 1://删除视频
                // Clearing both ids removes the "@video#thumbnail" entry from the next submission
                // and lets the add-video tile return.
                imgid = "";
                videoid = "";
                if (mObjects.contains((ModelFabuVideo) strMsg))
                    mObjects.remove((ModelFabuVideo) strMsg);
                if (datas.contains("" + ((ModelFabuVideo) strMsg).getFile()))
                    datas.remove("" + ((ModelFabuVideo) strMsg).getFile());
                mObjects.remove((ModelFabuVideo) strMsg);
                mFixGridLayout.removeView(((ModelFabuVideo) strMsg));
                if (datas.size() + mImgs.size() < 200) {
                    mFixGridLayout.removeView(modelAddVideo);
                    mFixGridLayout.removeView(modelAddImage);
                    mFixGridLayout.addView(modelAddVideo);
                    mFixGridLayout.addView(modelAddImage);
                }
                break;
            case 10001:
                category = ((MCategory) strMsg);
                cateId = category.id;
                tv_sbxx.setText(category.name);
                // The listing kind follows the category: a name containing "搅拌站" (mixing station)
                // switches to state 1, any other name to state 2, and the title changes to match.
                // The title always uses the "添加" (add) form here, even when mid is set.
                if (category.name.contains("搅拌站")) {
                    state = 1;
                    mHeadlayout.setTitle("添加搅拌站");
                } else {
                    state = 2;
                    mHeadlayout.setTitle("添加设备");
                }
                break;
            case 10002:
                addressData = ((AddressData) strMsg);
                tv_address.setText(addressData.adress);
                break;
            case 10004:
                mBrand = (MBrand) strMsg;
                brandId = mBrand.id;
                tv_ppxx.setText(mBrand.name);
                break;
            case 10005:
                mModel = (MModel) strMsg;
                tv_sbxh.setText(mModel.name);
                break;
            case 10006:
                String time = (String) strMsg;
                tv_ccnx.setText(time);
                break;
            case 10018:
                usedData = (UsedData) strMsg;
                // Shows the usage amount and its unit joined with no separator, for example num
                // "300" and unit "小时" gives "300小时".
                tv_sysl.setText(usedData.num + usedData.unit);
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Binds every form view by id and sends clicks on the selector rows, the code button and the
     * publish button through Helper.delayClickLitener to this fragment's onClick.
     */
    private void findVMethod() {
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        clkrel_sbxx = (RelativeLayout) findViewById(R.id.clkrel_sbxx);
        tv_sbxx = (TextView) findViewById(R.id.tv_sbxx);
        clkrel_ppxx = (RelativeLayout) findViewById(R.id.clkrel_ppxx);
        tv_ppxx = (TextView) findViewById(R.id.tv_ppxx);
        clkrel_ccnx = (RelativeLayout) findViewById(R.id.clkrel_ccnx);
        tv_ccnx = (TextView) findViewById(R.id.tv_ccnx);
        clkrel_address = (RelativeLayout) findViewById(R.id.clkrel_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_gs_phone = (EditText) findViewById(R.id.et_gs_phone);
        et_name = (EditText) findViewById(R.id.et_name);
        phone = (TextView) findViewById(R.id.phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        clkrel_sbxx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_ppxx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_ccnx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_address.setOnClickListener(Helper.delayClickLitener(this));
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sbxh = (RelativeLayout) findViewById(R.id.clkrel_sbxh);
        tv_sbxh = (TextView) findViewById(R.id.tv_sbxh);
        clkrel_sbxh.setOnClickListener(Helper.delayClickLitener(this));
        // et_num is declared below the other fields but is bound here like the rest.
        et_num = (EditText) findViewById(R.id.et_num);
        left = (TextView) findViewById(R.id.left);
        lin_phone = (LinearLayout) findViewById(R.id.lin_phone);
        tv_sysl = (TextView) findViewById(R.id.tv_sysl);
        clkrel_sysl = (RelativeLayout) findViewById(R.id.clkrel_sysl);
        et_compan=(EditText)findViewById(R.id.et_compan);
    }

    public EditText et_num;

    //添加数据
    public void loaddata() {
        //给说明框设置可删除内容长度的监听
        et_info.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit = true;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // temp keeps the sequence handed to beforeTextChanged, and afterTextChanged
                // measures its length against 150.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_info.getSelectionStart();
                selectionEnd = et_info.getSelectionEnd();
                Log.i("gongbiao1", selectionStart + "");

                // Past 150 characters a toast is shown and the single character just before the
                // cursor is deleted. For example, typing a 151st character with the cursor at 151
                // deletes the range 150 to 151.
                if (temp.length() > 150) {

                    Helper.toast("最多不超过150字", getContext());
                    s.delete((selectionStart) - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_info.setText(s);
                    et_info.setSelection(tempSelection);
                }
                // The counter always shows the current length of et_info, whether or not text was
                // trimmed.
                tv_num.setText("" + et_info.getText().toString().length());
            }
        });
//设备id有值则为修改，没有值则为添加
        if (TextUtils.isEmpty(mid)) {
            lin_phone.setVisibility(View.VISIBLE);
        } else {
            lin_phone.setVisibility(View.GONE);
            ApisFactory.getApiMGetCloudEquipment().load(getContext(), this, "GetCloudEquipment", mid);
        }
//添加自己封装好的添加图片
        modelAddImage = new ModelAddImage(getActivity());
        modelAddVideo = new ModelAddVideo(getActivity());
        // Adding video first and then image keeps the two add tiles in that order at the end of
        // the grid, which the later remove and re-add steps preserve.
        mFixGridLayout.addView(modelAddVideo);
        mFixGridLayout.addView(modelAddImage);
//添加图片的跳转
        modelAddImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type 2 opens the photo choices in chooseDt and type 1 the video choices.
                chooseDt(2);
            }
        });
//添加视频的跳转
        modelAddVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chooseDt(1);
            }
        });
    }

    //获取上传的视屏和图片
    public void GetCloudEquipment(MCloudEquipment data, Son son) {
        if (data == null || son.getError() != 0) {
            return;
        }
//分别设置值
        cateId = data.categoryId;
        brandId = data.brandId;
        category.id = data.categoryId;
        mBrand.id = data.brandId;
        mModel.id = data.modelId;
        addressData.city = data.city;
        addressData.adress = data.address;
        addressData.lng = data.gisLng;
        addressData.lat = data.gisLat;
        tv_sbxx.setText(data.categoryName);
        tv_sbxh.setText(data.model);
        tv_ppxx.setText(data.brandName);
        // A year stored with a trailing "年" loses its last character for display, for example
        // "2015年" becomes "2015"; the check looks for "年" anywhere but always cuts the final
        // character.
        if (data.manufactureTime.lastIndexOf("年") != -1) {
            tv_ccnx.setText(data.manufactureTime.substring(0, data.manufactureTime.length() - 1));
        } else {
            tv_ccnx.setText(data.manufactureTime);
        }
        tv_sysl.setText(data.usedNums + data.usedUnit);
        tv_address.setText(data.address);
        et_info.setText(data.remark);
        if (!TextUtils.isEmpty(data.imgs)) {
            // The imgs string is a comma list in which a video entry starts with '@' and holds
            // "video#thumbnail". For example "@v1#t1,a,b" sets videoid to "v1" and imgid to "t1"
            // and puts a and b into datas.
            if (data.imgs.contains(",")) {
                for (int i = 0; i < data.imgs.split(",").length; i++) {
                    if (data.imgs.split(",")[i].startsWith("@")) {
                        imgid = data.imgs.split(",")[i].split("#")[1];
                        videoid = data.imgs.split(",")[i].split("#")[0].substring(1, data.imgs.split(",")[i].split("#")[0].length());
                    } else
                        datas.add(data.imgs.split(",")[i]);
                }
            } else {
                if (data.imgs.startsWith("@")) {
                    imgid = data.imgs.split("#")[1];
                    videoid = data.imgs.split("#")[0].substring(1, data.imgs.split("#")[0].length());
                } else {
                    datas.add(data.imgs);
                }

            }
            // With a video the grid becomes the video tile, then the image tiles, then add-image
            // only if fewer than 199 items are present; add-video is not shown again because only
            // one video is allowed.
            if (!TextUtils.isEmpty(videoid)) {
                mFixGridLayout.removeView(modelAddVideo);
                mFixGridLayout.removeView(modelAddImage);
                ModelFabuVideo fabuVideo = new ModelFabuVideo(getActivity(), "FrgFabuYuntu");
                fabuVideo.setData(imgid);
                fabuVideo.setFile(imgid);
                mFixGridLayout.addView(fabuVideo);
                for (int i = 0; i < datas.size(); i++) {
                    ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgFabuYuntu");
                    mModelImage.setData(datas.get(i));
                    mModelImage.setFile(datas.get(i));
                    mFixGridLayout.addView(mModelImage);
                }
                if (datas.size() + mImgs.size() < 199) {
                    mFixGridLayout.addView(modelAddImage);
                }
            } else {
                // Without a video the grid is cleared and rebuilt from datas, and both add tiles
                // are added back while fewer than 200 images exist.
                mFixGridLayout.removeView(modelAddImage);
                mFixGridLayout.removeAllViews();
                for (int i = 0; i < datas.size(); i++) {
                    ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgFabuYuntu");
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        if (requestCode != Activity.RESULT_OK) {
            if (resultCode == 1004 && data != null && requestCode == 10001) {
                // Every returned photo becomes one MFile named with the current yyyyMMddHHmmss
                // timestamp plus ".png", and all of them go up in a single MUploadFile request.
                ArrayList<ImageItem> photos = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                MFileList mModel = new MFileList();
                mModel.file = new ArrayList<>();
                if (photos != null && photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        MFile mMFile = new MFile(ByteString.of(F.bitmap2Byte(photos.get(i).path)), "yes", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                        mModel.file.add(mMFile);
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(), this, "MUploadFile", mModel);
                }
            }

            //视频拍摄的返回
            if (requestCode == 888) {
                getActivity();
                if (resultCode == Activity.RESULT_OK) {

                    String path = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(path)) {
                        // A MINI_KIND thumbnail is taken from the video file, compressed to JPEG
                        // and uploaded as UpLoadingVideoImg; if no thumbnail can be made the
                        // method returns before the video itself is uploaded.
                        Bitmap mBitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);

                        phoneBytes = Bitmap2Bytes(mBitmap);
                        if (phoneBytes == null)
                            return;
                        MFileList images = new MFileList();
                        images.file = new ArrayList<MFile>();
                        try {
                            MFile image = new MFile(ByteString.of(phoneBytes), "yes", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                            images.file.add(image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ApisFactory.getApiMUploadFile().load(getActivity(), this, "UpLoadingVideoImg", images);
                    }


                    // The video is uploaded as a separate request named UpLoadingVideo, so the
                    // thumbnail and video responses can arrive in either order; UpLoadingVideo and
                    // UpLoadingVideoImg share imgid and videoTile to handle both orders.
                    MFileList videos = new MFileList();
                    videos.file = new ArrayList<MFile>();
                    try {
                        MFile video = new MFile(ByteString.of(F.file2Bytes(path)), "", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".mp4");
                        videos.file.add(video);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(), this, "UpLoadingVideo", videos);

                }
            }


            if (requestCode == 0) {
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    // The content URI is turned into a file path first, because the thumbnail and
                    // byte reading below need a path rather than a URI.
                    Uri uri = data.getData();
                    String path = UriToPathUtil.getRealFilePath(getContext(), uri);
                    if (!TextUtils.isEmpty(path)) {
                        Bitmap mBitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);

                        phoneBytes = Bitmap2Bytes(mBitmap);
                        if (phoneBytes == null)
                            return;
                        MFileList images = new MFileList();
                        images.file = new ArrayList<MFile>();
                        try {
                            MFile image = new MFile(ByteString.of(phoneBytes), "yes", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                            images.file.add(image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ApisFactory.getApiMUploadFile().load(getActivity(), this, "UpLoadingVideoImg", images);
                    }


                    MFileList videos = new MFileList();
                    videos.file = new ArrayList<MFile>();
                    try {
                        MFile video = new MFile(ByteString.of(F.file2Bytes(path)), "", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".mp4");
                        videos.file.add(video);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(), this, "UpLoadingVideo", videos);

                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //选择视频还是拍摄
    public void chooseDt(final int type) {
        View textEntryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_fabu, null);
        TextView tv_photo = (TextView) textEntryView.findViewById(R.id.tv_photo);
        TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
        TextView tv_chosoe = (TextView) textEntryView.findViewById(R.id.tv_chosoe);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager windowManager = ((Activity) getContext()).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
        // 点击外部可取消dialog
        mDialog.setCanceledOnTouchOutside(true);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (type) {
                    case 1://拍摄视频
                        startActivityForResult(new Intent(getContext(), VideoRecorderActivity.class), 888);
                        break;
                    case 2://拍摄照片
                        // Camera capture takes one photo at a time, and the "TAKE" extra makes the
                        // picker open the camera directly; its result comes back under request
                        // 10001.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 10001);
                        break;
                }
                mDialog.dismiss();
            }
        });
        tv_chosoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1://选择视频
                        Intent innerIntent = new Intent();
                        innerIntent.setType("video/*");
                        innerIntent.setAction(Intent.ACTION_GET_CONTENT);
                        innerIntent.addCategory(Intent.CATEGORY_OPENABLE);

                        startActivityForResult(innerIntent, 0);
                        break;
                    case 2://选择照片
                        // The picker limit is the number of free slots. For example, with 3
                        // existing and 2 new images and no video the limit is 200 minus 5, which
                        // is 195; with a video it is 199 minus 5, which is 194.
                        if (TextUtils.isEmpty(videoid))
                            ImagePicker.getInstance().setSelectLimit(200 - (datas.size() + mImgs.size()));
                        else
                            ImagePicker.getInstance().setSelectLimit(199 - (datas.size() + mImgs.size()));
                        Intent intent1 = new Intent(getContext(), ImageGridActivity.class);
                        startActivityForResult(intent1, 10001);
                        break;
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * Runs only when the request succeeded and result.code is 1. It adds the returned ids to mImgs
     * and then rebuilds the whole grid: existing images, new images, the video tile if videoid is
     * set, and then the add tiles allowed by the remaining count.
     */
    public void MUploadFile(MRet result, Son son) {
        if (son.getError() == 0 && result.code == 1) {
            if (result.msg.contains(",")) {
                // msg may hold several ids joined by commas, for example "x,y" adds x and y, so
                // uploading several photos at once adds one tile for each.
                for (int i = 0; i < result.msg.split(",").length; i++) {
                    mImgs.add(result.msg.split(",")[i]);
                }
            } else {
                mImgs.add(result.msg);
            }


            mFixGridLayout.removeView(modelAddImage);
            mFixGridLayout.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgFabuYuntu");
                mModelImage.setData(datas.get(i));
                mModelImage.setFile(datas.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            for (int i = 0; i < mImgs.size(); i++) {
                ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgFabuYuntu");
                mModelImage.setData(mImgs.get(i));
                mModelImage.setFile(mImgs.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            if (!TextUtils.isEmpty(videoid)) {
                ModelFabuVideo fabuVideo = new ModelFabuVideo(getActivity(), "FrgFabuYuntu");
                fabuVideo.setData(imgid);
                fabuVideo.setFile(imgid);
                mFixGridLayout.addView(fabuVideo);
            }
            if (TextUtils.isEmpty(videoid)) {
                if (datas.size() + mImgs.size() < 200) {
                    mFixGridLayout.addView(modelAddVideo);
                    mFixGridLayout.addView(modelAddImage);
                }
            } else {
                if (datas.size() + mImgs.size() < 199) {
                    mFixGridLayout.addView(modelAddImage);
                }
            }


        }
    }

    /**
     * Stores the thumbnail id; if the video response already arrived and built its tile, that tile
     * is updated to show the thumbnail.
     */
    public void UpLoadingVideoImg(MRet data, Son son) {
        if (data == null || son.getError() != 0) {
            return;
        }
        //得到视屏的图片
        imgid = data.msg;
        if (videoTile != null && !TextUtils.isEmpty(videoid)) {
            videoTile.setData(imgid);
            videoTile.setFile(imgid);
        }
    }

    public void UpLoadingVideo(MRet data, Son son) {
        if (data == null || son.getError() != 0) {
            return;
        }
        //上传视屏，移除多余按钮
        videoid = data.msg;
        mFixGridLayout.removeView(modelAddVideo);
        mFixGridLayout.removeView(modelAddImage);
        ModelFabuVideo fabuVideo = new ModelFabuVideo(getActivity(), "FrgFabuYuntu");
        fabuVideo.setData(imgid);
        fabuVideo.setFile(imgid);
        mFixGridLayout.addView(fabuVideo);
        // Keeping the tile lets a thumbnail that arrives later update it.
        videoTile = fabuVideo;
        if (datas.size() + mImgs.size() < 199) {
            mFixGridLayout.addView(modelAddImage);
        }

    }

    @Override
    public void onClick(View v) {
        if (R.id.clkrel_sbxx == v.getId()) {
            // Clearing the category and brand when both are set makes the user pick them again in
            // order; in that case the brandId passed to FrgJixing below is the empty string,
            // because it was just cleared.
            if (!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(brandId)) {
                cateId = "";
                brandId = "";
                tv_sbxx.setText("");
                tv_ppxx.setText("");
                tv_sbxh.setText("");
            }
            //点击设备信息
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class, "from", "FrgFabuYuntu","brandId", brandId);
        } else if (R.id.clkrel_ppxx == v.getId()) {
            //点击品牌信息
            if (!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(brandId)) {
                cateId = "";
                brandId = "";
                tv_sbxx.setText("");
                tv_ppxx.setText("");
                tv_sbxh.setText("");
            }
            // The brand picker receives the current cateId, which is empty if the line above
            // cleared it.
            Helper.startActivity(getContext(), FrgChoosePinpai.class, TitleAct.class, "from", "FrgFabuYuntu","categoryId", cateId);
        } else if (R.id.clkrel_ccnx == v.getId()) {
            //点击出场年限
            Helper.startActivity(getContext(), FrgChuchangnianxian.class, TitleAct.class, "from", "FrgFabuYuntu");
        } else if (R.id.clkrel_address == v.getId()) {
            //点击选择地址
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class).putExtra("from", "FrgFabuYuntu"));
        } else if (R.id.clktv_get_code == v.getId()) {
            //点击获取验证码
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
                return;
            }
            // Requests a code for the typed number; the countdown starts only after GetMobileMsg
            // confirms success.
            getMobileMsg(et_phone.getText().toString());
        } else if (R.id.clktv_fabu == v.getId()) {
            // Builds the media string that the add and edit APIs take. For example videoid "v1",
            // imgid "t1", datas [a] and mImgs [c] give "@v1#t1,a,c" once the trailing comma is
            // removed.
            StringBuilder stringBuilder = new StringBuilder();
            // The video entry is written only when both the video and thumbnail ids are set, so a
            // video whose thumbnail upload has not finished is left out.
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
            // With no media at all imgs stays null, and in add mode the first check below rejects
            // it.
            if (!TextUtils.isEmpty(stringBuilder.toString()))
                imgs = stringBuilder.toString().subSequence(0, stringBuilder.toString().length() - 1) + "";

            // Add mode checks the fields in a fixed order and stops at the first missing one,
            // checking the phone number's format last; edit mode skips all of these checks.
            if (TextUtils.isEmpty(mid)) {
                //判断是否输入是设备id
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
                if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Helper.toast("请输入详情描述", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Helper.toast("请输入联系人", getContext());
                    return;
                }
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    Helper.toast("请选择停放地点", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    Helper.toast("请输入联系电话", getContext());
                    return;
                }
                if(TextUtils.isEmpty(et_compan.getText().toString())){
                    Helper.toast("请输入公司名称",getContext());
                    return;
                }
                if (!F.isMobile(et_phone.getText().toString())) {
                    Helper.toast("请输入正确的手机号码", getContext());
                    return;
                }
                //判断是添加设备还是添加搅拌站
                switch (state) {
                    case 1:
                        ApisFactory.getApiMAddCloudYard().load(getContext(), this, "AddCloudYard", imgs, category.id, mBrand.id, mModel.id, tv_ccnx.getText().toString(),
                                "1", "暂无", addressData.city, addressData.adress, addressData.lng, addressData.lat, et_info.getText().toString(), et_compan.getText().toString(), et_name.getText().toString(), et_phone.getText().toString());
                        break;
                    case 2:
                        ApisFactory.getApiMAddCloudEquip().load(getContext(), this, "AddCloudEquip", "", imgs, category.id, mBrand.id, mModel.id, tv_ccnx.getText().toString(),
                                "1", "暂无", addressData.city, addressData.adress, addressData.lng, addressData.lat, et_info.getText().toString(), et_compan.getText().toString(), et_name.getText().toString(), et_phone.getText().toString());
                        break;

                }

            } else {
                // Edit calls send mid together with the current selections but not the contact
                // name or phone, which are hidden in edit mode.
                switch (state) {
                    case 1:
                        ApisFactory.getApiMEditCloudYard().load(getContext(), this, "EditCloudYard", mid, imgs, category.id, mBrand.id, mModel.id, tv_ccnx.getText().toString(),
                                "1", "暂无", addressData.city, addressData.adress, addressData.lng, addressData.lat, et_info.getText().toString(),et_compan.getText().toString());
                        break;
                    case 2:
                        ApisFactory.getApiMEditCloudEquip().load(getContext(), this, "EditCloudEquip", mid, imgs, category.id, mBrand.id, mModel.id, tv_ccnx.getText().toString(),
                                "1", "暂无", addressData.city, addressData.adress, addressData.lng, addressData.lat, "", et_info.getText().toString(),et_compan.getText().toString());
                        break;

                }
            }
        } else if (R.id.clkrel_sbxh == v.getId()) {
            // A model can be chosen only after a category and brand appear, because the model
            // picker is filtered by cateId and brandId.
            if (TextUtils.isEmpty(tv_sbxx.getText().toString())) {
                Helper.toast("请选择设备信息", getContext());
                return;
            }
            if (TextUtils.isEmpty(tv_ppxx.getText().toString())) {
                Helper.toast("请选择品牌信息", getContext());
                return;
            }
            Helper.startActivity(getContext(), FrgXinghao.class, TitleAct.class, "from", "FrgFabuYuntu","cateId",cateId, "brandId", brandId );

        }
    }

    /**
     * After an edit succeeds, a 10001 message is sent to every handler registered as
     * "FrgWodeYuntuSon" and the screen closes.
     */
    public void EditCloudEquip(final MRet data, final Son son) {

        if (data == null || son.getError() != 0) {
            return;
        }
        Helper.toast("修改成功", getContext());
        Frame.HANDLES.sentAll("FrgWodeYuntuSon", 10001, null);
        getActivity().finish();
    }

    /**
     * A successful add shows a toast and closes the screen without sending any message.
     */
    public void AddCloudEquip(final MRet data, final Son son) {

        if (data == null || son.getError() != 0) {
            return;
        }
        Helper.toast("发布成功", getContext());
        getActivity().finish();
    }


    /**
     * Does the same as EditCloudEquip for mixing stations: a toast, the 10001 message to
     * "FrgWodeYuntuSon", then the screen closes.
     */
    public void EditCloudYard(final MRet data, final Son son) {

        if (data == null || son.getError() != 0) {
            return;
        }
        Helper.toast("修改成功", getContext());
        Frame.HANDLES.sentAll("FrgWodeYuntuSon", 10001, null);
        getActivity().finish();
    }


    /**
     * Does the same as AddCloudEquip for mixing stations.
     */
    public void AddCloudYard(final MRet data, final Son son) {

        if (data == null || son.getError() != 0) {
            return;
        }
        Helper.toast("发布成功", getContext());
        getActivity().finish();
    }

    private void getMobileMsg(String phone) {
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", phone, 0d);
    }

    /**
     * Only a successful response resets the countdown to 60 and starts it, so a failed request
     * leaves the button clickable.
     */
    public void GetMobileMsg(MRet ret, Son son) {
        if (ret == null || son.getError() != 0) {
            return;
        }
        times = 60;
        doTimer();
        Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
    }

    private Runnable runnable;

    private Handler handler;

    /**
     * Cancels any countdown still running and starts a new one. The first tick runs at once and
     * shows 59, each later tick follows one second after the last, and after 60 ticks the button
     * becomes clickable again with its original label.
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
        // Removing the pending tick stops the countdown from touching views after the fragment is
        // destroyed.
        if (runnable != null)
            handler.removeCallbacks(runnable);
    }

    /**
     * Holds the compressed bytes of the last video thumbnail made in onActivityResult.
     */
    private byte[] phoneBytes;

    /**
     * Encodes the bitmap as JPEG at quality 30, which keeps the thumbnail upload small.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        // 视频无法生成缩略图时返回null
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }
}
