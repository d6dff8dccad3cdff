/*
 * The OneValueSelector offering salary ranges in yuan, each built from two neighbouring steps of
 * the list F.getSalary derives from F.salary.
 */
package com.daltetia.tiezhu.util;

import android.content.Context;

import com.daltetia.tiezhu.F;

import java.util.ArrayList;

/**
 * 期望薪资选择: ranges between the steps of F.salary, e.g. "3000-5000".
 */
public class SalarySelector extends OneValueSelector {

    public SalarySelector(Context context, ResultHandler resultHandler) {
        super(context, "期望薪资", "元", resultHandler::handle);
    }

    @Override
    protected ArrayList<String> data() {
        ArrayList<String> datas = new ArrayList<>();
        ArrayList<String> steps = F.getSalary(F.salary);
        // n steps give n - 1 ranges; steps 3000, 5000, 8000 give "3000-5000" and "5000-8000".
        // Fewer than two steps give no entries, so confirm does nothing.
        for (int i = 0; i + 1 < steps.size(); i++) {
            datas.add(steps.get(i) + "-" + steps.get(i + 1));
        }
        return datas;
    }

    public interface ResultHandler {
        void handle(String salary);
    }
}
