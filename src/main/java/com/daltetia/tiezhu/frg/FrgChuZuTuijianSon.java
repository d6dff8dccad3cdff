/*
 * Shows one paged list of rental items for a recommendation tab. create requires arguments:
 * "state" picks the filter, and "key" is the category id for state 1 or the merchant id for state
 * 2. Any other state leaves the list unset. Rows are formatted by DfChuzu.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfChuzu;

import java.util.ArrayList;

public class FrgChuZuTuijianSon extends BaseFrg {
    private int state;
    private String key = "";
    public MPageListView id_stickynavlayout_innerscrollview;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shebei_tuijian_son);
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
        switch (state) {
            case 1:
                // State 1 puts key in the fourth argument slot; state 2 below puts it in the third
                // slot, and every other argument matches.
                id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMEquipmentList().
                        set("", 2d,"",
                                key, "", "",0d, 0d, 0d,0d, "", 0d,new MOptionFilter()));
                id_stickynavlayout_innerscrollview.setDataFormat(new DfChuzu(new ArrayList<>()));
                id_stickynavlayout_innerscrollview.reload();
                break;
            case 2:
                id_stickynavlayout_innerscrollview.setApiUpdate(ApisFactory.getApiMEquipmentList().
                        set("", 2d, key,
                                "", "", "",0d, 0d, 0d,0d, "", 0d,new MOptionFilter()));
                id_stickynavlayout_innerscrollview.setDataFormat(new DfChuzu(new ArrayList<>()));
                id_stickynavlayout_innerscrollview.reload();
                break;
        }

    }

}
