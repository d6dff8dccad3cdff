// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mdx.framework.Frame;
import com.mdx.framework.config.BaseConfig;

import java.io.File;

/** An image view that shows a server file by its id (download.do), optionally as a circle. */
public class MImageView extends ImageView {
	private Object obj;
	private boolean circle;

	public MImageView(Context context) {
		super(context);
		Frame.init(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Frame.init(context);
	}

	public MImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Frame.init(context);
	}

	/** A server file id (also accepted: an http(s) address or a local file path); empty shows nothing. */
	public void setObj(Object obj) {
		this.obj = obj;
		reload();
	}

	public void setCircle(boolean circle) {
		if (this.circle == circle) return;
		this.circle = circle;
		if (obj != null) reload();
	}

	/** Loads the current image again. */
	public void reload() {
		Context app = getContext().getApplicationContext();
		String id = obj == null ? "" : obj.toString().trim();
		if (id.isEmpty()) {
			Glide.clear(this);
			setImageDrawable(null);
			return;
		}
		Object source;
		if (id.startsWith("http://") || id.startsWith("https://")) source = id;
		else if (id.startsWith("/")) source = new File(id);
		else source = BaseConfig.getUri() + "/download.do?id=" + Uri.encode(id);
		if (!circle) {
			Glide.with(app).load(source).into(this);
			return;
		}
		Glide.with(app).load(source).asBitmap().centerCrop().into(new BitmapImageViewTarget(this) {
			@Override
			protected void setResource(Bitmap bitmap) {
				if (bitmap == null) {
					getView().setImageDrawable(null);
					return;
				}
				RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
				d.setCircular(true);
				getView().setImageDrawable(d);
			}
		});
	}
}
