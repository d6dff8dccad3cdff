/*
 * Collects an error report about one target, whose id and title come from the launching Intent,
 * and submits it together with a mistake type, a description, a contact name and a phone number.
 * Photos and one recorded video are uploaded first, and the server returns file ids for them.
 * Those ids live in mImgs, imgid and videoid. The attachment grid is rebuilt from those fields
 * after each upload or removal, and the submit click joins them into one string. Network responses
 * come back to the fragment methods named in each load call, so the string passed to load must
 * match a method name here.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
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
import com.dorberex.common.proto.MMistakeTypeList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.util.MistakeSelector;
import com.daltetia.tiezhu.video.VideoRecorderActivity;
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
 * 我要纠错
 */
public class FrgWoyaoJiucuo extends BaseFrg {
    public RelativeLayout clkrel_jclx;
    public TextView clktv_fabu;
    public TextView clktv_get_code;
    public EditText et_code;
    public EditText et_info;
    public EditText et_name;
    public EditText et_phone;
    public LinearLayout lin_phone;
    public FixGridLayout mFixGridLayout;
    public TextView phone;
    public TextView tv_dqmc;
    public TextView tv_jclx;
    public TextView tv_num;
    private ModelAddImage modelAddImage;
    private ModelAddVideo modelAddVideo;
    private Handler handler;
    private Runnable runnable;
    /**
     * Server file ids of uploaded photos, filled from the comma-separated msg of each MUploadFile
     * response.
     */
    public List<String> mImgs = new ArrayList<>();
    private List<View> mObjects = new ArrayList<>();
    /**
     * Listed before mImgs whenever the grid is rebuilt or the submit string is built, and counted
     * with mImgs against the 9-slot limit.
     */
    public List<String> datas = new ArrayList<>();
    /**
     * Seconds left on the verification-code countdown; GetMobileMsg resets it to 60 before each
     * run.
     */
    private int times = 60;
    private String title;
    private String targetId;
    /**
     * Options offered by MistakeSelector; it stays empty until GetMistakeTypeList succeeds.
     */
    private ArrayList<String> mistakes = new ArrayList<>();
    private byte[] phoneBytes;
    /**
     * Server id of the video thumbnail, set by UpLoadingVideoImg and cleared when the video tile
     * is removed.
     */
    private String imgid;
    /**
     * Server id of the uploaded video. A non-empty value means a video is attached, which reserves
     * one grid slot and hides the add-video tile.
     */
    private String videoid;
    /**
     * Tile made by UpLoadingVideo, kept so a thumbnail id that arrives later can still be shown on
     * it.
     */
    private ModelFabuVideo videoTile;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_woyao_jiucuo);
        targetId = getActivity().getIntent().getStringExtra("targetId");
        title = getActivity().getIntent().getStringExtra("title");
        LoadingShow = true;
        initView();
        loaddata();
    }

    /**
     * Handles removal messages from grid tiles: what 0 removes a photo tile and what 1 removes the
     * video tile. Both cases then put the add tiles back at the end of the grid, so they stay
     * after the attachments.
     */
    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // Drops the photo's id from every list that may hold it, so later counts and the
            // submit string no longer include it.
            case 0:
                if (mObjects.contains((ModelFabushebei) obj)) {
                    mObjects.remove((ModelFabushebei) obj);
                }
                if (datas.contains(((ModelFabushebei) obj).getFile() + "")) {
                    datas.remove(((ModelFabushebei) obj).getFile() + "");
                }
                if (mImgs.contains(((ModelFabushebei) obj).getFile() + "")) {
                    mImgs.remove(((ModelFabushebei) obj).getFile() + "");
                }
                mObjects.remove((ModelFabushebei) obj);
                mFixGridLayout.removeView((ModelFabushebei) obj);
                // Add tiles are removed before they are added again, which keeps them from
                // appearing twice and moves them to the end. For example, with 3 photos and no
                // video, 3 < 9, so both add tiles return. With a video attached the limit is 8 and
                // only the add-image tile returns.
                if (TextUtils.isEmpty(videoid)) {
                    if ((datas.size() + mImgs.size()) < 9) {
                        mFixGridLayout.removeView(modelAddVideo);
                        mFixGridLayout.removeView(modelAddImage);
                        mFixGridLayout.addView(modelAddVideo);
                        mFixGridLayout.addView(modelAddImage);
                    }
                } else {
                    if ((datas.size() + mImgs.size()) < 8) {
                        mFixGridLayout.removeView(modelAddVideo);
                        mFixGridLayout.removeView(modelAddImage);
                        mFixGridLayout.addView(modelAddImage);
                    }
                }
                break;
            case 1:
                // Clearing both ids detaches the video, so the submit string drops the
                // "@video#thumb" part and the 9-photo limit applies again.
                imgid = "";
                videoid = "";
                if (mObjects.contains((ModelFabuVideo) obj)) {
                    mObjects.remove((ModelFabuVideo) obj);
                }
                if (datas.contains(((ModelFabuVideo) obj).getFile() + "")) {
                    datas.remove(((ModelFabuVideo) obj).getFile() + "");
                }
                mObjects.remove((ModelFabuVideo) obj);
                mFixGridLayout.removeView((ModelFabuVideo) obj);
                if ((datas.size() + mImgs.size()) < 9) {
                    mFixGridLayout.removeView(modelAddVideo);
                    mFixGridLayout.removeView(modelAddImage);
                    mFixGridLayout.addView(modelAddVideo);
                    mFixGridLayout.addView(modelAddImage);
                }
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_dqmc = (TextView) findViewById(R.id.tv_dqmc);
        clkrel_jclx = (RelativeLayout) findViewById(R.id.clkrel_jclx);
        tv_jclx = (TextView) findViewById(R.id.tv_jclx);
        et_info = (EditText) findViewById(R.id.et_info);
        tv_num = (TextView) findViewById(R.id.tv_num);
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        lin_phone = (LinearLayout) findViewById(R.id.lin_phone);
        et_name = (EditText) findViewById(R.id.et_name);
        phone = (TextView) findViewById(R.id.phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        clktv_get_code = (TextView) findViewById(R.id.clktv_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        clktv_fabu = (TextView) findViewById(R.id.clktv_fabu);
        clkrel_jclx.setOnClickListener(Helper.delayClickLitener(this));
        clktv_get_code.setOnClickListener(Helper.delayClickLitener(this));
        clktv_fabu.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        tv_dqmc.setText(title);
        // The response arrives in GetMistakeTypeList.
        ApisFactory.getApiMGetMistakeTypeList().load(getContext(), this, "GetMistakeTypeList", 1.0);
        et_info.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;//光标开始位置
            private int selectionEnd;//光标结束位置
            private final int charMaxNum = 150;//最大字数
            //是否重新设置文本
            private boolean isEdit = true;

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
                Log.i("gongbiao1", selectionStart + "");
                // Once the text passes 150 characters, the range from one character before the
                // cursor to the cursor end is deleted. The text is then written back and the
                // cursor restored, and the counter below shows the trimmed length.
                if (temp.length() > charMaxNum) {
                    Helper.toast("最多不超过150字", getContext());
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_info.setText(s);
                    et_info.setSelection(tempSelection);//恢复光标位置
                }
                tv_num.setText(et_info.getText().toString().length() + "");
            }
        });
        modelAddImage = new ModelAddImage(getActivity());
        modelAddVideo = new ModelAddVideo(getActivity());
        // The add-video tile is placed before the add-image tile. The rebuild code in disposeMsg
        // and MUploadFile keeps the same order.
        mFixGridLayout.addView(modelAddVideo);
        mFixGridLayout.addView(modelAddImage);
        modelAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDt();
            }
        });
        modelAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is handled in onActivityResult under request code 888.
                startActivityForResult(new Intent(getContext(), VideoRecorderActivity.class), 888);
            }
        });
    }

    /**
     * The list is replaced only on success, so a failed request leaves the selector with its
     * earlier contents.
     */
    public void GetMistakeTypeList(MMistakeTypeList data, Son son) {
        if (data != null && son.getError() == 0) {
            mistakes = new ArrayList<>();
            mistakes.addAll(data.type);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (requestCode != (-1)) {
            // The image picker answers request 10001 with result code 1004. Each picked image is
            // read into bytes and named with a timestamp plus ".png", and all of them go out in
            // one upload whose reply reaches MUploadFile.
            if (resultCode == 1004 && data != null && requestCode == 10001) {
                // This local list of picker items shadows the field of the same name.
                ArrayList<ImageItem> datas = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                MFileList mModel = new MFileList();
                mModel.file = new ArrayList<MFile>();
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        MFile mMFile = new MFile(ByteString.of(F.bitmap2Byte(datas.get(i).path)), "",
                                new SimpleDateFormat(
                                "yyyyMMddHHmmss")
                                .format(new Date(System.currentTimeMillis()))
                                + ".png");
                        mModel.file.add(mMFile);
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(), this, "MUploadFile", mModel);
                }
            }
            if (requestCode == 888) {//拍摄或试听回调
                Activity activity1 = getActivity();
                // The recorder returns the file path under "path". The thumbnail and the video are
                // uploaded as two separate requests, so their replies may arrive in either order.
                if (resultCode == activity1.RESULT_OK) {//录制的视频地址
                    String path = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(path)) {
                        // A MINI_KIND thumbnail is taken from the video. It is compressed to JPEG,
                        // and if no bitmap is produced the method returns without uploading
                        // anything.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(
                                path,
                                MediaStore.Images.Thumbnails.MINI_KIND);
                        phoneBytes = Bitmap2Bytes(bitmap);
                        if (phoneBytes == null)
                            return;
                        MFileList images = new MFileList();
                        images.file = new ArrayList<MFile>();
                        try {
                            MFile image = new MFile(ByteString.of(phoneBytes), "",
                                    new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                            images.file.add(image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The thumbnail's id arrives in UpLoadingVideoImg.
                        ApisFactory.getApiMUploadFile().load(getActivity(), this, "UpLoadingVideoImg", images);
                    }
                    //上传视频
                    MFileList videos = new MFileList();
                    videos.file = new ArrayList<MFile>();
                    try {
                        MFile video = new MFile(ByteString.of(F.file2Bytes(path)), "",
                                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".mp4");
                        videos.file.add(video);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the video file cannot be read, the method returns here, before the
                        // upload and before the super call below.
                        return;
                    }
                    // The video id arrives in UpLoadingVideo, which adds the video tile.
                    ApisFactory.getApiMUploadFile().load(getActivity(), this, "UpLoadingVideo", videos);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows a bottom sheet with three choices: take a photo, pick from the gallery, or cancel.
     */
    public void chooseDt() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View textEntryView = inflater.inflate(R.layout.dialog_choose_fabu, null);
        TextView tv_photo = (TextView) textEntryView.findViewById(R.id.tv_photo);
        TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
        TextView tv_chosoe = (TextView) textEntryView.findViewById(R.id.tv_chosoe);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // 获取屏幕宽度
        Display d = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参值
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // 宽度设置为屏幕宽度
        p.width = d.getWidth();
        p.gravity = Gravity.BOTTOM;
        // 设置生效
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
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                // The "TAKE" extra asks the picker to open the camera directly, and the limit of 1
                // allows a single shot.
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 10001);
                mDialog.dismiss();
            }
        });
        tv_chosoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开选择,本次允许选择的数量，去掉已经选过的数量
                if (TextUtils.isEmpty(videoid))
                    ImagePicker.getInstance().setSelectLimit(9 - (datas.size() + mImgs.size()));
                else
                    ImagePicker.getInstance().setSelectLimit(8 - (datas.size() + mImgs.size()));
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, 10001);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Adds the returned ids, then clears the whole grid and rebuilds it in this order: photo
     * tiles, the video tile if one is attached, then the add tiles that still fit.
     */
    public void MUploadFile(MRet data, Son son) {
        if (son.getError() == 0 && data.code == 1) {
            // Several photos uploaded in one request come back as one comma-separated msg, such as
            // "a,b". That reply adds two ids.
            if (data.msg.contains(",")) {
                for (int i = 0; i < data.msg.split(",").length; i++) {
                    mImgs.add(data.msg.split(",")[i]);
                }
            } else {
                mImgs.add(data.msg);
            }
            mFixGridLayout.removeView(modelAddImage);
            mFixGridLayout.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgWoyaoJiucuo");
                mModelImage.setData(datas.get(i));
                mModelImage.setFile(datas.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            for (int i = 0; i < mImgs.size(); i++) {
                ModelFabushebei mModelImage = new ModelFabushebei(getActivity(), "FrgWoyaoJiucuo");
                mModelImage.setData(mImgs.get(i));
                mModelImage.setFile(mImgs.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            // The rebuilt video tile shows imgid, the thumbnail id.
            if (!TextUtils.isEmpty(videoid)) {
                ModelFabuVideo fabuVideo = new ModelFabuVideo(getActivity(), "FrgWoyaoJiucuo");
                fabuVideo.setData(imgid);
                fabuVideo.setFile(imgid);
                mFixGridLayout.addView(fabuVideo);
            }
            // The add tiles follow the same limits as in disposeMsg: 9 slots without a video and 8
            // with one.
            if (TextUtils.isEmpty(videoid)) {
                if ((datas.size() + mImgs.size()) < 9) {
                    mFixGridLayout.addView(modelAddVideo);
                    mFixGridLayout.addView(modelAddImage);
                }
            } else {
                if ((datas.size() + mImgs.size()) < 8) {
                    mFixGridLayout.addView(modelAddImage);
                }
            }
        }
    }

    /**
     * The tile is updated only if UpLoadingVideo has already built it. If the thumbnail id arrives
     * first, UpLoadingVideo reads imgid when it creates the tile.
     */
    public void UpLoadingVideoImg(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            imgid = data.msg;
            if (videoTile != null && !TextUtils.isEmpty(videoid)) {
                videoTile.setData(imgid);
                videoTile.setFile(imgid);
            }
        }
    }

    /**
     * Records the video id and swaps the add tiles for a video tile. The add-image tile comes back
     * only while fewer than 8 photos are attached.
     */
    public void UpLoadingVideo(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            videoid = data.msg;
            mFixGridLayout.removeView(modelAddVideo);
            mFixGridLayout.removeView(modelAddImage);
            ModelFabuVideo fabuVideo = new ModelFabuVideo(getActivity(), "FrgWoyaoJiucuo");
            fabuVideo.setData(imgid);
            fabuVideo.setFile(imgid);
            mFixGridLayout.addView(fabuVideo);
            videoTile = fabuVideo;
            if ((datas.size() + mImgs.size()) < 8) {
                mFixGridLayout.addView(modelAddImage);
            }
        }
    }

    /**
     * Comma-joined attachment string sent with AddMistake, or null when there are no attachments.
     */
    private String imgs;

    @Override
    public void onClick(View v) {
        // Three clickable views are handled: the mistake-type row opens the selector, the code
        // button requests an SMS, and the submit button validates the form and sends the report.
        if (R.id.clkrel_jclx == v.getId()) {
            MistakeSelector mistakeSelector = new MistakeSelector(getContext(), new MistakeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    tv_jclx.setText(time);
                }
            }, mistakes);
            mistakeSelector.show();
        } else if (R.id.clktv_get_code == v.getId()) {
            // The phone must be non-empty and pass F.isMobile before a code is requested.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                Helper.toast("请输入手机号", getContext());
                return;
            } else if ((!F.isMobile(et_phone.getText().toString()))) {
                Helper.toast("请输入正确的手机号码", getContext());
                return;
            } else
                getMobileMsg(et_phone.getText().toString());
        } else if (R.id.clktv_fabu == v.getId()) {
            // Each id is followed by a comma. A video adds "@videoid#imgid," only when both ids
            // are set. For example, photos a and b plus video v with thumbnail t give "a,b,@v#t,"
            // before the trim below.
            StringBuilder stringBuilder = new StringBuilder();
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
            if (!TextUtils.isEmpty(imgid) && !TextUtils.isEmpty(videoid)) {
                stringBuilder.append("@" + videoid + "#" + imgid + ",");
            }
            imgs = null;
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                // Removes the trailing comma, so the example above is sent as "a,b,@v#t".
                imgs = stringBuilder.toString().subSequence(0, (stringBuilder.toString().length() - 1)) + "";
            }
            // Checks run in this order: type, description, name, phone present, phone format. Only
            // the first failure is shown.
            if (TextUtils.isEmpty(tv_jclx.getText().toString()))
                Helper.toast("请选择纠错类型", getContext());
            else if (TextUtils.isEmpty(et_info.getText().toString()))
                Helper.toast("请输入纠错说明", getContext());
            else if (TextUtils.isEmpty(et_name.getText().toString()))
                Helper.toast("请输入联系人", getContext());
            else if (TextUtils.isEmpty(et_phone.getText().toString()))
                Helper.toast("请输入联系电话", getContext());
            else if ((!F.isMobile(et_phone.getText().toString()))) {
                Helper.toast("请输入正确的手机号码", getContext());
                return;
            } else {
                ApisFactory.getApiMAddMistake().load(getContext(), this, "AddMistake", 1.0, targetId, tv_jclx.getText().toString(), et_info.getText().toString(),
                        imgs, et_name.getText().toString(), et_phone.getText().toString());
            }
        }
    }

    /**
     * On success the hosting activity closes.
     */
    public void AddMistake(MRet data, Son son) {
        if ((data != null) && (son.getError() == 0)) {
            Helper.toast("添加纠错成功", getContext());
            getActivity().finish();
        }
    }

    private void getMobileMsg(String phone) {
        ApisFactory.getApiMGetMobileMsg().load(getContext(), this, "GetMobileMsg", phone, 0.0);
    }

    /**
     * A successful send restarts the countdown from 60.
     */
    public void GetMobileMsg(MRet data, Son son) {
        if ((data != null) && (son.getError() == 0)) {
            times = 60;
            doTimer();
            Helper.toast("已向此手机发送验证码，注意查收 ", getContext());
        }
    }

    /**
     * Any earlier countdown is cancelled first, so repeated requests do not run two timers.
     */
    private void doTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                if (times > 0) {
                    times--;
                    // The first tick runs at once. The button shows 59 and is disabled, then one
                    // tick follows each second until times reaches 0.
                    clktv_get_code.setText(times + "s后重新获取");
                    clktv_get_code.setTextColor(getResources().getColor(
                            R.color.E1));
                    clktv_get_code.setClickable(false);
                    handler.postDelayed(runnable, 1000);
                } else if (times == 0) {
                    clktv_get_code.setClickable(true);
                    clktv_get_code
                            .setTextColor(getResources().getColor(R.color.E1));
                    clktv_get_code.setText("获取验证码");
                }
            }
        };
        handler.post(runnable); // 开始
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer touches views after the fragment is
        // destroyed.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Returns null for a null bitmap. Otherwise it returns JPEG bytes at quality 30, which keeps
     * thumbnail uploads small.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("我要纠错");
    }
}
