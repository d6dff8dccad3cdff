/*
 * Draws the letters A to Z and "#" as equal-height slots down the view and turns touches into
 * letter picks. onDraw splits the height into one slot per letter and centres each letter in its
 * slot, highlighting the one at index choose. dispatchTouchEvent maps the touch's y to a slot and
 * tints the background while the finger is down. It reports each newly reached slot to the
 * listener and clears the pick when the finger lifts or the gesture is cancelled.
 */
package com.daltetia.tiezhu.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index bar beside a list; touching a letter reports it.
 */
public class SideBar extends View {
    /**
     * 27 entries; both the slot height in onDraw and the touch mapping divide by this length.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter, or -1 when none is.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is 80% of a slot but never above 12sp. For example, a 540 px bar gives 20 px slots
        // and at most 16 px text.
        paint.setTextSize(Math.min(itemHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#ff5f3c") : Color.parseColor("#595757"));
            paint.setFakeBoldText(i == choose);
            // Subtracting half of ascent plus descent places the baseline so the glyph's middle
            // sits on the slot's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // For example, y 100 on a 540 px bar gives 100 / 540 * 27 = 5, the letter F. A touch at or
        // below the bottom gives 27 or more, which the range check skips.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                invalidate();
                break;
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // Fires only when the slot changes, so sliding within one letter does not repeat
                // the callback.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture, including the lift, coming to this
        // view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
