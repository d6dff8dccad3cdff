/*
 * Price-unit picker: it hands OneValueSelector the title 价格单位 and an empty string, lists the
 * result of split over F.unit with a fixed fallback string, and passes the picked unit to the
 * caller's ResultHandler.
 */
package com.daltetia.tiezhu.util;

import android.content.Context;

import com.daltetia.tiezhu.F;

import java.util.ArrayList;

/**
 * 价格单位选择, from F.unit; "面议" is always offered.
 */
public class UnitSelector extends OneValueSelector {

    public UnitSelector(Context context, ResultHandler resultHandler) {
        // The method reference binds resultHandler now, so a null handler throws
        // NullPointerException at construction.
        super(context, "价格单位", "", resultHandler::handle);
    }

    @Override
    protected ArrayList<String> data() {
        ArrayList<String> datas = split(F.unit, "元/天,元/月,元/台班");
        // The contains check keeps 面议 from appearing twice when F.unit already lists it; otherwise
        // it goes last.
        if (!datas.contains("面议")) {
            datas.add("面议");
        }
        return datas;
    }

    public interface ResultHandler {
        void handle(String unit);
    }
}
