/*
 * Draws a vertical wheel of strings and turns drags into a fractional row position. Touch moves
 * change mPosition and redraw; release rounds it to a whole row, animates there and reports that
 * row's text at once. onDraw scales and fades each row by its distance from the centre. setData
 * and setSelected stop any running animation before writing mPosition, so a settle cannot
 * overwrite them.
 */
package com.daltetia.tiezhu.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings: the middle row is the selected one, dragging moves the wheel and it settles
 * on the nearest row.
 */
public class PickerView extends View {
    /**
     * Rows visible at once.
     */
    private static final int ROWS = 5;

    /**
     * Always a private copy; setData replaces it rather than keeping the caller's list.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Wheel position in rows; 0 puts the first entry in the middle.
     */
    private float mPosition;
    /**
     * Updated on every move, so it holds the previous touch y, not the down position.
     */
    private float mLastDownY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Replaces the entries; the first one becomes selected.
     */
    public void setData(List<String> datas) {
        // Copying keeps later changes to the caller's list from reaching the wheel.
        mDataList = new ArrayList<>(datas);
        stopAnimator();
        mPosition = 0;
        invalidate();
    }

    /**
     * Moves the wheel without calling the listener.
     */
    public void setSelected(int selected) {
        stopAnimator();
        // Clamped to 0..size-1; with an empty list, min gives -1 and max raises it to 0.
        mPosition = Math.max(0, Math.min(selected, mDataList.size() - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults are 80dp wide and 5 rows of 40dp tall, which resolveSize adjusts to the
        // parent's spec.
        int width = resolveSize((int) (80 * density), widthMeasureSpec);
        int height = resolveSize((int) (ROWS * 40 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        // Text is at most half a row tall, shrinking to 60% of that away from the centre.
        float rowHeight = getHeight() / (float) ROWS;
        float maxSize = rowHeight * 0.5f;
        float minSize = maxSize * 0.6f;
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Rows up to 3.5 from the centre are drawn; e.g. at position 4 that is
        // floor(0.5)..ceil(7.5), rows 0..8, clamped to the list.
        int first = Math.max(0, (int) Math.floor(mPosition - ROWS / 2f - 1));
        int last = Math.min(mDataList.size() - 1, (int) Math.ceil(mPosition + ROWS / 2f + 1));
        for (int i = first; i <= last; i++) {
            float offset = i - mPosition;
            // scale is 1 at the centre and falls to 0 three rows away; one row off gives 0.667, so
            // 87% of full size and alpha about 196.
            float scale = Math.max(0f, 1f - Math.abs(offset) / (ROWS / 2f + 0.5f));
            mPaint.setTextSize(minSize + (maxSize - minSize) * scale);
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on the row's middle
            // rather than sitting them on it.
            float baseline = centerY + offset * rowHeight - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        float rowHeight = getHeight() / (float) ROWS;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimator();
                mLastDownY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down moves toward earlier entries; one row height of travel equals one
                // entry.
                mPosition -= (event.getY() - mLastDownY) / rowHeight;
                // The wheel may overshoot by half a row at each end before settling back.
                mPosition = Math.max(-0.5f, Math.min(mPosition, mDataList.size() - 0.5f));
                mLastDownY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        // The view consumes every event while it has data, so it receives the whole gesture.
        return true;
    }

    private void settle() {
        // Nearest whole row, clamped; e.g. 2.6 settles on 3 and -0.4 on 0.
        final int target = Math.max(0, Math.min(Math.round(mPosition), mDataList.size() - 1));
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        // The listener fires at release, before the animation ends, even when the row did not
        // change.
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(target));
        }
    }

    private void stopAnimator() {
        if (mAnimator != null) {
            // Cancelling leaves mPosition wherever the animation had reached.
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
