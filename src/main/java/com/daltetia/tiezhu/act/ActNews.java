/*
 * Activity whose create hook only sets the shared titled layout as its content view.
 */
package com.daltetia.tiezhu.act;

import android.os.Bundle;

import com.mdx.framework.activity.BaseActivity;
import com.daltetia.tiezhu.R;

public class ActNews extends BaseActivity {
    @Override
    public void create(Bundle savedInstanceState) {
        setContentView(R.layout.default_act_title);


    }
}
