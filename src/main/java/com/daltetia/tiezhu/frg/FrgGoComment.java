/*
 * Collects a merchant review (star rating, text, an anonymity flag and up to three photos) and
 * posts it for the merchant id given in the "mid" extra. Photos are chosen through a bottom dialog
 * (camera or gallery), come back in onActivityResult and are uploaded together. The server paths
 * returned to MUploadFile are kept in mImgs, and the grid is rebuilt with an add tile at the end
 * while fewer than three exist. Message 0 deletes a photo tile. Submitting joins the paths and
 * calls the comment API; on success it notifies FrgStoreComment with 10002 and closes.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorberex.common.proto.MFile;
import com.dorberex.common.proto.MFileList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.FixGridLayout;
import com.daltetia.tiezhu.view.ModelAddComment;
import com.daltetia.tiezhu.view.ModelFabuImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okio.ByteString;

public class FrgGoComment extends BaseFrg {
    public RatingBar rb_pf;
    public EditText et_comment;
    public FixGridLayout mFixGridLayout;
    public CheckBox cb_niming;
    public TextView tv_tijiao;
    /**
     * Server paths of uploaded photos, filled by MUploadFile; they come after datas in both the
     * grid and the submitted list.
     */
    public List<String> mImgs = new ArrayList<>();
    private ModelAddComment modelAdd;
    private List<View> mObjects = new ArrayList<>();
    /**
     * Paths placed before mImgs in the grid and the submission. The three-photo limit counts datas
     * plus mImgs.
     */
    public List<String> datas = new ArrayList<String>();
    private int star = 0;
    private String imgs, mid;
    /**
     * 0 or 1, kept in step with the anonymity checkbox and sent as 0.0 or 1.0.
     */
    private int isAnonymous = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_go_comment);
        LoadingShow = true;
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 0:
                // Message 0 carries a ModelFabuImage tile. Its file string is removed from the
                // lists and the tile from the grid.
                if (mObjects.contains((ModelFabuImage) obj)) {
                    mObjects.remove((ModelFabuImage) obj);
                }
                if (datas.contains("" + ((ModelFabuImage) obj).getFile())) {
                    datas.remove("" + ((ModelFabuImage) obj).getFile());
                }
                if (mImgs.contains("" + ((ModelFabuImage) obj).getFile())) {
                    mImgs.remove("" + ((ModelFabuImage) obj).getFile());
                }
                mObjects.remove((ModelFabuImage) obj);
                mFixGridLayout.removeView((ModelFabuImage) obj);
                // The add tile is removed before being re-added so it sits last and is never
                // attached twice, which addView would reject. E.g. with three photos and one
                // deleted, 2 < 3, so the tile comes back.
                if (datas.size() + mImgs.size() < 3) {
                    mFixGridLayout.removeView(modelAdd);
                    mFixGridLayout.addView(modelAdd);
                }
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        rb_pf = ((RatingBar) findViewById(R.id.rb_pf));
        et_comment = ((EditText) findViewById(R.id.et_comment));
        mFixGridLayout = ((FixGridLayout) findViewById(R.id.mFixGridLayout));
        cb_niming = ((CheckBox) findViewById(R.id.cb_niming));
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
    }

    public void loaddata() {
        modelAdd = new ModelAddComment(getActivity());
        // At start the add tile is the grid's only child.
        mFixGridLayout.addView(modelAdd);
        modelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDt();
            }
        });

        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image paths are joined datas first, then mImgs. The trailing comma is cut, so
                // "a,b," becomes "a,b". With no images, imgs is null.
                imgs = null;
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
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    imgs = stringBuilder.toString().subSequence(0, stringBuilder.toString().length() - 1) + "";
                }

                // Only the text is required. imgs may be null, and the rating is sent as a Double
                // of the bar's float value.
                if (TextUtils.isEmpty(et_comment.getText().toString())) {
                    Helper.toast("请输入内容", getContext());
                } else {
                    ApisFactory.getApiMAddMerchantComment().load(getContext(), FrgGoComment.this, "AddMerchantComment", mid, et_comment.getText().toString(), imgs, Double.valueOf(rb_pf.getRating()), Double.valueOf(isAnonymous));
                }
            }
        });
        cb_niming.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAnonymous = 1;
                } else {
                    isAnonymous = 0;
                }
            }
        });
    }

    /**
     * Runs when the AddMerchantComment request returns; its name matches the string given to load
     * above. Success needs non-null data and error 0; otherwise nothing happens and the screen
     * stays open.
     */
    public void AddMerchantComment(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("评论成功", getContext());
            Frame.HANDLES.sentAll("FrgStoreComment", 10002, null);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK != requestCode) {
            // Handled only for request 10001 (both picker paths use it), result code 1004 and
            // non-null data.
            if (1004 == resultCode && data != null
                    && 10001 == requestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                MFileList mModel = new MFileList();
                mModel.file = new ArrayList<MFile>();
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        // Each image becomes one MFile named from the current time in
                        // yyyyMMddHHmmss plus ".png", so images handled in the same second share a
                        // name.
                        MFile mMFile = new MFile(ByteString.of(F.bitmap2Byte(images.get(i).path)), "", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".png");
                        mModel.file.add(mMFile);
                    }
                    // All chosen images go in one upload request, sent only when the list is
                    // non-empty; MUploadFile gets the result.
                    ApisFactory.getApiMUploadFile().load(getActivity(), this, "MUploadFile", mModel);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void MUploadFile(MRet data, Son son) {
        // data.msg holds the new path list: "a,b" adds a and b, while a single "a" adds just a.
        if (son.getError() == 0 && data.code == 1) {
            if(data.msg.contains(",")){
                for (int i = 0; i < data.msg.split(",").length; i++) {
                    mImgs.add(data.msg.split(",")[i]);
                }
            }else{
                mImgs.add(data.msg);
            }
            mFixGridLayout.removeView(modelAdd);
            // The grid is rebuilt from the lists, so after this its tiles match datas then mImgs
            // in order. Each tile stores its path with setFile, which the message-0 handler reads
            // back.
            mFixGridLayout.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                ModelFabuImage mModelImage = new ModelFabuImage(getActivity(), "FrgGoComment");
                mModelImage.setData(datas.get(i));
                mModelImage.setFile(datas.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            for (int i = 0; i < mImgs.size(); i++) {
                ModelFabuImage mModelImage = new ModelFabuImage(getActivity(), "FrgGoComment");
                mModelImage.setData(mImgs.get(i));
                mModelImage.setFile(mImgs.get(i));
                mFixGridLayout.addView(mModelImage);
            }
            // With two photos the add tile returns. With three it stays off the grid, so the
            // picker dialog can't be opened again until one is deleted.
            if (datas.size() + mImgs.size() < 3) {
                mFixGridLayout.addView(modelAdd);
            }
        }
    }

    public void chooseDt() {
        View textEntryView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_choose_fabu, null);
        TextView tv_photo = (TextView) textEntryView.findViewById(R.id.tv_photo);
        TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
        TextView tv_chosoe = (TextView) textEntryView.findViewById(R.id.tv_chosoe);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The window is stretched to the display width and pinned to the bottom, so the dialog
        // shows as a bottom sheet.
        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置宽度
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
                // Camera path: one photo per shot, with the "TAKE" extra set to true.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 10001);
                mDialog.dismiss();
            }
        });
        tv_chosoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery path: the limit is what is left of three, e.g. one photo already present
                // gives a limit of 2.
                ImagePicker.getInstance().setSelectLimit(3 - (datas.size() + mImgs.size()));
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, 10001);
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("发表评论");
    }
}
