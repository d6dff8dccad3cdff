/*
 * Tabbed screen listing a user's saved items (from = 1) or browsing history (from = 2). It has six
 * tabs, each a FrgBrowseAndCollectSon given the tab's type as "state" plus the same from value.
 * The action-bar button toggles between edit and done. Each toggle flips the local isShow and the
 * global F.isShow, then sends message 10001 to FrgBrowseAndCollectSon. onDestroy resets F.isShow
 * to false.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.model.TitleData;
import com.daltetia.tiezhu.view.MViewPager;
import com.daltetia.tiezhu.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FrgBrowseAndCollect extends BaseFrg implements ViewPager.OnPageChangeListener
{
    public TabPageIndicator mTabPageIndicator;
    public MViewPager mViewPager;
    public RelativeLayout rel_delete;
    public CheckBox cb_all;
    public TextView clktv_delete;
    private List<TitleData> titles = new ArrayList<TitleData>();
    /**
     * From the "from" extra. 1 and 2 pick the title, and any other value leaves the title unset.
     * It is passed on to every tab.
     */
    private int from;
    /**
     * True while not editing, when the button reads 编辑. After any toggle F.isShow holds the
     * opposite value.
     */
    private boolean isShow = true;

    @Override
    protected void create(Bundle savedInstanceState)
    {
        setContentView(R.layout.frg_browse_and_collect);
        from = getActivity().getIntent().getIntExtra("from", 0);
        initView();
        loaddata();
    }

    private void initView()
    {
        findVMethod();
    }

    private void findVMethod()
    {
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.mTabPageIndicator);
        rel_delete = (RelativeLayout) findViewById(R.id.rel_delete);
        cb_all = (CheckBox) findViewById(R.id.cb_all);
        clktv_delete = (TextView) findViewById(R.id.clktv_delete);
        mViewPager = (MViewPager) findViewById(R.id.mViewPager);
        clktv_delete.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata()
    {
        titles = new ArrayList<>();
        // List order is tab order. Each type number, 1 to 6, becomes that tab's "state" argument.
        titles.add(new TitleData("出售", 1));
        titles.add(new TitleData("求购", 2));
        titles.add(new TitleData("求租", 3));
        titles.add(new TitleData("出租", 4));
        titles.add(new TitleData("人才",5));
        titles.add(new TitleData("招聘",6));

        FragmentPagerAdapter adapter = new BrowseAndCollectAdapter(getActivity().getSupportFragmentManager(), titles);
        mViewPager.setAdapter(adapter);
        // With six tabs, a limit of 6 keeps every tab's fragment alive while the user swipes
        // between tabs.
        mViewPager.setOffscreenPageLimit(6);
        mTabPageIndicator.setViewPager(mViewPager);
        mTabPageIndicator.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (R.id.clktv_delete == v.getId())
        {

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // The listener is detached while the indicator is told of the selection. Any callback the
        // indicator makes from onPageSelected therefore does not re-enter this method.
        mTabPageIndicator.setOnPageChangeListener(null);
        mTabPageIndicator.onPageSelected(position);
        mTabPageIndicator.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Resets the global flag so that an unfinished edit mode does not carry over after this
        // screen closes.
        F.isShow = false;
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context)
    {
        super.setActionBar(actionBar, context);
        switch (from)
        {
            case 1:
                mHeadlayout.setTitle("我的收藏");
                break;
            case 2:
                mHeadlayout.setTitle("我的浏览");
                break;
            default:
                break;
        }
        mHeadlayout.setRText("编辑");
        mHeadlayout.setRightOnclicker(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // For example, the first tap sets isShow false and F.isShow true and shows 完成. The
                // next tap reverses all three.
                if (isShow)
                {
                    mHeadlayout.setRText("完成");
                    isShow = false;
                    F.isShow = true;
                }
                else
                {
                    mHeadlayout.setRText("编辑");
                    isShow = true;
                    F.isShow = false;
                }
                // Sent after the flag is updated in both branches, so the receivers see the new
                // F.isShow value.
                Frame.HANDLES.sentAll("FrgBrowseAndCollectSon", 10001, null);
            }
        });
    }

    /**
     * Creates one FrgBrowseAndCollectSon per title entry. FragmentPagerAdapter calls getItem only
     * when no fragment exists yet for that position.
     */
    class BrowseAndCollectAdapter extends FragmentPagerAdapter
    {
        private List<TitleData> list = new ArrayList<>();

        public BrowseAndCollectAdapter(FragmentManager fm, List<TitleData> list)
        {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position)
        {
            FrgBrowseAndCollectSon frgBrowseAndCollectSon = new FrgBrowseAndCollectSon();
            Bundle bundle = new Bundle();
            bundle.putInt("state", list.get(position).type);
            bundle.putInt("from", from);
            frgBrowseAndCollectSon.setArguments(bundle);
            return frgBrowseAndCollectSon;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // An empty title is returned as null rather than as an empty string.
            return TextUtils.isEmpty(list.get(position).title) ? null : list.get(position).title;
        }

        @Override
        public int getCount()
        {
            return list.size();
        }
    }
}
