/*
 * Backs a list header row that holds a carousel and two entry buttons. set starts an asynchronous
 * load of the focus list and wires both buttons to open their screens. The loader later calls
 * FocusList on this holder by name, and FocusList fills the carousel with an adapter over the
 * returned entries.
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
import com.daltetia.tiezhu.frg.FrgChuzu;
import com.daltetia.tiezhu.frg.FrgQiuzu;

public class ZulinBanner extends BaseItem {
    public CirleCurr mCirleCurr;
    public RelativeLayout rel_chuzu, rel_qiuzu;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_zulin_banner, null);
        convertView.setTag(new ZulinBanner(convertView));
        return convertView;
    }

    public ZulinBanner(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        mCirleCurr = (CirleCurr) contentview.findViewById(R.id.mCirleCurr);
        rel_chuzu = (RelativeLayout) contentview.findViewById(R.id.rel_chuzu);
        rel_qiuzu = (RelativeLayout) contentview.findViewById(R.id.rel_qiuzu);
    }

    public void set(String item) {
        // The loader gets this holder and the string "FocusList", so the reply reaches the method
        // with exactly that name; renaming one without the other breaks the callback. Every set
        // call issues a new request whatever item holds, since item is never read.
        ApisFactory.getApiMFocusList().load(context, this, "FocusList", 2d);
        rel_chuzu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // FrgChuzu is opened with an empty string under "cate", while FrgQiuzu below gets
                // no extras.
                Helper.startActivity(context, FrgChuzu.class, TitleAct.class, "cate", "");
            }
        });
        rel_qiuzu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgQiuzu.class, TitleAct.class);
            }
        });
    }

    public void FocusList(MFocusList data, Son son) {
        // A null response or a nonzero error code leaves the carousel as it was, so any adapter
        // set by an earlier reply stays in place.
        if (data != null && son.getError() == 0) {
            mCirleCurr.setAdapter(new AdaShouyeBannerImg(context, data.list));
        }
    }
}
