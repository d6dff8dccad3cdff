/*
 * One banner slide: set loads the focus item's image into iv_bg and makes a tap open FrgPtDetail.
 * The page URL is chosen by redirectType, either taken directly from redirectContent or built from
 * the base URI and the item's id. Other redirect types ignore the tap.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorberex.common.proto.MFocus;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgPtDetail;

public class ShouyeBannerImg extends BaseItem {
    public MImageView iv_bg;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // The null parent means the root's XML layout params are not applied.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_shouye_banner_img, null);
        v.setTag(new ShouyeBannerImg(v));
        return v;
    }

    public ShouyeBannerImg(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {

        this.iv_bg = (MImageView)findViewById(R.id.iv_bg);
    }

    public void set(final MFocus item){
        this.iv_bg.setObj(item.img);
        // The listener captures the item passed to this call, so a tap follows the slide that was
        // bound last.
        this.iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens redirectContent as the URL. Type 2 builds it, e.g. id "7" gives
                // BaseConfig.getUri() + "/h5/2/richtext/7". Both use the title 详情 (details), and
                // any other type does nothing.
                switch (item.redirectType){
                    case 1:
                        Helper.startActivity(context, FrgPtDetail.class,TitleAct.class,"title","详情","url",item.redirectContent);
                        break;
                    case 2:
                        Helper.startActivity(context, FrgPtDetail.class,TitleAct.class,"title","详情","url", BaseConfig.getUri()+"/h5/2/richtext/"+item.id);
                }
            }
        });
    }
}
