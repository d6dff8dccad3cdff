/*
 * Shows a paged list of recruitment posts that cannot be pulled, filtered by the "key" and "state"
 * arguments that FrgZhaopinDetail sets when it creates each page.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfZhaopin;

import java.util.ArrayList;

public class FrgZhaopinDetailTuijian extends BaseFrg {
    private String key = "";
    public MPageListView id_stickynavlayout_innerscrollview;
    /**
     * 1 filters by key in the second request slot and 2 by key in the fourth slot.
     */
    private int state;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_zhaopin_detail_tuijian);
        // Arguments must be set before the fragment is created. A missing "key" gives null from
        // Bundle.getString, and a missing "state" gives 0, so nothing loads.
        key = getArguments().getString("key");
        state = getArguments().getInt("state");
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
        id_stickynavlayout_innerscrollview.setCanPull(false);
        // Any state other than 1 or 2 sets no request, so the list stays empty.
        switch (state) {
            case 1:
                id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMRecruitList().set("", key, "", ""));
                // Each load installs a new DfZhaopin over an empty list before reload fetches the
                // first page.
                id_stickynavlayout_innerscrollview.setDataFormat(new DfZhaopin(new ArrayList<>()));
                id_stickynavlayout_innerscrollview.reload();
                break;
            case 2:
                id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMRecruitList().set("", "", "", key));
                id_stickynavlayout_innerscrollview.setDataFormat(new DfZhaopin(new ArrayList<>()));
                id_stickynavlayout_innerscrollview.reload();
                break;

            default:
                break;
        }

    }
}
