package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;

/**
 * Talent home: the title bar with a search button over FrgRencaiTop, which holds the list. The
 * list is its own fragment because the RencaiCate radios send their messages to "FrgRencaiTop".
 */
public class FrgRencaiFrame extends BaseFrg {

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_rencai_frame);
		loaddata();
	}

	public void loaddata() {
		getChildFragmentManager().beginTransaction().replace(R.id.fl_rencai, new FrgRencaiTop()).commit();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("人才");
		mHeadlayout.setRText("搜索");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Section 3 searches resumes and recruit posts.
				Helper.startActivity(getContext(), FrgSearch.class, TitleAct.class, "from", 3);
			}
		});
	}
}
