/*
 * Abstract activity that is also its own click listener, ignoring every click until overridden.
 */
package com.daltetia.tiezhu.act;

import android.view.View;

import com.mdx.framework.activity.MActivity;

public abstract class BaseAct extends MActivity implements View.OnClickListener {


    @Override
    public void onClick(View v) {
    }
}
