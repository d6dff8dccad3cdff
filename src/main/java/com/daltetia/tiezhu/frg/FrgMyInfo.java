/*
 * Shows and edits the signed-in user's profile. loaddata requests the user info, and GetUserInfo
 * fills the views and marks which of QQ and WeChat are bound. Tapping the avatar picks a photo,
 * compresses it to JPEG and uploads it; UpLoading then shows the returned value as the avatar and
 * saves it through the update-user API. A nickname arriving as message 10001 is shown and saved
 * through the same API, with the other fields left empty.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MFile;
import com.dorberex.common.proto.MFileList;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MUser;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.tiezhu.R;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okio.ByteString;

public class FrgMyInfo extends BaseFrg {
    public RelativeLayout clkrel_head;
    public MImageView iv_head;
    public TextView tv_phone;
    public TextView clktv_change_pwd;
    public TextView tv_name;
    public TextView tv_address;
    public TextView tv_zhuce;
    public TextView tv_nickname;
    public RelativeLayout clkrel_nickname;
    public ImageView iv_qq;
    public ImageView iv_weixin;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_my_info);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001:
                // obj must be non-null because toString is called on it; the nickname goes in the
                // second data argument of UpdateUser, and the remaining fields are sent empty or
                // null.
                String nickname = obj.toString();
                tv_nickname.setText(nickname);
                ApisFactory.getApiMUpdateUser().load(getContext(), this, "UpdateUser", "", nickname, null, "", "");
                LoadingShow = false;
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        clkrel_head = (RelativeLayout) findViewById(R.id.clkrel_head);
        iv_head = (MImageView) findViewById(R.id.iv_head);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        clktv_change_pwd = (TextView) findViewById(R.id.clktv_change_pwd);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_zhuce = (TextView) findViewById(R.id.tv_zhuce);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        clkrel_nickname = (RelativeLayout) findViewById(R.id.clkrel_nickname);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        clkrel_head.setOnClickListener(Helper.delayClickLitener(this));
        clktv_change_pwd.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_nickname.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        ApisFactory.getApiMGetUserInfo().load(getContext(), this, "GetUserInfo");
    }

    public void GetUserInfo(MUser data, Son son) {
        if (data != null && son.getError() == 0) {
            // headImg is handed to MImageView as its object, the same kind of value UpLoading
            // later sets from rent.msg.
            iv_head.setObj(data.headImg);
            iv_head.setCircle(true);
            tv_nickname.setText(data.nickName);
            tv_phone.setText(data.phone);
            tv_name.setText(data.companyName);
            tv_address.setText(data.address);
            tv_zhuce.setText(data.regTime);
            // hasBound selects the icons: 1 marks QQ, 2 marks WeChat and 12 marks both, and any
            // other value leaves both icons as they are.
            switch (data.hasBound) {
                case 1:
                    iv_qq.setBackgroundResource(R.drawable.ic_bangdingqq);
                    break;
                case 2:
                    iv_weixin.setBackgroundResource(R.drawable.ic_bangdinweixing);
                    break;
                case 12:
                    iv_qq.setBackgroundResource(R.drawable.ic_bangdingqq);
                    iv_weixin.setBackgroundResource(R.drawable.ic_bangdinweixing);
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkrel_head == v.getId()) {
            changeBigPic();
        } else if (R.id.clktv_change_pwd == v.getId()) {
            Helper.startActivity(getContext(), FrgChangePwd.class, TitleAct.class);
        } else if (R.id.clkrel_nickname == v.getId()) {
            Helper.startActivity(getContext(), FrgChangeNickname.class, TitleAct.class);
        }
    }

    /**
     * bitmap and phoneBytes hold the last picked photo and its compressed bytes, and both are
     * overwritten on every pick.
     */
    private Bitmap bitmap;

    protected void changeBigPic() {
        Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
            @Override
            public void onReceiverPhoto(String path, int hight, int weight) {
                // A null path, or a file that BitmapFactory cannot decode and so returns null,
                // ends here without an upload.
                if (path != null) {
                    bitmap = BitmapFactory.decodeFile(path);
                    phoneBytes = bitmap != null ? Bitmap2Bytes(bitmap) : null;
                    if (phoneBytes != null) {
                        MFileList images = new MFileList();
                        images.file = new ArrayList<>();
                        MFile image = null;
                        try {
                            // The file name is the current time as yyyyMMddHHmmss, fourteen
                            // digits, followed by .png; the bytes come from Bitmap2Bytes.
                            image = new MFile(ByteString.of(phoneBytes), "", (new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()))) +".png");
                            images.file.add(image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The upload reply is delivered to UpLoading, named by the string
                        // argument.
                        ApisFactory.getApiMUploadFile().load(getActivity(), FrgMyInfo.this, "UpLoading", images);
                    }
                }
            }
        }, -1, -1, 0, 0);
    }

    private byte[] phoneBytes;

    /**
     * Only code 1 counts as a successful upload. rent.msg is then used both as the image shown in
     * iv_head and as the first data argument of UpdateUser, with the nickname argument left empty.
     */
    public void UpLoading(MRet rent, Son son) {
        if (rent != null && son.getError() == 0) {
            if (rent.code == 1) {
                iv_head.setObj(rent.msg);
                iv_head.setCircle(true);
                ApisFactory.getApiMUpdateUser().load(getContext(),this,"UpdateUser",rent.msg,"",null,"","");
                LoadingShow = false;
            }
        }
    }

    /**
     * Compresses at JPEG quality 30 out of 100, trading image quality for a smaller upload; the
     * whole image goes into one in-memory array.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("个人资料");
    }
}
