/*
 * Holds one category cell: a title, a logo, a line of sub-category names and a clickable area.
 * getView inflates the layout and creates the holder, and set then fills it from an MCategory and
 * picks the click action from the from code. An entry whose id is "-1" becomes a blank padding
 * cell.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.MCategory;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.frg.FrgChuzu;
import com.daltetia.tiezhu.frg.FrgZhaopin;

import java.util.ArrayList;
import java.util.List;

public class ShouyeCateSon extends BaseItem {
    public TextView tv_title, tv_info;
    public MImageView iv_logo;
    public RelativeLayout rel_detail;
    /**
     * Sub-category names of the current item, rebuilt on each set call.
     */
    private List<String> cates = new ArrayList<String>();

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // Inflates item_shouye_cate_son with no parent and tags the view with its holder.
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_shouye_cate_son, null);
        ShouyeCateSon holder = new ShouyeCateSon(contentview);
        contentview.setTag(holder);
        return contentview;
    }

    public ShouyeCateSon(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
        rel_detail = (RelativeLayout) findViewById(R.id.rel_detail);
    }

    /**
     * A "-1" id clears the text and the image and removes the click listener, so a padding cell
     * shows nothing and ignores taps even if this holder earlier showed a real category.
     */
    public void set(final MCategory item, final int from) {
        if (item.id.equals("-1")) {
            tv_title.setText("");
            iv_logo.setObj("");
            tv_info.setText("");
            rel_detail.setOnClickListener(null);

        } else {
            tv_title.setText(item.name);
            iv_logo.setObj(item.img);

            cates = new ArrayList<String>();

            // Collects the name of every child in item.son, in order.
            for (int i = 0; i < item.son.size(); i++) {
                cates.add(item.son.get(i).name);
            }

            // Sub-category names are shown only when there is at least one; otherwise tv_info is
            // cleared.
            if (cates.size() > 0) {
                tv_info.setText(F.listToString(cates, "/"));
            } else {
                tv_info.setText("");
            }

            // from chooses the action. 1 broadcasts code 10004 with the whole item to
            // FrgTiezhuHome. 2 opens FrgZhaopin and 3 opens FrgChuzu, both in TitleAct with the
            // category id under the key "cate". Any other value makes the tap do nothing.
            rel_detail.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            switch (from) {
                                case 1:
                                    Frame.HANDLES.sentAll("FrgTiezhuHome", 10004,
                                            item);
                                    break;
                                case 2:
                                    Helper.startActivity(context,
                                            FrgZhaopin.class, TitleAct.class,
                                            "cate", item.id);
                                    break;
                                case 3:
                                    Helper.startActivity(context,
                                            FrgChuzu.class, TitleAct.class,
                                            "cate", item.id);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

            );
        }
    }

}
