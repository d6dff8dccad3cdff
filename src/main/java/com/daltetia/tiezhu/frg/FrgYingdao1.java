package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.daltetia.tiezhu.R;

/**
 * Guide page 1 of FrgYingdao; a full-screen picture page without controls.
 */
public class FrgYingdao1 extends BaseFrg {

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_yingdao1);
	}
}
