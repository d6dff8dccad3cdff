/*
 * One recommendation list page inside FrgQiuzuDetail's pager. It reads "key" and "state" from its
 * arguments and points a paged list view at the equipment request list query. State 1 passes key
 * as the category filter and state 2 as the city filter, then it reloads.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfQiuzu;

import java.util.ArrayList;

public class FrgQiuzuDetailTuijian extends BaseFrg {

    public MPageListView id_stickynavlayout_innerscrollview;

    private String key = "";
    /**
     * Only 1 and 2 configure the list; any other state leaves it empty.
     */
    private int state;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_qiuzu_detail_tuijian);
        // Arguments must be set before creation; FrgQiuzuDetail sets both keys.
        key = getArguments().getString("key");
        state = getArguments().getInt("state");
        initView();
        loaddata();
    }
    private void initView() {
        findVMethod();

    }

    private void findVMethod() {

        id_stickynavlayout_innerscrollview = (MPageListView)findViewById(R.id.id_stickynavlayout_innerscrollview);
    }
    public void loaddata(){
        // Pull-to-refresh is disabled, so the list loads only through reload below.
        id_stickynavlayout_innerscrollview.setCanPull(false);
        switch (state) {
            case 1:
                // Key fills the third parameter here, but the last string parameter for state 2.
                id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMSeekEquipmentList().set("", 2D, key, "", "", 0D, "", new MOptionFilter()));
                id_stickynavlayout_innerscrollview.setDataFormat(new DfQiuzu(new ArrayList<>()));
                id_stickynavlayout_innerscrollview.reload();
                break;
            case 2:
                id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMSeekEquipmentList().set("", 2D, "", "", "", 0D, key, new MOptionFilter()));
                id_stickynavlayout_innerscrollview.setDataFormat(new DfQiuzu(new ArrayList<>()));
                id_stickynavlayout_innerscrollview.reload();
                break;
        }
    }
}
