/*
 * Usage-quantity-unit picker: it hands OneValueSelector the title 数量单位 and an empty string, lists
 * the result of split over F.usedunit with a fixed fallback string, and passes the choice to
 * ResultHandler.
 */
package com.daltetia.tiezhu.util;

import android.content.Context;

import com.daltetia.tiezhu.F;

import java.util.ArrayList;

/**
 * 使用数量单位选择, from F.usedunit.
 */
public class UsedUnitSelector extends OneValueSelector {

    public UsedUnitSelector(Context context, ResultHandler resultHandler) {
        super(context, "数量单位", "", resultHandler::handle);
    }

    @Override
    protected ArrayList<String> data() {
        return split(F.usedunit, "小时,公里,方");
    }

    public interface ResultHandler {
        void handle(String unit);
    }
}
