/*
 * Shows one category of the user's collected or browsed listings as a paged list, and lets the
 * user select rows and delete them. The "from" argument picks collected or browsed mode and
 * "state" picks the category; loaddata uses both to give the list view an API and a matching
 * DfLiulan* data format, then reloads it. The select-all checkbox and the per-row selections are
 * kept in sync through the data format, with the checkbox listener detached during programmatic
 * updates. The delete button sends the selected IDs to a delete API whose reply comes back to
 * DelUserVisitLog, which reloads the list.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.dataformat.DfLiulanChushou;
import com.daltetia.tiezhu.dataformat.DfLiulanChuzu;
import com.daltetia.tiezhu.dataformat.DfLiulanJianli;
import com.daltetia.tiezhu.dataformat.DfLiulanQiugou;
import com.daltetia.tiezhu.dataformat.DfLiulanQiuzu;
import com.daltetia.tiezhu.dataformat.DfLiulanZhaopin;

/**
 * "我的收藏"和"我的浏览"的子界面
 */
public class FrgBrowseAndCollectSon extends BaseFrg {

    private int state;//1、2、3、4、5、6分别对应：出售、求构、求租、出租、简历、招聘
    /**
     * Read from the arguments in create: 1 loads collected records and labels the button "取消收藏", 2
     * loads browsed records and labels it "删除"; any other value loads nothing.
     */
    private int from;
    private String targetIds;
    public CheckBox cb_all;
    public TextView clktv_delete;
    public MPageListView mMPageListView;
    public RelativeLayout rel_delete;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_browse_and_collect_son);
        state = getArguments().getInt("state", 0);
        from = getArguments().getInt("from", 0);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object object) {
        super.disposeMsg(what, object);
        switch (what) {
            case 1:
                ((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
                break;
            case 10001:
                if (F.isShow) {
                    rel_delete.setVisibility(View.VISIBLE);
                } else rel_delete.setVisibility(View.GONE);
                ((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) super.findViewById(R.id.mMPageListView);
        cb_all = (CheckBox) super.findViewById(R.id.cb_all);
        clktv_delete = (TextView) super.findViewById(R.id.clktv_delete);
        rel_delete = (RelativeLayout) super.findViewById(R.id.rel_delete);
    }

    /**
     * Each branch calls one loader that installs an API and a data format, so the data format
     * class always follows state. The casts in the listeners below rely on this: they pick the
     * DfLiulan* class by the same state value.
     */
    public void loaddata() {
        switch (from) {
            case 1:
                clktv_delete.setText("取消收藏");
                switch (state) {
                    case 1:
                        getScChushou();
                        break;
                    case 2:
                        getScQiugou();
                        break;
                    case 3:
                        getScQiuzu();
                        break;
                    case 4:
                        getScChuzu();
                        break;
                    case 5:
                        getScJianli();
                        break;
                    case 6:
                        getScZhaopin();
                        break;
                }
                break;
            case 2:
                clktv_delete.setText("删除");
                switch (state) {
                    case 1:
                        getChushou();
                        break;
                    case 2:
                        getQiugou();
                        break;
                    case 3:
                        getQiuzu();
                        break;
                    case 4:
                        getChuzu();
                        break;
                    case 5:
                        getJianli();
                        break;
                    case 6:
                        getZhaopin();
                        break;
                }
                break;
        }
        // The listeners are attached after the loader has already called reload. They are attached
        // again on every call to loaddata.
        mMPageListView.setOnDataLoaded(new MListView.OnDataLoaded() {
            @Override
            public void onDataLoaded(Son son) {
                ((MAdapter) mMPageListView.getListAdapter()).setOnNotifyChangedListener(new MAdapter.OnNotifyChangedListener() {
                    @Override
                    public void onNotifyChanged(MAdapter adapter) {
                        // setChecked notifies the listener only when the checked state actually
                        // flips. Without this detach, a flip would run click, which calls
                        // setAllChoice and overwrites the rows the user picked one by one. It
                        // would then call notifyDataSetChanged, which comes back into this method.
                        cb_all.setOnCheckedChangeListener(null);
                        switch (state) {
                            case 1:
                                cb_all.setChecked(((DfLiulanChushou) mMPageListView.getDataFormat()).setAllChecked());
                                break;
                            case 2:
                                cb_all.setChecked(((DfLiulanQiugou) mMPageListView.getDataFormat()).setAllChecked());
                                break;
                            case 3:
                                cb_all.setChecked(((DfLiulanQiuzu) mMPageListView.getDataFormat()).setAllChecked());
                                break;
                            case 4:
                                cb_all.setChecked(((DfLiulanChuzu) mMPageListView.getDataFormat()).setAllChecked());
                                break;
                            case 5:
                                cb_all.setChecked(((DfLiulanJianli) mMPageListView.getDataFormat()).setAllChecked());
                                break;
                            case 6:
                                cb_all.setChecked(((DfLiulanZhaopin) mMPageListView.getDataFormat()).setAllChecked());
                                break;
                        }
                        cb_all.setOnCheckedChangeListener(click);
                    }
                });
            }

            // Clears the select-all box for a fresh load. The listener is detached so that
            // unchecking it does not run setAllChoice(false) on the new data.
            public void onReload() {
                cb_all.setOnCheckedChangeListener(null);
                cb_all.setChecked(false);
                cb_all.setOnCheckedChangeListener(click);

            }
        });
        // The handler takes the selection as a string from GetCartIds on the current data format.
        // Both "" and a lone "," count as nothing selected: the handler shows a toast and returns
        // before LoadingShow is set. For example, when no row is checked and GetCartIds yields
        // ",", only the toast appears.
        clktv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (from) {
                    // Collected mode sends the IDs to the collect-delete API. The numeric code
                    // passed with them differs from state: states 1 to 6 send 1, 3, 4, 2, 8 and 5
                    // respectively.
                    case 1:
                        switch (state) {
                            case 1:
                                if (!(((DfLiulanChushou) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanChushou) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    // The string "DelUserVisitLog" names the method on this
                                    // fragment that receives the reply, so collect deletions also
                                    // end up in DelUserVisitLog.
                                    ApisFactory.getApiMDelUserCollect()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 1d, ((DfLiulanChushou) mMPageListView.getDataFormat()).GetCartIds());
                                } else {
                                    Helper.toast("请选择要删除的收藏记录", getContext());
                                    return;

                                }
                                break;
                            case 2:
                                if (!(((DfLiulanQiugou) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanQiugou) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserCollect()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 3d, ((DfLiulanQiugou) mMPageListView.getDataFormat()).GetCartIds());
                                } else {

                                    Helper.toast("请选择要删除的收藏记录", getContext());
                                    return;

                                }
                                break;
                            case 3:
                                if (!(((DfLiulanQiuzu) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanQiuzu) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserCollect()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 4d, ((DfLiulanQiuzu) mMPageListView.getDataFormat()).GetCartIds());
                                } else {
                                    Helper.toast("请选择要删除的收藏记录", getContext());
                                    return;

                                }
                                break;
                            case 4:
                                if (!(((DfLiulanChuzu) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanChuzu) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserCollect()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 2d, ((DfLiulanChuzu) mMPageListView.getDataFormat()).GetCartIds());
                                } else {
                                    Helper.toast("请选择要删除的收藏记录", getContext());
                                    return;

                                }
                                break;
                            case 5:
                                if (!(((DfLiulanJianli) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanJianli) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserCollect()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 8d, ((DfLiulanJianli) mMPageListView.getDataFormat()).GetCartIds());
                                } else {
                                    Helper.toast("请选择要删除的收藏记录", getContext());
                                    return;

                                }
                                break;
                            case 6:
                                if (!(((DfLiulanZhaopin) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanZhaopin) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserCollect()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 5d, ((DfLiulanZhaopin) mMPageListView.getDataFormat()).GetCartIds());
                                } else {
                                    Helper.toast("请选择要删除的收藏记录", getContext());
                                    return;

                                }
                                break;
                        }
                        break;
                    // Browsed mode sends the IDs to the visit-log delete API. It uses the same
                    // state-to-code mapping as collected mode (1, 3, 4, 2, 8, 5) and the same
                    // callback name.
                    case 2:
                        switch (state) {
                            case 1:
                                if (!(((DfLiulanChushou) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanChushou) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserVisitLog()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 1d, ((DfLiulanChushou) mMPageListView.getDataFormat()).GetCartIds());
                                } else {

                                    Helper.toast("请选择要删除的浏览记录", getContext());
                                    return;

                                }
                                break;
                            case 2:
                                if (!(((DfLiulanQiugou) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanQiugou) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserVisitLog()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 3d, ((DfLiulanQiugou) mMPageListView.getDataFormat()).GetCartIds());
                                } else {

                                    Helper.toast("请选择要删除的浏览记录", getContext());
                                    return;

                                }
                                break;
                            case 3:
                                if (!(((DfLiulanQiuzu) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanQiuzu) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserVisitLog()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 4d, ((DfLiulanQiuzu) mMPageListView.getDataFormat()).GetCartIds());
                                } else {
                                    Helper.toast("请选择要删除的浏览记录", getContext());
                                    return;

                                }
                                break;
                            case 4:
                                if (!(((DfLiulanChuzu) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanChuzu) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserVisitLog()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 2d, ((DfLiulanChuzu) mMPageListView.getDataFormat()).GetCartIds());
                                } else {

                                    Helper.toast("请选择要删除的浏览记录", getContext());
                                    return;

                                }
                                break;
                            case 5:
                                if (!(((DfLiulanJianli) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanJianli) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserVisitLog()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 8d, ((DfLiulanJianli) mMPageListView.getDataFormat()).GetCartIds());
                                } else {

                                    Helper.toast("请选择要删除的浏览记录", getContext());
                                    return;

                                }
                                break;
                            case 6:
                                if (!(((DfLiulanZhaopin) mMPageListView.getDataFormat()).GetCartIds().equals(""))
                                        && !(((DfLiulanZhaopin) mMPageListView.getDataFormat()).GetCartIds().equals(","))) {
                                    ApisFactory.getApiMDelUserVisitLog()
                                            .load(getContext(), FrgBrowseAndCollectSon.this, "DelUserVisitLog", 5d, ((DfLiulanZhaopin) mMPageListView.getDataFormat()).GetCartIds());
                                } else {

                                    Helper.toast("请选择要删除的浏览记录", getContext());
                                    return;

                                }
                                break;
                        }
                        break;
                }
                // Reached after a request has been sent, and also when from or state matches no
                // case, because those paths skip every return. DelUserVisitLog resets the flag to
                // false on success.
                LoadingShow = true;
            }
        });
    }

    /**
     * Runs when the user toggles the select-all box. It selects or clears every row through
     * setAllChoice on the data format, then refreshes the adapter. That refresh triggers
     * onNotifyChanged, which sets the box again from setAllChecked while this listener is
     * detached.
     */
    CompoundButton.OnCheckedChangeListener click = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            switch (state) {
                case 1:
                    ((DfLiulanChushou) mMPageListView.getDataFormat()).setAllChoice(isChecked);
                    break;
                case 2:
                    ((DfLiulanQiugou) mMPageListView.getDataFormat()).setAllChoice(isChecked);
                    break;
                case 3:
                    ((DfLiulanQiuzu) mMPageListView.getDataFormat()).setAllChoice(isChecked);
                    break;
                case 4:
                    ((DfLiulanChuzu) mMPageListView.getDataFormat()).setAllChoice(isChecked);
                    break;
                case 5:
                    ((DfLiulanJianli) mMPageListView.getDataFormat()).setAllChoice(isChecked);
                    break;
                case 6:
                    ((DfLiulanZhaopin) mMPageListView.getDataFormat()).setAllChoice(isChecked);
                    break;
            }
            ((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
        }
    };

    /**
     * Receives the reply from either delete API. A null result or a nonzero error code returns
     * early, which leaves LoadingShow unchanged. On success, the list reloads, which also fires
     * onReload and clears the select-all box.
     */
    public void DelUserVisitLog(final MRet mRet, final Son mSon) {
        // The null check comes first, so mSon.getError runs only when a result exists.
        if (mRet == null || mSon.getError() != 0)
            return;
        LoadingShow = false;
        Helper.toast("删除成功", getContext());
        mMPageListView.reload();
    }

    /**
     * Every loader follows the same three steps: set the API, set the data format, then reload.
     * The API and the data format must both be replaced before reload so that the new request is
     * parsed by the matching format.
     */
    private void getChushou() {
        // Equipment listings: the visited and collected APIs both take 1 here and 2 in the Chuzu
        // loaders. That number is the only thing that tells state 1 apart from state 4.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMyEquipmentVisited().set(1d));
        mMPageListView.setDataFormat(new DfLiulanChushou());
        mMPageListView.reload();
    }

    private void getScChushou() {
        // The collected counterpart of getChushou: it uses the same data format and argument, and
        // only the API differs.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMyEquipmentCollected().set(1d));
        mMPageListView.setDataFormat(new DfLiulanChushou());
        mMPageListView.reload();
    }

    private void getChuzu() {
        // Same API as getChushou, but with argument 2 and the DfLiulanChuzu format.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMyEquipmentVisited().set(2d));
        mMPageListView.setDataFormat(new DfLiulanChuzu());
        mMPageListView.reload();
    }

    private void getScChuzu() {
        // The collected version of getChuzu, using the equipment-collected API with 2.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMyEquipmentCollected().set(2d));
        mMPageListView.setDataFormat(new DfLiulanChuzu());
        mMPageListView.reload();
    }

    private void getQiugou() {
        // Seek-equipment listings use 1 here and 2 in the Qiuzu loaders, which is how state 2 is
        // told apart from state 3.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMySeekEquipVisited().set(1d));
        mMPageListView.setDataFormat(new DfLiulanQiugou());
        mMPageListView.reload();
    }

    private void getScQiugou() {
        // The collected version of getQiugou, with the same argument 1.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMySeekEquipCollected().set(1d));
        mMPageListView.setDataFormat(new DfLiulanQiugou());
        mMPageListView.reload();
    }

    private void getQiuzu() {
        // Same seek-equipment visited API as getQiugou, but with 2 and the DfLiulanQiuzu format.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMySeekEquipVisited().set(2d));
        mMPageListView.setDataFormat(new DfLiulanQiuzu());
        mMPageListView.reload();
    }

    private void getScQiuzu() {
        // The collected version of getQiuzu, using the seek-equipment collected API with 2.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMySeekEquipCollected().set(2d));
        mMPageListView.setDataFormat(new DfLiulanQiuzu());
        mMPageListView.reload();
    }

    private void getJianli() {
        // Resume listings call set with no argument, because one API covers the whole category.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMyResumeVisited().set());
        mMPageListView.setDataFormat(new DfLiulanJianli());
        mMPageListView.reload();
    }

    private void getScJianli() {
        // The collected version of getJianli; it reuses the DfLiulanJianli format.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMyResumeCollected().set());
        mMPageListView.setDataFormat(new DfLiulanJianli());
        mMPageListView.reload();
    }

    private void getZhaopin() {

        // Recruitment listings also call set with no argument, like the resume loaders.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMyRecruitVisited().set());
        mMPageListView.setDataFormat(new DfLiulanZhaopin());
        mMPageListView.reload();
    }

    private void getScZhaopin() {
        // The collected version of getZhaopin, paired with the DfLiulanZhaopin format.
        mMPageListView.setApiUpdate(ApisFactory.getApiMMyRecruitCollected().set());
        mMPageListView.setDataFormat(new DfLiulanZhaopin());
        mMPageListView.reload();
    }
}
