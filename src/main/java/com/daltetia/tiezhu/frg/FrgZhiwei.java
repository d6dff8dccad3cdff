/*
 * Loads a list of job positions from the server and shows them. Tapping one hands the chosen
 * MPosition to Frame.HANDLES.sentAll, together with the caller's "from" extra, and then closes the
 * activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MPosition;
import com.dorberex.tiezhu.proto.MPositionList;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaZhiwei;

public class FrgZhiwei extends BaseFrg {

    public ListView lv_zhiwei;
    /**
     * Read from the launching intent and passed unchanged as the first argument to sentAll; a
     * caller that omits it leaves it null.
     */
    private String from;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_zhiwei);
        LoadingShow = true;
        from = getActivity().getIntent().getStringExtra("from");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        lv_zhiwei = (ListView) findViewById(R.id.lv_zhiwei);
    }

    public void loaddata() {
        // The reply is handed to the PositionList method, named by the string argument.
        ApisFactory.getApiMPositionList().load(getContext(), this, "PositionList");
    }

    public void PositionList(MPositionList data, Son son) {
        // On a null result or a nonzero son error, no adapter or click listener is set, so the
        // list stays empty.
        if (data != null && son.getError() == 0) {
            lv_zhiwei.setAdapter(new AdaZhiwei(getContext(), data.position, ""));
            lv_zhiwei.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped item is cast to MPosition, so AdaZhiwei must return MPosition
                    // objects from getItem.
                    MPosition mPosition = (MPosition) lv_zhiwei
                            .getAdapter().getItem(position);
                    // Sends the choice with code 10003, then finishes the activity so the user
                    // returns to the caller.
                    Frame.HANDLES.sentAll(from, 10003, mPosition);
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void setActionBar(ActionBar actionBarView, Context context) {
        super.setActionBar(actionBarView, context);
        mHeadlayout.setTitle("职位");
    }
}
