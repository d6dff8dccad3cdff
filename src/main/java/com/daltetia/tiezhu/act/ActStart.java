package com.daltetia.tiezhu.act;

import android.app.Activity;
import android.os.Bundle;

import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.frg.FrgTiezhuHome;
import com.daltetia.tiezhu.frg.FrgYingdao;

/**
 * Launcher: the guide on first run, the home screen afterwards. FrgYingdao4 ends the first run.
 */
public class ActStart extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Helper.startActivity(this, F.isFirst() ? FrgYingdao.class : FrgTiezhuHome.class, IndexAct.class);
		finish();
	}
}
