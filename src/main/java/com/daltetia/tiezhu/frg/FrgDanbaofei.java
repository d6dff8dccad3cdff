/*
 * Builds a guarantee-fee screen. It requests a question list from the server and renders each
 * question as a collapsible Q&A row inside lin_wd. The apply button opens FrgDanbaojinPay and
 * passes on the same "mid" and equipment "data" extras this screen received. The list request is
 * asynchronous, and its reply comes back to the method named in the load call, so GetQuestionList
 * and that string must stay in step.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MEquipmentInfo;
import com.dorberex.tiezhu.proto.MQuestion;
import com.dorberex.tiezhu.proto.MQuestionList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.MyListView;

public class FrgDanbaofei extends BaseFrg {
    private MEquipmentInfo data;
    public LinearLayout lin_wd;
    public MyListView lv_wenda;
    private String mid;
    public TextView clktv_shenqin;

    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_danbaofei);
        mid = getActivity().getIntent().getStringExtra("mid");
        data = (MEquipmentInfo) getActivity().getIntent().getSerializableExtra("data");
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod()
    {
        this.lv_wenda = ((MyListView)findViewById(R.id.lv_wenda));
        this.clktv_shenqin = ((TextView)findViewById(R.id.clktv_shenqin));
        lin_wd = (LinearLayout) findViewById(R.id.lin_wd);
        this.clktv_shenqin.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // The string names the callback below that receives the MQuestionList; renaming either
        // side breaks the link.
        ApisFactory.getApiMGetQuestionList().load(getContext(), this, "GetQuestionList",3.0);
    }

    public void GetQuestionList(MQuestionList data, Son son) {
        // Rows are rebuilt only when the result is non-null and the error code is 0; otherwise the
        // existing rows stay as they are.
        if (data != null && son.getError() == 0) {
            // Clearing first keeps a repeated load from stacking a second copy of every row.
            lin_wd.removeAllViews();
            for (int i = 0; i < data.question.size(); i++) {
                lin_wd.addView(getview(data.question.get(i),i));
            }
        }
    }

    /**
     * Inflates one row per question. Numbering is 1-based, so index 0 shows "Q1". The answer text
     * is filled in up front, and its starting visibility comes from the layout.
     */
    private View getview(final MQuestion question,final int i) {
        View view  = View.inflate(getContext(), R.layout.item_danbao_wenda, null);
        final RelativeLayout rel_title = (RelativeLayout) view.findViewById(R.id.rel_title);
        TextView tv_num  = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_title  = (TextView) view.findViewById(R.id.tv_title);
        final TextView tv_info  = (TextView) view.findViewById(R.id.tv_info);
        tv_num.setText("Q" +(i+1));
        tv_title.setText(question.title);
        tv_info.setText(question.answer);
        // 0 is the value of View.VISIBLE. Any other state, including INVISIBLE, therefore switches
        // to VISIBLE on a tap.
        rel_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the answer's visibility
                if (0 == tv_info.getVisibility()) {
                    tv_info.setVisibility(View.GONE);
                } else {
                    tv_info.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }


    @Override
    public void onClick(View v) {
        // Only the apply button is handled here; mid and data are forwarded unchanged.
        if (R.id.clktv_shenqin == v.getId()) {
            Helper.startActivity(getContext(), FrgDanbaojinPay.class, TitleAct.class, "mid", mid,"data",data);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("担保费");
    }

}
