/*
 * Lets the user pick a city and returns it as message 10002 to the handler named by the intent's
 * "from" extra, then closes. The top-level list, loaded with parent id "000000", is grouped into
 * sections by the pinyin initial of each name and sorted, and the SideBar jumps to a section.
 * Unless the caller is FrgJianli or FrgZhaopin, a header shows F.city and a grid of hot cities.
 * Message 10001 with a tapped MCity loads its child list into an overlay, whose first row returns
 * the tapped entry itself.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.MCity;
import com.dorberex.common.proto.MCityList;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaCity;
import com.daltetia.tiezhu.ada.AdaCityOne;
import com.daltetia.tiezhu.list.CharacterParser;
import com.daltetia.tiezhu.list.PinyinComparator;
import com.daltetia.tiezhu.list.SideBar;
import com.daltetia.tiezhu.list.SortModel;
import com.daltetia.tiezhu.view.FixGridLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrgChooseCity extends BaseFrg {


    public RelativeLayout mRelativeLayout_1;
    public MPageListView mMPageListView;
    public SideBar sidrbar;
    public ListView lv_city;
    public LinearLayout lin_city;
    /**
     * Name of the screen that receives the result; it also decides whether the location header is
     * shown.
     */
    private String from;
    /**
     * One SortModel per initial letter, each holding the cities whose names share that initial.
     */
    List<SortModel> mSortModels = new ArrayList<>();
    private MCity city = new MCity();
    /**
     * Assigned only in getLocation, so it exists only when the header was built.
     */
    private FixGridLayout mFixGridLayout;
    private List<MCity> mCities = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_choose_city);
        from = getActivity().getIntent().getStringExtra("from");
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001://选择二级

                // Kept so CityListTwo can build the first overlay row from this city's id and
                // name.
                city = (MCity) obj;
                ApisFactory.getApiMCityList().load(getContext(), this, "CityListTwo", city.id);
                break;

            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * 寻找控件
     */
    private void findVMethod() {
        mRelativeLayout_1 = (RelativeLayout) findViewById(R.id.mRelativeLayout_1);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        lv_city = (ListView) findViewById(R.id.lv_city);
        lin_city = (LinearLayout) findViewById(R.id.lin_city);

    }

    /**
     * 加载数据
     */
    public void loaddata() {
        // For these two callers both the location header and the hot-city request are skipped.
        if (!from.equals("FrgJianli") && !from.equals("FrgZhaopin")) {
            mMPageListView.addHeaderView(getLocation());
            // getLocation runs before this request, so mFixGridLayout is set by the time
            // HotCityList handles the reply.
            ApisFactory.getApiMCityList().load(getContext(), this, "HotCityList", "000000", 1d);
        }
        ApisFactory.getApiMCityList().load(getContext(), this, "CityList", "000000");

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {

                // A letter touched before the list has loaded is ignored.
                if (mMPageListView.getListAdapter() == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = ((AdaCityOne) mMPageListView.getListAdapter()).getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adapter positions do not count header rows; with the location header
                    // present, section position 3 becomes list row 4.
                    mMPageListView.setSelection(position + mMPageListView.getHeaderViewsCount());
                } else {
                    // A letter with no cities scrolls back to the top.
                    mMPageListView.setSelection(0);
                }

            }
        });

    }

    public void CityList(MCityList data, Son son) {
        if (data != null && son.getError() == 0) {


            mSortModels = new ArrayList<>();
            for (int i = 0; i < data.city.size(); i++) {
                // Only the first character of the name is converted, and its first pinyin letter,
                // upper-cased, becomes the group key.
                String pinyin = CharacterParser.getInstance().getSelling("" + data.city.get(i).name.charAt(0));
                String sortString = pinyin.substring(0, 1).toUpperCase();
                boolean isGO = true;
                // Linear search over the existing groups; a city joins the first group with the
                // same letter, otherwise a new group is created.
                for (int j = 0; j < mSortModels.size(); j++) {
                    if (mSortModels.get(j).getSortLetters().equals(sortString.toUpperCase())) {
                        mSortModels.get(j).getmMCitys().add(data.city.get(i));
                        isGO = false;
                        break;
                    }
                }
                if (isGO) {
                    SortModel mSortModel = new SortModel();
                    mSortModel.getmMCitys().add(data.city.get(i));
                    mSortModel.setSortLetters(sortString.toUpperCase());
                    mSortModels.add(mSortModel);
                }
            }
            //根据a-z进行排序
            Collections.sort(mSortModels, new PinyinComparator());
            mMPageListView.setAdapter(new AdaCityOne(getContext(), mSortModels));
        }
    }

    public void HotCityList(MCityList data, Son son) {
        if (data != null && son.getError() == 0) {
            // Cleared first so a repeated reply does not add duplicate hot cities.
            mFixGridLayout.removeAllViews();
            for (int i = 0; i < data.city.size(); i++) {
                mFixGridLayout.addView(getHotCity(data.city.get(i)));
            }
        }
    }

    public void CityListTwo(MCityList data, Son son) {
        if (data != null && son.getError() == 0) {
            mCities = new ArrayList<>();
            // Extra first row with the tapped city's id; the comma before the suffix is what the
            // item click uses to strip it off again.
            MCity mCity = new MCity();
            mCity.id = city.id;
            mCity.name = city.name + ",查看全省设备";
            mCities.add(mCity);
            mCities.addAll(data.city);
            lin_city.setVisibility(View.VISIBLE);
            lv_city.setAdapter(new AdaCity(getContext(), mCities));
            lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MCity mCity = (MCity) lv_city.getAdapter().getItem(position);
                    MCity city = new MCity();
                    // Keeps the text before the first comma, so the extra row returns the tapped
                    // city's plain name and id.
                    if (mCity.name.contains(",")) {
                        city.name = mCity.name.split(",")[0];
                    } else {
                        city.name = mCity.name;
                    }
                    city.id = mCity.id;
                    // Delivered as message 10002 to the handler registered under from, then this
                    // screen closes.
                    Frame.HANDLES.sentAll(from, 10002, city);
                    getActivity().finish();
                }
            });

            // Tapping the overlay outside its list hides it without sending anything.
            lin_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lin_city.setVisibility(View.GONE);
                }
            });

        }
    }

    private View getLocation() {
        View view = View.inflate(getContext(), R.layout.view_city_location, null);
        LinearLayout lin_location = (LinearLayout) view.findViewById(R.id.lin_location);
        TextView tv_location = (TextView) view.findViewById(R.id.tv_location);
        mFixGridLayout = (FixGridLayout) view.findViewById(R.id.mFixGridLayout);
        // The row shows F.city; tapping it returns F.city with F.areaCode as the id.
        tv_location.setText(F.city);
        lin_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCity mCity = new MCity();
                mCity.name = F.city;
                mCity.id = F.areaCode;
                Frame.HANDLES.sentAll(from, 10002, mCity);
                getActivity().finish();
            }
        });

        return view;
    }

    /**
     * The hot city object is captured and sent unchanged when its label is tapped.
     */
    private View getHotCity(final MCity city) {
        View view = View.inflate(getContext(), R.layout.item_hot_city, null);
        TextView tv_city = (TextView) view.findViewById(R.id.tv_city);
        tv_city.setText(city.name);
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll(from, 10002, city);
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The title stays the same whether the top-level list or the overlay is showing.
        mHeadlayout.setTitle("选择省份");

    }


}
