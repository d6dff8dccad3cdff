/*
 * Recruitment listing screen with three combinable filters: category, position and city. create
 * reads a search key and an optional starting category from the activity intent. loaddata then
 * loads the list and both option lists and wires the filter controls. Category choices arrive as
 * message 10001 and cities as 10002 through disposeMsg, while position choices are applied by the
 * position popup's item listener. Each change stores an id in categoryId, positionId or city,
 * reloads through getZhaoPin and rebuilds the chip row in lin_filter with setFilter. Each chip
 * removes its filter through deleteFilter, and the reset chip removes all three.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.daltetia.tiezhu.dataformat.DfZhaopin;

import java.util.ArrayList;
import java.util.List;

public class FrgZhaopin extends BaseFrg {
    public MPageListView mMPageListView;
    public TextView tv_jixing;
    public RelativeLayout rel_jixing;
    public TextView tv_zhiwei;
    public RelativeLayout rel_zhiwei;
    public TextView tv_diyu;
    public RelativeLayout rel_diyu;
    public ImageView iv_line;
    public ImageView iv_bg;
    /**
     * Removable filter chips for category, position and city, plus the reset chip; they call
     * deleteFilter with 1, 2, 3 and 4 respectively.
     */
    public TextView tv_jx, tv_zw, tv_dy, tv_chongzhi;
    public LinearLayout lin_filter;

    /**
     * A new popup is built on each header tap; disposeMsg dismisses popJiXing, so a 10001 message
     * needs the category popup to have been opened first.
     */
    private PopupWindow popJiXing;
    private PopupWindow popZhiWei;
    /**
     * Start as default objects and are replaced by the CategoryList and PositionList responses; a
     * popup opened before those arrive gets the default objects' lists.
     */
    private MCategoryList categoryList = new MCategoryList();
    private MPositionList mPositionList = new MPositionList();
    private String key;
    /**
     * Current filter ids, where empty means the filter is off; city stays empty until a city is
     * chosen, and getZhaoPin then substitutes F.areaCode.
     */
    private String categoryId = "";
    private String positionId = "";
    private String city = "";
    /**
     * Last chosen items, kept for their names on the chips; setFilter reads each one when the
     * matching id is non-empty.
     */
    private MCategory category = new MCategory();
    private MCity mCity = new MCity();
    private MPosition mPosition = new MPosition();


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_zhaopin);
        key = getActivity().getIntent().getStringExtra("key");
        // getStringExtra gives null when the extra is absent, so categoryId may start as null;
        // TextUtils.isEmpty treats null and empty alike.
        categoryId = getActivity().getIntent().getStringExtra("cate");
        initView();
        loaddata();
    }

    /*
    处理消息
     */
    @Override
    public void disposeMsg(int what, Object object) {
        super.disposeMsg(what, object);
        switch (what) {
            // The object must be an MCategory; the new category is combined with the current
            // position and city, and the chip row is rebuilt through case 1.
            case 10001:
                category = (MCategory) object;
                categoryId = category.id;
                popJiXing.dismiss();
                getZhaoPin(categoryId, positionId, city);
                setFilter(1);
                break;
            // The object must be an MCity; the city header opens FrgChooseCity as a separate
            // activity rather than a popup, so nothing is dismissed here.
            case 10002:
                mCity = (MCity) object;
                city = mCity.id;
                getZhaoPin(categoryId, positionId, city);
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

    public void loaddata() {
        //获取招聘信息
        getZhaoPin(categoryId, positionId, F.areaCode);
        // Each name string matches a callback below, CategoryList or PositionList, which keeps the
        // result only when it is non-null and error is 0.
        ApisFactory.getApiMCategoryList().load(getContext(), this, "CategoryList", "0");
        ApisFactory.getApiMPositionList().load(getContext(), this, "PositionList");
        rel_jixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the header and swaps in the highlighted arrow; the popup's dismiss
                // listener restores both and hides the overlay.
                tv_jixing.setTextColor(Color.parseColor("#ff5f3c"));
                tv_jixing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopJiXing(getContext(), iv_line, categoryList.category);
                showbg();
            }
        });
        rel_zhiwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zhiwei.setTextColor(Color.parseColor("#ff5f3c"));
                tv_zhiwei.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopZhiWei(getContext(), iv_line, mPositionList.position);
                showbg();
            }
        });
        rel_diyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startActivity(getContext(), FrgChooseCity.class, TitleAct.class, "from", "FrgZhaopin");
            }
        });
        tv_jx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteFilter(1);
            }
        });
        tv_zw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteFilter(2);
            }
        });
        tv_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteFilter(3);
            }
        });
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteFilter(4);
            }
        });

    }

    public void CategoryList(MCategoryList data, Son s) {
        if (data != null && s.getError() == 0) {
            categoryList = data;
        }
    }

    public void PositionList(MPositionList data, Son s) {
        if (data != null && s.getError() == 0) {
            mPositionList = data;
        }
    }

    //获取招聘信息
    private void getZhaoPin(String categoryId, String positionId, String city) {
        // Each call replaces the list's API and data format, using a fresh DfZhaopin over an empty
        // list, and reloads. Results therefore always reflect the key and all three filters
        // together. An empty or null city becomes F.areaCode, so after deleteFilter(3) the list
        // returns to the default area instead of having none.
        mMPageListView.setApiUpdate(ApisFactory.getApiMRecruitList().set(key, categoryId, positionId, TextUtils.isEmpty(city) ? F.areaCode : city));
        mMPageListView.setDataFormat(new DfZhaopin(new ArrayList<>()));
        mMPageListView.reload();
    }

    /**
     * Builds a focusable popup from the given list; the adapter receives the current categoryId
     * and the FrgZhaopin tag. No item listener is set here: a category choice is applied in
     * disposeMsg case 10001.
     */
    public void PopJiXing(final Context c, View v, List<MCategory> category) {
        View view = LayoutInflater.from(c).inflate(R.layout.pop_jixing, null);
        popJiXing = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popJiXing.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popJiXing.setAnimationStyle(R.style.toppopwindow_anim_style);
        // Below API 24 showAsDropDown anchors the popup. From 24 on it is placed at screen
        // coordinates: y is the anchor's top, so y plus its height puts the popup's top at the
        // anchor's bottom, at x 0 because the popup spans the full width.
        if (Build.VERSION.SDK_INT < 24) {
            popJiXing.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            // 在控件的正下方显示
            popJiXing.showAtLocation(v, Gravity.NO_GRAVITY, 0, v.getHeight() + y);

        }
        ListView lv_jixing = (ListView) view.findViewById(R.id.lv_jixing);
        lv_jixing.setAdapter(new AdaJixingOne(getContext(), category, "FrgZhaopin", categoryId));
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
     * Built and placed the same way as PopJiXing, but here the item listener applies the choice
     * directly.
     */
    public void PopZhiWei(Context c, View v, List<MPosition> mPositions) {
        View view = LayoutInflater.from(c).inflate(R.layout.pop_zhiwei, null);
        popZhiWei = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popZhiWei.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popZhiWei.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            popZhiWei.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            // 在控件的正下方显示
            popZhiWei.showAtLocation(v, Gravity.NO_GRAVITY, 0, v.getHeight() + y);

        }
        final ListView lv_zhiwei = (ListView) view.findViewById(R.id.lv_zhiwei);
        lv_zhiwei.setAdapter(new AdaZhiwei(getContext(), mPositions, positionId));
        lv_zhiwei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is taken from the adapter by position and its id becomes positionId.
                // The list reloads with category and city unchanged, and setFilter(2) shows the
                // position chip. The dismiss that follows also fires the dismiss listener, which
                // repeats the header reset.
                mPosition = (MPosition) lv_zhiwei.getAdapter().getItem(i);
                positionId = mPosition.id;
                getZhaoPin(categoryId, positionId, city);
                tv_zhiwei.setTextColor(Color.parseColor("#595757"));
                tv_zhiwei.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                setFilter(2);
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
     * Fades the dim overlay in over 300 ms; it is made visible right after the animation starts so
     * the fade is seen.
     */
    private void showbg() {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        iv_bg.startAnimation(animation);
        iv_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the overlay out over 300 ms and marks it GONE at once; both popups' dismiss listeners
     * call this, so it runs however a popup closes.
     */
    private void hidebg() {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        iv_bg.startAnimation(animation);
        iv_bg.setVisibility(View.GONE);
    }

    /**
     * Shows the chip row and rebuilds it around the filter just set (1 category, 2 position, 3
     * city). That filter's chip always shows its stored name, and each other chip shows only if
     * its id is non-empty. Example: choosing a position with categoryId c1 and an empty city shows
     * the position and category chips and hides the city chip.
     */
    private void setFilter(int position) {
        lin_filter.setVisibility(View.VISIBLE);
        switch (position) {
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
     * Cases 1 to 3 hide one chip, clear its id, and hide the whole row when the other two chips
     * are hidden; case 4 clears all three. The row check reads chip visibility rather than ids, so
     * it relies on setFilter keeping chips and ids in step.
     */
    private void deleteFilter(int position) {
        switch (position) {
            case 1:
                tv_jx.setVisibility(View.GONE);
                categoryId = "";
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
        // Reloads after every case, including case 4, which leaves only the key and the F.areaCode
        // default.
        getZhaoPin(categoryId, positionId, city);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("招聘信息");
    }

}
