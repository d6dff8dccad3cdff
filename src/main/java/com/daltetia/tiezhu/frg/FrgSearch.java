/*
 * Shows a search page for one of three listing groups, chosen by the launching intent's "from"
 * extra, with a keyword box, a category switch, server-supplied hot words and a search history
 * kept per category. The state field holds the active category (1 to 6). loaddata sets its first
 * value, the popup built by PopState changes it, and each search path (keyboard action, hot-word
 * tap, history tap) reads it to pick the result screen and the history store. Histories live in
 * six SharedPreferences files as comma-terminated strings: saveKey appends, cleanHistory removes,
 * and setHistory rebuilds the visible list from the stored text after each change. Hot words
 * arrive asynchronously through GetHotwordList, which replaces the grid's contents.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MHotword;
import com.dorberex.tiezhu.proto.MHotwordList;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.FixGridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Its lifecycle entry is create; views are looked up once there and kept in the public fields
 * below so the many anonymous listeners can reach them.
 */
public class FrgSearch extends BaseFrg {
    public EditText et_key;
    public TextView clktv_finish;
    /**
     * Holds the hot-word tags; GetHotwordList clears and refills it on each successful reply.
     */
    public FixGridLayout mFixGridLayout;
    /**
     * Holds one row from getLishi per stored entry; setHistory hides it and shows tv_no_data
     * instead when the store is empty.
     */
    public LinearLayout fl_lishi;
    public ListView lv_data;
    public TextView tv_no_data;
    /**
     * Shows the label of the current category and opens the category popup when tapped.
     */
    public TextView tv_state;

