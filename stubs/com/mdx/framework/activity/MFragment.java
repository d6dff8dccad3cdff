// Stand-in for the com.mdx.framework library (not served by any registry): written from the app's calls.
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

/**
 * The framework's fragment: create() builds it once its activity is there, setContentView/findViewById
 * work on its content, and Frame.HANDLES delivers messages to disposeMsg while it lives.
 */
public abstract class MFragment extends Fragment {
	/** While true, requests made by this fragment show a loading indicator. */
	public boolean LoadingShow;
	private FrameLayout content;
	private LayoutInflater inflater;
	private boolean created;

	protected abstract void create(Bundle savedInstanceState);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Frame.init(getActivity());
		if (content != null) {
			if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
			return content;
		}
		this.inflater = inflater;
		content = new FrameLayout(getActivity());
		create(savedInstanceState);
		created = true;
		Frame.HANDLES.add(this);
		return content;
	}

	/** Inflates the layout as this fragment's content. */
	public void setContentView(int layoutId) {
		if (content == null) return;
		content.removeAllViews();
		(inflater != null ? inflater : LayoutInflater.from(getActivity())).inflate(layoutId, content, true);
	}

	/** Searches this fragment's content. */
	public View findViewById(int id) {
		return content == null ? null : content.findViewById(id);
	}

	/** Whether create() has run. */
	public boolean isCreated() {
		return created;
	}

	/** Receives Frame.HANDLES.sentAll messages. */
	public void disposeMsg(int what, Object obj) {
	}

	/** Called by the host activity after create() with its title bar. */
	public void setActionBar(ActionBar actionBar, Context context) {
	}

	@Override
	public void onDestroy() {
		Frame.HANDLES.remove(this);
		super.onDestroy();
	}
}
