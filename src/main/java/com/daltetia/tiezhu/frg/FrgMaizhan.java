/*
 * Shows a paged, filterable list of equipment for sale. Its header holds a short recommended list
 * and a bar of removable chips for the chosen category, brand and filter options. Selection state
 * lives in categoryId, brandId, sortOrder, areaCode and the shared map F.fliters, and each change
 * to it ends in getSheBei, which rebuilds the paged request and reloads. The category, brand, sort
 * and filter popups are built fresh on each tap, and the category and brand popups open only after
 * CategoryList or BrandList receives its list. Chip taps and the category, city and brand picks
 * reach disposeMsg as tagged messages. loaddata must run before any message is handled, because it
 * binds the header views that setFilterAdapter writes to.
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
import android.view.WindowManager;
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
import com.dorberex.tiezhu.proto.MBrand;
import com.dorberex.tiezhu.proto.MBrandList;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MCategoryList;
import com.dorberex.tiezhu.proto.MEquipmentList;
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.dorberex.tiezhu.proto.MOptionItem;
import com.dorberex.tiezhu.proto.MOptionSelect;
import com.dorberex.tiezhu.proto.apis.ApiMEquipmentList;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaFilterOne;
import com.daltetia.tiezhu.ada.AdaJixingOne;
import com.daltetia.tiezhu.ada.AdaPaixu;
import com.daltetia.tiezhu.ada.AdaPinpaiOne;
import com.daltetia.tiezhu.ada.AdaZhuangbei;
import com.daltetia.tiezhu.dataformat.DfZhuangbei;
import com.daltetia.tiezhu.list.BrandModel;
import com.daltetia.tiezhu.list.CharacterParser;
import com.daltetia.tiezhu.list.PinyinBrand;
import com.daltetia.tiezhu.model.SortData;
import com.daltetia.tiezhu.view.FixGridLayout;
import com.daltetia.tiezhu.view.MyGridView;
import com.daltetia.tiezhu.view.MyListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrgMaizhan extends BaseFrg {

    public RelativeLayout rel_title;
    /**
     * Last category response, replaced by each successful CategoryList; the category popup is
     * built from its category list.
     */
    private MCategoryList categoryList = new MCategoryList();

    public LinearLayout lin_top;
    public LinearLayout lin_tuijian;
    public ImageView iv_bg;
    public RelativeLayout rel_jixing;
    public TextView tv_jixing;
    public RelativeLayout rel_pinpai;
    public TextView tv_pinpai;
    public RelativeLayout rel_paixu;
    public TextView tv_paixu;
    public RelativeLayout rel_shaixuan;
    public TextView tv_shaixuan;
    public MPageListView mMPageListView;
    public TextView tv_city;
    public ImageView lv_line;
    public MyListView lv_zhuangbei;
    /**
     * Each popup field holds the window most recently built by its Pop method and stays null until
     * the first tap, so disposeMsg checks for null before testing isShowing.
     */
    private PopupWindow popJiXing;
    private PopupWindow popPinPai;
    private PopupWindow popPaixu;
    private PopupWindow popShaiXuan;
    private FixGridLayout mFixGridLayout;
    private MBrandList mBrandList = new MBrandList();
    public MyGridView gv_filter;
    public LinearLayout lin_filter;
    /**
     * Filter groups for the current category, replaced by GetOptionFilter; setFilter writes the
     * check flags on its items, and getSheBei passes this same object into every list request.
     */
    private MOptionFilter mOptionFilter = new MOptionFilter();
    public TextView clktv_search;

    @Override
    protected void create(Bundle paramBundle) {
        setContentView(R.layout.frg_maizhan);
        // key must be read before loaddata, which uses it to pick the title bar's visibility, and
        // before getSheBei, which sends it in every request.
        key = getActivity().getIntent().getStringExtra("key");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int tag,final Object object) {
        super.disposeMsg(tag, object);
        MCategory category;
        switch (tag) {
            case 10001:
                // A category message is acted on only while the category popup is showing; tag
                // 10008 applies a category without this check.
                if (popJiXing == null || !popJiXing.isShowing()) break;
                category = (MCategory) object;
                categoryId = category.id;
                categoryName = category.name;
                popJiXing.dismiss();
                // A new category has its own filter groups, so they are fetched again and all
                // chosen options are dropped. The reload right after still carries the old
                // mOptionFilter, now with every check flag cleared, until GetOptionFilter replaces
                // it.
                ApisFactory.getApiMGetOptionFilter().load(getContext(), this,
                        "GetOptionFilter", 1.0, categoryId);
                filterState=0;
                F.fliters = new HashMap<>();
                setFilter();
                setFilterAdapter();
                getSheBei();
                break;
            case 10002://城市
                MCity mCity = (MCity) object;
                tv_city.setText(mCity.name);
                // Only this fragment's areaCode changes; F.areaCode keeps its value.
                areaCode = mCity.id;
                getSheBei();
                break;
            case 10004:
                //选择品牌
                if (popPinPai == null || !popPinPai.isShowing()) break;
                MBrand mBrand = (MBrand) object;
                brandId = mBrand.id;
                brandName = mBrand.name;
                popPinPai.dismiss();
                setFilterAdapter();
                getSheBei();
                break;
            case 10005://筛选
                MOptionItem item = (MOptionItem) object;
                // Removes the tapped option from the lists in F.fliters, looked up by integer keys
                // 0 up to the map's size minus one. setFilter then clears that option's check flag
                // and the chip bar is rebuilt without it.
                for (int i = 0; i < F.fliters.values().size(); i++) {
                    if (F.fliters.get(i).contains(item)) {
                        F.fliters.get(i).remove(item);
                    }
                }
                setFilter();
                setFilterAdapter();
                getSheBei();
                break;
            case 10008:
                // Applies the category without the popup check, and without fetching new filter
                // groups or clearing chosen options.
                category = (MCategory) object;
                categoryId = category.id;
                categoryName = category.name;
                setFilterAdapter();
                getSheBei();
                break;
            case 10009:
                // Full reset of ids, sort and options. categoryName and brandName are left as they
                // are, but their chips depend only on the ids being non-empty, so the chips
                // disappear.
                categoryId=brandId="";
                sortOrder = 0;
                filterState=0;
                F.fliters = new HashMap<>();
                setFilter();
                setFilterAdapter();
                getSheBei();
                break;
            case 10086:
                //请求网络后，是否显示推荐
                int type = (int) object;
                if(type==0){
                    lin_tuijian.setVisibility(View.VISIBLE);
                }else {
                    lin_tuijian.setVisibility(View.GONE);
                }

                break;
        }
    }

    private String categoryId = "";
    private String categoryName = "";

    private String brandId = "";
    private String brandName = "";
    private int sortOrder = 0;
    /**
     * Copied from F.areaCode when the fragment is created; after that only a city message changes
     * it.
     */
    private String areaCode = F.areaCode;

    /**
     * Set to 1 by the filter popup's confirm button and to 0 by a reset or a category change; only
     * the filter popup's dismiss listener reads it.
     */
    private int filterState = 0;
    // Copy of F.fliters taken when the filter popup opens; null once 确定 is tapped.
    private Map<Integer, List<MOptionItem>> filtersAtOpen;
    /**
     * When empty, the fragment's own title bar is shown and the action bar hidden; otherwise the
     * reverse, with a fixed title. In both cases the value goes into every list request.
     */
    private String key = "";

    private void initView() {

        findVMethod();
    }

    /**
     * Binds views from the main layout only; the header views (lin_filter, gv_filter,
     * mFixGridLayout, lin_tuijian, lv_zhuangbei) are bound later in getFilter. Search and city
     * taps are routed to onClick through Helper's delayed click wrapper.
     */
    private void findVMethod() {
        tv_city = (TextView) this.findViewById(R.id.tv_city);
        clktv_search = (TextView) this.findViewById(R.id.clktv_search);
        mMPageListView = (MPageListView) this.findViewById(R.id.mMPageListView);
        tv_jixing = (TextView) this.findViewById(R.id.tv_jixing);
        rel_jixing = (RelativeLayout) this.findViewById(R.id.rel_jixing);
        tv_pinpai = (TextView) this.findViewById(R.id.tv_pinpai);
        rel_pinpai = (RelativeLayout) this.findViewById(R.id.rel_pinpai);
        tv_paixu = (TextView) this.findViewById(R.id.tv_paixu);
        rel_paixu = (RelativeLayout) this.findViewById(R.id.rel_paixu);
        tv_shaixuan = (TextView) this.findViewById(R.id.tv_shaixuan);
        rel_shaixuan = (RelativeLayout) this.findViewById(R.id.rel_shaixuan);
        lv_line = (ImageView) this.findViewById(R.id.lv_line);
        lin_top = (LinearLayout) this.findViewById(R.id.lin_top);
        iv_bg = (ImageView) this.findViewById(R.id.iv_bg);
        rel_title = (RelativeLayout) this.findViewById(R.id.rel_title);
        clktv_search.setOnClickListener(Helper.delayClickLitener(this));
        tv_city.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        tv_city.setText(F.city);
        if (TextUtils.isEmpty(key)) {
            rel_title.setVisibility(View.VISIBLE);
        } else {
            rel_title.setVisibility(View.GONE);
        }
        // F.fliters is shared through F, so it is emptied before the header builds its chips from
        // it.
        F.fliters = new HashMap<>();
        // getFilter binds lin_filter and mFixGridLayout, so it must run before anything that calls
        // setFilterAdapter.
        mMPageListView.addHeaderView(getFilter());
        getSheBei();
        // Loads the filter groups for an empty category; the result lands in GetOptionFilter.
        ApisFactory.getApiMGetOptionFilter().load(getContext(), this,
                "GetOptionFilter", 1.0, "");
        rel_paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_paixu.setTextColor(Color.parseColor("#ff5f3c"));
                tv_paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopPaixu(getContext(), lv_line);
                showbg();
            }
        });
        rel_jixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category popup does not open here; it opens in CategoryList once the list
                // arrives, narrowed by the current brandId.
                getCateData(brandId);
            }
        });
        rel_pinpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBrandData(categoryId);
            }
        });
        rel_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shaixuan.setTextColor(Color.parseColor("#ff5f3c"));
                tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopShaiXuan(getContext(), lv_line, mOptionFilter.select);
            }
        });

        // A separate one-off request for the header's recommended list: page 1 with a page size of
        // 5. EquipmentList puts its result into lv_zhuangbei.
        ApiMEquipmentList apiMEquipmentList = new ApiMEquipmentList();
        apiMEquipmentList.setHasPage(true);
        apiMEquipmentList.setPage(1);
        apiMEquipmentList.setPageSize(5);
        apiMEquipmentList.load(getContext(), this, "EquipmentList", "", 1.0, "", "", "", "",
                1.0, 0.0, 0.0, 0.0, "", 7.0, new MOptionFilter());
    }

    /**
     * LoadingShow is raised here and lowered only by a successful CategoryList; a failed response
     * leaves it raised and opens no popup.
     */
    private void getCateData(String brandId) {
        ApisFactory.getApiMCategoryList().load(getContext(), this,
                "CategoryList", 1.0, "0", brandId);
        LoadingShow = true;
    }

    private void getBrandData(String categoryId) {
        ApisFactory.getApiMBrandList().load(getContext(), this, "BrandList", categoryId);
        LoadingShow = true;
    }

    /**
     * Fills the header's recommended list; an error or a null model leaves the previous adapter in
     * place.
     */
    public void EquipmentList(MEquipmentList paramModel, Son paramSon) {
        if (paramModel != null && paramSon.getError() == 0) {

            lv_zhuangbei.setAdapter(new AdaZhuangbei(getContext(), paramModel.equipment));
        }
    }

    /**
     * Marks the category tab as active, then builds and shows the popup from the fresh list.
     */
    public void CategoryList(MCategoryList paramModel, Son paramSon) {
        if (paramModel != null && paramSon.getError() == 0) {
            LoadingShow = false;
            categoryList = paramModel;
            tv_jixing.setTextColor(Color.parseColor("#ff5f3c"));
            tv_jixing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
            PopJiXing(getContext(), lv_line, categoryList.category);
            showbg();
        }
    }

    public void BrandList(MBrandList paramModel, Son paramSon) {
        if (paramModel != null && paramSon.getError() == 0) {
            LoadingShow = false;
            mBrandList = paramModel;
            tv_pinpai.setTextColor(Color.parseColor("#ff5f3c"));
            tv_pinpai.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
            PopPinPai(getContext(), lv_line, mBrandList.brand);
            showbg();
        }
    }

    /**
     * On failure the previous filter groups are kept.
     */
    public void GetOptionFilter(MOptionFilter paramModel, Son paramSon) {
        if (paramModel != null && paramSon.getError() == 0) {
            mOptionFilter = paramModel;
        }
    }

    /**
     * Rebuilds the paged request from the current key, categoryId, brandId, areaCode, sortOrder
     * and mOptionFilter. It then reloads from an empty data set. Every selection change must end
     * by calling this to show results.
     */
    private void getSheBei() {
        // The argument order must match set's parameters; sortOrder is sent as a double, so sort
        // type 2 goes out as 2.0.
        mMPageListView.setApiUpdate(ApisFactory.getApiMEquipmentList().set(key,
                1.0, "", categoryId, brandId, "", 0.0,
                0.0, 0.0, 0.0, areaCode, Double.valueOf(sortOrder), mOptionFilter));
        mMPageListView.setDataFormat(new DfZhuangbei(new ArrayList<>(), "FrgMaizhan"));
        mMPageListView.reload();
    }

    @Override
    public void onClick(View v) {
        if (R.id.clktv_search == v.getId()) {
            Helper.startActivity(getContext(), FrgSearch.class, TitleAct.class,"from",1);
        } else if (R.id.tv_city == v.getId()) {
            // The city picker is told it was opened from "FrgMaizhan"; the search screen is passed
            // the integer 1 instead.
            Helper.startActivity(getContext(), FrgChooseCity.class, TitleAct.class, "from", "FrgMaizhan");
        }
    }

    /**
     * Builds a new sort popup on each tap with the current sortOrder passed to the adapter.
     * Picking a row stores that row's SortData.type, reloads the list and closes the popup.
     */
    public void PopPaixu(Context context, View anchorView) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_paixu, null);
        popPaixu = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popPaixu.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popPaixu.setAnimationStyle(R.style.toppopwindow_anim_style);
        // Below API 24 the popup drops down under the anchor. From 24 on it is placed full width
        // at x 0 and y equal to the anchor's screen top plus its height; for example, an anchor at
        // y 300 with height 2 gives y 302. The x value is only logged.
        if (Build.VERSION.SDK_INT < 24) {
            popPaixu.showAsDropDown(anchorView);
        } else {
            int[] a = new int[2];
            anchorView.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popPaixu.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, y + anchorView.getHeight());
        }
        final ListView lv_sort = (ListView) contentView.findViewById(R.id.lv_sort);
        lv_sort.setAdapter(new AdaPaixu(getContext(), F.getSort(), sortOrder));
        lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortData sortData = (SortData) lv_sort.getAdapter().getItem(position);
                sortOrder = sortData.type;
                getSheBei();
                popPaixu.dismiss();
            }
        });
        // Runs on every close, whether from a row pick or an outside touch: it restores the grey
        // text and plain arrow and fades out the backdrop.
        popPaixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_paixu.setTextColor(Color.parseColor("#595757"));
                tv_paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popPaixu.dismiss();
            }
        });
    }

    public void PopShaiXuan(Context context, View anchorView, final List<MOptionSelect> options) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_filter, null);
        // The snapshot is taken before the adapter can change anything, so the dismiss listener
        // can put it back if the popup is closed without confirming after an earlier confirm.
        filtersAtOpen = F.copyFliters();
        // Unlike the other popups, this one fills the screen and dims the whole window with
        // backgroundAlpha instead of fading in iv_bg.
        popShaiXuan = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popShaiXuan.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        if (Build.VERSION.SDK_INT < 24) {
            popShaiXuan.showAsDropDown(anchorView);
        } else {
            int[] a = new int[2];
            anchorView.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popShaiXuan.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, y + anchorView.getHeight());
        }
        ListView lv_filter = (ListView) contentView.findViewById(R.id.lv_filter);
        TextView tv_cz = (TextView) contentView.findViewById(R.id.tv_cz);
        TextView tv_qd = (TextView) contentView.findViewById(R.id.tv_qd);
        TextView tv_left = (TextView) contentView.findViewById(R.id.tv_left);
        lv_filter.setAdapter(new AdaFilterOne(context, options));
        popShaiXuan.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only the confirm button sets filterState to 1. A close by reset, by tv_left or
                // by touching outside throws away the selections. After a confirm the flag stays 1
                // until a reset or category change, so later closes put back the selections that
                // the popup opened with.
                if(filterState!=1) {//说明不是点确认而消失
                    F.fliters = new HashMap<>();
                } else if (filtersAtOpen != null) {
                    F.fliters = filtersAtOpen;
                }
                setFilterAdapter();
                tv_shaixuan.setTextColor(Color.parseColor("#595757"));
                tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popShaiXuan.dismiss();
                backgroundAlpha(1f);
            }
        });
        tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is cleared and setFilter runs before the reload, so the request goes out
                // with no options. The dismiss listener then sees filterState 0, clears the map
                // again and rebuilds the chip bar.
                filterState=0;
                F.fliters = new HashMap<>();
                setFilter();
                getSheBei();
                popShaiXuan.dismiss();
            }
        });
        tv_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing filtersAtOpen makes the dismiss listener keep the edited F.fliters.
                // setFilter runs before getSheBei so the request carries the new check flags.
                filterState=1;
                filtersAtOpen = null;
                setFilter();
                getSheBei();
                popShaiXuan.dismiss();
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popShaiXuan.dismiss();
            }
        });
        // Dims the activity window to 40 percent while the popup is open; the dismiss listener
        // sets it back to 1.
        backgroundAlpha(0.4f);
    }

    /**
     * Builds a new category popup on each tap. The adapter receives the current categoryId and the
     * handle name "FrgMaizhan", the same name chips use to send messages back to disposeMsg.
     */
    public void PopJiXing(Context context, View anchorView,
                          List<MCategory> categorys) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_jixing, null);
        popJiXing = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popJiXing.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popJiXing.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            popJiXing.showAsDropDown(anchorView);
        } else {
            int[] a = new int[2];
            anchorView.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);

            popJiXing.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, y + anchorView.getHeight());
        }
        ListView lv_jixing = (ListView) contentView.findViewById(R.id.lv_jixing);
        lv_jixing.setAdapter(new AdaJixingOne(getContext(), categorys, "FrgMaizhan", categoryId));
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
     * Builds the brand popup with brands grouped under the first letter of their pinyin, marking
     * the current brandId.
     */
    public void PopPinPai(Context context, View anchorView,
                          List<MBrand> mBrandLists) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View contentView = inflater.inflate(R.layout.pop_pinpai, null);
        popPinPai = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popPinPai.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popPinPai.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            popPinPai.showAsDropDown(anchorView);
        } else {
            int[] a = new int[2];
            anchorView.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);

            popPinPai.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, y + anchorView.getHeight());
        }
        ListView lv_pinpai = (ListView) contentView.findViewById(R.id.lv_pinpai);
        List<BrandModel> mBrandModel = new ArrayList<>();
        for (int i = 0; i < mBrandLists.size(); i++) {
            //将姓名转换成拼音
            String pinyin = CharacterParser.getInstance().getSelling(mBrandLists.get(i).name.charAt(0) + "");
            String sortString = pinyin.substring(0, 1).toUpperCase();
            boolean isGO = true;
            // Linear search for an existing group with the same letter. For example, brands whose
            // letters come out S, C, S give group S holding the first and third brands and group C
            // holding the second.
            for (int j = 0; j < mBrandModel.size(); j++) {
                //根据首字母排序
                if (mBrandModel.get(j).sortLetters.equals(sortString.toUpperCase())) {
                    mBrandModel.get(j).mBrands.add(mBrandLists.get(i));
                    isGO = false;
                    break;
                }
            }
            if (isGO) {
                BrandModel mSortModel = new BrandModel();
                mSortModel.mBrands.add(mBrandLists.get(i));
                mSortModel.sortLetters = sortString.toUpperCase();
                mBrandModel.add(mSortModel);
            }
        }
        // Groups are ordered with PinyinBrand, while brands inside a group keep the order the
        // response gave them.
        Collections.sort(mBrandModel, new PinyinBrand());
        lv_pinpai.setAdapter(new AdaPinpaiOne(getContext(), mBrandModel, "FrgMaizhan", brandId));
        popPinPai.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_pinpai.setTextColor(Color.parseColor("#595757"));
                tv_pinpai.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popPinPai.dismiss();
            }
        });
    }

    /**
     * Fades the iv_bg backdrop in over 300 ms behind the category, brand and sort popups. It
     * becomes visible at once and the animation only affects its alpha.
     */
    private void showbg() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        iv_bg.startAnimation(animation);
        iv_bg.setVisibility(View.VISIBLE);
    }

    private void hidebg() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        iv_bg.startAnimation(animation);
        iv_bg.setVisibility(View.GONE);
    }

    /**
     * Sets the alpha of the whole activity window; 1f is fully opaque.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Inflates the list header that holds the chip bar and the recommended list. The header fields
     * must be bound before setFilterAdapter runs at the end of setup.
     */
    private View getFilter() {
        View view = View.inflate(getContext(), R.layout.view_filter_top, null);
        lin_filter = (LinearLayout) view.findViewById(R.id.lin_filter);
        gv_filter = (MyGridView) view.findViewById(R.id.gv_filter);
        mFixGridLayout = (FixGridLayout) view.findViewById(R.id.mFixGridLayout);
        lin_tuijian = (LinearLayout) view.findViewById(R.id.lin_tuijian);
        lv_zhuangbei = (MyListView) view.findViewById(R.id.lv_zhuangbei);
        TextView tv_chongzhi = (TextView) view.findViewById(R.id.tv_chongzhi);

        setFilterAdapter();
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reset clears category, brand and options but keeps sortOrder, unlike tag
                // 10009. It hides the bar directly without rebuilding mFixGridLayout, so the old
                // chips stay in it until the next setFilterAdapter.
                filterState=0;
                brandId="";
                categoryId="";
                F.fliters = new HashMap<>();
                setFilter();
                getSheBei();
                lin_filter.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * Syncs the check flags in mOptionFilter with F.fliters. For example, if the map holds only
     * item X, X gets check 1 and every other item in every group gets 0. Matching uses
     * List.contains, so it depends on MOptionItem's equals.
     */
    private void setFilter() {
        List<MOptionItem> items = new ArrayList<>();
        for (List<MOptionItem> xx : F.fliters.values()) {
            items.addAll(xx);
        }
        for (int i = 0; i < mOptionFilter.select.size(); i++) {
            for (int j = 0; j < mOptionFilter.select.get(i).item.size(); j++) {
                if (items.contains(mOptionFilter.select.get(i).item.get(j))) {
                    mOptionFilter.select.get(i).item.get(j).check = 1;
                } else {
                    mOptionFilter.select.get(i).item.get(j).check = 0;
                }
            }
        }
    }

    /**
     * Flattens every list in F.fliters into a new list, so an item found in two lists appears
     * twice and gets two chips.
     */
    private List<MOptionItem> getFilterSize() {
        List<MOptionItem> items = new ArrayList<>();
        for (List<MOptionItem> xx : F.fliters.values()) {
            items.addAll(xx);
        }

        return items;
    }

    /**
     * The bar is hidden only when there are no chosen options, no category and no brand. Chips are
     * rebuilt from scratch in this order: category, brand, then one per option. For example, a
     * category with no brand and two options gives three chips.
     */
    private void setFilterAdapter() {
        if (getFilterSize().size() <= 0 && TextUtils.isEmpty(categoryId)&&TextUtils.isEmpty(brandId)) {
            lin_filter.setVisibility(View.GONE);

        } else {
            lin_filter.setVisibility(View.VISIBLE);
        }
        mFixGridLayout.removeAllViews();
        if (!TextUtils.isEmpty(categoryId)) {
            mFixGridLayout.addView(getCate());
        }
        if (!TextUtils.isEmpty(brandId)) {
            mFixGridLayout.addView(getBrand());
        }
        for (int i = 0; i < getFilterSize().size(); i++) {
            mFixGridLayout.addView(getView(getFilterSize().get(i), "FrgMaizhan"));
        }

    }

    /**
     * The brand chip: tapping its title drops the brand and reloads. Its category picker shows
     * only while no category is chosen, and it asks for categories under the current brand.
     */
    public View getBrand() {
        View view = View.inflate(getContext(), R.layout.item_filter, null);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final TextView tv_xzjx = (TextView) view.findViewById(R.id.tv_xzjx);
        final TextView tv_xzpp = (TextView) view.findViewById(R.id.tv_xzpp);
        tv_title.setText(brandName);
        tv_xzpp.setVisibility(View.GONE);
        if (TextUtils.isEmpty(categoryId)) {
            tv_xzjx.setVisibility(View.VISIBLE);
        } else {
            tv_xzjx.setVisibility(View.GONE);
        }
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandId = "";
                setFilterAdapter();
                getSheBei();
            }
        });
        tv_xzjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCateData(brandId);
            }
        });
        return view;
    }

    /**
     * The category chip mirrors the brand chip: tapping its title drops the category, and its
     * brand picker shows only while no brand is chosen.
     */
    public View getCate() {
        View view = View.inflate(getContext(), R.layout.item_filter, null);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final TextView tv_xzjx = (TextView) view.findViewById(R.id.tv_xzjx);
        final TextView tv_xzpp = (TextView) view.findViewById(R.id.tv_xzpp);
        tv_title.setText(categoryName);
        tv_xzjx.setVisibility(View.GONE);
        if (TextUtils.isEmpty(brandId)) {
            tv_xzpp.setVisibility(View.VISIBLE);
        } else {
            tv_xzpp.setVisibility(View.GONE);
        }
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryId = "";
                setFilterAdapter();
                getSheBei();
            }
        });
        tv_xzpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBrandData(categoryId);
            }
        });
        return view;
    }

    /**
     * Tapping an option chip sends tag 10005 with the item to the handlers registered under from.
     * This fragment passes "FrgMaizhan", and disposeMsg removes the item when it gets tag 10005.
     */
    public View getView(final MOptionItem item, final String from) {
        View view = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(item.name);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll(from, 10005, item);
            }
        });
        return view;
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context ctx) {
        super.setActionBar(actionbar, ctx);
        if (TextUtils.isEmpty(key)) {
            actionbar.setVisibility(View.GONE);
        } else {
            actionbar.setVisibility(View.VISIBLE);
            mHeadlayout.setTitle("出售信息");
        }
    }
}
