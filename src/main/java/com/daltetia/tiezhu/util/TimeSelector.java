/*
 * A bottom dialog with year, month and day pickers kept between a start date and an end date. The
 * constructor parses both bounds, raises an end earlier than the start to the start, builds the
 * dialog, and wires the buttons and pickers. show fills the years and opens on the start date.
 * Each year pick reloads the months, each month pick reloads the days, and both reloads clamp the
 * current choice into the new range. The choice lives in year, month and day, and confirm formats
 * it for the handler.
 */
package com.daltetia.tiezhu.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.view.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择 between two bounds given as "yyyy-MM-dd HH:mm". The result has the same format, with
 * the time 00:00.
 */
public class TimeSelector {

    /**
     * Used to parse both bounds; the confirm listener writes the same shape by hand.
     */
    private final String FORMAT_STR = "yyyy-MM-dd HH:mm";
    private TextView tv_cancle, tv_select;
    private PickerView pv_year, pv_month, pv_day;
    private Calendar startCalendar, endCalendar;
    /**
     * The current choice; month runs 1 to 12, unlike Calendar.MONTH, which starts at 0.
     */
    private int year, month, day;

    private Context context;
    private ResultHandler handler;
    private Dialog seletorDialog;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        startCalendar = parse(startDate);
        endCalendar = parse(endDate);
        // An end before the start becomes a copy of the start, so the pickers then offer that
        // single day.
        if (endCalendar.before(startCalendar)) {
            endCalendar = (Calendar) startCalendar.clone();
        }
        initDialog();
        initView();
    }

    /**
     * Opens on the start date.
     */
    public void show() {
        // The start date lies inside the bounds, so the first clamps in loadMonths and loadDays
        // keep it unchanged.
        year = startCalendar.get(Calendar.YEAR);
        month = startCalendar.get(Calendar.MONTH) + 1;
        day = startCalendar.get(Calendar.DAY_OF_MONTH);
        ArrayList<String> years = new ArrayList<>();
        // Start year to end year inclusive, so picker index 0 is the start year, matching year
        // above.
        for (int i = year; i <= endCalendar.get(Calendar.YEAR); i++) {
            years.add(String.valueOf(i));
        }
        pv_year.setData(years);
        pv_year.setSelected(0);
        // loadMonths also reloads the days, so this one call fills both lower pickers.
        loadMonths();
        seletorDialog.show();
    }

    /**
     * Unparsable text gives the current time.
     */
    private Calendar parse(String date) {
        // Starts as now, so a failed parse, including null text, leaves the current date and time.
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat df = new SimpleDateFormat(FORMAT_STR, Locale.CHINA);
            // Lenient, so out-of-range fields roll over; month 13 becomes January of the next
            // year.
            df.setLenient(true);
            calendar.setTime(df.parse(date));
        } catch (Exception e) {
        }
        return calendar;
    }

    private void initDialog() {
        if (seletorDialog == null) {
            seletorDialog = new Dialog(context, R.style.time_dialog);
            seletorDialog.setCancelable(false);
            seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seletorDialog.setContentView(R.layout.dialog_time_selector);

            Window window = seletorDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtil.getInstance(context).getScreenWidth();
            window.setAttributes(lp);
        }
    }

    private void initView() {
        pv_year = (PickerView) seletorDialog.findViewById(R.id.pv_year);
        pv_month = (PickerView) seletorDialog.findViewById(R.id.pv_month);
        pv_day = (PickerView) seletorDialog.findViewById(R.id.pv_day);
        tv_cancle = (TextView) seletorDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) seletorDialog.findViewById(R.id.tv_select);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletorDialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hour and minute of the bounds are dropped, so the result ends in 00:00.
                handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d 00:00", year, month, day));
                seletorDialog.dismiss();
            }
        });
        pv_year.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Picker text comes from the year list or range(), so it is always a plain
                // integer.
                year = Integer.parseInt(text);
                loadMonths();
            }
        });
        pv_month.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                month = Integer.parseInt(text);
                loadDays();
            }
        });
        pv_day.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                day = Integer.parseInt(text);
            }
        });
    }

    /**
     * Months of the chosen year inside the bounds; keeps the month when it is still allowed.
     */
    private void loadMonths() {
        // The lower limit is the start month only in the start year, and the upper limit is the
        // end month only in the end year. A start in month 10 and an end in month 3 of the next
        // year give 10 to 12, then 1 to 3.
        int min = year == startCalendar.get(Calendar.YEAR) ? startCalendar.get(Calendar.MONTH) + 1 : 1;
        int max = year == endCalendar.get(Calendar.YEAR) ? endCalendar.get(Calendar.MONTH) + 1 : 12;
        // Clamps the kept month into the new range; month 2 against 10 to 12 becomes 10.
        month = Math.max(min, Math.min(month, max));
        pv_month.setData(range(min, max));
        // The picker lists months from min, so the chosen month sits at index month - min.
        pv_month.setSelected(month - min);
        // The day range depends on the month, so it is rebuilt after every month change, including
        // a clamp.
        loadDays();
    }

    private void loadDays() {
        boolean startMonth = year == startCalendar.get(Calendar.YEAR) && month == startCalendar.get(Calendar.MONTH) + 1;
        boolean endMonth = year == endCalendar.get(Calendar.YEAR) && month == endCalendar.get(Calendar.MONTH) + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() first, so leftover time fields from getInstance cannot affect the first-of-month
        // date that gives the month's length.
        calendar.set(year, month - 1, 1);
        int min = startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        // getActualMaximum counts leap years, so February gives 29 or 28 days. The end month stops
        // at the end day instead.
        int max = endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A day of 31 carried into a 30-day month becomes 30.
        day = Math.max(min, Math.min(day, max));
        pv_day.setData(range(min, max));
        pv_day.setSelected(day - min);
    }

    private ArrayList<String> range(int min, int max) {
        ArrayList<String> list = new ArrayList<>();
        // Inclusive at both ends; min above max gives an empty list.
        for (int i = min; i <= max; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
