/*
 * Shows a paged list of resumes that the user narrows with three independent filters (category,
 * position and area), plus a search key read from the host activity's intent. Every filter change
 * ends in getJianLi, which rebuilds the list request from the current categoryId, positionId and
 * city and reloads it. Category and position options load asynchronously into callbacks that
 * loaddata names by string, and appear in drop-down popups. A category pick arrives through
 * disposeMsg as 10001 and a city as 10002. setFilter and deleteFilter keep the removable chips in
 * lin_filter in step with the stored ids.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.MCity;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MCategoryList;
import com.dorberex.tiezhu.proto.MPosition;
import com.dorberex.tiezhu.proto.MPositionList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaJixingOne;
import com.daltetia.tiezhu.ada.AdaZhiwei;
import com.daltetia.tiezhu.dataformat.DfJianli;

import java.util.ArrayList;
import java.util.List;

public class FrgJianli extends BaseFrg {
    public MPageListView mMPageListView;
    public TextView tv_jixing, tv_zhiwei, tv_diyu, tv_jx, tv_zw, tv_dy, tv_chongzhi;
    public ImageView iv_line, iv_bg;
    public RelativeLayout rel_jixing, rel_zhiwei, rel_diyu;
    public LinearLayout lin_filter;
    /**
     * Replaced only by a successful CategoryList callback, so until then the category popup is
     * built from this initial empty object.
     */
    private MCategoryList categoryList = new MCategoryList();
    private MPositionList mPositionList = new MPositionList();
    /**
     * An empty string means "no filter" for that criterion, and for city the default area
     * (F.areaCode). setFilter and deleteFilter test these
     * with TextUtils.isEmpty, so clear them to "" rather than null.
     */
    private String key, categoryId = "", positionId = "", city = "";
    /**
     * A new popup is built on every open; these fields hold the latest one so that disposeMsg and
     * the dismiss listeners can close it.
     */
    private PopupWindow popJiXing, popZhiWei;
    /**
     * The last picked category, city and position objects, kept so setFilter can show their names;
     * deleteFilter clears only the ids, not these objects.
     */
    private MCategory category = new MCategory();
    private MCity mCity = new MCity();
    private MPosition mPosition = new MPosition();

    /**
     * The layout must be set before initView looks up views, and key must be read before loaddata,
     * because the first getJianLi call sends it.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jianli);
        // Null if the intent carries no "key" extra; it is passed as is to every resume request.
        key = getActivity().getIntent().getStringExtra("key");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object object) {
        super.disposeMsg(what, object);
        switch (what) {
            case 10001:
                category = (MCategory) object;
                categoryId = category.id;
                // Assumes the category popup was opened first; popJiXing is null until PopJiXing
                // has run once.
                popJiXing.dismiss();
                getJianLi(categoryId, positionId, city);
                setFilter(1);
                break;
            case 10002:
                //地域
                mCity = (MCity) object;
                city = mCity.id;
                getJianLi(categoryId, positionId, city);
                setFilter(3);
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        tv_jixing = (TextView) findViewById(R.id.tv_jixing);
        rel_jixing = (RelativeLayout) findViewById(R.id.rel_jixing);
        tv_zhiwei = (TextView) findViewById(R.id.tv_zhiwei);
        rel_zhiwei = (RelativeLayout) findViewById(R.id.rel_zhiwei);
        tv_diyu = (TextView) findViewById(R.id.tv_diyu);
        rel_diyu = (RelativeLayout) findViewById(R.id.rel_diyu);
        iv_line = (ImageView) findViewById(R.id.iv_line);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        tv_jx = (TextView) findViewById(R.id.tv_jx);
        tv_zw = (TextView) findViewById(R.id.tv_zw);
        tv_dy = (TextView) findViewById(R.id.tv_dy);
        tv_chongzhi = (TextView) findViewById(R.id.tv_chongzhi);
        lin_filter = (LinearLayout) findViewById(R.id.lin_filter);
    }

    /**
     * The first request passes F.areaCode explicitly, because city is still "" here.
     */
    public void loaddata() {
        //默认
        getJianLi(categoryId, positionId, F.areaCode);
        // The strings "CategoryList" and "PositionList" must match the public callback method
        // names below; renaming either side stops the data from arriving.
        ApisFactory.getApiMCategoryList().load(getContext(), this, "CategoryList", "0");
        ApisFactory.getApiMPositionList().load(getContext(), this, "PositionList");
        rel_jixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlight colour and arrow for the open state; the popup's dismiss listener
                // restores the normal colour and icon.
                tv_jixing.setTextColor(Color.parseColor("#ff5f3c"));
                tv_jixing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopJiXing(getContext(), iv_line, categoryList.category);
                showbg();
            }
        });
        rel_zhiwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zhiwei.setTextColor(Color.parseColor("#ff5f3c"));
                tv_zhiwei.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopZhiWei(getContext(), iv_line, mPositionList.position);
                showbg();
            }
        });
        rel_diyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city chooser inside a TitleAct and passes "from"="FrgJianli" as an
                // extra.
                Helper.startActivity(getContext(), FrgChooseCity.class, TitleAct.class, "from", "FrgJianli");
            }
        });
        // Tapping a chip removes only that filter; tv_chongzhi (type 4) removes all three at once.
        tv_jx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFilter(1);
            }
        });
        tv_zw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFilter(2);
            }
        });
        tv_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFilter(3);
            }
        });
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFilter(4);
            }
        });
    }

    /**
     * Installs a new resume API with the given ids and a new empty DfJianli, then reloads, so the
     * old rows are dropped. An empty area falls back to F.areaCode: after deleteFilter(3) sets
     * city to "", the list returns to the default area.
     */
    private void getJianLi(String categoryId, String positionId, String area) {
        // The search key comes from the field, not from a parameter, so it stays the same across
        // every filter change.
        mMPageListView.setApiUpdate(ApisFactory.getApiMResumeList().set(key, categoryId, positionId, TextUtils.isEmpty(area) ? F.areaCode : area));
        mMPageListView.setDataFormat(new DfJianli(new ArrayList<>()));
        mMPageListView.reload();
    }

    /**
     * Called by name from the load in loaddata. On null data or a non-zero error the previous list
     * is kept, so a failed load leaves the popup showing the initial empty list.
     */
    public void CategoryList(MCategoryList data, Son son) {
        if (null != data && son.getError() == 0) {
            categoryList = data;
        }
    }

    /**
     * The same rule for positions: mPositionList changes only when data is non-null and the error
     * code is 0.
     */
    public void PositionList(MPositionList data, Son son) {
        if (null != data && son.getError() == 0) {
            mPositionList = data;
        }
    }

    /**
     * Inflates and shows a new full-width category popup under the anchor view. No item-click
     * listener is set here; disposeMsg case 10001 stores the pick and dismisses this popup.
     */
    public void PopJiXing(Context c, View view, List<MCategory> category) {
        View contentView = LayoutInflater.from(c).inflate(R.layout.pop_jixing, null); // 引用弹窗布局
        popJiXing = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); // 创建弹窗
        popJiXing.setBackgroundDrawable(new BitmapDrawable(c.getResources())); // 这是可点返回键和点外面的关键地方
        popJiXing.setAnimationStyle(R.style.toppopwindow_anim_style);
        // Below API 24 the popup drops down from the anchor. Otherwise it is placed at an absolute
        // screen position: x is 0 and y is the anchor's screen top plus its height. For example,
        // an anchor at y=300 with height 2 puts the popup's top at 302.
        if (Build.VERSION.SDK_INT < 24) {
            //兼容7.0以下版本:
            popJiXing.showAsDropDown(view);
        } else {
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            int xx = location[0];
            int yy = location[1];
            Log.e(getClass().getSimpleName(), "x : " + xx + ", y : " + yy);
            popJiXing.showAtLocation(view, 0, 0, view.getHeight() + yy);
        }
        ListView lv_jixing = (ListView) contentView.findViewById(R.id.lv_jixing);
        // Receives the current categoryId along with the options.
        AdaJixingOne adapter = new AdaJixingOne(getContext(), category, "FrgJianli",categoryId);
        lv_jixing.setAdapter(adapter);
        // Runs however the popup closes (a pick, back, or a touch outside), so the title reset and
        // hidebg happen on every path.
        popJiXing.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_jixing.setTextColor(Color.parseColor("#595757"));
                tv_jixing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popJiXing.dismiss();
            }
        });
    }

    /**
     * Works the same way as PopJiXing, but handles the selection itself in an item-click listener
     * instead of going through disposeMsg.
     */
    public void PopZhiWei(Context c, View view, List<MPosition> mPositions) {
        View contentView = LayoutInflater.from(c).inflate(R.layout.pop_zhiwei, null); // 引用弹窗布局
        popZhiWei = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); // 创建弹窗
        popZhiWei.setBackgroundDrawable(new BitmapDrawable(c.getResources())); // 这是可点返回键和点外面的关键地方
        popZhiWei.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            //兼容7.0以下版本:
            popZhiWei.showAsDropDown(view);
        } else {
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            int xx = location[0];
            int yy = location[1];
            Log.e(getClass().getSimpleName(), "x : " + xx + ", y : " + yy);
            popZhiWei.showAtLocation(view, 0, 0, view.getHeight() + yy);
        }
        ListView lv_zhiwei = (ListView) contentView.findViewById(R.id.lv_zhiwei);
        AdaZhiwei adapter = new AdaZhiwei(getContext(), mPositions, positionId);
        lv_zhiwei.setAdapter(adapter);
        lv_zhiwei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order matters: mPosition and positionId must be stored before getJianLi and
                // setFilter(2), because setFilter reads mPosition.name for the chip text.
                mPosition = (MPosition) lv_zhiwei.getAdapter().getItem(position);
                positionId = mPosition.id;
                getJianLi(categoryId, positionId, city);
                tv_zhiwei.setTextColor(Color.parseColor("#595757"));
                tv_zhiwei.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                setFilter(2);
                // Dismissing also fires the dismiss listener below, which repeats the colour reset
                // and hidebg.
                popZhiWei.dismiss();
            }
        });
        popZhiWei.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_zhiwei.setTextColor(Color.parseColor("#595757"));
                tv_zhiwei.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popZhiWei.dismiss();
            }
        });
    }

    /**
     * Fades the dim overlay from transparent to opaque over 300 ms, and makes it visible in the
     * same frame.
     */
    private void showbg() {
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        iv_bg.startAnimation(alphaAnimation);
        iv_bg.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse fade, over 300 ms; the overlay becomes GONE as soon as the animation starts.
     */
    private void hidebg() {
        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(300);
        iv_bg.startAnimation(alphaAnimation);
        iv_bg.setVisibility(View.GONE);
    }

    /**
     * @param type 1：类别 2：职位 3：地域
     */
    private void setFilter(int type) {
        lin_filter.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                tv_jx.setVisibility(View.VISIBLE);
                tv_jx.setText(category.name);
                if (TextUtils.isEmpty(city)) {
                    tv_dy.setVisibility(View.GONE);
                } else {
                    tv_dy.setText(mCity.name);
                    tv_dy.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(positionId)) {
                    tv_zw.setVisibility(View.GONE);
                } else {
                    tv_zw.setText(mPosition.name);
                    tv_zw.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tv_zw.setText(mPosition.name);
                tv_zw.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(categoryId)) {
                    tv_jx.setVisibility(View.GONE);
                } else {
                    tv_jx.setText(category.name);
                    tv_jx.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(city)) {
                    tv_dy.setVisibility(View.GONE);
                } else {
                    tv_dy.setText(mCity.name);
                    tv_dy.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                tv_dy.setText(mCity.name);
                tv_dy.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(categoryId)) {
                    tv_jx.setVisibility(View.GONE);
                } else {
                    tv_jx.setText(category.name);
                    tv_jx.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(positionId)) {
                    tv_zw.setVisibility(View.GONE);
                } else {
                    tv_zw.setText(mPosition.name);
                    tv_zw.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * @param type 1：类别 2：职位 3：地域 4：全部清除
     */
    private void deleteFilter(int type) {
        switch (type) {
            case 1:
                tv_jx.setVisibility(View.GONE);
                categoryId = "";
                // For example, clearing the category while the city chip is visible keeps the bar
                // shown, with just the city chip.
                if (tv_zw.getVisibility() == View.GONE && tv_dy.getVisibility() == View.GONE) {
                    lin_filter.setVisibility(View.GONE);
                } else {
                    lin_filter.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tv_zw.setVisibility(View.GONE);
                positionId = "";
                if (tv_jx.getVisibility() == View.GONE && tv_dy.getVisibility() == View.GONE) {
                    lin_filter.setVisibility(View.GONE);
                } else {
                    lin_filter.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                tv_dy.setVisibility(View.GONE);
                city = "";
                if (tv_jx.getVisibility() == View.GONE && tv_zw.getVisibility() == View.GONE) {
                    lin_filter.setVisibility(View.GONE);
                } else {
                    lin_filter.setVisibility(View.VISIBLE);
                }
                break;
            // Clears all three ids and hides the bar. The reload below then requests the default
            // F.areaCode with no category or position.
            case 4:
                tv_dy.setVisibility(View.GONE);
                tv_zw.setVisibility(View.GONE);
                tv_jx.setVisibility(View.GONE);
                lin_filter.setVisibility(View.GONE);
                categoryId = "";
                positionId = "";
                city = "";
                break;
        }
        // Runs after the id is cleared, so the request reflects the removal; an empty city falls
        // back to F.areaCode inside getJianLi.
        getJianLi(categoryId, positionId, city);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("简历库");
    }
}