    /**
     * Read once in create. A value outside 1 to 3 matches no case in loaddata, so state stays 0
     * and every switch on state below then does nothing.
     */
    private int from;//1出售、2出租、3简历
    /**
     * loaddata starts it at the first state of the pair for from (from 1 gives 1, from 2 gives 3,
     * from 3 gives 5); only the popup listeners in PopState change it afterwards.
     */
    private int state;//1出售 2求购 3出租 4求租 5简历 6招聘

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and initView must run before
        // loaddata, which writes to tv_state and the history list.
        setContentView(R.layout.frg_search);
        // getIntExtra returns the default 1 when the launching intent carries no "from" extra.
        from = getActivity().getIntent().getIntExtra("from", 1);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        et_key = (EditText) findViewById(R.id.et_key);
        clktv_finish = (TextView) findViewById(R.id.clktv_finish);
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        fl_lishi = (LinearLayout) findViewById(R.id.fl_lishi);
        lv_data = (ListView) findViewById(R.id.lv_data);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        tv_state = (TextView) findViewById(R.id.tv_state);
        // Both clickable views are given the fragment itself through Helper.delayClickLitener;
        // onClick below tells them apart by view id.
        clktv_finish.setOnClickListener(Helper.delayClickLitener(this));
        tv_state.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        // Each from value sets the label, the first state of its pair, that state's hot-word type
        // and its history. The hot-word type code is not the state number: states 1 to 6 map to
        // types "1", "3", "2", "4", "8" and "5", and PopState repeats the same mapping, so both
        // places must change together.
        switch (from) {
            case 1:
                tv_state.setText("出售");
                state = 1;
                getHotword("1");
                setHistory(1);
                break;
            case 2:
                tv_state.setText("出租");
                state = 3;
                getHotword("2");
                setHistory(3);
                break;
            case 3:
                tv_state.setText("简历");
                state = 5;
                getHotword("8");
                setHistory(5);
                break;
        }
        // The listener reads state when the action fires, not when it is registered here, so a
        // later category switch in the popup changes where searches go without registering it
        // again.
        et_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a search; any other action skips straight to
                // return false.
                if (actionId == 3) {
                    // TextUtils.isEmpty only tests for null or zero length, so a key of spaces
                    // passes and is stored and searched as typed.
                    if (TextUtils.isEmpty(et_key.getText().toString())) {
                        Helper.toast("亲输入搜索内容", getContext());
                        // Returning true consumes the action after the toast, so the empty submit
                        // goes no further.
                        return true;
                    }
                    // Each case stores the key first, then redraws the history so the new entry is
                    // already listed when the user returns, then opens the result screen with the
                    // key as the "key" extra. The state 3 and 6 targets also get an empty "cate"
                    // extra.
                    switch (state) {
                        case 1:
                            saveKey(1, et_key.getText().toString());
                            setHistory(1);
                            Helper.startActivity(getContext(), FrgMaizhan.class, TitleAct.class, "key", et_key.getText().toString());
                            break;
                        case 2:
                            saveKey(2, et_key.getText().toString());
                            setHistory(2);
                            Helper.startActivity(getContext(), FrgQiugou.class, TitleAct.class, "key", et_key.getText().toString());
                            break;
                        case 3:
                            saveKey(3, et_key.getText().toString());
                            setHistory(3);
                            // An open FrgChuzu is closed through Frame.HANDLES by that name before
                            // a new one is started with the new key.
                            Frame.HANDLES.close("FrgChuzu");
                            Helper.startActivity(getContext(), FrgChuzu.class, TitleAct.class, "key", et_key.getText().toString(), "cate", "");
                            break;
                        case 4:
                            saveKey(4, et_key.getText().toString());
                            setHistory(4);
                            Helper.startActivity(getContext(), FrgQiuzu.class, TitleAct.class, "key", et_key.getText().toString());
                            break;
                        case 5:
                            saveKey(5, et_key.getText().toString());
                            setHistory(5);
                            Helper.startActivity(getContext(), FrgJianli.class, TitleAct.class, "key", et_key.getText().toString());
                            break;
                        case 6:
                            saveKey(6, et_key.getText().toString());
                            setHistory(6);
                            Helper.startActivity(getContext(), FrgZhaopin.class, TitleAct.class, "key", et_key.getText().toString(), "cate", "");
                            break;
                    }
                }
                // A completed search also returns false, so the action is not reported as
                // consumed.
                return false;
            }
        });
    }

    /**
     * Starts an asynchronous request; the reply is taken by GetHotwordList below, whose name
     * matches the string passed here, so renaming that method means changing this string as well.
     */
    private void getHotword(String type) {
        ApisFactory.getApiMGetHotwordList().load(getContext(), this, "GetHotwordList", type);
    }

    /**
     * Only a non-null reply with error 0 replaces the grid. On failure the previous words stay,
     * which after a category switch are still those of the old category. Each word becomes one
     * view from getHot, added in reply order.
     */
    public void GetHotwordList(MHotwordList data, Son son) {
        if (data != null && son.getError() == 0) {
            mFixGridLayout.removeAllViews();
            for (int i = 0; i < data.ward.size(); i++) {
                mFixGridLayout.addView(getHot(data.ward.get(i)));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // clktv_finish finishes the whole host activity, not just this fragment; tv_state opens
        // the category popup anchored under itself, limited to the group given by from.
        if (R.id.clktv_finish == v.getId()) {
            getActivity().finish();
        } else if (R.id.tv_state == v.getId()) {
            PopState(getContext(), tv_state, from);
        }
    }

    /**
     * Builds one hot-word tag. The click handler reads the state field at tap time, so a tap after
     * a category switch but before the new words arrive searches the old word in the new category.
     */
    private View getHot(final MHotword hotword) {
        View view = View.inflate(getContext(), R.layout.view_search, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(hotword.name);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a history tap, a hot-word tap saves the word first, so it joins the
                // current category's history before the result screen opens.
                saveKey(state, hotword.name);
                setHistory(state);
                switch (state) {
                    case 1:
                        Helper.startActivity(getContext(), FrgMaizhan.class, TitleAct.class, "key", hotword.name);
                        break;
                    case 2:
                        Helper.startActivity(getContext(), FrgQiugou.class, TitleAct.class, "key", hotword.name);
                        break;
                    case 3:
                        Frame.HANDLES.close("FrgChuzu");
                        Helper.startActivity(getContext(), FrgChuzu.class, TitleAct.class, "key", hotword.name, "cate", "");
                        break;
                    case 4:
                        Helper.startActivity(getContext(), FrgQiuzu.class, TitleAct.class, "key", hotword.name);
                        break;
                    case 5:
                        Helper.startActivity(getContext(), FrgJianli.class, TitleAct.class, "key", hotword.name);
                        break;
                    case 6:
                        Helper.startActivity(getContext(), FrgZhaopin.class, TitleAct.class, "key", hotword.name, "cate", "");
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Builds one history row for key. The delete icon removes key from the current state's store
     * and redraws the whole list, which discards this view along with the others.
     */
    private View getLishi(final String key) {
        View view = View.inflate(getContext(), R.layout.view_search_history, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        tv_title.setText(key);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanHistory(state, key);
                setHistory(state);
            }
        });
        // A title tap opens the results for key without calling saveKey, so the stored list and
        // its order are left unchanged.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (state) {
                    case 1:
                        Helper.startActivity(getContext(), FrgMaizhan.class, TitleAct.class, "key", key);
                        break;
                    case 2:
                        Helper.startActivity(getContext(), FrgQiugou.class, TitleAct.class, "key", key);
                        break;
                    case 3:
                        Frame.HANDLES.close("FrgChuzu");
                        Helper.startActivity(getContext(), FrgChuzu.class, TitleAct.class, "key", key, "cate", "");
                        break;
                    case 4:
                        Helper.startActivity(getContext(), FrgQiuzu.class, TitleAct.class, "key", key);
                        break;
                    case 5:
                        Helper.startActivity(getContext(), FrgJianli.class, TitleAct.class, "key", key);
                        break;
                    case 6:
                        Helper.startActivity(getContext(), FrgZhaopin.class, TitleAct.class, "key", key, "cate", "");
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Builds a new popup on every call; nothing keeps it after dismiss. The from parameter hides
     * the field of the same name, and onClick passes the field, so the row shown matches the group
     * the screen was opened for. The fourth constructor argument makes the window focusable.
     */
    public void PopState(Context context, View view, int from) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View popView = mLayoutInflater.inflate(R.layout.pop_search, null);
        final PopupWindow popState = new PopupWindow(popView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popState.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popState.setAnimationStyle(R.style.toppopwindow_anim_style);
        // From API 24 the window is placed by screen coordinates, with its left edge at x 0 and
        // its top at the anchor's bottom: an anchor at y 120 that is 48 high puts the popup at y
        // 168. The x read here is only logged. Older releases use showAsDropDown under the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            final int[] position = new int[2]; // 获取按钮的在屏幕的X，Y坐标
            view.getLocationOnScreen(position);
            int x = position[0];
            int y = position[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);

            popState.showAtLocation(view, Gravity.NO_GRAVITY, 0, y + view.getHeight()); // 显示PopupWindow
        } else {
            popState.showAsDropDown(view);
        }

        LinearLayout lin_maimai = (LinearLayout) popView.findViewById(R.id.lin_maimai);
        LinearLayout lin_zulin = (LinearLayout) popView.findViewById(R.id.lin_zulin);
        LinearLayout lin_rencai = (LinearLayout) popView.findViewById(R.id.lin_rencai);
        TextView tv_chushou = (TextView) popView.findViewById(R.id.tv_chushou);
        TextView tv_qiugou = (TextView) popView.findViewById(R.id.tv_qiugou);
        TextView tv_chuzu = (TextView) popView.findViewById(R.id.tv_chuzu);
        TextView tv_qiuzu = (TextView) popView.findViewById(R.id.tv_qiuzu);
        TextView tv_jianli = (TextView) popView.findViewById(R.id.tv_jianli);
        TextView tv_zhaopin = (TextView) popView.findViewById(R.id.tv_zhaopin);

        // Only the row for the current group is made visible; a from value outside 1 to 3 leaves
        // each row's visibility as set in the layout.
        switch (from) {
            case 1:
                lin_maimai.setVisibility(View.VISIBLE);
                lin_zulin.setVisibility(View.GONE);
                lin_rencai.setVisibility(View.GONE);
                break;
            case 2:
                lin_maimai.setVisibility(View.GONE);
                lin_zulin.setVisibility(View.VISIBLE);
                lin_rencai.setVisibility(View.GONE);
                break;
            case 3:
                lin_maimai.setVisibility(View.GONE);
                lin_zulin.setVisibility(View.GONE);
                lin_rencai.setVisibility(View.VISIBLE);
                break;
        }
        // Each option sets state, relabels tv_state, closes the popup, requests that state's
        // hot-word type and redraws that state's history. The number passed to setHistory must
        // equal the state just assigned, or the list shown would belong to another category.
        tv_chushou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 1;
                tv_state.setText("出售");
                popState.dismiss();
                getHotword("1");
                setHistory(1);
            }
        });
        tv_qiugou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 2;
                tv_state.setText("求购");
                popState.dismiss();
                getHotword("3");
                setHistory(2);
            }
        });
        tv_chuzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 3;
                tv_state.setText("出租");
                popState.dismiss();
                getHotword("2");
                setHistory(3);
            }
        });
        tv_qiuzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                state = 4;
                tv_state.setText("求租");
                popState.dismiss();
                getHotword("4");
                setHistory(4);
            }
        });
        tv_jianli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 5;
                tv_state.setText("简历");
                popState.dismiss();
                getHotword("8");
                setHistory(5);
            }
        });
        tv_zhaopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText("招聘");
                state = 6;
                popState.dismiss();
                getHotword("5");
                setHistory(6);
            }
        });


    }

    /**
     * Appends key to the comma-terminated list for state, stored under "history" in that state's
     * own preferences file. Example: stored "a,b," and key "c" give ",a,b,", which lacks ",c,", so
     * "a,b,c," is committed; key "b" is found and nothing is written. An empty store gives "c,". A
     * state outside 1 to 6 does nothing.
     */
    private void saveKey(int state, String key) {
        StringBuilder builder;
        SharedPreferences mysp;
        String old_text;
        switch (state) {
            case 1:
                // The cases differ only in the file name; saveKey, cleanHistory and setHistory
                // must all use the same state-to-file pairing or saved keys would not show up.
                mysp = getActivity().getSharedPreferences("chushou_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                builder = new StringBuilder(old_text);
                // The trailing comma is what lets the check below find the last entry as ",key,",
                // and prefixing old_text with a comma does the same for the first entry.
                builder.append(key + ",");
                // The builder is always built, but it is written only when key is not already a
                // whole entry in the stored text. Repeating a search therefore neither duplicates it
                // nor moves it to the end.
                if (!("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", builder.toString());
                    // commit writes synchronously, so the setHistory call that each caller makes
                    // next already reads the new text.
                    myeditor.commit();
                }
                break;
            case 2:
                mysp = getActivity().getSharedPreferences("qiugou_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                builder = new StringBuilder(old_text);
                builder.append(key + ",");
                if (!("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", builder.toString());
                    myeditor.commit();
                }
                break;
            case 3:
                mysp = getActivity().getSharedPreferences("chuzu_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                builder = new StringBuilder(old_text);
                builder.append(key + ",");
                if (!("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", builder.toString());
                    myeditor.commit();
                }
                break;
            case 4:
                mysp = getActivity().getSharedPreferences("qiuzu_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                builder = new StringBuilder(old_text);
                builder.append(key + ",");
                if (!("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", builder.toString());
                    myeditor.commit();
                }
                break;
            case 5:
                mysp = getActivity().getSharedPreferences("jianli_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                builder = new StringBuilder(old_text);
                builder.append(key + ",");
                if (!("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", builder.toString());
                    myeditor.commit();
                }
                break;
            case 6:
                mysp = getActivity().getSharedPreferences("zhaopin_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                builder = new StringBuilder(old_text);
                builder.append(key + ",");
                if (!("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", builder.toString());
                    myeditor.commit();
                }
                break;

        }

    }

    /**
     * Removes key from the store for state. Example: "a,b,c," and key "b" become ",a,b,c,", then
     * ",a,c," after replace, then "a,c," once substring(1) drops the added comma. Removing the
     * only entry "a," leaves an empty string, which setHistory shows as the no-data view. A key
     * that is not stored writes nothing.
     */
    private void cleanHistory(int state, String key) {
        SharedPreferences mysp;
        String old_text;
        switch (state) {
            case 1:
                mysp = getActivity().getSharedPreferences("chushou_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                // The leading-comma match is the same as in saveKey, so key "b" does not match
                // inside a stored entry "ab,".
                if (("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    // replace removes every whole entry equal to key, not just the first.
                    myeditor.putString("history", ("," + old_text).replace("," + key + ",", ",").substring(1));
                    myeditor.commit();
                }
                break;
            case 2:
                mysp = getActivity().getSharedPreferences("qiugou_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                if (("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", ("," + old_text).replace("," + key + ",", ",").substring(1));
                    myeditor.commit();
                }
                break;
            case 3:
                mysp = getActivity().getSharedPreferences("chuzu_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                if (("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", ("," + old_text).replace("," + key + ",", ",").substring(1));
                    myeditor.commit();
                }
                break;
            case 4:
                mysp = getActivity().getSharedPreferences("qiuzu_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                if (("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", ("," + old_text).replace("," + key + ",", ",").substring(1));
                    myeditor.commit();
                }
                break;
            case 5:
                mysp = getActivity().getSharedPreferences("jianli_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                if (("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", ("," + old_text).replace("," + key + ",", ",").substring(1));
                    myeditor.commit();
                }
                break;
            case 6:
                mysp = getActivity().getSharedPreferences("zhaopin_history", Activity.MODE_PRIVATE);
                old_text = mysp.getString("history", "");
                if (("," + old_text).contains("," + key + ",")) {
                    SharedPreferences.Editor myeditor = mysp.edit();
                    myeditor.putString("history", ("," + old_text).replace("," + key + ",", ",").substring(1));
                    myeditor.commit();
                }
                break;

        }

    }

    /**
     * Redraws the history list for state from its stored text, in stored order, oldest search
     * first. An empty store clears the list, hides it and shows tv_no_data. A state outside 1 to 6
     * leaves the views as they are.
     */
    private void setHistory(int state) {
        String[] history_arr;
        String history;
        int i;
        switch (state) {
            case 1:
                history = getActivity().getSharedPreferences("chushou_history", Activity.MODE_PRIVATE).getString("history", "");
                if (!TextUtils.isEmpty(history)) {
                    tv_no_data.setVisibility(View.GONE);
                    fl_lishi.setVisibility(View.VISIBLE);
                    // split drops trailing empty pieces, so "a,b," yields exactly two rows and the
                    // trailing comma never becomes a blank row.
                    history_arr = history.split(",");
                    List<String> keys = new ArrayList<>();
                    for (i = 0; i < history_arr.length; i++) {
                        keys.add(history_arr[i]);
                    }
                    // Clearing just before re-adding keeps a redraw from stacking a second copy of
                    // every row under the first.
                    fl_lishi.removeAllViews();
                    for (i = 0; i < keys.size(); i++) {
                        fl_lishi.addView(getLishi(keys.get(i)));
                    }
                } else {
                    // The old rows are removed even while hidden, so a later non-empty redraw
                    // starts from an empty container.
                    fl_lishi.removeAllViews();
                    tv_no_data.setVisibility(View.VISIBLE);
                    fl_lishi.setVisibility(View.GONE);
                }
                break;
            case 2:
                history = getActivity().getSharedPreferences("qiugou_history", Activity.MODE_PRIVATE).getString("history", "");
                if (!TextUtils.isEmpty(history)) {
                    tv_no_data.setVisibility(View.GONE);
                    fl_lishi.setVisibility(View.VISIBLE);
                    history_arr = history.split(",");
                    List<String> keys = new ArrayList<>();
                    for (i = 0; i < history_arr.length; i++) {
                        keys.add(history_arr[i]);
                    }
                    fl_lishi.removeAllViews();
                    for (i = 0; i < keys.size(); i++) {
                        fl_lishi.addView(getLishi(keys.get(i)));
                    }
                } else {
                    fl_lishi.removeAllViews();
                    tv_no_data.setVisibility(View.VISIBLE);
                    fl_lishi.setVisibility(View.GONE);
                }
                break;
            case 3:
                history = getActivity().getSharedPreferences("chuzu_history", Activity.MODE_PRIVATE).getString("history", "");
                if (!TextUtils.isEmpty(history)) {
                    tv_no_data.setVisibility(View.GONE);
                    fl_lishi.setVisibility(View.VISIBLE);
                    history_arr = history.split(",");
                    List<String> keys = new ArrayList<>();
                    for (i = 0; i < history_arr.length; i++) {
                        keys.add(history_arr[i]);
                    }
                    fl_lishi.removeAllViews();
                    for (i = 0; i < keys.size(); i++) {
                        fl_lishi.addView(getLishi(keys.get(i)));
                    }
                } else {
                    fl_lishi.removeAllViews();
                    tv_no_data.setVisibility(View.VISIBLE);
                    fl_lishi.setVisibility(View.GONE);
                }
                break;
            case 4:
                history = getActivity().getSharedPreferences("qiuzu_history", Activity.MODE_PRIVATE).getString("history", "");
                if (!TextUtils.isEmpty(history)) {
                    tv_no_data.setVisibility(View.GONE);
                    fl_lishi.setVisibility(View.VISIBLE);
                    history_arr = history.split(",");
                    List<String> keys = new ArrayList<>();
                    for (i = 0; i < history_arr.length; i++) {
                        keys.add(history_arr[i]);
                    }
                    fl_lishi.removeAllViews();
                    for (i = 0; i < keys.size(); i++) {
                        fl_lishi.addView(getLishi(keys.get(i)));
                    }
                } else {
                    fl_lishi.removeAllViews();
                    tv_no_data.setVisibility(View.VISIBLE);
                    fl_lishi.setVisibility(View.GONE);
                }
                break;
            case 5:
                history = getActivity().getSharedPreferences("jianli_history", Activity.MODE_PRIVATE).getString("history", "");
                if (!TextUtils.isEmpty(history)) {
                    tv_no_data.setVisibility(View.GONE);
                    fl_lishi.setVisibility(View.VISIBLE);
                    history_arr = history.split(",");
                    List<String> keys = new ArrayList<>();
                    for (i = 0; i < history_arr.length; i++) {
                        keys.add(history_arr[i]);
                    }
                    fl_lishi.removeAllViews();
                    for (i = 0; i < keys.size(); i++) {
                        fl_lishi.addView(getLishi(keys.get(i)));
                    }
                } else {
                    fl_lishi.removeAllViews();
                    tv_no_data.setVisibility(View.VISIBLE);
                    fl_lishi.setVisibility(View.GONE);
                }
                break;
            case 6:
                history = getActivity().getSharedPreferences("zhaopin_history", Activity.MODE_PRIVATE).getString("history", "");
                if (!TextUtils.isEmpty(history)) {
                    tv_no_data.setVisibility(View.GONE);
                    fl_lishi.setVisibility(View.VISIBLE);
                    history_arr = history.split(",");
                    List<String> keys = new ArrayList<>();
                    for (i = 0; i < history_arr.length; i++) {
                        keys.add(history_arr[i]);
                    }
                    fl_lishi.removeAllViews();
                    for (i = 0; i < keys.size(); i++) {
                        fl_lishi.addView(getLishi(keys.get(i)));
                    }
                } else {
                    fl_lishi.removeAllViews();
                    tv_no_data.setVisibility(View.VISIBLE);
                    fl_lishi.setVisibility(View.GONE);
                }
                break;

        }

    }

    /**
     * The action bar is hidden on this screen, leaving clktv_finish in the layout to close it.
     */
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        actionBar.setVisibility(View.GONE);
    }
}
