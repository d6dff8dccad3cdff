/*
 * A bottom sheet for picking one value from a list. The constructor builds the dialog on the
 * two-picker layout, hides the second picker and its separator, sets the title and unit, and wires
 * the buttons. show then asks the subclass for data(), selects the first entry and opens the
 * dialog. The chosen text lives in value, which the picker's listener updates, and confirm passes
 * it to the handler only when it is not empty. The static split helper turns a comma- or
 * semicolon-separated setting into entries for data().
 */
package com.daltetia.tiezhu.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.PickerView;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A bottom dialog with one picker over a list of values, on the layout of YearSelector. Each
 * subclass gives the title, the unit and the values.
 */
public abstract class OneValueSelector {

    /**
     * Replaced on each show, so it holds only the last loaded list.
     */
    private ArrayList<String> datas = new ArrayList<>();
    /**
     * Stays empty when data() returns no entries, so confirm then just closes the dialog.
     */
    private String value = "";
    private TextView tv_cancle, tv_select, tv_year, tv_danwei;
    private PickerView pv_begin, pv_end;

    private Context context;
    private Consumer<String> handler;
    private Dialog seletorDialog;

    protected OneValueSelector(Context context, String title, String unit, Consumer<String> handler) {
        this.context = context;
        this.handler = handler;
        // initDialog must run before initView, which looks up its views inside the dialog's
        // content.
        initDialog();
        initView(title, unit);
    }

    /**
     * The values offered, read each time the dialog is shown.
     */
    protected abstract ArrayList<String> data();

    /**
     * Reloads the list and selects its first entry.
     */
    public void show() {
        initData();
        seletorDialog.show();
    }

    private void initDialog() {
        if (seletorDialog == null) {
            // Not cancelable, so the back key does not close it; the cancel and confirm buttons
            // do.
            seletorDialog = new Dialog(context, R.style.time_dialog);
            seletorDialog.setCancelable(false);
            seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seletorDialog.setContentView(R.layout.dialog_nianxian);

            Window window = seletorDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width, read once when the selector is built.
            lp.width = ScreenUtil.getInstance(context).getScreenWidth();
            window.setAttributes(lp);
        }
    }

    private void initView(String title, String unit) {
        pv_end = (PickerView) seletorDialog.findViewById(R.id.pv_end);
        pv_begin = (PickerView) seletorDialog.findViewById(R.id.pv_begin);
        tv_cancle = (TextView) seletorDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) seletorDialog.findViewById(R.id.tv_select);
        tv_year = (TextView) seletorDialog.findViewById(R.id.tv_year);
        tv_danwei = (TextView) seletorDialog.findViewById(R.id.tv_danwei);

        // One value only, so the second picker of the layout and the "至" before it are hidden.
        ViewGroup row = (ViewGroup) pv_end.getParent();
        // The view just before pv_end in its row. If pv_end is first, getChildAt gets a negative
        // index and returns null, which the check skips; pv_begin itself is never hidden.
        View separator = row.getChildAt(row.indexOfChild(pv_end) - 1);
        if (separator != null && separator != pv_begin) {
            separator.setVisibility(View.GONE);
        }
        pv_end.setVisibility(View.GONE);
        tv_year.setText(title);
        tv_danwei.setText(unit);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletorDialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming with nothing chosen closes the dialog without calling the handler.
                if (value.length() > 0) {
                    handler.accept(value);
                }
                seletorDialog.dismiss();
            }
        });
        pv_begin.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Keeps the picker's latest selected text for the confirm button.
                value = text;
            }
        });
    }

    private void initData() {
        // Read again on each show, so a subclass can offer values that changed since the last
        // time.
        datas = data();
        value = datas.isEmpty() ? "" : datas.get(0);
        pv_begin.setData(datas);
        // value is set to entry 0 directly above, so it does not depend on this call firing
        // onSelect.
        pv_begin.setSelected(0);
    }

    /**
     * The entries of a comma-separated list; the fallback when it has none.
     */
    protected static ArrayList<String> split(String value, String fallback) {
        ArrayList<String> list = new ArrayList<>();
        if (value != null) {
            // Splits on ASCII and full-width commas and semicolons, drops blank pieces and trims
            // the rest; "A， B;;C" gives A, B, C.
            for (String s : value.split("[,，;；]")) {
                if (s.trim().length() > 0) {
                    list.add(s.trim());
                }
            }
        }
        // With no entries, the method splits the fallback once, passing null as its fallback so
        // the recursion stops. split(null, "x,y") gives x and y; split("", null) gives an empty
        // list.
        return list.isEmpty() && fallback != null ? split(fallback, null) : list;
    }
}
