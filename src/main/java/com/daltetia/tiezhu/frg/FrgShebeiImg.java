/*
 * Shows one entry from the "img" argument. It is either a plain image that opens full-screen when
 * tapped, or, when it starts with "@", a video entry "@<id>#<image>" shown as a cover with a play
 * icon.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;

public class FrgShebeiImg extends BaseFrg {
    public MImageView iv_img;
    private String img;

    public ImageView iv_paly;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shebei_img);
        // "img" must be present, because loaddata calls startsWith on it.
        img = getArguments().getString("img");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        iv_img = ( MImageView)findViewById(R.id.iv_img);
        iv_paly=(ImageView)findViewById(R.id.iv_paly);

    }

    public void loaddata() {
        // For "@v12#cover.jpg" it shows cover.jpg with the play icon, and a tap opens FrgVideo at
        // the base URI plus "/realshow/v12". A plain entry hides the icon, and a tap opens it in
        // PhotoShow.
        if(img.startsWith("@")){
            iv_img.setObj(img.split("#")[1]);
            iv_paly.setVisibility(View.VISIBLE);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Helper.startActivity(getContext(),FrgVideo.class,TitleAct.class,"url", BaseConfig.getUri()+"/realshow/"+img.split("#")[0].substring(1,img.split("#")[0].length()));
                }
            });
        }else{
            iv_img.setObj(img);
            iv_paly.setVisibility(View.GONE);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoShow photoShow=new PhotoShow(getContext(),img);
                    photoShow.show();
                }
            });
        }

    }
}
