/*
 * Last guide page, whose only control leaves the guide. create inflates the layout, binds
 * iv_gohome and attaches its click handler.
 */
package com.daltetia.tiezhu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

public class FrgYingdao4 extends BaseFrg {

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_yingdao4);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		iv_gohome=(ImageView) findViewById(R.id.iv_gohome);
	}

	public void loaddata() {
		iv_gohome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// F.setIsFirst is called before the home screen opens, and then FrgTiezhuHome is
				// started inside IndexAct.
				F.setIsFirst();
				Helper.startActivity(getContext(), FrgTiezhuHome.class, IndexAct.class);
			}
		});
	}

	public ImageView iv_gohome;
}
