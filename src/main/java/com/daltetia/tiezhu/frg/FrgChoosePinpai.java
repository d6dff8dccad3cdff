/*
 * Shows the brands for the categoryId passed in the intent, grouped into sections by the pinyin
 * initial of each name and sorted with PinyinBrand. The SideBar scrolls the list to the first
 * brand of a touched letter. The "from" extra is only passed on to the AdaPinpaiOne adapter
 * together with an empty string; this screen sends no result itself.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MBrandList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaPinpaiOne;
import com.daltetia.tiezhu.list.BrandModel;
import com.daltetia.tiezhu.list.CharacterParser;
import com.daltetia.tiezhu.list.PinyinBrand;
import com.daltetia.tiezhu.list.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrgChoosePinpai extends BaseFrg {
    public MPageListView mMPageListView;
    public SideBar sidrbar;
    private List<BrandModel> mBrandModel = new ArrayList<>();
    /**
     * Sent as the only argument of the brand request; a missing extra leaves it null.
     */
    private String categoryId;
    private String from;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_choose_pinpai);
        from = getActivity().getIntent().getStringExtra("from");
        categoryId = getActivity().getIntent().getStringExtra("categoryId");
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    /**
     * 寻找控件
     */
    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        sidrbar = (SideBar) findViewById(R.id.sidrbar);

    }

    /**
     * 加载数据
     */
    public void loaddata() {
        ApisFactory.getApiMBrandList().load(getContext(), this, "BrandList", categoryId);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {

                //该字母首次出现的位置
                if (mMPageListView.getListAdapter() == null) {
                    return;
                }
                int position = ((AdaPinpaiOne) mMPageListView.getListAdapter()).getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // This list has no header rows, so the section position is used directly,
                    // unlike the city picker that adds the header count.
                    mMPageListView.setSelection(position);
                } else {
                    // A letter with no brands scrolls back to the top.
                    mMPageListView.setSelection(0);
                }

            }
        });
    }


    public void BrandList(MBrandList data, Son son) {
        if (data != null && son.getError() == 0) {
            // Rebuilt from scratch on each reply, so an earlier grouping never mixes with a new
            // one.
            mBrandModel = new ArrayList<>();
            for (int i = 0; i < data.brand.size(); i++) {
                // Only the first character of the brand name is converted; its first pinyin
                // letter, upper-cased, becomes the group key.
                String pinyin = CharacterParser.getInstance().getSelling("" + data.brand.get(i).name.charAt(0));
                String sortString = pinyin.substring(0, 1).toUpperCase();
                boolean isGO = true;
                // Linear search over the groups built so far; a brand joins the first group with
                // the same letter, otherwise a new group is created.
                for (int j = 0; j < mBrandModel.size(); j++) {
                    if (mBrandModel.get(j).sortLetters.equals(sortString.toUpperCase())) {
                        mBrandModel.get(j).mBrands.add(data.brand.get(i));
                        isGO = false;
                        break;
                    }
                }
                if (isGO) {
                    BrandModel mSortModel = new BrandModel();
                    mSortModel.mBrands.add(data.brand.get(i));
                    mSortModel.sortLetters = sortString.toUpperCase();
                    mBrandModel.add(mSortModel);
                }
            }
            //根据a-z进行排序
            Collections.sort(mBrandModel, new PinyinBrand());
            // The adapter gets the grouped list, from and an empty string.
            mMPageListView.setAdapter(new AdaPinpaiOne(getContext(), mBrandModel, from, ""));
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择品牌");

    }


}
