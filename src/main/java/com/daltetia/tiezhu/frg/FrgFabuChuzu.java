/*
 * A form for publishing a new equipment rental listing or, when the activity was started with a
 * "mid" extra, editing an existing one. Choices made on other screens arrive through disposeMsg as
 * tagged objects and are shown in the form's text views. Picked images and one video with its
 * thumbnail are uploaded first; the returned ids are kept in datas, mImgs, imgid and videoid and
 * drawn as tiles in mFixGridLayout, followed by the add-video and add-image tiles. On submit these
 * ids are joined into one comma-separated string and sent to the add or edit API. Each load call
 * names, as a string, the method here that takes that call's response and a Son.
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
import android.widget.RadioButton;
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

public class FrgFabuChuzu extends BaseFrg {
    public FixGridLayout mFixGridLayout;
    public RelativeLayout clkrel_sbxx;
    public TextView tv_sbxx;
    public RelativeLayout clkrel_ppxx;
    public TextView tv_ppxx;
    public RelativeLayout clkrel_ccnx;
    public TextView tv_ccnx;
    public EditText et_num;
    public EditText et_bargain;
    public RelativeLayout clkrel_address;
    public TextView tv_address;
    public EditText et_info;
    public TextView tv_num;
    public EditText et_name;
    public TextView phone;
    public EditText et_phone;
    public TextView clktv_get_code;
    public EditText et_code;
    public TextView clktv_fabu;
    public RadioButton rbtn_dz;
    public RadioButton rbtn_ml;
    /**
     * Id of the uploaded thumbnail of the listing's video. It is filled by UpLoadingVideoImg or
     * parsed from a loaded listing, and cleared when the video tile is deleted or a new video is
     * chosen.
     */
    private String imgid;
    /**
     * Id of the uploaded video. When it is empty there is no video, so the add-video tile may be
     * shown and the grid allows 200 images instead of 199.
     */
    private String videoid;
    /**
     * Image ids returned by uploads made on this screen, kept apart from the ids loaded from an
     * existing listing.
     */
    public List<String> mImgs = new ArrayList<>();
    private List<View> mObjects = new ArrayList<>();
    /**
     * Image ids read from an existing listing in edit mode. In the submitted string they come
     * before the ids in mImgs.
     */
    public List<String> datas = new ArrayList<>();
    private MCategory category = new MCategory();
    private AddressData addressData = new AddressData();
    private LeaseData leaseData = new LeaseData();
    private UsedData usedData = new UsedData();
    private MBrand mBrand = new MBrand();
    private MModel mModel = new MModel();
    /**
     * The comma-separated media string built on submit; it is reset to null on each submit
     * attempt.
     */
    private String imgs;
    private ModelAddImage modelAddImage;
    private ModelAddVideo modelAddVideo;
    /**
     * Seconds left before the verification-code button can be used again.
     */
    private int times = 60;
    /**
     * Id of the listing being edited. When it is empty the screen creates a new listing and asks
     * for a contact name and phone.
     */
    private String mid;
    public TextView tv_zpjg;
    public TextView tv_sbxh;
    public TextView tv_sysl;
    public RelativeLayout clkrel_zpjg;
    public RelativeLayout clkrel_sbxh;
    private Runnable runnable;
    public RelativeLayout clkrel_sysl;
    public LinearLayout lin_phone;
    /**
     * Category and brand ids start as empty strings, so TextUtils.isEmpty treats "not chosen yet"
     * and "cleared" the same way.
     */
    private String cateid = "";
    private String brandId = "";
    /**
     * JPEG bytes of the most recent video thumbnail, built before that thumbnail is uploaded.
     */
    private byte[] phoneBytes;
    private Handler handler;

    /**
     * Reads mid before loaddata runs, because loaddata uses it to choose between create and edit
     * mode. findViewById only works once setContentView has inflated the layout.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fabu_chuzu);
        LoadingShow = true;
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    /**
     * Applies a result sent back from another screen, selected by msgTag. Each tag casts the
     * object to a fixed type without checking it, so a sender must pair the tag with that type.
     */
    @Override
    public void disposeMsg(int msgTag, Object object) {
        super.disposeMsg(msgTag, object);
        switch (msgTag){
            // Category chosen: its name is shown and its id is kept in cateid, which is later
            // passed to the brand and model pickers.
            case 10001:
                category = (MCategory) object;
                tv_sbxx.setText(category.name);
                cateid = category.id;
                break;
            // An image tile asked to be deleted. Its id is removed from whichever list holds it,
            // and its view is taken out of the grid.
            case 0:
                if (mObjects.contains((ModelFabushebei) object)) {
                    mObjects.remove((ModelFabushebei) object);
                }
                // getFile() is appended to "" so the lookup compares strings, matching how ids are
                // stored in both lists.
                if (datas.contains(((ModelFabushebei) object).getFile() + "")) {
                    datas.remove(((ModelFabushebei) object).getFile() + "");
                }
                if (mImgs.contains(((ModelFabushebei) object).getFile() + "")) {
                    mImgs.remove(((ModelFabushebei) object).getFile() + "");
                }
                mObjects.remove((ModelFabushebei) object);
                mFixGridLayout.removeView((ModelFabushebei) object);
                // The add tiles are removed and added again so they end up after the remaining
                // image tiles. With no video both tiles come back. For example, deleting one of 3
                // images leaves 2, and 2 < 200 re-adds both.
                if (TextUtils.isEmpty(videoid)){//如果含视频则不显示加号
                    if (datas.size() + mImgs.size() < 200) {//小于200个图片
                        mFixGridLayout.removeView(modelAddVideo);
                        mFixGridLayout.removeView(modelAddImage);
                        mFixGridLayout.addView(modelAddVideo);
                        mFixGridLayout.addView(modelAddImage);
                    }
                }else {
                    // With a video present the video takes one slot, so the limit is 199 and only
                    // the add-image tile is restored.
                    if (datas.size() + mImgs.size() < 199) {//小于200个图片
                        mFixGridLayout.removeView(modelAddVideo);
                        mFixGridLayout.removeView(modelAddImage);
                        mFixGridLayout.addView(modelAddImage);
                    }
                }
                break;
            case 10002:
                addressData = (AddressData) object;
                tv_address.setText(addressData.adress);
                break;
            case 10004:
                mBrand = (MBrand) object;
                brandId = mBrand.id;
                tv_ppxx.setText(mBrand.name);
                break;
            case 10005:
                mModel = (MModel) object;
                tv_sbxh.setText(mModel.name);
                break;
            case 10006:
                String time = (String) object;
                tv_ccnx.setText(time);
                break;
            // The video tile was deleted. Both ids are cleared so submit no longer writes the
            // "@video#thumbnail" entry, and the add-video tile comes back.
            case 1:
                imgid = "";
                videoid = "";
                if (mObjects.contains((ModelFabuVideo) object)) {
                    mObjects.remove((ModelFabuVideo) object);
                }
                if (datas.contains(((ModelFabuVideo) object).getFile() + "")) {
                    datas.remove(((ModelFabuVideo) object).getFile() + "");
                }
                mObjects.remove((ModelFabuVideo) object);
                mFixGridLayout.removeView((ModelFabuVideo) object);
                if (datas.size() + mImgs.size() < 200) {//小于200个图片
                    mFixGridLayout.removeView(modelAddVideo);
                    mFixGridLayout.removeView(modelAddImage);
                    mFixGridLayout.addView(modelAddVideo);
                    mFixGridLayout.addView(modelAddImage);
                }
                break;
            case 10008:
                // Price chosen. When the unit is the literal 面议 only that word is shown; otherwise
                // price and unit are joined, so a price of 300 with unit "元/天" reads "300元/天".
                leaseData = (LeaseData) object;
                if(leaseData.unit.equals("面议")){
                    tv_zpjg.setText(leaseData.unit);
                }else {
                    tv_zpjg.setText(leaseData.price+leaseData.unit);
                }
                break;
            case 10018:
                // Usage amount chosen: its number and unit are shown together.
                usedData = (UsedData) object;
                tv_sysl.setText(usedData.num + usedData.unit);
                break;
        }

    }

    private void initView() {
        findVMethod();
    }

    /**
     * Binds every form view by id. Each listener is built from this fragment, whose onClick
     * dispatches on the clicked view's id.
     */
    private void findVMethod() {
        mFixGridLayout = (FixGridLayout) this.findViewById(R.id.mFixGridLayout);
        clkrel_sbxx = (RelativeLayout) this.findViewById(R.id.clkrel_sbxx);
        tv_sbxx = (TextView) this.findViewById(R.id.tv_sbxx);
        clkrel_ppxx = (RelativeLayout) this.findViewById(R.id.clkrel_ppxx);
        tv_ppxx = (TextView) this.findViewById(R.id.tv_ppxx);
        clkrel_ccnx = (RelativeLayout) this.findViewById(R.id.clkrel_ccnx);
        tv_ccnx = (TextView) this.findViewById(R.id.tv_ccnx);
        et_num = (EditText) this.findViewById(R.id.et_num);
        et_bargain = (EditText) this.findViewById(R.id.et_bargain);
        clkrel_address = (RelativeLayout) this.findViewById(R.id.clkrel_address);
        tv_address = (TextView) this.findViewById(R.id.tv_address);
        et_info = (EditText) this.findViewById(R.id.et_info);
        tv_num = (TextView) this.findViewById(R.id.tv_num);
        et_name = (EditText) this.findViewById(R.id.et_name);
        phone = (TextView) this.findViewById(R.id.phone);
        et_phone = (EditText) this.findViewById(R.id.et_phone);
        clktv_get_code = (TextView) this.findViewById(R.id.clktv_get_code);
        et_code = (EditText) this.findViewById(R.id.et_code);
        clktv_fabu = (TextView) this.findViewById(R.id.clktv_fabu);
        rbtn_dz = (RadioButton) this.findViewById(R.id.rbtn_dz);
        rbtn_ml = (RadioButton) this.findViewById(R.id.rbtn_ml);
        tv_zpjg = (TextView) this.findViewById(R.id.tv_zpjg);
        clkrel_zpjg = (RelativeLayout) this.findViewById(R.id.clkrel_zpjg);
        tv_sbxh = (TextView) this.findViewById(R.id.tv_sbxh);
        tv_sysl = (TextView) this.findViewById(R.id.tv_sysl);
        clkrel_sbxh = (RelativeLayout) this.findViewById(R.id.clkrel_sbxh);
        clkrel_sysl = (RelativeLayout) this.findViewById(R.id.clkrel_sysl);
        lin_phone = (LinearLayout) this.findViewById(R.id.lin_phone);

        clkrel_sbxx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_ppxx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_ccnx.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_address.setOnClickListener(Helper.delayClickLitener(this));
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_zpjg.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sbxh.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_sysl.setOnClickListener(Helper.delayClickLitener(this));
    }

    /**
     * Adds the description length limit, starts loading the listing in edit mode, and puts the two
     * add tiles into the grid, video first and then image.
     */
    public void loaddata() {
        //实时监听输入内容
        et_info.addTextChangedListener(new TextWatcher() {
            private boolean isEdit = true;
            private int selectionStart;
            private int selectionEnd;
            // Holds the CharSequence passed to beforeTextChanged; afterTextChanged checks its
            // length against 150.
            private CharSequence temp;   // 监听前的文本

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 获取光标位置
                selectionStart = et_info.getSelectionStart();
                selectionEnd = et_info.getSelectionEnd();
                Log.i("editlog1", selectionStart + "");
                // Over 150 characters, the single character just before the cursor is removed, the
                // text is written back and the cursor is restored to where it was.
                if (temp.length() > 150) {
                    Helper.toast("最多不超过150字", getContext());
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_info.setText(editable);
                    et_info.setSelection(tempSelection);
                }
                // The counter shows the current character count of the description.
                tv_num.setText(et_info.getText().toString().length()+"");
            }
        });
        // Edit mode hides the contact phone section, because the edit call sends no name, phone or
        // code.
        if(!TextUtils.isEmpty(mid)){  //修改出租界面
            lin_phone.setVisibility(View.GONE);
            // The response arrives in GetEquipmentInfo, after the add tiles below are already in
            // the grid.
            ApisFactory.getApiMGetEquipmentInfo().load(getContext(), this, "GetEquipmentInfo", mid);
        }
        modelAddImage = new ModelAddImage(getActivity());
        modelAddVideo = new ModelAddVideo(getActivity());
        mFixGridLayout.addView(modelAddVideo);
        mFixGridLayout.addView(modelAddImage);
        modelAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens the image choice dialog; type 1 below opens the video one.
                chooseDt(2);

            }
        });
        modelAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDt(1);

            }
        });
    }

    /**
     * Fills the form with a stored listing. It also copies the ids, usage, price and address into
     * the model objects, so that submitting without changing a field sends the stored value.
     */
    public void GetEquipmentInfo(MEquipmentInfo data, Son son) {
        // A null response or a non-zero Son error leaves the form empty.
        if (data == null || son.getError() != 0) {
            return;
        }
        tv_sbxx.setText(data.category);
        tv_sbxh.setText(data.model);
        tv_ppxx.setText(data.brand);
        cateid = data.categoryId;
        brandId = data.brandId;
        category.id = data.categoryId;
        mBrand.id = data.brandId;
        mModel.id = data.modelId;
        usedData.num = data.usedNums;
        usedData.unit = data.usedUnit;
        leaseData.price = data.price;
        leaseData.unit = data.priceUnit;
        addressData.city = data.city;
        addressData.adress = data.address;
        addressData.lng = data.gisLng;
        addressData.lat = data.gisLat;
        et_bargain.setText(data.bargin);
        // If the text contains 年 anywhere, its last character is dropped, so "10年" is shown as
        // "10". Other text is shown unchanged.
        if (data.manufactureTime.lastIndexOf("年") != -1) {
            tv_ccnx.setText(data.manufactureTime.substring(0,data.manufactureTime.length()-1));
        } else {
            tv_ccnx.setText(data.manufactureTime);
        }
        tv_sysl.setText(data.usedNums + data.usedUnit);
        if(data.priceUnit.equals("面议")){
            tv_zpjg.setText(data.priceUnit);
        }else {
            tv_zpjg.setText(data.price + data.priceUnit);
        }
        tv_address.setText(data.address);
        et_info.setText(data.remark);
        // imgs is a comma-separated id list. An entry starting with "@" has the form
        // "@videoId#thumbnailId". For example "@v1#t1,a,b" gives videoid "v1", imgid "t1" and
        // datas [a, b].
        if (!TextUtils.isEmpty(data.imgs)) {
            if (data.imgs.contains(",")) {
                for (int i = 0; i < data.imgs.split(",").length; i++) {
                    if (data.imgs.split(",")[i].startsWith("@")){
                        imgid = data.imgs.split(",")[i].split("#")[1];
                        // substring(1, …) strips the leading "@" from the part before "#".
                        videoid = data.imgs.split(",")[i].split("#")[0].substring(1,data.imgs.split(",")[i].split("#")[0].length());
                    }else {
                        datas.add(data.imgs.split(",")[i]);
                    }
                }
            } else {
                // The same parsing, applied when the string holds a single entry and has no comma.
                if (data.imgs.startsWith("@")){
                    imgid = data.imgs.split("#")[1];
                    videoid = data.imgs.split("#")[0].substring(1,data.imgs.split("#")[0].length());
                }else {
                    datas.add(data.imgs);
                }
            }
            // With a video, the grid becomes: the existing tiles without the two add tiles, then
            // the video tile, then the images, then add-image only if fewer than 199 images.
            if(!TextUtils.isEmpty(videoid)){//如果含视频则加号不显示
                mFixGridLayout.removeView(modelAddVideo);
                mFixGridLayout.removeView(modelAddImage);
                ModelFabuVideo video = new ModelFabuVideo(getActivity(),"FrgFabuChuzu");
                video.setData(imgid);
                video.setFile(imgid);
                mFixGridLayout.addView(video);
                for (int i = 0; i < datas.size(); i++) {
                    ModelFabushebei mModelImage = new ModelFabushebei(getActivity(),"FrgFabuChuzu");
                    mModelImage.setData(datas.get(i));
                    mModelImage.setFile(datas.get(i));
                    mFixGridLayout.addView(mModelImage);
                }
                if (datas.size() + mImgs.size() < 199) {//小于200个图片
                    mFixGridLayout.addView(modelAddImage);
                }
            }else {
                // Without a video, the grid is cleared and rebuilt as images followed by both add
                // tiles. When imgs is empty this block is skipped and the two add tiles from
                // loaddata stay.
                mFixGridLayout.removeView(modelAddImage);
                mFixGridLayout.removeAllViews();
                for (int i = 0; i < datas.size(); i++) {
                    ModelFabushebei mModelImage = new ModelFabushebei(getActivity(),"FrgFabuChuzu");
                    mModelImage.setData(datas.get(i));
                    mModelImage.setFile(datas.get(i));
                    mFixGridLayout.addView(mModelImage);
                }
                if (datas.size() + mImgs.size() < 200) {//小于200个图片
                    mFixGridLayout.addView(modelAddVideo);
                    mFixGridLayout.addView(modelAddImage);
                }
            }
        }
    }

    /**
     * Handles the three pickers started from chooseDt. Code 10001 carries images from ImagePicker,
     * 888 carries a recorded video path, and 0 carries a video picked through the system content
     * chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != getActivity().RESULT_OK){
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null && requestCode == 10001) {
                    // Each picked image becomes one MFile named after the current second with a
                    // ".png" suffix. The whole batch goes in one upload, answered in MUploadFile.
                    ArrayList<ImageItem> datas = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    MFileList mModel = new MFileList();
                    mModel.file = new ArrayList<>();
                    if (datas != null && datas.size() > 0) {
                        for (int i = 0; i < datas.size(); i++) {
                            MFile mMFile = new MFile(ByteString.of(F.bitmap2Byte(datas.get(i).path)), "yes", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                            mModel.file.add(mMFile);
                        }
                        ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChuzu.this,"MUploadFile",mModel);
                    }
                }
            }
            // Request code 888 is the one chooseDt uses when it starts VideoRecorderActivity; the
            // recorder returns the file path in the "path" extra.
            if (requestCode == 888) {//录制视频
                if (resultCode == getActivity().RESULT_OK) {
                    String filePathTV = data.getStringExtra("path");
                    // imgid is cleared so showVideo cannot run with the old thumbnail id before
                    // the new thumbnail upload returns.
                    imgid = "";
                    if (!TextUtils.isEmpty(filePathTV)){
                        // A thumbnail is made from the video at MINI_KIND size and turned into
                        // JPEG bytes. If no thumbnail can be made, the method returns and the
                        // video is not uploaded either.
                        phoneBytes = Bitmap2Bytes(ThumbnailUtils.createVideoThumbnail(filePathTV, MediaStore.Images.Thumbnails.MINI_KIND));
                        if(phoneBytes == null)return;
                        MFileList images = new MFileList();
                        images.file = new ArrayList<MFile>();
                        try {
                            MFile file = new MFile(ByteString. of(phoneBytes),"yes",new SimpleDateFormat("yyyyMMddHHmmss")
                                    .format(new Date(System.currentTimeMillis()))+".png");
                            images.file.add(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The thumbnail and the video are sent as two separate uploads, answered
                        // by UpLoadingVideoImg and UpLoadingVideo. They may complete in either
                        // order.
                        ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChuzu.this,"UpLoadingVideoImg",images);
                    }
                    MFileList videos = new MFileList();
                    videos.file = new ArrayList<MFile>();
                    try {
                        MFile file = new MFile(ByteString.of(F.file2Bytes(filePathTV)), "",
                                new SimpleDateFormat("yyyyMMddHHmmss")
                                        .format(new Date(System.currentTimeMillis())) + ".mp4");
                        videos.file.add(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(),FrgFabuChuzu.this, "UpLoadingVideo", videos);
                }
            }
            // The literal 00 is the int 0, the request code used for the system video picker in
            // chooseDt. The content Uri is turned into a file path, and then the same thumbnail
            // and video uploads as for recording are made.
            if (requestCode == 00) {
                if (resultCode == getActivity().RESULT_OK) {
                    Uri uri = data.getData();
                    String filePathTV = UriToPathUtil.getRealFilePath(getContext(), uri);
                    imgid = "";
                    if (!TextUtils.isEmpty(filePathTV)){
                        phoneBytes = Bitmap2Bytes(ThumbnailUtils.createVideoThumbnail(filePathTV, MediaStore.Images.Thumbnails.MINI_KIND));
                        if(phoneBytes == null)return;
                        MFileList images = new MFileList();
                        images.file = new ArrayList<MFile>();
                        try {
                            MFile file = new MFile(ByteString. of(phoneBytes),"yes",new SimpleDateFormat("yyyyMMddHHmmss")
                                    .format(new Date(System.currentTimeMillis()))+".png");
                            images.file.add(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChuzu.this,"UpLoadingVideoImg",images);
                    }
                    MFileList videos = new MFileList();
                    videos.file = new ArrayList<MFile>();
                    try {
                        MFile file = new MFile(ByteString.of(F.file2Bytes(filePathTV)), "",
                                new SimpleDateFormat("yyyyMMddHHmmss")
                                        .format(new Date(System.currentTimeMillis())) + ".mp4");
                        videos.file.add(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(), FrgFabuChuzu.this,"UpLoadingVideo",videos);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Shows a full-width dialog at the bottom of the screen with camera, gallery and cancel
     * choices. type 1 means video and type 2 means images; both choices dismiss the dialog after
     * starting their activity.
     */
    public void chooseDt(final int type) {
        View textEntryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_fabu, null);
        TextView tv_photo = (TextView) textEntryView.findViewById(R.id.tv_photo);
        TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
        TextView tv_chosoe = (TextView) textEntryView.findViewById(R.id.tv_chosoe);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager m = ((Activity)getContext()).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // The dialog's width is set to the display width from the default Display before show().
        p.width = d.getWidth(); //设置dialog的宽度为当前手机屏幕的宽度
        p.gravity= Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(p);
        mDialog.show();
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
                switch (type){
                    case 2:
                        // Taking a photo limits the picker to one image; the result comes back
                        // with request code 10001.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, 10001);
                        break;
                    case 1:
                        // Request code 888 ties the recording to its branch in onActivityResult.
                        startActivityForResult(new Intent(getContext(), VideoRecorderActivity.class), 888);
                        break;
                }
                mDialog.dismiss();

            }
        });
        tv_chosoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type){
                    case 2:
                        // The gallery limit is the number of free slots. For example, with no
                        // video, 5 loaded and 10 uploaded images give 200 − 15 = 185; with a video
                        // it would be 184.
                        if (TextUtils.isEmpty(videoid)){//如果含视频则不显示加号
                            ImagePicker.getInstance().setSelectLimit(200 - (datas.size() + mImgs.size()));
                        }else {
                            ImagePicker.getInstance().setSelectLimit(199 - (datas.size() + mImgs.size()));
                        }
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        startActivityForResult(intent, 10001);
                        break;
                    case 1:
                        Intent intent2 = new Intent();
                        intent2.setType("video/*"); //视频
                        intent2.setAction(Intent.ACTION_GET_CONTENT);
                        intent2.addCategory(Intent.CATEGORY_OPENABLE);
                        // Request code 0 ties this picker to the matching branch in
                        // onActivityResult.
                        startActivityForResult(intent2, 00);
                        break;
                }
                mDialog.dismiss();
            }
        });
    }


    /**
     * Adds the ids returned by an image upload and redraws the grid. Nothing changes unless Son
     * reports no error and data.code is 1.
     */
    public void MUploadFile(MRet data, Son son) {
        if (son.getError() != 0 || data.code != 1)
            return;
        // msg holds the new ids separated by commas, so "a,b" adds two ids and "a" adds one.
        if (data.msg.contains(",")) {
            for (int i = 0; i < data.msg.split(",").length; i++) {
                mImgs.add(data.msg.split(",")[i]);
            }
        } else {
            mImgs.add(data.msg);
        }
        mFixGridLayout.removeView(modelAddImage);
        // The grid is rebuilt from scratch in this order: loaded images, uploaded images, the
        // video tile if there is a video, then the add tiles that still fit.
        mFixGridLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            ModelFabushebei mModelImage = new ModelFabushebei(getActivity(),"FrgFabuChuzu");
            mModelImage.setData(datas.get(i));
            mModelImage.setFile(datas.get(i));
            mFixGridLayout.addView(mModelImage);
        }
        for (int i = 0; i < mImgs.size(); i++) {
            ModelFabushebei mModelImage = new ModelFabushebei(getActivity(),"FrgFabuChuzu");
            mModelImage.setData(mImgs.get(i));
            mModelImage.setFile(mImgs.get(i));
            mFixGridLayout.addView(mModelImage);
        }
        if(!TextUtils.isEmpty(videoid)){
            ModelFabuVideo video = new ModelFabuVideo(getActivity(),"FrgFabuChuzu");
            video.setData(imgid);
            video.setFile(imgid);
            mFixGridLayout.addView(video);
        }
        // The add tiles follow the same rule as in disposeMsg: both when there is no video and
        // fewer than 200 images, only add-image when there is a video and fewer than 199.
        if (TextUtils.isEmpty(videoid)){//如果含视频则不显示加号
            if (datas.size() + mImgs.size() < 200) {//小于200个图片
                mFixGridLayout.addView(modelAddVideo);
                mFixGridLayout.addView(modelAddImage);
            }
        }else {
            if (datas.size() + mImgs.size() < 199) {//小于200个图片
                mFixGridLayout.addView(modelAddImage);
            }
        }
    }

    /**
     * Stores the thumbnail id. The tile is drawn only once the video id has also arrived, so
     * whichever of the two uploads finishes second calls showVideo.
     */
    public void UpLoadingVideoImg(MRet object, Son son) {
        if (object == null || son.getError()!=0) return;
        imgid = object.msg;
        if (!TextUtils.isEmpty(videoid)) showVideo();
    }

    /**
     * Stores the video id and draws the tile if the thumbnail id has already come back.
     */
    public void UpLoadingVideo(MRet data, Son son) {
        if (data == null || son.getError()!=0) return;
        videoid = data.msg;
        if (!TextUtils.isEmpty(imgid)) showVideo();
    }

    /**
     * Appends the video tile, using the thumbnail id as its image. The add-video tile is dropped,
     * since there can only be one video, and add-image is appended after it while fewer than 199
     * images are present.
     */
    private void showVideo() {
        mFixGridLayout.removeView(modelAddVideo);
        mFixGridLayout.removeView(modelAddImage);
        ModelFabuVideo video = new ModelFabuVideo(getActivity(),"FrgFabuChuzu");
        video.setData(imgid);
        video.setFile(imgid);
        mFixGridLayout.addView(video);
        if (datas.size() + mImgs.size() < 199) {//小于200个图片
        mFixGridLayout.addView(modelAddImage);
        }
    }



    /**
     * Routes clicks on the form's rows and buttons by view id: opening picker screens, requesting
     * a verification code, or submitting.
     */
    @Override
    public void onClick(View v) {
        if (R.id.clkrel_sbxx == v.getId()) {
            // When both a category and a brand are already set, choosing the category again clears
            // category, brand and model, so the brand and model must be picked again for the new
            // category.
            if(!TextUtils.isEmpty(cateid) && !TextUtils.isEmpty(brandId)){  //更换设备信息后品牌型号需要重新选择
                cateid = "";
                brandId = "";
                tv_sbxx.setText("");
                tv_ppxx.setText("");
                tv_sbxh.setText("");
            }
            // brandId is passed after the reset above, so it is empty whenever the reset ran.
            Helper.startActivity(getContext(), FrgJixing.class, TitleAct.class, "from", "FrgFabuChuzu","brandId",brandId);
        } else if (R.id.clkrel_ppxx == v.getId()) {
            if(!TextUtils.isEmpty(cateid) && !TextUtils.isEmpty(brandId)){ //更换设备信息后品牌型号需要重新选择
                cateid = "";
                brandId = "";
                tv_sbxx.setText("");
                tv_ppxx.setText("");
                tv_sbxh.setText("");
            }
            Helper.startActivity(getContext(), FrgChoosePinpai.class, TitleAct.class, "from", "FrgFabuChuzu","categoryId",cateid);
        } else if (R.id.clkrel_ccnx == v.getId()) {
            Helper.startActivity(getContext(), FrgChuchangnianxian.class, TitleAct.class, "from", "FrgFabuChuzu");
        } else if (R.id.clkrel_address == v.getId()) {
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class).putExtra("from", "FrgFabuChuzu"));
        } else if (R.id.clktv_get_code == v.getId()) {
            // An empty phone number stops here with a toast and no request.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
                return;
            } else {
                getMobileMsg(et_phone.getText().toString());
            }
        } else if (R.id.clktv_fabu == v.getId()) {
            // Builds the media string in the form GetEquipmentInfo parses. For example, videoid
            // "v", imgid "t", datas [a] and mImgs [b] give "@v#t,a,b". The trailing comma is cut
            // off by subSequence.
            StringBuilder stringBuilder = new StringBuilder();
            imgs = null;
            // The video entry is written only when both ids are present, so a video whose uploads
            // are still pending is left out.
            if(!TextUtils.isEmpty(imgid) && !TextUtils.isEmpty(videoid)){
                stringBuilder.append("@"+videoid+"#"+imgid+",");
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
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                imgs = stringBuilder.toString().subSequence(0, stringBuilder.toString().length() - 1) + "";
            }
            // New listing: fields are checked in a fixed order and the first empty or invalid one
            // shows its toast and stops. The phone format is checked last, after all empty checks.
            if (TextUtils.isEmpty(mid)) {
                if(TextUtils.isEmpty(imgs)){
                    Helper.toast("请上传设备照片或视频", getContext());
                    return;
                }else if(TextUtils.isEmpty(tv_sbxx.getText().toString())){
                    Helper.toast("请选择设备信息", getContext());
                    return;
                }else if(TextUtils.isEmpty(tv_ppxx.getText().toString())){
                    Helper.toast("请选择品牌信息", getContext());
                    return;
                }else if(TextUtils.isEmpty(tv_ccnx.getText().toString())){
                    Helper.toast("请选择出厂年限", getContext());
                    return;
                }else if(TextUtils.isEmpty(tv_sysl.getText().toString())){
                    Helper.toast("请选择使用数量", getContext());
                    return;
                }else if(TextUtils.isEmpty(et_info.getText().toString())){
                    Helper.toast("请输入详情描述", getContext());
                    return;
                }else if(TextUtils.isEmpty(et_name.getText().toString())){
                    Helper.toast("请输入联系人", getContext());
                    return;
                }else if(TextUtils.isEmpty(tv_address.getText().toString())){
                    Helper.toast("请选择停放地点", getContext());
                    return;
                }else if(TextUtils.isEmpty(et_phone.getText().toString())){
                    Helper.toast("请输入联系电话", getContext());
                    return;
                }else if(TextUtils.isEmpty(et_bargain.getText().toString())){
                    Helper.toast("请输入信息担保费", getContext());
                    return;
                }else if(!F.isMobile(et_phone.getText().toString())){
                    Helper.toast("请输入正确的手机号码", getContext());
                    return;
                }
                ApisFactory.getApiMAddEquipment().
                        load(getContext(), this, "AddEquipment", "2", imgs,category.id,
                                mBrand.id, tv_ccnx.getText().toString(), usedData.num, usedData.unit,
                                mModel.id, leaseData.price, leaseData.price, leaseData.unit, et_bargain.getText().toString(),
                                addressData.city, addressData.adress, addressData.lng, addressData.lat, et_info.getText().toString(),
                                et_name.getText().toString(), et_phone.getText().toString());
            } else {
                // Edit mode sends the listing id instead of "2" and sends no name or phone. None
                // of the checks above run in this mode.
                ApisFactory.getApiMEditEquipment().
                        load(getContext(), this, "EditEquipment", mid, imgs,category.id,
                                mBrand.id, tv_ccnx.getText().toString(), usedData.num, usedData.unit,
                                mModel.id, leaseData.price, leaseData.price, leaseData.unit, et_bargain.getText().toString(),
                                addressData.city, addressData.adress, addressData.lng, addressData.lat,
                                et_info.getText().toString(), 1d);
            }
        } else if (R.id.clkrel_zpjg == v.getId()) {
            Helper.startActivity(getContext(), FrgTianxieZupinJiage.class, TitleAct.class, "from", "FrgFabuChuzu");
        } else if (R.id.clkrel_sbxh == v.getId()) {
            // Picking a model needs both category and brand text, since both ids are passed to the
            // model screen.
            if(TextUtils.isEmpty(tv_sbxx.getText().toString())){
                Helper.toast("请选择设备信息", getContext());
                return;
            }else if (TextUtils.isEmpty(tv_ppxx.getText().toString())){
                Helper.toast("请选择品牌信息", getContext());
                return;
            }
            Helper.startActivity(getContext(), FrgXinghao.class, TitleAct.class, "from", "FrgFabuChuzu","cateId",cateid,"brandId",brandId);
        } else if (R.id.clkrel_sysl == v.getId()) {
            Helper.startActivity(getContext(), FrgShiyongshuliang.class, TitleAct.class, "from", "FrgFabuChuzu");
        }

    }

    /**
     * A successful publish shows a toast and closes the activity. On error the form stays open as
     * it is.
     */
    public void AddEquipment(MRet data, Son son) {
        if (data == null || son.getError()!=0)
            return;
        Helper.toast("发布成功", getContext());
        getActivity().finish();
    }

    /**
     * After a successful edit, tag 10001 with no payload is sent under the name FrgWodeChuzuSon
     * before the activity closes.
     */
    public void EditEquipment(MRet data, Son son) {
        if (data == null || son.getError()!=0)
            return;
        Helper.toast("修改成功", getContext());
        Frame.HANDLES.sentAll("FrgWodeChuzuSon",10001, null);
        getActivity().finish();
    }
    private void getMobileMsg(String mobile) {
        com.dorberex.common.proto.ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", mobile, 0.0);

    }

    /**
     * When the code has been sent, the countdown is reset to 60 seconds and started. Requesting
     * again later restarts it from 60.
     */
    public void GetMobileMsg(MRet data, Son son) {
        if (data == null || son.getError() != 0)
            return;
        times = 60;
        doTimer();
        Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
    }
    /**
     * Any pending tick is removed first, so only one countdown runs at a time. The first tick runs
     * at once and shows 59. Each tick schedules the next one a second later. When times is 0 the
     * button is made clickable again, so from 60 the countdown takes 61 ticks.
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
                        clktv_get_code.setText(times + "s" + "后重新获取");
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

    /**
     * Removes the pending countdown tick so it does not update the button after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
    //将Bitmap转化成byte数组
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        // Returns null for a null bitmap, which the callers check. Otherwise the bitmap is
        // compressed as JPEG at quality 30.
        if (bm == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    /**
     * The title depends on whether mid is set: "发布出租" for a new listing and "修改出租" for an edit.
     */
    @Override
    public void setActionBar(ActionBar mHeadlayout, Context context) {
        super.setActionBar(mHeadlayout, context);
        if(TextUtils.isEmpty(mid)){
            this.mHeadlayout.setTitle("发布出租");
        }else {
            this.mHeadlayout.setTitle("修改出租");
        }
    }
}
