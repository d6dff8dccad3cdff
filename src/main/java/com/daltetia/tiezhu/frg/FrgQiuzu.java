/*
 * Shows a paged equipment list loaded from the server and narrows it by category, brand, sort
 * order, option filters and city. Category, brand, sort and city are held in fields, and option
 * picks are held in the shared map F.fliters. Each tab opens a drop-down popup. The category and
 * brand popups open only after their list request answers in CategoryList or BrandList, and picks
 * come back to disposeMsg as numbered messages. Every change ends in getData, which rebuilds the
 * list request from the current state and reloads it. A header above the list shows each active
 * choice as a removable chip; setFilterAdapter redraws these after setFilter syncs the check flags
 * in mOptionFilter with F.fliters.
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
import com.daltetia.tiezhu.dataformat.DfQiuzu;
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

public class FrgQiuzu extends BaseFrg {
    public MPageListView mMPageListView;
    public TextView tv_jixing;
    public RelativeLayout rel_jixing;
    public TextView tv_pinpai;
    public RelativeLayout rel_pinpai;
    public TextView tv_paixu;
    public RelativeLayout rel_paixu;
    public TextView tv_shaixuan;
    public RelativeLayout rel_shaixuan;
    public ImageView lv_line;
    public ImageView iv_bg;
    public ImageView clkiv_finish;
    public LinearLayout lin_filter;
    public MyGridView gv_filter;
    private FixGridLayout mFixGridLayout;
    public TextView tv_city;
    private String categoryId = "";
    private String categoryName = "";
    private String brandId = "";
    private String brandName = "";
    private int sortOrder = 0;
    /**
     * Starts as the global F.areaCode, read when the fragment is built. A city pick replaces only
     * this copy.
     */
    private String areaCode = F.areaCode;
    /**
     * Read from the hosting activity's intent in create and sent unchanged as the first argument
     * of every list request. It is null when the extra is absent.
     */
    private String key;
    /**
     * These three start as empty objects so the tabs work before any response arrives.
     * CategoryList, BrandList and GetOptionFilter replace them whole, and only on a response with
     * no error.
     */
    private MCategoryList categoryList = new MCategoryList();
    private MBrandList mBrandList = new MBrandList();
    private MOptionFilter mOptionFilter = new MOptionFilter();
    /**
     * Each popup is recreated every time its tab opens. These fields hold the latest instance so
     * message handlers and listeners can check isShowing and dismiss it.
     */
    private PopupWindow popJiXing, popPinPai, popPaixu, popShaiXuan;
    /**
     * Set to 1 only by the filter popup's 确定 button. It goes back to 0 on reset, on a category
     * change or on the header's reset. The filter popup's dismiss handler reads it to decide
     * whether option picks survive.
     */
    private int filterState = 0;//0没确定的
    // Copy of F.fliters taken when the filter popup opens; null once 确定 is tapped.
    private Map<Integer, List<MOptionItem>> filtersAtOpen;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Views are looked up before loaddata, which sets text and listeners on them.
        setContentView(R.layout.frg_qiuzu);
        key = getActivity().getIntent().getStringExtra("key");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object object) {
        // Each case updates one piece of filter state and then calls getData, so the list reflects
        // the change.
        super.disposeMsg(what, object);
        switch (what) {
            case 10004://选择品牌
                // A brand pick counts only while the brand popup is open; otherwise the message is
                // dropped and nothing changes.
                if (popPinPai == null || !popPinPai.isShowing()) break;
                MBrand mBrand = (MBrand) object;
                brandId = mBrand.id;
                brandName = mBrand.name;
                popPinPai.dismiss();
                setFilterAdapter();
                getData();
                break;
            case 10001://选择机型
                if (popJiXing == null || !popJiXing.isShowing()) break;
                MCategory category = (MCategory) object;
                categoryId = category.id;
                categoryName = category.name;
                popJiXing.dismiss();
                // The option set depends on the category, so it is requested again. The answer
                // arrives later in GetOptionFilter, so the getData below still sends the old
                // mOptionFilter, after setFilter has cleared all its check flags.
                ApisFactory.getApiMGetOptionFilter().load(getContext(), this, "GetOptionFilter", 2d, categoryId);
                filterState = 0;
                // Option picks belong to the previous category, so they are dropped along with the
                // confirmed state.
                F.fliters = new HashMap<>();
                setFilter();
                setFilterAdapter();
                getData();
                break;
            case 10002://选择城市
                // There is no popup guard here, so a city message always applies: the city label
                // and areaCode change and the list reloads.
                MCity mCity = (MCity) object;
                tv_city.setText(mCity.name);
                areaCode = mCity.id;
                getData();
                break;
            case 10005:
                // The tapped chip's item is removed from each group list that holds it, matched by
                // equals. The loop walks keys 0 up to the group count. Check flags, chips and the
                // list are then refreshed.
                MOptionItem item = (MOptionItem) object;
                //移除筛选项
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

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        // lin_filter, gv_filter and mFixGridLayout are not looked up here because they live in the
        // list header that getFilter builds.
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        tv_jixing = (TextView) findViewById(R.id.tv_jixing);
        rel_jixing = (RelativeLayout) findViewById(R.id.rel_jixing);
        tv_pinpai = (TextView) findViewById(R.id.tv_pinpai);
        rel_pinpai = (RelativeLayout) findViewById(R.id.rel_pinpai);
        tv_paixu = (TextView) findViewById(R.id.tv_paixu);
        rel_paixu = (RelativeLayout) findViewById(R.id.rel_paixu);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        rel_shaixuan = (RelativeLayout) findViewById(R.id.rel_shaixuan);
        lv_line = (ImageView) findViewById(R.id.lv_line);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
        tv_city = (TextView) findViewById(R.id.tv_city);
    }

    public void loaddata() {
        tv_city.setText(F.city);
        // Every visit starts with no option picks, and this happens before the header is built so
        // its first setFilterAdapter shows no option chips.
        F.fliters = new HashMap<>();
        // The header has to be added before any setFilterAdapter call, since that method reads
        // lin_filter and mFixGridLayout, which are assigned inside getFilter.
        mMPageListView.addHeaderView(getFilter());
        getData();
        // An empty category id asks for the option set not tied to a category; the result lands in
        // GetOptionFilter.
        ApisFactory.getApiMGetOptionFilter().load(getContext(), this, "GetOptionFilter", 2d, "");

        rel_paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is tinted and its arrow swapped while its popup is open; each popup's
                // dismiss listener restores both.
                tv_paixu.setTextColor(Color.parseColor("#ff5f3c"));
                tv_paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                PopPaixu(getContext(), lv_line);
                showbg();
            }
        });
        rel_jixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category popup opens only once CategoryList receives data. The request is
                // limited by the current brandId, which is empty when no brand is chosen.
                getCateData(brandId);
            }
        });
        rel_pinpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the category tab: the brand popup waits for BrandList, and the
                // request is limited by the current categoryId.
                getBrandData(categoryId);
            }
        });
        rel_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shaixuan.setTextColor(Color.parseColor("#ff5f3c"));
                tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
                // The filter popup lists the selects of whatever mOptionFilter holds now, which is
                // the empty default if GetOptionFilter has not answered yet.
                PopShaiXuan(getContext(), lv_line, mOptionFilter.select);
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
                // The chosen city comes back as message 10002, handled in disposeMsg.
                Helper.startActivity(getContext(), FrgChooseCity.class, TitleAct.class, "from", "FrgQiuzu");
            }
        });
    }

    private void getCateData(String brandId) {
        // The string CategoryList matches the name of the method below that receives the result.
        // LoadingShow is cleared there only on success.
        ApisFactory.getApiMCategoryList().load(getContext(), this, "CategoryList", 1d, "0", brandId);
        LoadingShow = true;
    }

    private void getBrandData(String categoryId) {
        ApisFactory.getApiMBrandList().load(getContext(), this, "BrandList", categoryId);
        LoadingShow = true;
    }

    /**
     * On a null result or a nonzero error code nothing happens: no popup opens and the tab stays
     * untinted. A fresh popup is built for each successful response.
     */
    public void CategoryList(MCategoryList data, Son son) {
        if (data != null && son.getError() == 0) {
            LoadingShow = false;
            categoryList = data;
            tv_jixing.setTextColor(Color.parseColor("#ff5f3c"));
            tv_jixing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
            PopJiXing(getContext(), lv_line, categoryList.category);
            showbg();
        }
    }

    public void BrandList(MBrandList data, Son son) {
        if (data != null && son.getError() == 0) {
            LoadingShow = false;
            mBrandList = data;
            tv_pinpai.setTextColor(Color.parseColor("#ff5f3c"));
            tv_pinpai.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx_h, 0);
            PopPinPai(getContext(), lv_line, mBrandList.brand);
            showbg();
        }
    }

    public void GetOptionFilter(MOptionFilter data, Son son) {
        if (data != null && son.getError() == 0) {
            // Replaces the whole option set. Check flags in the new set are not synced with
            // F.fliters here.
            mOptionFilter = data;
        }
    }

    /**
     * Each reload starts from a fresh, empty DfQiuzu and sends the current category, brand, sort
     * order, picked city and mOptionFilter.
     */
    private void getData() {
        // The sort order is stored as an int and widened to double for the request. The whole
        // mOptionFilter object is passed along with whatever check flags setFilter last wrote.
        mMPageListView.setApiUpdate(ApisFactory.getApiMSeekEquipmentList().set(key, 2d, categoryId, brandId, "", (double) sortOrder, areaCode, mOptionFilter));
        mMPageListView.setDataFormat(new DfQiuzu(new ArrayList<>()));
        mMPageListView.reload();
    }

    public void PopPaixu(Context c, View v) {
        View view = LayoutInflater.from(c).inflate(R.layout.pop_paixu, null);
        popPaixu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popPaixu.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popPaixu.setAnimationStyle(R.style.toppopwindow_anim_style);
        // Below API 24 the popup hangs from the anchor. From 24 on it is placed by screen
        // coordinates, with its left edge at x 0 and its top at the anchor's bottom edge; for an
        // anchor at y 300 that is 2 px tall, the top sits at 302. The x value is only logged.
        if (Build.VERSION.SDK_INT < 24) {
            popPaixu.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popPaixu.showAtLocation(v, Gravity.NO_GRAVITY, 0, y + v.getHeight());
        }
        ListView lv_sort = (ListView) view.findViewById(R.id.lv_sort);
        lv_sort.setAdapter(new AdaPaixu(getContext(), F.getSort(),sortOrder));
        lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortData data = (SortData) lv_sort.getAdapter().getItem(position);
                // A pick stores the option's type as the new sort order and reloads at once. Sort
                // has no chip, and no reset in this class clears it.
                sortOrder = data.type;
                getData();
                popPaixu.dismiss();
            }
        });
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

    public void PopJiXing(Context c, View v, List<MCategory> category) {
        View view = LayoutInflater.from(c).inflate(R.layout.pop_jixing, null);
        popJiXing = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popJiXing.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        popJiXing.setAnimationStyle(R.style.toppopwindow_anim_style);
        // Placed the same way as the sort popup, depending on the API level.
        if (Build.VERSION.SDK_INT < 24) {
            popJiXing.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popJiXing.showAtLocation(v, Gravity.NO_GRAVITY, 0, y + v.getHeight());
        }
        ListView lv_jixing = (ListView) view.findViewById(R.id.lv_jixing);
        // The list has no click listener here. A pick is handled when message 10001 reaches
        // disposeMsg, which accepts it only while this popup is showing.
        lv_jixing.setAdapter(new AdaJixingOne(getContext(), category, "FrgQiuzu", categoryId));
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

    public void PopPinPai(Context c, View v, List<MBrand> brand) {
        LayoutInflater f = LayoutInflater.from(c);
        View view = f.inflate(R.layout.pop_pinpai, null);
        popPinPai = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
            popPinPai.showAtLocation(v, Gravity.NO_GRAVITY, 0, y
                    + v.getHeight());
        }
        ListView lv_pinpai = (ListView) view.findViewById(R.id.lv_pinpai);
        List<BrandModel> mBrandModel = new ArrayList<>();
        // Groups brands into one BrandModel per uppercase first letter of the pinyin of the name's
        // first character. For example, two brands whose first characters both start with K share
        // one model with sortLetters K, in list order.
        for (int x = 0; x < brand.size(); x++) {
            String pinyin = CharacterParser.getInstance().getSelling(brand.get(x).name.charAt(0) + "");//将汉字转换为全拼
            String sortString = pinyin.substring(0, 1).toUpperCase();//获取拼音首字母并转成大写
            boolean isGO = true;//标记要不要添加到新的类里
            // A linear scan of the groups built so far; the first match takes the brand and stops
            // the scan.
            for (int y = 0; y < mBrandModel.size(); y++) {
                if (mBrandModel.get(y).sortLetters.equals(sortString.toUpperCase())) {//循环看有没有首字母相同的，有就添加，没有就新加model
                    mBrandModel.get(y).mBrands.add(brand.get(x));
                    isGO = false;
                    break;
                }
            }
            if (isGO) {
                BrandModel mSortModel = new BrandModel();
                mSortModel.mBrands.add(brand.get(x));
                mSortModel.sortLetters = sortString.toUpperCase();
                mBrandModel.add(mSortModel);
            }
        }

        // Groups are then ordered by the PinyinBrand comparator, while brands inside a group keep
        // their server order.
        Collections.sort(mBrandModel, new PinyinBrand());
        // Brand picks come back as message 10004, accepted only while this popup is showing.
        lv_pinpai.setAdapter(new AdaPinpaiOne(getContext(), mBrandModel, "FrgQiuzu", brandId));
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

    public void PopShaiXuan(Context c, View v, List<MOptionSelect> selects) {
        View view = LayoutInflater.from(c).inflate(R.layout.dialog_filter, null);
        // A snapshot of the picks, taken before anything in the popup runs. The dismiss handler
        // restores it when the popup closes without 确定 after an earlier confirm.
        filtersAtOpen = F.copyFliters();
        // Fills the screen both ways, unlike the other popups. Instead of iv_bg, it dims the whole
        // window through backgroundAlpha.
        popShaiXuan = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popShaiXuan.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        if (Build.VERSION.SDK_INT < 24) {
            popShaiXuan.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Log.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);
            popShaiXuan.showAtLocation(v, Gravity.NO_GRAVITY, 0, y + v.getHeight());
        }
        ListView lv_filter = (ListView) view.findViewById(R.id.lv_filter);
        TextView tv_cz = (TextView) view.findViewById(R.id.tv_cz);
        TextView tv_qd = (TextView) view.findViewById(R.id.tv_qd);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        lv_filter.setAdapter(new AdaFilterOne(c, selects));
        // Every close passes through here, 确定 included. If the filter was never confirmed, all
        // picks are cleared. If it was confirmed now, filtersAtOpen is null and the edits stay. If
        // it was confirmed earlier but this close came from 取消 or an outside tap, the snapshot
        // returns: {0:[a]} at opening plus a new pick b becomes {0:[a]} again.
        popShaiXuan.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //只选择未确定
                if (filterState != 1) {
                    F.fliters = new HashMap<>();
                } else if (filtersAtOpen != null) {
                    F.fliters = filtersAtOpen;
                }
                // Only the chips are redrawn here; check flags and the list are refreshed by the
                // button handlers before they dismiss.
                setFilterAdapter();
                tv_shaixuan.setTextColor(Color.parseColor("#595757"));
                tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lasjx, 0);
                hidebg();
                popShaiXuan.dismiss();
                // Restores the full window opacity that was lowered to 0.4 when the popup opened.
                backgroundAlpha(1f);
            }
        });
        //重置
        tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset drops the picks and the confirmed state, clears check flags and reloads.
                // The dismiss that follows clears F.fliters again, so it stays empty.
                filterState = 0;
                F.fliters = new HashMap<>();
                setFilter();
                getData();
                popShaiXuan.dismiss();
            }
        });
        //确定
        tv_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm keeps the current picks; nulling filtersAtOpen stops the dismiss handler
                // from restoring the snapshot.
                filterState = 1;
                filtersAtOpen = null;
                setFilter();
                getData();
                popShaiXuan.dismiss();
            }
        });
        //取消
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; the dismiss handler decides what happens to the
                // picks.
                popShaiXuan.dismiss();
            }
        });
        // Dims the window after the popup is shown; the dismiss handler sets it back to 1.
        backgroundAlpha(0.4f);
    }

    private View getFilter() {
        // Builds the list header that holds the chip area and its reset link; setFilterAdapter
        // fills it right away.
        View view = View.inflate(getContext(), R.layout.view_filter_top, null);
        lin_filter = (LinearLayout) view.findViewById(R.id.lin_filter);
        gv_filter = (MyGridView) view.findViewById(R.id.gv_filter);
        mFixGridLayout = (FixGridLayout) view.findViewById(R.id.mFixGridLayout);
        TextView tv_chongzhi = (TextView) view.findViewById(R.id.tv_chongzhi);
        setFilterAdapter();
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header reset clears the category, brand and option picks but not the sort
                // order or the city. Chip views stay in mFixGridLayout, hidden along with
                // lin_filter, until the next setFilterAdapter rebuilds them.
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

    private void setFilter() {
        // Marks each option item in mOptionFilter with check 1 when F.fliters holds an equal item,
        // and 0 otherwise. With F.fliters {0:[a]} and a group holding a and b, a gets 1 and b gets
        // 0.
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

    private List<MOptionItem> getFilterSize() {
        // Flattens all groups into one new list; callers use its size to test whether anything is
        // picked.
        List<MOptionItem> datas = new ArrayList<>();
        for (List<MOptionItem> list : F.fliters.values()) {
            datas.addAll(list);
        }
        return datas;
    }

    private void setFilterAdapter() {
        // The chip bar shows when anything is chosen: an option, a category or a brand.
        if (getFilterSize().size() > 0 || !TextUtils.isEmpty(categoryId) || !TextUtils.isEmpty(brandId)) {
            lin_filter.setVisibility(View.VISIBLE);
        } else {
            lin_filter.setVisibility(View.GONE);
        }
        // Chips are rebuilt from scratch in a fixed order: category, then brand, then options in
        // map iteration order.
        mFixGridLayout.removeAllViews();
        if (!TextUtils.isEmpty(categoryId)) {
            mFixGridLayout.addView(getCate());
        }
        if (!TextUtils.isEmpty(brandId)) {
            mFixGridLayout.addView(getBrand());
        }
        // getFilterSize builds a new list on each call, which happens twice per option chip here.
        for (int i = 0; i < getFilterSize().size(); i++) {
            mFixGridLayout.addView(getView(getFilterSize().get(i), "FrgQiuzu"));
        }
    }

    //设置品牌
    public View getBrand() {
        // Brand chip. Tapping the name clears brandId and reloads. brandName keeps its value but
        // is shown only while brandId is set.
        View localView = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) localView.findViewById(R.id.tv_title);
        TextView tv_xzjx = (TextView) localView.findViewById(R.id.tv_xzjx);
        TextView tv_xzpp = (TextView) localView.findViewById(R.id.tv_xzpp);
        tv_title.setText(brandName);
        tv_xzpp.setVisibility(View.GONE);
        // tv_xzjx shows only while no category is set. Tapping it fetches categories limited to
        // this brand, then opens the category popup.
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
                getCateData(brandId);
            }
        });
        return localView;
    }

    //设置机型
    public View getCate() {
        // Mirrors getBrand for the category chip, with tv_xzpp opening the brand popup while no
        // brand is set.
        View localView = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) localView.findViewById(R.id.tv_title);
        TextView tv_xzjx = (TextView) localView.findViewById(R.id.tv_xzjx);
        TextView tv_xzpp = (TextView) localView.findViewById(R.id.tv_xzpp);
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
                // Clearing the category leaves mOptionFilter and F.fliters unchanged.
                categoryId = "";
                setFilterAdapter();
                getData();
            }
        });
        tv_xzpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBrandData(categoryId);
            }
        });
        return localView;
    }

    public View getView(final MOptionItem optionItem, final String from) {
        // Option chip. A tap changes no state here; it sends message 10005 with the item through
        // Frame.HANDLES to handlers addressed by from, and disposeMsg then removes the pick.
        View localView = View.inflate(getContext(), R.layout.item_filter, null);
        TextView tv_title = (TextView) localView.findViewById(R.id.tv_title);
        tv_title.setText(optionItem.name);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll(from, 10005, optionItem);
            }
        });
        return localView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Option selections do not survive leaving and returning to this screen. Category and
        // brand ids do. When any were selected, check flags, chips and the list follow.
        boolean hadOptions = getFilterSize().size() > 0;
        // hadOptions is read before this line because afterwards the count is always 0. On the
        // first resume, loaddata has just emptied F.fliters, so nothing reloads.
        F.fliters = new HashMap<>();
        if (hadOptions) {
            setFilter();
            setFilterAdapter();
            getData();
        }
    }

    /**
     * 控制屏幕周边阴影
     */
    private void backgroundAlpha(float m) {
        // The alpha applies to the activity's whole window, so everything behind the popup fades;
        // 1 is fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = m; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void showbg() {
        // Fades iv_bg in over 300 ms. The visibility is set right after, so the view stays shown
        // once the animation ends.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        iv_bg.startAnimation(animation);
        iv_bg.setVisibility(View.VISIBLE);
    }

    private void hidebg() {
        // Fades out over 300 ms and sets GONE at once. Every popup's dismiss listener calls this,
        // including the filter popup's.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        iv_bg.startAnimation(animation);
        iv_bg.setVisibility(View.GONE);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The action bar is hidden, and the title goes to mHeadlayout instead.
        actionBar.setVisibility(View.GONE);
        mHeadlayout.setTitle("求租信息");
    }
}
