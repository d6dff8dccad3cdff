/*
 * One recommendation list page inside the resume detail pager, set up by its "key" and "state"
 * arguments. create reads both and binds the list, then loaddata points the list at the resume
 * list request. State 1 puts key in set's second argument and state 2 in its fourth; any other
 * state leaves the list unloaded.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfJianli;

import java.util.ArrayList;

public class FrgJianliDetailTuijian extends BaseFrg {
    public MPageListView id_stickynavlayout_innerscrollview;
    private int state;
    /**
     * The empty default is replaced by the "key" argument in create.
     */
    private String key = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jianli_detail_tuijian);
        this.key = getArguments().getString("key");
        this.state = getArguments().getInt("state");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        id_stickynavlayout_innerscrollview = (MPageListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
    }

    public void loaddata() {
        // Pull-to-refresh is off, so the list loads only through the reload call below.
        id_stickynavlayout_innerscrollview.setCanPull(false);
        switch (state) {
            case 1:
                id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMResumeList().set("", key, "", ""));
                id_stickynavlayout_innerscrollview.setDataFormat(new DfJianli(new ArrayList<>()));
                id_stickynavlayout_innerscrollview.reload();
                break;
            case 2:
                id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMResumeList().set("", "", "", key));
                id_stickynavlayout_innerscrollview.setDataFormat(new DfJianli(new ArrayList<>()));
                id_stickynavlayout_innerscrollview.reload();
                break;
        }
    }
}
