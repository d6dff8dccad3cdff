/*
 * Builds one text tab per page of the attached ViewPager and keeps the highlight in step with it.
 * setViewPager registers the indicator as page listener and rebuilds the tabs from the adapter at
 * that moment; tab clicks go to the pager, whose onPageSelected comes back through setCurrentItem.
 * mSelectedTab is shared with dispatchDraw, which draws the underline over the tab row. A second
 * listener can be chained and receives every pager event.
 */
package com.daltetia.tiezhu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. The selected
 * tab is coloured and underlined.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int COLOR_NORMAL = Color.parseColor("#595757");
    private static final int COLOR_SELECTED = Color.parseColor("#ff5f3c");

    /**
     * The scroll view's only child; its children are the tabs, at the same indices as the pages.
     */
    private final LinearLayout mTabLayout;
    private final Paint mPaint = new Paint();
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Read by dispatchDraw to place the underline.
     */
    private int mSelectedTab;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the tab row to the view width when the tabs are narrower, and
        // the weights of 1 share out the rest.
        setFillViewport(true);
        mTabLayout = new LinearLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mPaint.setColor(COLOR_SELECTED);
    }

    public void setViewPager(ViewPager view) {
        // Passing the same pager again is ignored so this listener is not added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // The old pager is detached so its page events stop changing these tabs.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        // The pager must not be null, and its adapter should already be set, since tabs are built
        // only here.
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Receives the pager's events after the indicator has handled them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A pager with no adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changing the page, rather than the tab, lets onPageSelected update the
                    // highlight for clicks and swipes alike.
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The highlight starts on the pager's current page.
        setCurrentItem(mViewPager.getCurrentItem());
    }

    private void setCurrentItem(int item) {
        mSelectedTab = item;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ((TextView) mTabLayout.getChildAt(i)).setTextColor(i == item ? COLOR_SELECTED : COLOR_NORMAL);
        }
        // getChildAt gives null for an index out of range, e.g. when there are no tabs.
        final View tab = mTabLayout.getChildAt(item);
        if (tab != null) {
            // Posted so the tab has been laid out; e.g. a 100px tab at left 400 in a 300px view
            // scrolls to 300, centring it.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        // Redraws so dispatchDraw moves the underline.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so it lies over them; it is 2dp tall, inset a quarter each
        // side, e.g. a 60px line under a 120px tab.
        super.dispatchDraw(canvas);
        View tab = mTabLayout.getChildAt(mSelectedTab);
        if (tab != null) {
            int inset = tab.getWidth() / 4;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - dp(2), tab.getRight() - inset, getHeight(), mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; e.g. 12dp at density 1.5 gives 18.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
