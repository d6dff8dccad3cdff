/*
 * Holds one merchant comment row: an avatar drawn as a circle, nickname, time, text, an optional
 * grid of images and five star icons. set fills every field from an MMerchantComment, turns the
 * comma-separated imgs string into a list for AdaStoreCommentImg and lights as many stars as the
 * star value. getView inflates the layout and tags the view with the holder.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MMerchantComment;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaStoreCommentImg;
import com.daltetia.tiezhu.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class StoreComment extends BaseItem {
    public MImageView iv_head;
    public RelativeLayout rel_name;
    public TextView tv_name, tv_time, tv_content;
    public ImageView iv_star1, iv_star2, iv_star3, iv_star4, iv_star5;
    public MyGridView gv_img;
    /**
     * Image strings of the current comment; replaced on each set call.
     */
    private List<String> imgs = new ArrayList<String>();

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_store_comment, null);
        StoreComment holder = new StoreComment(contentview);
        contentview.setTag(holder);
        return contentview;
    }

    public StoreComment(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        iv_head = (MImageView) contentview.findViewById(R.id.iv_head);
        rel_name = (RelativeLayout) contentview.findViewById(R.id.rel_name);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        iv_star1 = (ImageView) contentview.findViewById(R.id.iv_star1);
        iv_star2 = (ImageView) contentview.findViewById(R.id.iv_star2);
        iv_star3 = (ImageView) contentview.findViewById(R.id.iv_star3);
        iv_star4 = (ImageView) contentview.findViewById(R.id.iv_star4);
        iv_star5 = (ImageView) contentview.findViewById(R.id.iv_star5);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        gv_img = (MyGridView) findViewById(R.id.gv_img);
    }

    public void set(MMerchantComment item) {
        iv_head.setObj(item.headImg);
        // setCircle runs on every set, so the avatar is drawn round whatever the holder showed
        // before.
        iv_head.setCircle(true);
        tv_name.setText(item.nickName);
        tv_time.setText(item.time);
        // The row's body text comes from item.title.
        tv_content.setText(item.title);

        imgs = new ArrayList<String>();

        // A null or empty imgs hides the grid entirely; otherwise it is made visible again, which
        // matters when this holder earlier showed a comment without images.
        if (TextUtils.isEmpty(item.imgs)) {
            gv_img.setVisibility(View.GONE);
        } else {
            gv_img.setVisibility(View.VISIBLE);

            // Splits on commas: "a,b" gives two entries and a string without commas gives one.
            // String.split drops trailing empty pieces, so "a,b," also gives two, while a leading
            // comma yields an empty first entry.
            if (item.imgs.contains(",")) {
                for (int i = 0; i < item.imgs.split(",").length; i++) {
                    imgs.add(item.imgs.split(",")[i]);
                }
            } else {
                imgs.add(item.imgs);
            }

            // A new adapter is built from this list for each comment.
            gv_img.setAdapter(new AdaStoreCommentImg(context, imgs));
        }

        // star is the count of lit stars from the left: 3 sets stars one to three to
        // bt_pingjiaxing_h and four and five to bt_pingjiaxing_n. Values outside 0 to 5 change no
        // star, leaving the images from any earlier set call on this holder.
        switch (item.star) {
            case 0:
                iv_star1.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star2.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star3.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star4.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star5.setImageResource(R.drawable.bt_pingjiaxing_n);
                break;
            case 1:
                iv_star1.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star2.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star3.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star4.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star5.setImageResource(R.drawable.bt_pingjiaxing_n);
                break;
            case 2:
                iv_star1.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star2.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star3.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star4.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star5.setImageResource(R.drawable.bt_pingjiaxing_n);
                break;
            case 3:
                iv_star1.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star2.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star3.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star4.setImageResource(R.drawable.bt_pingjiaxing_n);
                iv_star5.setImageResource(R.drawable.bt_pingjiaxing_n);
                break;
            case 4:
                iv_star1.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star2.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star3.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star4.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star5.setImageResource(R.drawable.bt_pingjiaxing_n);
                break;
            case 5:
                iv_star1.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star2.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star3.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star4.setImageResource(R.drawable.bt_pingjiaxing_h);
                iv_star5.setImageResource(R.drawable.bt_pingjiaxing_h);
                break;

            default:
                break;
        }
    }

}
