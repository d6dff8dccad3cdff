/*
 * Compound LinearLayout that shows the item_image_fabu layout, with an MImageView loaded from a
 * URL through setData and an ImageView that acts as the tap target. Tapping that ImageView calls
 * Frame.HANDLES.sentAll with the from string passed to the second constructor, the code 0 and this
 * view. Callers can attach a ByteString and a file path, which this class only stores and returns.
 */
package com.daltetia.tiezhu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;

import okio.ByteString;

public class ModelFabuImage extends LinearLayout implements View.OnClickListener,
        View.OnLongClickListener {
    private MImageView mMImageView;
    private ImageView mImageView;
    private ByteString bs;
    private String file = "";
    private String from = "";

    public ModelFabuImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setonclick();
    }

    public ModelFabuImage(Context context, String from) {
        super(context);
        init();
        setonclick();
        // Setting from after init is enough, since from is read only on click; the XML constructor
        // leaves it empty.
        this.from = from;
    }

    public ByteString getBs() {
        return bs;
    }

    public void setBs(ByteString bs) {
        this.bs = bs;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setData(String url) {
        mMImageView.setObj(url);
        mMImageView.reload();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_image_fabu, this);
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
        mImageView = (ImageView) findViewById(R.id.mImageView);
        setShow();
    }

    private void setonclick() {
        setOnLongClickListener(this);
    }

    private void setShow() {
        mImageView.setVisibility(VISIBLE);
        // onClick matches this runtime id 1. After this call, findViewById(R.id.mImageView) no
        // longer finds this child.
        mImageView.setId(1);
        mImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {

            case 1:
                Frame.HANDLES.sentAll(from, 0, this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View arg0) {
        setShow();
        // Returning false reports the long press as not handled.
        return false;
    }
}
