/*
 * Holds one reply line: set renders the replier's name, an optional reply-to name and the reply
 * text as a single HTML-styled string in tv_info.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MSocialReply;
import com.daltetia.tiezhu.R;

public class TieyouquanComment extends BaseItem {
    public TextView tv_info;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_tieyouquan_comment, null);
        TieyouquanComment holder = new TieyouquanComment(contentview);
        contentview.setTag(holder);
        return contentview;
    }

    public TieyouquanComment(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        tv_info = (TextView) findViewById(R.id.tv_info);
    }

    public void set(MSocialReply item) {
        // Without a replyToNickName the line reads name:content; with one it reads the name, the
        // fixed text 回复, then the target name and :content. Both names are wrapped in #51658a font
        // tags, and Html.fromHtml parses the whole string, so markup inside the names or the
        // content is parsed too.
        if (TextUtils.isEmpty(item.replyToNickName)) {
            tv_info.setText(Html.fromHtml("<font color='#51658a'>"
                    + item.replyNickName + "</font>:" + item.content));
        } else {
            tv_info.setText(Html.fromHtml("<font color='#51658a'>"
                    + item.replyNickName + "</font>"
                    + "回复" + "<font color='#51658a'>"
                    + item.replyToNickName + "</font>:" + item.content));
        }
    }

}
