/*
 * Lets the user write a forum post with text, up to nine images and an optional location, then
 * submits it. Picked images go from the picker through onActivityResult and are uploaded as bytes.
 * The paths the server returns are collected in mImgs, and the image grid is rebuilt from them;
 * its trailing add tile reappears only while fewer than nine images are held. The location arrives
 * from the location screen as a message to disposeMsg. The title bar's publish button joins the
 * image paths, checks the address and text, and sends the post, after which AddSocialEvent
 * notifies the list screen and closes.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framewidget.view.Pois;
import com.dorberex.common.proto.MFile;
import com.dorberex.common.proto.MFileList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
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
import com.daltetia.tiezhu.view.FixGridLayout;
import com.daltetia.tiezhu.view.ModelAdd;
import com.daltetia.tiezhu.view.ModelFabuImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okio.ByteString;

public class FrgFabuLuntan extends BaseFrg {
    public FixGridLayout mFixGridLayout;
    /**
     * Server-side paths returned by uploads, in upload order. Together with datas they count
     * toward the nine-image limit, and they are sent after datas when publishing.
     */
    public List<String> mImgs = new ArrayList<>();
    /**
     * The "add image" tile. It is kept as the last child of the grid and left out once nine images
     * are held.
     */
    private ModelAdd modelAdd;
    private List<View> mObjects = new ArrayList<>();
    /**
     * Image paths shown ahead of mImgs in the grid and in the published list. Deleting a tile also
     * checks this list for the tile's file string.
     */
    public List<String> datas = new ArrayList<>();
    public EditText et_info;
    public TextView clktv_address;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fabu_luntan);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // Deleting an image tile removes its file string from whichever list holds it. The add
            // tile is then removed and re-added so it sits last again once the count drops below
            // nine; for example, deleting one of nine images leaves eight and restores the tile.
            // Removing it first keeps it from being added twice.
            case 0://删除图片
                if (mObjects.contains((ModelFabuImage) obj)) {
                    mObjects.remove((ModelFabuImage) obj);
                }
                if (datas.contains("" + ((ModelFabuImage) obj).getFile())) {
                    datas.remove("" + ((ModelFabuImage) obj).getFile());
                }
                if (mImgs.contains(""+((ModelFabuImage)obj).getFile())) {
                    mImgs.remove(""+((ModelFabuImage)obj).getFile());
                }
                mObjects.remove((ModelFabuImage) obj);
                mFixGridLayout.removeView((ModelFabuImage) obj);
                if (datas.size() + mImgs.size() < 9) {
                    mFixGridLayout.removeView(modelAdd);
                    mFixGridLayout.addView(modelAdd);
                }
                break;
            // Location picked on the location screen. A Pois with both lat and lng empty means
            // "不显示位置" (don't show location): the coordinates are cleared, so publishing sends no
            // address. Otherwise the label reads city·title and the coordinates are kept for
            // publishing.
            case 10001:
                Pois pois= (Pois) obj;
                if(TextUtils.isEmpty(pois.getLat())&&TextUtils.isEmpty(pois.getLng())){
                    lat="";
                    lng="";
                    clktv_address.setText("不显示位置");
                }else{
                    clktv_address.setText(""+pois.getCity() + "·" +  pois.getTitle());
                    lat=""+pois.getLat();
                    lng=""+pois.getLng();
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        et_info = (EditText) findViewById(R.id.et_info);
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        clktv_address = (TextView) findViewById(R.id.clktv_address);
    }

    /**
     * Makes the add tile the grid's first and only child. Tapping it opens the camera/gallery
     * chooser, and tapping the address label opens the location screen, whose result comes back as
     * message 10001.
     */
    public void loaddata() {
        modelAdd = new ModelAdd(getActivity());
        mFixGridLayout.addView(modelAdd);
        modelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDt();
            }
        });
        clktv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(),FrgSuozaiWeizhi.class,TitleAct.class);
            }
        });
    }

    /**
     * Called by name as the callback for the publish request. On success it sends message 10001 to
     * the screen registered as "FrgMyTieyouquan" and closes the activity; on failure the form
     * stays as it is.
     */
    public void AddSocialEvent(MRet model, Son son) {
        if (model != null && son.getError() == 0) {
            Frame.HANDLES.sentAll("FrgMyTieyouquan", 10001, null);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes other than -1 are handled, and super is also called only for those.
        if (requestCode != -1) {
            // 10001 is the request code that both chooser buttons use.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS &&data!=null&& requestCode==10001) {
                //添加图片返回
                ArrayList<ImageItem> datas= (ArrayList<ImageItem>)data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                MFileList mModel = new MFileList();
                mModel.file = new ArrayList<>();
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        // Each picked image is read into bytes by F.bitmap2Byte and named by the
                        // current time, to the second, plus ".png". Images converted within the
                        // same second therefore get the same name.
                        MFile mMFile = new MFile(
                                ByteString.of(F.bitmap2Byte(datas.get(i).path)),
                                "",
                                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                        mModel.file.add(mMFile);
                    }
                    // Nothing is uploaded when the picker returned no items. The server's reply
                    // goes to MUploadFile.
                    ApisFactory.getApiMUploadFile().load(getActivity(), this, "MUploadFile", mModel);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Upload callback. On success with code 1, msg holds the new paths separated by commas; for
     * example, "p1,p2" appends p1 and then p2 to mImgs.
     */
    public void MUploadFile(MRet mBuilder, Son son) {
        if (son.getError() == 0 && mBuilder.code == 1) {
            if (mBuilder.msg.contains(",")) {
                for (int i = 0; i < mBuilder.msg.split(",").length; i++) {
                    mImgs.add("" + mBuilder.msg.split(",")[i]);
                }
            } else {
                mImgs.add("" + mBuilder.msg);
            }
            // The grid is rebuilt from scratch: tiles for datas, then tiles for mImgs, then the
            // add tile if there are fewer than nine. For example, 2 + 7 = 9 leaves the add tile
            // out.
            mFixGridLayout.removeView(modelAdd);
            mFixGridLayout.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                ModelFabuImage mModelImage = new ModelFabuImage(getActivity(),"FrgFabuLuntan");
                mModelImage.setData(datas.get(i));
                mModelImage.setFile(datas.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            for (int i = 0; i < mImgs.size(); i++) {
                ModelFabuImage mModelImage = new ModelFabuImage(getActivity(),"FrgFabuLuntan");
                mModelImage.setData(mImgs.get(i));
                mModelImage.setFile(mImgs.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            if (datas.size() + mImgs.size() < 9) {
                mFixGridLayout.addView(modelAdd);
            }
        }
    }
    /**
     * Shows a full-width sheet at the bottom of the screen with camera, gallery and cancel
     * options. Both picker options start ImageGridActivity with request code 10001, so
     * onActivityResult handles their results.
     */
    public void chooseDt() {
        View textEntryView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_choose_fabu, null);
        TextView tv_photo = (TextView) textEntryView
                .findViewById(R.id.tv_photo);
        TextView tv_cancel = (TextView) textEntryView
                .findViewById(R.id.tv_cancel);
        TextView tv_chosoe = (TextView) textEntryView
                .findViewById(R.id.tv_chosoe);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager windowManager = ((Activity) getContext())
                .getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow()
                .getAttributes();
        lp.width = display.getWidth();
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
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
                // Camera mode takes a single photo.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent, 10001);
                mDialog.dismiss();
            }
        });
        tv_chosoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery limit is whatever is left of nine; for example, 3 paths in datas and
                // 2 in mImgs allow 4 more.
                ImagePicker.getInstance().setSelectLimit(9-(datas.size()+mImgs.size()));
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, 10001);
                mDialog.dismiss();
            }
        });
    }
    @Override
    public void setActionBar(ActionBar mActionBar, Context context) {
        super.setActionBar(mActionBar, context);
        mHeadlayout.setTitle("我要发表");
        mHeadlayout.setRText("发布");
        // Publish: the image paths from datas and then mImgs are joined with commas into imgs,
        // which stays null when there are none.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder=new StringBuilder();
                if(datas.size()>0){
                    for (int i=0;i<datas.size();i++){
                        stringBuilder.append(datas.get(i)+",");
                    }
                }
                if(mImgs.size()>0){
                    for (int i=0;i<mImgs.size();i++){
                        stringBuilder.append(mImgs.get(i)+",");
                    }
                }
                // Reset on each press so a previous list does not carry over.
                imgs = null;
                if(!TextUtils.isEmpty(stringBuilder.toString())){
                    // Drops the trailing comma, so "a,b," becomes "a,b". imgs stays empty
                    // when no path was collected.
                    imgs= (String) stringBuilder.toString().subSequence(0,stringBuilder.toString().length()-1);
                }
                // The address label must have text and the content must not be empty. With no
                // coordinates, either because none was ever picked (lat and lng start null) or
                // because "don't show location" cleared them, the post is sent with an empty
                // address, longitude and latitude. Otherwise the label text, lng and lat are sent,
                // in that order.
                if(TextUtils.isEmpty(clktv_address.getText().toString())){
                    Helper.toast("请选择所在位置",getContext());
                }else if(TextUtils.isEmpty(et_info.getText().toString())){
                    Helper.toast("请输入内容",getContext());
                }else if(TextUtils.isEmpty(lat)&&TextUtils.isEmpty(lng)){
                    ApisFactory.getApiMAddSocialEvent().load(
                            getContext(),
                            FrgFabuLuntan.this,
                            "AddSocialEvent",
                            et_info.getText().toString(),
                            imgs,
                            "",
                            "",
                            ""
                    );
                }else{
                    ApisFactory.getApiMAddSocialEvent().load(
                            getContext(),
                            FrgFabuLuntan.this,
                            "AddSocialEvent",
                            et_info.getText().toString(),
                            imgs,
                            clktv_address.getText().toString(),
                            lng,
                            lat
                    );
                }
            }
        });
    }
    /**
     * Set on publish to the comma-joined image paths, or null when there are none.
     */
    private String imgs;
    /**
     * Coordinates from the last location pick. They stay null until one arrives, which
     * TextUtils.isEmpty treats as empty.
     */
    private String lat;
    private String lng;
}
