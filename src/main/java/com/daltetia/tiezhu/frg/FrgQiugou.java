/*
 * Shows a paged list whose request comes from ApisFactory.getApiMSeekEquipmentList and lets the
 * user narrow it by category, brand, sort order, area and option filters. Each choice is held in a
 * field (categoryId, brandId, sortOrder, areaCode) or in the static map F.fliters, and each change
 * ends in getData, which rebuilds the request from all of them and reloads the list. The category
 * and brand popups open only once their list request answers, while the sort and option popups
 * open at once from data already held. disposeMsg takes messages carrying an MCategory, MCity,
 * MBrand or MOptionItem and applies them the same way. A header row of chips built by
 * setFilterAdapter mirrors the current choices.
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
import com.daltetia.tiezhu.dataformat.DfQiugou;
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

public class FrgQiugou extends BaseFrg {
    public MPageListView mMPageListView;
    public LinearLayout lin_filter;
    public ImageView iv_bg;
    public TextView tv_jx;
    public RelativeLayout clkrel_jx;
    public TextView tv_pp;
    public RelativeLayout clkrel_pp;
    public TextView tv_px;
    public RelativeLayout clkrel_px;
    public TextView tv_sx;
    public RelativeLayout clkrel_sx;
    public ImageView iv_line;
    private PopupWindow popJiXing;
    private PopupWindow popPinPai;
    private PopupWindow popPaixu;
    private PopupWindow popShaiXuan;
    private FixGridLayout mFixGridLayout;
    public MyGridView gv_filter;
    public ImageView clkiv_finish;
    public TextView tv_city;


    /**
     * key is read once from the host activity's intent and goes first into every list request; an
     * empty categoryId or brandId means no choice, and setFilterAdapter and getData rely on that.
     */
    private String key, categoryId = "", categoryName = "";
    private String brandId = "", brandName = "";
    /**
     * Starts at 0 and is replaced by the SortData.type the user picks in PopPaixu; it is sent to
     * the list request as a double.
     */
    private int sortOrder = 0;
    /**
     * Starts from F.areaCode and is replaced only by an MCity message in disposeMsg.
     */
    private String areaCode = F.areaCode;

    private MCategoryList categoryList = new MCategoryList();// 机型列表
    private MBrandList mBrandList = new MBrandList();// 品牌列表
    /**
     * Replaced when a GetOptionFilter response arrives; its select items carry the check flags
     * setFilter writes, and the object is passed whole into each list request.
     */
    private MOptionFilter mOptionFilter = new MOptionFilter();
    /**
     * 0 is written back by every reset path (new category, the popup's tv_cz, the header's
     * tv_chongzhi), so a later dismiss of the option popup clears F.fliters.
     */
    private int filterState = 0;// 1 表示已确认筛选
    // Copy of F.fliters taken when the filter popup opens; null once 确定 is tapped.
    private Map<Integer, List<MOptionItem>> filtersAtOpen;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before initView, because findVMethod looks up views in it.
        setContentView(R.layout.frg_qiugou);
        key = (getActivity().getIntent().getStringExtra("key"));
        initView();
        // loaddata needs the views from initView, so this order cannot change.
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001:// 分类
                // A category message is applied only while this fragment's category popup is open;
                // otherwise it is dropped.
                if (popJiXing == null || !popJiXing.isShowing()) break;
                MCategory mCategory = (MCategory) obj;
                categoryId = mCategory.id;
                categoryName = mCategory.name;
                popJiXing.dismiss();
                // Asks for the option filters of the new category; until that response arrives,
                // the getData below still sends the mOptionFilter held now.
                ApisFactory.getApiMGetOptionFilter().load(getContext(), this, "GetOptionFilter", 1d, categoryId);
                filterState = 0;
                // A new category starts with no options chosen: the map is emptied, setFilter then
                // unchecks every item, and setFilterAdapter keeps only the category and brand
                // chips.
                F.fliters = new HashMap<>();
                setFilter();
                setFilterAdapter();
                getData();
                break;
            case 10002:
                MCity mCity = (MCity) obj;
                tv_city.setText(mCity.name);
                areaCode = mCity.id;
                getData();
                break;
            case 10004:// 品牌
                // Like the category case, this applies only while the brand popup is showing; the
                // chosen options in F.fliters are kept.
                if (popPinPai == null || !popPinPai.isShowing()) break;
                MBrand brand = (MBrand) obj;
                brandId = brand.id;
                brandName = brand.name;
                popPinPai.dismiss();
                setFilterAdapter();
                getData();
                break;
            case 10005:// 删除
                MOptionItem item = (MOptionItem) obj;
                // Walks map keys 0 through size−1 and removes the item from each list that holds
                // it, so an item present under several keys leaves all of them; setFilter then
                // clears its check flag.
                for (int i = 0; i < F.fliters.values().size(); i++) {
                    if (F.fliters.get(i).contains(item)) {
                        F.fliters.get(i).remove(item);
                    }
                }
                setFilter();
                setFilterAdapter();
                getData();
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        // The framework action bar is hidden; the layout supplies its own close button and city
        // view.
        actionbar.setVisibility(View.GONE);
        mHeadlayout.setTitle("求购信息");
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        tv_jx = (TextView) findViewById(R.id.tv_jx);
        clkrel_jx = (RelativeLayout) findViewById(R.id.clkrel_jx);
        tv_pp = (TextView) findViewById(R.id.tv_pp);
        clkrel_pp = (RelativeLayout) findViewById(R.id.clkrel_pp);
        tv_px = (TextView) findViewById(R.id.tv_px);
        clkrel_px = (RelativeLayout) findViewById(R.id.clkrel_px);
        tv_sx = (TextView) findViewById(R.id.tv_sx);
        clkrel_sx = (RelativeLayout) findViewById(R.id.clkrel_sx);
        iv_line = (ImageView) findViewById(R.id.iv_line);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
        tv_city = (TextView) findViewById(R.id.tv_city);
    }


    public void loaddata() {
        tv_city.setText(F.city);
        // Emptied before getFilter runs, because setFilterAdapter inside it reads the map.
        F.fliters = new HashMap<>();
        // The chip bar is added as a list header, so it scrolls with the results.
        mMPageListView.addHeaderView(getFilter());
        // The first load runs with the empty MOptionFilter set at construction, since the option
        // filter request below has not answered yet.
        getData();
        // An empty category id asks for option filters before any category is chosen.
        ApisFactory.getApiMGetOptionFilter().load(getContext(), this, "GetOptionFilter", 1d, "");
        clkrel_px.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_px.setTextColor(Color.parseColor("#ff5f3c"));
                tv_px.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopPaixu(getContext(), iv_line);
                showbg();

            }
        });
        clkrel_jx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories are requested for the current brand; the popup opens in CategoryList
                // once the response arrives.
                getCateData(brandId);
            }
        });
        clkrel_pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brands are requested for the current category; PopPinPai opens in BrandList once
                // the response arrives.
                getBrandData(categoryId);
            }
        });
        clkrel_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sx.setTextColor(Color.parseColor("#ff5f3c"));
                tv_sx.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopShaiXuan(getContext(), iv_line, mOptionFilter.select);
            }
        });
        clkiv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgChooseCity.class, TitleAct.class, "from", "FrgQiugou");
            }
        });
    }

    private void getCateData(String infoId) {
        // The method-name string matches the CategoryList callback below, which takes the
        // response.
        ApisFactory.getApiMCategoryList().load(getContext(), this, "CategoryList", 1d, "0", infoId);
        // Set after the request starts; CategoryList and BrandList set it back to false only on
        // success.
        LoadingShow = true;
    }

    private void getBrandData(String cid) {
        ApisFactory.getApiMBrandList().load(getContext(), this, "BrandList", cid);
        LoadingShow = true;
    }

    /**
     * Runs only for a non-null response with error 0; on failure no popup opens and the tab keeps
     * its normal colour.
     */
    public void CategoryList(MCategoryList data, Son son) {
        if (data != null && son.getError() == 0) {
            LoadingShow = false;
            this.categoryList = data;
            tv_jx.setTextColor(Color.parseColor("#ff5f3c"));
            tv_jx.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
            PopJiXing(getContext(), iv_line, categoryList.category);
            showbg();
        }
    }


    /**
     * Same flow as CategoryList, with the brand tab and PopPinPai.
     */
    public void BrandList(MBrandList data, Son son) {
        if (data != null && son.getError() == 0) {
            LoadingShow = false;
            this.mBrandList = data;
            tv_pp.setTextColor(Color.parseColor("#ff5f3c"));
            tv_pp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
            PopPinPai(getContext(), iv_line, mBrandList.brand);
            showbg();
        }
    }

    // 获取筛选栏
    public void GetOptionFilter(MOptionFilter data, Son son) {
        // A failed or empty response leaves the previous mOptionFilter in place.
        if (data != null && son.getError() == 0) {
            mOptionFilter = data;
        }
    }

    private void getData() {
        // Each call replaces the list's request and data format and reloads from the start, so
        // changing any one choice shows a fresh first page built from all current choices.
        mMPageListView.setApiUpdate(ApisFactory.getApiMSeekEquipmentList()
                .set(key, 1d, categoryId,
                        brandId, "", (double) sortOrder,areaCode,mOptionFilter));
        mMPageListView.setDataFormat(new DfQiugou());
        mMPageListView.reload();
    }

    //排序
    public void PopPaixu(Context c, View v) {
        LayoutInflater inflater = LayoutInflater.from(c);
        final View view = inflater.inflate(R.layout.pop_paixu, null);
        popPaixu = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popPaixu.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popPaixu.setAnimationStyle(R.style.toppopwindow_anim_style);
        // Below API 24 the popup drops under the anchor; from 24 on it is placed by screen
        // position.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popPaixu.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            // Puts the popup's top edge at the anchor's bottom edge, at x 0: an anchor whose top
            // is at screen y 300 and whose height is 2 gives a top of 302.
            popPaixu.showAtLocation(v, Gravity.NO_GRAVITY, 0, v.getHeight() + y);
        }
        final ListView lv_sort = (ListView) view.findViewById(R.id.lv_sort);
        // The adapter gets the current sortOrder, so the active option can be marked.
        lv_sort.setAdapter(new AdaPaixu(getContext(), F.getSort(), sortOrder));
        lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortData sortData = (SortData) lv_sort.getAdapter().getItem(position);
                // The picked row's type becomes the new sort order; the list reloads before the
                // popup closes.
                sortOrder = sortData.type;
                getData();
                popPaixu.dismiss();
            }
        });
        // Every way of closing, by a pick or by touching outside, resets the tab colour and icon
        // and fades the backdrop out.
        popPaixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_px.setTextColor(Color.parseColor("#595757"));
                tv_px.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popPaixu.dismiss();
            }
        });
    }

    //机型
    public void PopJiXing(Context c, View v, List<MCategory> category) {
        LayoutInflater inflater = LayoutInflater.from(c);
        final View view = inflater.inflate(R.layout.pop_jixing, null);
        popJiXing = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popJiXing.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popJiXing.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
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
        // The adapter receives the current categoryId and the tag "FrgQiugou".
        lv_jixing.setAdapter(new AdaJixingOne(getContext(), category, "FrgQiugou", categoryId));
        popJiXing.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_jx.setTextColor(Color.parseColor("#595757"));
                tv_jx.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popJiXing.dismiss();
            }
        });
    }

    //品牌
    public void PopPinPai(Context c, View v, List<MBrand> brand) {
        LayoutInflater inflater = LayoutInflater.from(c);
        final View view = inflater.inflate(R.layout.pop_pinpai, null);
        popPinPai = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popPinPai.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popPinPai.setAnimationStyle(R.style.toppopwindow_anim_style);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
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
        // Groups brands by the first letter of the pinyin of their first character; each brand
        // name must be non-empty, because charAt(0) is read.
        List<BrandModel> mBrandModel = new ArrayList<>();
        for (int i = 0; i < brand.size(); i++) {
            String pinyin = CharacterParser.getInstance().getSelling(brand.get(i).name.charAt(0) + "");
            String sortString = pinyin.substring(0, 1).toUpperCase();
            boolean isGO = true;
            // A linear search for a group with the same letter: two brands whose first characters
            // both give pinyin starting with "s" end up in one group with sortLetters "S".
            for (int j = 0; j < mBrandModel.size(); j++) {
                if (mBrandModel.get(j).sortLetters.equals(sortString.toUpperCase())) {
                    mBrandModel.get(j).mBrands.add(brand.get(i));
                    isGO = false;
                    break;
                }
            }
            // No group matched, so this brand opens a new group under its letter.
            if (isGO) {
                BrandModel mSortModel = new BrandModel();
                mSortModel.mBrands.add(brand.get(i));
                mSortModel.sortLetters = sortString.toUpperCase();
                mBrandModel.add(mSortModel);
            }
        }
        // Groups are ordered by the PinyinBrand comparator before the adapter gets them, along
        // with the current brandId.
        Collections.sort(mBrandModel, new PinyinBrand());
        lv_pinpai.setAdapter(new AdaPinpaiOne(getContext(), mBrandModel, "FrgQiugou", brandId));
        popPinPai.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_pp.setTextColor(Color.parseColor("#595757"));
                tv_pp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popPinPai.dismiss();
            }
        });
    }

    //筛选
    public void PopShaiXuan(final Context c, View v, List<MOptionSelect> selects) {
        // Holds what F.fliters contained on opening, so a later close without confirming can put
        // it back.
        filtersAtOpen = F.copyFliters();
        LayoutInflater inflater = LayoutInflater.from(c);
        final View view = inflater.inflate(R.layout.dialog_filter, null);
        // Unlike the other popups it fills the whole height, has no animation style, and dims the
        // window to 0.4 (see the end of this method).
        popShaiXuan = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popShaiXuan.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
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
        // The adapter receives the selects of the current mOptionFilter, whose check flags come
        // from the last setFilter.
        lv_filter.setAdapter(new AdaFilterOne(c, selects));
        popShaiXuan.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // filterState is not 1 when nothing was ever confirmed or the last action was a
                // reset, so the choices are dropped.
                if (filterState != 1) {
                    F.fliters = new HashMap<>();
                } else if (filtersAtOpen != null) {
                    F.fliters = filtersAtOpen;
                }
                setFilterAdapter();
                tv_sx.setTextColor(Color.parseColor("#595757"));
                tv_sx.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popShaiXuan.dismiss();
                backgroundAlpha(1f);
            }
        });
        tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset: clears state and map, unchecks all items via setFilter, reloads, then
                // closes; the dismiss handler then sees filterState 0.
                filterState = 0;
                F.fliters = new HashMap<>();
                setFilter();
                getData();
                popShaiXuan.dismiss();
            }
        });
        tv_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm: nulling filtersAtOpen makes the dismiss handler keep the map as it is
                // now, and setFilter copies that map into the check flags before the reload.
                filterState = 1;
                filtersAtOpen = null;
                setFilter();
                getData();
                popShaiXuan.dismiss();
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only; the dismiss handler decides whether the choices survive.
                popShaiXuan.dismiss();
            }
        });
        // Dims the host window while the popup is open; the dismiss handler restores alpha 1.
        backgroundAlpha(0.4f);
    }

    /**
     * 添加筛选头部
     */
    private View getFilter() {
        // Binds lin_filter and mFixGridLayout, which setFilterAdapter needs, so this must run
        // before any other call to setFilterAdapter.
        View view = View.inflate(getContext(), R.layout.view_filter_top, null);
        lin_filter = (LinearLayout) view.findViewById(R.id.lin_filter);
        gv_filter = (MyGridView) view.findViewById(R.id.gv_filter);
        mFixGridLayout = (FixGridLayout) view.findViewById(R.id.mFixGridLayout);
        TextView tv_chongzhi = (TextView) view.findViewById(R.id.tv_chongzhi);
        // The first fill; with no category, brand or options the bar starts hidden.
        setFilterAdapter();
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears category, brand and options together, unchecks all items and reloads; the
                // bar is hidden directly, not through setFilterAdapter.
                filterState = 0;
                brandId = "";
                categoryId = "";
                F.fliters = new HashMap<>();
                setFilter();
                getData();
                lin_filter.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * 设置筛选栏是否勾选
     */
    private void setFilter() {
        // Gathers the options chosen under every key into one list, then sets check 1 on each item
        // of mOptionFilter found in it by equals and 0 on every other item; with an empty map all
        // items become 0.
        List<MOptionItem> datas = new ArrayList<>();
        for (List<MOptionItem> values : F.fliters.values()) {
            datas.addAll(values);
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
     * 获取筛选集合
     */
    private List<MOptionItem> getFilterSize() {
        // Builds a new list of every chosen option across all keys each time it is called; the
        // order follows the map's value order.
        List<MOptionItem> datas = new ArrayList<>();
        for (List<MOptionItem> values : F.fliters.values()) {
            datas.addAll(values);
        }
        return datas;
    }

    /**
     * 设置筛选栏
     */
    private void setFilterAdapter() {
        // The bar is hidden only when no option, no category and no brand is chosen; any one of
        // them makes it visible.
        if (getFilterSize().size() <= 0 && TextUtils.isEmpty(categoryId) &&
                TextUtils.isEmpty(brandId)) {
            lin_filter.setVisibility(View.GONE);
        } else {
            lin_filter.setVisibility(View.VISIBLE);
        }
        // The chips are rebuilt from scratch each time: category chip first, then brand chip, then
        // one chip per chosen option.
        mFixGridLayout.removeAllViews();
        if (!TextUtils.isEmpty(categoryId)) {
            mFixGridLayout.addView(getCate());
        }
        if (!TextUtils.isEmpty(brandId)) {
            mFixGridLayout.addView(getBrand());
        }
        for (int i = 0; i < getFilterSize().size(); i++) {
            mFixGridLayout.addView(getView(getFilterSize().get(i), "FrgQiugou"));
        }
    }

    /**
     * The brand chip shows brandName; tapping it drops the brand and reloads.
     */
    public View getBrand() {
        View itemView = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tv_xzjx = (TextView) itemView.findViewById(R.id.tv_xzjx);
        TextView tv_xzpp = (TextView) itemView.findViewById(R.id.tv_xzpp);
        tv_title.setText(brandName);
        tv_xzpp.setVisibility(View.GONE);
        // tv_xzjx appears only while no category is chosen and asks for categories for this brand.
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
                getData();
            }
        });
        tv_xzjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category popup through the same request as the category tab.
                getCateData(brandId);

            }
        });
        return itemView;
    }

    /**
     * Mirror of getBrand: tapping the title drops the category, and tv_xzpp appears only while no
     * brand is chosen.
     */
    public View getCate() {
        View itemView = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tv_xzjx = (TextView) itemView.findViewById(R.id.tv_xzjx);
        TextView tv_xzpp = (TextView) itemView.findViewById(R.id.tv_xzpp);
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
                getData();
            }
        });
        tv_xzpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for brands for this category, opening PopPinPai when the response arrives.
                getBrandData(categoryId);
            }
        });
        return itemView;
    }

    /**
     * Option chips do not change state themselves; tapping one sends message 10005 with its item,
     * and disposeMsg's 10005 case removes such an item from F.fliters.
     */
    public View getView(final MOptionItem optionItem, final String from) {
        View itemView = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_title.setText(optionItem.name);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // from is "FrgQiugou" when called from setFilterAdapter.
                Frame.HANDLES.sentAll(from, 10005, optionItem);
            }
        });
        return itemView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from the city picker, starts with an empty F.fliters.
        // When any options were selected, check flags, chips and the list follow.
        boolean hadOptions = getFilterSize().size() > 0;
        // hadOptions is taken before this reset, so it reflects the choices held before the
        // resume.
        F.fliters = new HashMap<>();
        if (hadOptions) {
            // With the map now empty, setFilter sets every check to 0 and setFilterAdapter keeps
            // only the category and brand chips.
            setFilter();
            setFilterAdapter();
            getData();
        }
    }

    /**
     * 显示弹窗背景
     */
    private void showbg() {
        // Fades the backdrop in over 300 ms behind the sort, category and brand popups; hidebg
        // reverses it.
        Animation aa = new AlphaAnimation(0, 1);
        aa.setDuration(300);
        iv_bg.startAnimation(aa);
        iv_bg.setVisibility(View.VISIBLE);
    }

    private void hidebg() {
        Animation aa = new AlphaAnimation(1, 0);
        aa.setDuration(300);
        iv_bg.startAnimation(aa);
        iv_bg.setVisibility(View.GONE);
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window, ranging from 0 (clear) to 1
        // (opaque); PopShaiXuan sets 0.4 and its dismiss handler sets 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
