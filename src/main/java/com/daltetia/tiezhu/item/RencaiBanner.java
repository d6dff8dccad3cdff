/*
 * Header row for the talent section, holding a banner carousel and two entry buttons. set sends a
 * focus-list request and wires the buttons. The FocusList method handles the response and gives
 * the carousel a new AdaShouyeBannerImg when the request succeeded. The context comes from the
 * inflated root view and is shared by the request, the adapter and the screen launches.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorberex.common.proto.MFocusList;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaShouyeBannerImg;
import com.daltetia.tiezhu.frg.FrgJianli;
import com.daltetia.tiezhu.frg.FrgZhaopin;

public class RencaiBanner extends BaseItem {
    public CirleCurr mCirleCurr;
    public RelativeLayout rel_goumai;
    public RelativeLayout rel_chushou;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // The null parent means the XML root's layout params are not applied; parent is unused.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_rencai_banner, null);
        v.setTag(new RencaiBanner(v));
        return v;
    }

    public RencaiBanner(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.mCirleCurr = (CirleCurr)contentview.findViewById(R.id.mCirleCurr);
        this.rel_goumai = (RelativeLayout)contentview.findViewById(R.id.rel_goumai);
        this.rel_chushou = (RelativeLayout)contentview.findViewById(R.id.rel_chushou);
    }

    public void set(String item){
        // set sends a new request every time it runs. The string matches the FocusList method
        // below, which receives the result, and 3.0 is the request argument.
        ApisFactory.getApiMFocusList().load(context, this, "FocusList", 3.0);

        this.rel_goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens FrgZhaopin with the extra "cate" set to an empty string.
                Helper.startActivity(context, FrgZhaopin.class,TitleAct.class,"cate","");
            }
        });
        this.rel_chushou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens FrgJianli with no extras.
                Helper.startActivity(context, FrgJianli.class,TitleAct.class);
            }
        });

    }

    public void FocusList(MFocusList item, Son son){
        // The adapter is replaced only for a non-null result with error code 0; otherwise the
        // carousel keeps whatever it showed before.
        if (item != null && son.getError() == 0){
            this.mCirleCurr.setAdapter(new AdaShouyeBannerImg(context,item.list));
        }
    }
}
