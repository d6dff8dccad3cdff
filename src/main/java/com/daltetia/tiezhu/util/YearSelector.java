/*
 * Bottom-anchored dialog with two pickers for choosing a low and a high value, with labels and
 * data chosen by the state number. The constructor builds the dialog and wires the cancel and
 * confirm buttons once. Each call to show reloads both lists, resets the selection to the first
 * entry and reattaches the picker listeners. The pickers write their current text into one and
 * two. On confirm, those values are parsed as integers and checked, then passed to the
 * ResultHandler as "low-high".
 */
package com.daltetia.tiezhu.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.PickerView;

import java.util.ArrayList;

/**
 * 年限选择
 */
public class YearSelector {

    /**
     * Option lists for the two pickers; initTimer replaces them on every show.
     */
    private ArrayList<String> begin, end;
    private final String FORMAT_STR = "yyyy-MM-dd HH:mm";
    private TextView tv_cancle, tv_select, tv_year, tv_danwei;
    private PickerView pv_begin, pv_end;
    /**
     * Mode: 1 uses year data, 2 uses price data from F.expect, 3 uses salary data from F.salary.
     * Any other value leaves the labels and lists unset.
     */
    private int state;
    /**
     * Text currently chosen in the begin and end pickers. Both are empty until show runs
     * initTimer, so confirm must not be reachable before show.
     */
    private String one = "", two = "";

    private Context context;
    private ResultHandler handler;
    /**
     * Created once per selector; show reuses it.
     */
    private Dialog seletorDialog;

    /**
     * Builds the dialog before initView, because initView looks its views up inside the dialog.
     */
    public YearSelector(Context context, ResultHandler resultHandler, int state) {
        this.context = context;
        this.handler = resultHandler;
        this.state = state;
        initDialog();
        initView();
    }

    /**
     * Fills the data before attaching listeners, so one and two start at the first entries rather
     * than at stale values.
     */
    public void show() {
        initTimer();
        addListener();
        seletorDialog.show();
    }

    /**
     * The null guard keeps repeated calls from creating a second dialog.
     */
    private void initDialog() {
        if (seletorDialog == null) {
            seletorDialog = new Dialog(context, R.style.time_dialog);
            // Not cancelable, so back presses and outside taps do not close it; only the cancel
            // and confirm buttons do.
            seletorDialog.setCancelable(false);
            seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seletorDialog.setContentView(R.layout.dialog_nianxian);

            Window window = seletorDialog.getWindow();
            // Pins the dialog to the bottom edge and stretches it to the full screen width
            // reported by ScreenUtil.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            int width = ScreenUtil.getInstance(context).getScreenWidth();
            lp.width = width;
            window.setAttributes(lp);
        }
    }

    /**
     * Only state 1, 2 or 3 sets the caption and unit; other states keep the layout's default text.
     */
    private void initView() {
        pv_end = (PickerView) seletorDialog.findViewById(R.id.pv_end);
        pv_begin = (PickerView) seletorDialog.findViewById(R.id.pv_begin);
        tv_cancle = (TextView) seletorDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) seletorDialog.findViewById(R.id.tv_select);
        tv_year = (TextView) seletorDialog.findViewById(R.id.tv_year);
        tv_danwei = (TextView) seletorDialog.findViewById(R.id.tv_danwei);

        switch (state) {
            case 1:
                tv_year.setText("期望年限");
                tv_danwei.setText("年");

                break;
            case 2:
                tv_year.setText("期望价格");
                tv_danwei.setText("万元");
                break;
            case 3:
                tv_year.setText("期望薪资");
                tv_danwei.setText("元");
                break;
        }

        // Cancel closes the dialog without calling the handler.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletorDialog.dismiss();
            }
        });
        // Each invalid case shows a toast and returns before dismissing, so the dialog stays open
        // for another try. For example, in state 1 with one="5" and two="2", 5 > 2 is rejected.
        // With one="2" and two="5", the handler receives "2-5". With a state outside 1 to 3,
        // confirm just dismisses without calling the handler.
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (state) {
                    case 1:
                        if (Integer.parseInt(one) > Integer.parseInt(two)) {
                            Helper.toast("选择年限区间不合理", context);
                            return;
                        } else {
                            handler.handle(one + "-" + two);
                        }
                        break;
                    case 2:
                        // Price also rejects both ends being 0, so "0-0" is not accepted as a
                        // choice.
                        if (Integer.parseInt(one) > Integer.parseInt(two)||(Integer.parseInt(one)==0&&Integer.parseInt(two)==0)) {
                            Helper.toast("选择期望价格", context);
                            return;
                        }else {
                            handler.handle(one + "-" + two);
                        }
                        break;
                    case 3:
                        if (Integer.parseInt(one) > Integer.parseInt(two)) {
                            Helper.toast("选择期望薪资", context);
                            return;
                        } else {
                            handler.handle(one + "-" + two);
                        }
                        break;
                }

                seletorDialog.dismiss();
            }
        });
    }

    /**
     * For states 1 to 3, each picker gets its own list from F. One and two are set to index 0,
     * matching loadComponent, which selects index 0 on both pickers. Confirming without scrolling
     * therefore yields the first entry on both ends.
     */
    private void initTimer() {

        initArrayList();
        switch (state) {
            case 1:
                begin = F.getYear(1);
                end = F.getYear(1);
                one = F.getYear(1).get(0);
                two = F.getYear(1).get(0);
                break;
            case 2:
                begin = F.getPrice(F.expect);
                end = F.getPrice(F.expect);
                one = F.getPrice(F.expect).get(0);
                two = F.getPrice(F.expect).get(0);
                break;
            case 3:
                begin = F.getSalary(F.salary);
                end = F.getSalary(F.salary);
                one = F.getSalary(F.salary).get(0);
                two = F.getSalary(F.salary).get(0);
                break;
            // Unknown states keep the cleared, empty lists and whatever one and two already held.
            default:

                break;
        }


        loadComponent();

    }

    /**
     * Lazily creates both lists and empties them, so an unknown state shows empty pickers instead
     * of old data.
     */
    private void initArrayList() {
        if (begin == null)
            begin = new ArrayList<>();
        if (end == null)
            end = new ArrayList<>();

        begin.clear();
        end.clear();

    }

    /**
     * Runs on each show; each picker's callback overwrites the matching bound as the user scrolls.
     */
    private void addListener() {

        pv_begin.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                one = text;
            }
        });

        pv_end.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                two = text;
            }
        });
    }

    /**
     * Pushes the current lists into the pickers and puts both on the first item.
     */
    private void loadComponent() {

        pv_begin.setData(begin);
        pv_end.setData(end);

        pv_begin.setSelected(0);
        pv_end.setSelected(0);
    }


    /**
     * Replaces the confirm button's label.
     */
    public void setNextBtTip(String str) {
        tv_select.setText(str);
    }

    /**
     * Receives the chosen range as the low and high texts joined by "-".
     */
    public interface ResultHandler {
        void handle(String date);
    }
}
