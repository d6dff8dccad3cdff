/*
 * Shows a paged equipment list under a top bar with four dropdown popups (category, brand, sort
 * order, option filter) and a city picker, and rebuilds the list request when a selection is
 * applied. Selections live in this fragment's fields and in the shared map F.fliters, which holds
 * chosen MOptionItem lists under integer group keys. setFilter copies that map into the check
 * flags of mOptionFilter, setFilterAdapter redraws the chip strip in the list header, and
 * getSheBei installs a new request and reloads the list; most changes run these three in that
 * order. Choices sent as framework messages (chip taps send 10005 through Frame.HANDLES) are
 * applied in disposeMsg. getFilter must build the header before any setFilterAdapter call, because
 * it assigns the views that method fills.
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
import com.dorberex.tiezhu.proto.MOptionFilter;
import com.dorberex.tiezhu.proto.MOptionItem;
import com.dorberex.tiezhu.proto.MOptionSelect;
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
import com.daltetia.tiezhu.dataformat.DfChuzu;
import com.daltetia.tiezhu.list.BrandModel;
import com.daltetia.tiezhu.list.CharacterParser;
import com.daltetia.tiezhu.list.PinyinBrand;
import com.daltetia.tiezhu.model.SortData;
import com.daltetia.tiezhu.view.FixGridLayout;
import com.daltetia.tiezhu.view.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrgChuzu extends BaseFrg {


    /**
     * An empty id means no choice for that dropdown, and the TextUtils.isEmpty checks treat a null
     * id, as from a missing "cate" extra, the same way. The names serve only as chip labels.
     */
    private String categoryId = "", categoryName = "", brandId = "", brandName = "";
    /**
     * Type of the SortData picked in the sort popup; it goes into the list request as a double,
     * e.g. 3 becomes 3.0, and is handed to AdaPaixu as the current choice.
     */
    private int sortOrder = 0;
    /**
     * Starts from the shared F.areaCode and is replaced by the city id applied in disposeMsg case
     * 10002.
     */
    private String areaCode = F.areaCode;
    /**
     * Last successful replies of the category, brand and option-filter requests;
     * mOptionFilter.select also carries the per-item check flags written by setFilter, and the
     * whole object is handed to the list request.
     */
    private MCategoryList categoryList = new MCategoryList();
    private MBrandList mBrandList = new MBrandList();
    private MOptionFilter mOptionFilter = new MOptionFilter();
    public ImageView clkiv_finish, lv_line, iv_bg;
    public TextView clktv_search;
    public TextView tv_city;
    public LinearLayout lin_top;
    public RelativeLayout rel_jixing, rel_pinpai, rel_paixu, rel_shaixuan;
    public TextView tv_jixing, tv_pinpai, tv_paixu, tv_shaixuan;
    public MPageListView mMPageListView;
    public LinearLayout lin_filter;
    public MyGridView gv_filter;
    private FixGridLayout mFixGridLayout;
    private String key = "";
    /**
     * Persists across openings of the filter popup. Only the confirm button sets it to 1; reset, a
     * category change and the header reset set it to 0, and the popup's dismiss listener reads it
     * to decide what F.fliters keeps.
     */
    private int filterState = 0;//0,点击重置，1点击确定
    // Copy of F.fliters taken when the filter popup opens; null once 确定 is tapped.
    private Map<Integer, List<MOptionItem>> filtersAtOpen;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_chuzu);
        // key is passed to every list request; cate seeds categoryId, so the first list request
        // and the header chip strip already use that category.
        key = getActivity().getIntent().getStringExtra("key");
        categoryId = getActivity().getIntent().getStringExtra("cate");
        // initView must run first, since loaddata sets text on the views it looks up and attaches
        // listeners to them.
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001://分类
                // A category pick is applied only while the category popup is showing, so a 10001
                // arriving at any other time is ignored.
                if (popJiXing == null || !popJiXing.isShowing()) break;
                MCategory category = (MCategory) obj;
                categoryId = category.id;
                categoryName = category.name;
                popJiXing.dismiss();

                // Option groups are requested per category, so a new option filter is fetched for
                // this one, and option selections and filterState are reset before the chips are
                // redrawn and the list reloads.
                ApisFactory.getApiMGetOptionFilter().load(getContext(), this, "GetOptionFilter", 2d, categoryId);
                filterState = 0;
                F.fliters = new HashMap<>();
                setFilter();
                setFilterAdapter();
                getSheBei();
                break;
            case 10002://地区
                MCity mCity = (MCity) obj;
                tv_city.setText(mCity.name);
                areaCode = mCity.id;
                getSheBei();
                break;
            case 10004://品牌
                // Same guard as the category case, for the brand popup. Option selections are kept
                // here, because only the category is passed to the option-filter request.
                if (popPinPai == null || !popPinPai.isShowing()) break;
                MBrand mBrand = (MBrand) obj;
                brandId = mBrand.id;
                brandName = mBrand.name;
                popPinPai.dismiss();
                setFilterAdapter();
                getSheBei();
                break;
            case 10005://删除筛选条件
                MOptionItem item = (MOptionItem) obj;
                // Walks integer keys from 0 up to the number of groups and removes the item from
                // each group list that holds it; setFilter then clears its check flag and the
                // redraw drops its chip.
                for (int j = 0; j < F.fliters.values().size(); j++) {
                    if (F.fliters.get(j).contains(item)) {
                        F.fliters.get(j).remove(item);
                    }
                }
                setFilter();
                setFilterAdapter();
                getSheBei();
                break;


        }

    }

    private void initView() {
        findVMethod();
    }

    /**
     * Only the close, search and city views route through this fragment's onClick, wrapped by
     * Helper.delayClickLitener; the tab listeners are attached in loaddata.
     */
    private void findVMethod() {
        clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
        clktv_search = (TextView) findViewById(R.id.clktv_search);
        tv_city = (TextView) findViewById(R.id.tv_city);
        lin_top = (LinearLayout) findViewById(R.id.lin_top);
        rel_jixing = (RelativeLayout) findViewById(R.id.rel_jixing);
        tv_jixing = (TextView) findViewById(R.id.tv_jixing);
        rel_pinpai = (RelativeLayout) findViewById(R.id.rel_pinpai);
        tv_pinpai = (TextView) findViewById(R.id.tv_pinpai);
        rel_paixu = (RelativeLayout) findViewById(R.id.rel_paixu);
        tv_paixu = (TextView) findViewById(R.id.tv_paixu);
        rel_shaixuan = (RelativeLayout) findViewById(R.id.rel_shaixuan);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        lv_line = (ImageView) findViewById(R.id.lv_line);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);

        clkiv_finish.setOnClickListener(Helper.delayClickLitener(this));
        clktv_search.setOnClickListener(Helper.delayClickLitener(this));
        tv_city.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
        tv_city.setText(F.city);
        // The map must be non-null before getFilter runs, because building the header calls
        // setFilterAdapter, which reads it; this also drops any selections already in the shared
        // map.
        F.fliters = new HashMap<>();
        // getFilter assigns lin_filter and mFixGridLayout, which every later setFilterAdapter call
        // needs.
        mMPageListView.addHeaderView(getFilter());
        getSheBei();
        // The first option groups are requested with an empty category; mOptionFilter stays the
        // empty default until GetOptionFilter handles a successful reply.
        ApisFactory.getApiMGetOptionFilter().load(getContext(), this, "GetOptionFilter", 2d, "");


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
                // The popup is not opened here; CategoryList opens it once a successful reply
                // arrives. The brand tab works the same way through BrandList.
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
                // The popup lists the groups in mOptionFilter.select, whose check flags match the
                // last setFilter call.
                PopShaiXuan(getContext(), lv_line, mOptionFilter.select);

            }
        });

    }

    //分类
    private void getCateData(String brandId) {
        // The current brand is passed with the request, just as getBrandData passes the current
        // category; LoadingShow is cleared in CategoryList on success.
        ApisFactory.getApiMCategoryList().load(getContext(), this, "CategoryList", 1d, "0", brandId);
        LoadingShow = true;
    }

    //品牌
    private void getBrandData(String cateId) {
        ApisFactory.getApiMBrandList().load(getContext(), this, "BrandList", cateId);
        LoadingShow = true;
    }

    /**
     * Handler named by the "CategoryList" string in getCateData. On success it stores the list,
     * highlights the tab and opens the popup over the faded-in backdrop; on a null list or a
     * non-zero error code no popup opens.
     */
    public void CategoryList(MCategoryList list, Son son) {
        if (list != null && son.getError() == 0) {
            LoadingShow = false;
            categoryList = list;
            tv_jixing.setTextColor(Color.parseColor("#ff5f3c"));
            tv_jixing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
            PopJiXing(getContext(), lv_line, categoryList.category);
            showbg();
        }

    }

    /**
     * Handler named by the "BrandList" string in getBrandData; it mirrors CategoryList for the
     * brand tab.
     */
    public void BrandList(MBrandList list, Son son) {
        if (list != null && son.getError() == 0) {
            LoadingShow = false;
            mBrandList = list;
            tv_pinpai.setTextColor(Color.parseColor("#ff5f3c"));
            tv_pinpai.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
            PopPinPai(getContext(), lv_line, mBrandList.brand);
            showbg();
        }
    }

    /**
     * mOptionFilter is replaced only on success, so a failed reply leaves the previous groups and
     * their check flags in place.
     */
    public void GetOptionFilter(MOptionFilter data, Son son) {
        if (data != null && son.getError() == 0) {
            mOptionFilter = data;

        }
    }


    private void getSheBei() {
        // Builds a new request from the current key, category, brand, area, sort and option
        // filter, with the other literal arguments the same on every call. It then installs an
        // empty DfChuzu format and reloads, which is how the list catches up after any state
        // change.
        mMPageListView.setApiUpdate(ApisFactory.getApiMEquipmentList().set(key, 2d, "", categoryId, brandId, "", 0d, 0d, 0d, 0d, areaCode, sortOrder * 1d, mOptionFilter));
        mMPageListView.setDataFormat(new DfChuzu(new ArrayList<>()));
        mMPageListView.reload();
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkiv_finish == v.getId()) {
            getActivity().finish();
        } else if (R.id.clktv_search == v.getId()) {//搜索
            // Closes any open FrgSearch before starting a new one, passing from=2.
            Frame.HANDLES.close("FrgSearch");
            Helper.startActivity(getContext(), FrgSearch.class, TitleAct.class, "from", 2);
        } else if (R.id.tv_city == v.getId()) {
            Helper.startActivity(getContext(), FrgChooseCity.class, TitleAct.class, "from", "FrgChuzu");
        }
    }

    //排序
    private PopupWindow popPaixu;

    /**
     * Each call inflates a new popup and overwrites popPaixu. F.getSort() supplies the rows, and
     * sortOrder is passed as the current choice.
     */
    public void PopPaixu(Context c, View v) {
        View view = LayoutInflater.from(c).inflate(R.layout.pop_paixu, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
        // focusable.
        popPaixu = new PopupWindow(view, -1, -2, true);

        // A non-null background lets outside taps and the back key dismiss the popup on older
        // platform versions.
        popPaixu.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popPaixu.setAnimationStyle(R.style.toppopwindow_anim_style);
        // Below API 24 the popup drops down from the anchor. From 24 on it is placed at x 0, at
        // the anchor's screen top plus its height: an anchor at y 250 that is 2 px tall puts the
        // popup top at y 252. The computed x is only logged.
        if (Build.VERSION.SDK_INT < 24) {
            popPaixu.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popPaixu.showAtLocation(v, Gravity.NO_GRAVITY, 0, v.getHeight() + y);
        }
        final ListView lv_sort = (ListView) view.findViewById(R.id.lv_sort);
        lv_sort.setAdapter(new AdaPaixu(getContext(), F.getSort(), sortOrder));
        lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortData data = (SortData) lv_sort.getAdapter().getItem(position);
                // The chosen type becomes the sort parameter, and the list reloads before the
                // popup closes.
                sortOrder = data.type;
                getSheBei();
                popPaixu.dismiss();

            }
        });

        // However the popup closes, its tab goes back to grey text and a down arrow and the
        // backdrop fades out.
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

    //机型筛选
    private PopupWindow popJiXing;

    /**
     * Built the same way as the sort popup. The adapter gets the current categoryId and the
     * "FrgChuzu" tag; disposeMsg applies a 10001 only while this popup is showing, and it
     * dismisses the popup.
     */
    public void PopJiXing(Context c, View v, List<MCategory> category) {
        View view = LayoutInflater.from(c).inflate(R.layout.pop_jixing, null);
        popJiXing = new PopupWindow(view, -1, -2, true);

        popJiXing.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popJiXing.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            popJiXing.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popJiXing.showAtLocation(v, Gravity.NO_GRAVITY, 0, v.getHeight() + y);
        }
        ListView lv_jixing = (ListView) view.findViewById(R.id.lv_jixing);
        lv_jixing.setAdapter(new AdaJixingOne(getContext(), category, "FrgChuzu", categoryId));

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

    //品牌筛选
    private PopupWindow popPinPai;

    /**
     * Shows the brands grouped by initial letter. AdaPinpaiOne gets the current brandId, and
     * disposeMsg applies a 10004 only while this popup is showing.
     */
    public void PopPinPai(Context c, View v, List<MBrand> brand) {
        LayoutInflater inflater = LayoutInflater.from(c);
        View view = inflater.inflate(R.layout.pop_pinpai, null);
        popPinPai = new PopupWindow(view, -1, -2, true);
        popPinPai.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popPinPai.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            popPinPai.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popPinPai.showAtLocation(v, Gravity.NO_GRAVITY, 0, v.getHeight() + y);
        }

        ListView lv_pinpai = (ListView) view.findViewById(R.id.lv_pinpai);
        List<BrandModel> mBrandModel = new ArrayList<>();
        // Groups brands by the upper-case first letter of the spelling CharacterParser returns for
        // the name's first character. Two names whose first characters both spell to words
        // starting with "s" share one "S" group, while a first letter not seen yet opens a new
        // group. Names and their spellings must be non-empty, because the first character of each
        // is read.
        for (int i = 0; i < brand.size(); i++) {
            String pinyin = CharacterParser.getInstance().getSelling(brand.get(i).name.charAt(0) + "");
            String sortString = pinyin.substring(0, 1).toUpperCase();
            boolean isGO = true;
            for (int j = 0; j < mBrandModel.size(); j++) {
                if (mBrandModel.get(j).sortLetters.equals(sortString.toUpperCase())) {
                    mBrandModel.get(j).mBrands.add(brand.get(i));
                    isGO = false;
                    break;
                }
            }
            if (isGO) {
                BrandModel mSortModel = new BrandModel();
                mSortModel.mBrands.add(brand.get(i));
                mSortModel.sortLetters = sortString.toUpperCase();
                mBrandModel.add(mSortModel);
            }
        }

        // The groups are then ordered by PinyinBrand. Brands inside a group keep the order in
        // which they came in.
        Collections.sort(mBrandModel, new PinyinBrand());

        lv_pinpai.setAdapter(new AdaPinpaiOne(getContext(), mBrandModel, "FrgChuzu", brandId));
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

    //筛选按钮弹出框
    private PopupWindow popShaiXuan;

    /**
     * Full-screen filter popup over the option groups. The selection is copied on open, so a close
     * without confirming can fall back to that copy.
     */
    public void PopShaiXuan(final Context c, View v, final List<MOptionSelect> select) {
        View view = LayoutInflater.from(c).inflate(R.layout.dialog_filter, null);
        filtersAtOpen = F.copyFliters();
        popShaiXuan = new PopupWindow(view, -1, -1, true);
        popShaiXuan.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        if (Build.VERSION.SDK_INT < 24) {
            popShaiXuan.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popShaiXuan.showAtLocation(v, Gravity.NO_GRAVITY, 0, v.getHeight() + y);
        }
        ListView lv_filter = (ListView) view.findViewById(R.id.lv_filter);
        TextView tv_cz = (TextView) view.findViewById(R.id.tv_cz);
        TextView tv_qd = (TextView) view.findViewById(R.id.tv_qd);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        lv_filter.setAdapter(new AdaFilterOne(c, select));
        // Decides what F.fliters keeps. With filterState 0 (never confirmed, or last reset) all
        // selections are cleared. With filterState 1 and a copy present, meaning an earlier
        // confirm and then a close without confirming, the map returns to the copy taken at open.
        // Right after confirm the copy is null, so the edited map stays. Example: confirm, reopen,
        // tick another item, close with tv_left: the map reverts to the open-time copy.
        popShaiXuan.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (filterState != 1) {
                    F.fliters = new HashMap<>();
                } else if (filtersAtOpen != null) {
                    F.fliters = filtersAtOpen;
                }
                setFilterAdapter();
                tv_shaixuan.setTextColor(Color.parseColor("#595757"));
                tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popShaiXuan.dismiss();
                // Undoes the 0.4 window dimming applied when the popup opened.
                backgroundAlpha(1f);
            }
        });
        tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all option selections and reloads; the dismiss that follows clears the
                // map again, since filterState is 0.
                filterState = 0;
                F.fliters = new HashMap<>();
                setFilter();
                getSheBei();
                popShaiXuan.dismiss();
            }
        });
        tv_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the copy tells the dismiss listener to keep the edited map; setFilter
                // then syncs the check flags before the reload.
                filterState = 1;
                filtersAtOpen = null;
                setFilter();
                getSheBei();
                popShaiXuan.dismiss();
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reloading; the dismiss listener decides whether the selections
                // are cleared or restored.
                popShaiXuan.dismiss();
            }
        });

        // Dims the whole activity window while the popup is up.
        backgroundAlpha(0.4f);
    }

    /**
     * Builds the list header holding the chip strip, assigns the views that setFilterAdapter
     * fills, and draws the first chips.
     */
    private View getFilter() {
        View view = View.inflate(getContext(), R.layout.view_filter_top, null);
        lin_filter = (LinearLayout) view.findViewById(R.id.lin_filter);
        gv_filter = (MyGridView) view.findViewById(R.id.gv_filter);
        mFixGridLayout = (FixGridLayout) view.findViewById(R.id.mFixGridLayout);
        TextView tv_chongzhi = (TextView) view.findViewById(R.id.tv_chongzhi);
        setFilterAdapter();
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header reset clears category, brand and options together and hides the strip
                // directly. The names stay as they are, but chips are drawn only for non-empty
                // ids.
                filterState = 0;
                brandId = "";
                categoryId = "";
                F.fliters = new HashMap<>();
                setFilter();
                getSheBei();
                lin_filter.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * Mirrors the shared selection into mOptionFilter: each item in each group gets check 1 if any
     * list in F.fliters contains it, else 0. Example: with F.fliters {0:[a]} and groups [a,b] and
     * [c], a becomes 1 and b and c become 0.
     */
    private void setFilter() {
        List<MOptionItem> datas = new ArrayList<>();
        for (List<MOptionItem> list : F.fliters.values()) {
            datas.addAll(list);
        }

        for (int i = 0; i < mOptionFilter.select.size(); i++) {
            for (int j = 0; j < mOptionFilter.select.get(i).item.size(); j++) {
                if (datas.contains(mOptionFilter.select.get(i).item.get(j))) {
                    mOptionFilter.select.get(i).item.get(j).check = 1;
                } else {
                    mOptionFilter.select.get(i).item.get(j).check = 0;
                }
            }

        }
    }

    /**
     * Flattens all group lists of F.fliters into a new list in map iteration order; each call
     * builds a fresh list.
     */
    private List<MOptionItem> getFilterSize() {
        List<MOptionItem> datas = new ArrayList<>();
        for (List<MOptionItem> list : F.fliters.values()) {
            datas.addAll(list);
        }
        return datas;
    }

    /**
     * Shows the strip when an option, a category or a brand is chosen, then rebuilds the chips in
     * order: category, then brand, then one per option item.
     */
    private void setFilterAdapter() {
        if (getFilterSize().size() > 0 || !TextUtils.isEmpty(categoryId) || !TextUtils.isEmpty(brandId)) {
            lin_filter.setVisibility(View.VISIBLE);
        } else {
            lin_filter.setVisibility(View.GONE);
        }
        mFixGridLayout.removeAllViews();
        if (!TextUtils.isEmpty(categoryId)) {
            mFixGridLayout.addView(getCate());
        }
        if (!TextUtils.isEmpty(brandId)) {
            mFixGridLayout.addView(getBrand());
        }
        for (int i = 0; i < getFilterSize().size(); i++) {
            mFixGridLayout.addView(getView(getFilterSize().get(i), "FrgChuzu"));
        }
    }

    /**
     * Chip for the chosen brand. Tapping the label clears only the brand, redraws and reloads;
     * when no category is chosen, a second button requests the category list with this brand.
     */
    public View getBrand() {
        View view = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_xzjx = (TextView) view.findViewById(R.id.tv_xzjx);
        TextView tv_xzpp = (TextView) view.findViewById(R.id.tv_xzpp);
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
     * Chip for the chosen category, mirroring getBrand. Tapping the label clears only the
     * category; when no brand is chosen, a second button requests the brand list with this
     * category.
     */
    public View getCate() {
        View view = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_xzjx = (TextView) view.findViewById(R.id.tv_xzjx);
        TextView tv_xzpp = (TextView) view.findViewById(R.id.tv_xzpp);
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
     * The chip changes no state itself: it sends 10005 with its item through Frame.HANDLES.sentAll
     * under the given tag, and disposeMsg handles 10005 by removing that item from F.fliters.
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
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the city or search screen, so option
        // selections are dropped. When any were selected, check flags, chips and the list follow.
        boolean hadOptions = getFilterSize().size() > 0;
        F.fliters = new HashMap<>();
        if (hadOptions) {
            setFilter();
            setFilterAdapter();
            getSheBei();
        }
    }

    /**
     * Fades the iv_bg backdrop in over 300 ms behind the dropdown popups; each popup's dismiss
     * listener calls hidebg for the reverse fade.
     */
    private void showbg() {
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        iv_bg.startAnimation(animation);
        iv_bg.setVisibility(View.VISIBLE);
    }

    private void hidebg() {
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        iv_bg.startAnimation(animation);
        iv_bg.setVisibility(View.GONE);
    }

    // 设置添加屏幕的背景透明度
    private void backgroundAlpha(float bgAlpha) {
        // The alpha in the window's layout params scales the whole activity window; 1f restores
        // full opacity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        actionBar.setVisibility(View.GONE);
    }

}
