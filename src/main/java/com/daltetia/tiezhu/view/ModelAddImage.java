/*
 * Compound LinearLayout whose content is the item_add_img layout. Both constructors inflate it
 * into the view itself, so the view works the same whether it is built in code or from XML.
 */
package com.daltetia.tiezhu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daltetia.tiezhu.R;

public class ModelAddImage extends LinearLayout implements View.OnClickListener {

    public ModelAddImage(Context context) {
        super(context);
        init();
        setonclick();
    }

    public ModelAddImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setonclick();
    }

    public void setData() {

    }

    private void init() {
        // Using this as the root attaches the inflated views directly as children, so no separate
        // addView is needed.
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_img, this);
    }

    private void setonclick() {
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {

            default:
                break;
        }
    }

}
