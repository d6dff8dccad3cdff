// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The title bar of the framework's screens: back arrow, centred title, right-hand text or icon button. */
public class ActionBar extends LinearLayout {
	private final TextView back, title, right;

	public ActionBar(Context context) {
		this(context, null);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(0xFFFF5F3C);
		int h = dp(48);
		setMinimumHeight(h);
		back = text("\u2039", 28);
		back.setOnClickListener(v -> {
			Activity a = activity(getContext());
			if (a != null) a.finish();
		});
		addView(back, new LayoutParams(h, h));
		title = text("", 18);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		right = text("", 15);
		right.setMinWidth(h);
		right.setPadding(dp(8), 0, dp(8), 0);
		right.setVisibility(INVISIBLE);
		addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, h));
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setRText(String text) {
		right.setText(text);
		if (!TextUtils.isEmpty(text)) right.setVisibility(VISIBLE);
	}

	public void setRightOnclicker(View.OnClickListener l) {
		right.setOnClickListener(l);
	}

	public void setRightBacgroud(int drawableRes) {
		right.setBackgroundResource(drawableRes);
		right.setVisibility(VISIBLE);
	}

	private TextView text(String s, int sp) {
		TextView t = new TextView(getContext());
		t.setText(s);
		t.setTextColor(Color.WHITE);
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		t.setGravity(Gravity.CENTER);
		return t;
	}

	private int dp(int v) {
		return Math.round(v * getResources().getDisplayMetrics().density);
	}

	private static Activity activity(Context c) {
		while (c instanceof ContextWrapper) {
			if (c instanceof Activity) return (Activity) c;
			c = ((ContextWrapper) c).getBaseContext();
		}
		return null;
	}
}
