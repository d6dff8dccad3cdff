/*
 * Opens a share panel for a web link through the Umeng share library. The panel offers WeChat
 * chat, WeChat moments, QQ and QZone. The link carries a title, a description and a thumbnail.
 */
package com.daltetia.tiezhu.util;

import android.app.Activity;
import android.text.TextUtils;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {


    public static void share(final Activity context, String title, String content, String url, String img) {
        UMImage image;
        // An empty or null image address falls back to the app's bundled icon drawable, so the
        // link always has a thumbnail.
        if (TextUtils.isEmpty(img))
            image = new UMImage(context, R.drawable.icon);
        else
            image = new UMImage(context, img);
        // Scale-based compression shrinks the thumbnail before it is handed to the platform.
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        // The text is empty, so the card's title and description come only from the web media.
        new ShareAction(context).withText("")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // When sharing starts, shows a wait toast and sends message 10005 with no
                    // payload through Frame.HANDLES to the target named "FrgTiezhuHome". This
                    // happens before the outcome is known, so it fires even if the user later
                    // cancels or the share fails.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Helper.toast("请稍等...", context);
                        Frame.HANDLES.sentAll("FrgTiezhuHome", 10005, null);
                    }

                    // Result, error and cancel are deliberately empty, so the caller gets no
                    // notice of how the share ended.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }
}
