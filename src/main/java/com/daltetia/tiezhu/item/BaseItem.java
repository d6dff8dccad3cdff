/*
 * Base for list-row holders that keep a row view and its context.
 */
package com.daltetia.tiezhu.item;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

public class BaseItem implements OnClickListener {

    protected Context context;
    protected View contentview;

    @Override
    public void onClick(View v) {
    }

    /**
     * Needs contentview set first, and searches only its children.
     */
    public View findViewById(int id) {
        return contentview.findViewById(id);
    }

}
