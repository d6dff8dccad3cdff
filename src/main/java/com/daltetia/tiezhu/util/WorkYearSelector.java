/*
 * Work-years picker: it hands OneValueSelector the title 工作年限 with 年, lists whatever F.getYear(0)
 * returns, and passes the choice to ResultHandler.
 */
package com.daltetia.tiezhu.util;

import android.content.Context;

import com.daltetia.tiezhu.F;

import java.util.ArrayList;

/**
 * 工作年限选择
 */
public class WorkYearSelector extends OneValueSelector {

    public WorkYearSelector(Context context, ResultHandler resultHandler) {
        super(context, "工作年限", "年", resultHandler::handle);
    }

    @Override
    protected ArrayList<String> data() {
        return F.getYear(0);
    }

    public interface ResultHandler {
        void handle(String year);
    }
}
