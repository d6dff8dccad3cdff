/*
 * Shows the current month as a calendar of coins earned per day and lets the user sign in once a
 * day. create inflates the layout and finds the views, then loaddata sets the button text from the
 * shared F.mUser.isSign flag and sends two requests, one for the month's sign log and one for the
 * coin summary. Each response comes back in the method whose name is passed as the string to load.
 * GetSignLogList pads the month with blank cells so that day 1 sits under its weekday. After a
 * successful sign-in, UserExecSign sets the flag and sends both requests again.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MSignIntroduction;
import com.dorberex.tiezhu.proto.MSignLog;
import com.dorberex.tiezhu.proto.MSignLogList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaDay;
import com.daltetia.tiezhu.ada.AdaQiandaoInfo;
import com.daltetia.tiezhu.view.MyGridView;
import com.daltetia.tiezhu.view.MyListView;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FrgQiandao extends BaseFrg {

	public ImageView clkiv_finish;
	public TextView tv_danci, tV_yiyou, tv_info, tv_time, tv_state;
	public MyGridView gv_date;
	public LinearLayout clklin_qiandao, lin_tiebi;
	public MyListView lv_gz;
	/**
	 * Set once in loaddata in "yyyy-MM-dd" form. The callbacks split it on "-" to get the year
	 * ([0]) and the month ([1]), so it has to be set before either request goes out.
	 */
	private String nowTime;
	/**
	 * First and last day of the current month, built in GetSignLogList only to work out the
	 * weekday padding before and after the days.
	 */
	private String fistdate;
	private String lastdate;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_qiandao);
		LoadingShow = true;
		// initView has to run before loaddata, because loaddata writes to tv_time and tv_state and
		// sets listeners on the views it finds.
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		lin_tiebi = (LinearLayout) findViewById(R.id.lin_tiebi);
		gv_date = (MyGridView) findViewById(R.id.gv_date);
		tv_danci = (TextView) findViewById(R.id.tv_danci);
		tV_yiyou = (TextView) findViewById(R.id.tV_yiyou);
		tv_info = (TextView) findViewById(R.id.tv_info);
		tv_time = (TextView) findViewById(R.id.tv_time);
		clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
		clklin_qiandao = (LinearLayout) findViewById(R.id.clklin_qiandao);
		lv_gz = (MyListView) findViewById(R.id.lv_gz);
		tv_state = (TextView) findViewById(R.id.tv_state);
	}

	public void loaddata() {
		// The sign state comes from the shared user object rather than from this screen's own
		// requests, so it reflects whatever F.mUser held when the screen opened.
		if (F.mUser.isSign == 0) {
			tv_state.setText("签到");
		} else {
			tv_state.setText("已签到");
		}
		clkiv_finish.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		clklin_qiandao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only sends the sign-in request while the shared flag is 0. Once UserExecSign
				// sets the flag to 1, later taps only show the toast.
				if (F.mUser.isSign == 0) {
					ApisFactory.getApiMUserExecSign().load(getContext(),
							FrgQiandao.this, "UserExecSign");
				} else {
					Helper.toast("您今日已签过到了", getContext());
				}
			}
		});
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(System.currentTimeMillis());
		nowTime = format.format(date);
		tv_time.setText(nowTime.split("-")[0] + "年" + nowTime.split("-")[1]
				+ "月");

		// Asks for the month as "yyyy-MM", for example "2024-03" for March. The "GetSignLogList"
		// argument matches the callback method below.
		ApisFactory.getApiMGetSignLogList().load(getContext(), this,
				"GetSignLogList",
				nowTime.split("-")[0] + "-" + nowTime.split("-")[1]);
		ApisFactory.getApiMGetSignIntroduction().load(getContext(), this,
				"GetSignIntroduction");
	}

	public void UserExecSign(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			// Sets the shared flag first, so the click guard and other screens see the sign-in.
			// The screen then reloads the log and the summary so the grid and the coin totals
			// include today's coin.
			F.mUser.isSign = 1;
			tv_state.setText("已签到");
			ApisFactory.getApiMGetSignLogList().load(getContext(), this,
					"GetSignLogList",
					nowTime.split("-")[0] + "-" + nowTime.split("-")[1]);
			ApisFactory.getApiMGetSignIntroduction().load(getContext(), this,
					"GetSignIntroduction");
		}
	}

	public void GetSignIntroduction(MSignIntroduction data, Son son) {
		if (data != null && son.getError() == 0) {
			tv_danci.setText(data.todayCoin + "");
			tV_yiyou.setText("已有" + data.sumCoin + "铁币");
			tv_info.setText(data.summary);
			lv_gz.setAdapter(new AdaQiandaoInfo(getContext(), data.rule));
		}
	}

	public void GetSignLogList(MSignLogList data, Son son) {
		if (data != null && son.getError() == 0) {
			List<MSignLog> times = new ArrayList<MSignLog>();
			fistdate = nowTime.split("-")[0] + "-" + nowTime.split("-")[1]
					+ "-01";
			lastdate = nowTime.split("-")[0] + "-" + nowTime.split("-")[1] + "-"
					+ getDaysOfMonth(nowTime);
			// One empty cell per weekday before the 1st, counting from Sunday as 0. If the 1st is
			// a Wednesday, getWeek returns 3 and three blank cells come first.
			for (int i = 0; i < getWeek(fistdate); i++) {
				MSignLog day = new MSignLog();
				times.add(day);
			}
			for (int i = 0; i < getDaysOfMonth(nowTime); i++) {
				String dateStr;
				// Zero-padding keeps the date in the same "yyyy-MM-dd" form as the server's dateStr,
				// which the equals() below needs.
				if (i + 1 < 10) {
					dateStr = nowTime.split("-")[0] + "-" + nowTime.split("-")[1]
							+ "-0" + (i + 1);
				} else {
					dateStr = nowTime.split("-")[0] + "-" + nowTime.split("-")[1]
							+ "-" + (i + 1);
				}
				MSignLog day = new MSignLog();
				day.dateStr = dateStr;
				day.coin = 0;
				// Each day scans the whole log for an exact string match. If a date appears twice,
				// the later entry wins. Days with no entry keep coin 0.
				for (int j = 0; j < data.log.size(); j++) {
					if (data.log.get(j).dateStr.equals(dateStr)) {
						day.dateStr = data.log.get(j).dateStr;
						day.coin = data.log.get(j).coin;
					}
				}
				times.add(day);
			}
			// Fills the last week up to Saturday (6). For a 31-day month that starts on a
			// Wednesday, the 31st is a Friday (5), so one blank cell is added, giving 3 + 31 + 1 =
			// 35 cells, which is five full rows of seven.
			for (int i = 0; i < 6 - getWeek(lastdate); i++) {
				MSignLog day = new MSignLog();
				times.add(day);
			}
			gv_date.setAdapter(new AdaDay(getContext(), times));
		}
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK (SUNDAY = 1 … SATURDAY = 7) to 0–6 with Sunday first, the order
	 * the grid columns use. If parsing fails, the Calendar keeps the current time, so the result
	 * is today's weekday.
	 */
	private int getWeek(String pTime) {
		int Week = 0;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(pTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		switch (c.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			Week = 0;
			break;
		case Calendar.MONDAY:
			Week = 1;
			break;
		case Calendar.TUESDAY:
			Week = 2;
			break;
		case Calendar.WEDNESDAY:
			Week = 3;
			break;
		case Calendar.THURSDAY:
			Week = 4;
			break;
		case Calendar.FRIDAY:
			Week = 5;
			break;
		case Calendar.SATURDAY:
			Week = 6;
			break;
		}
		return Week;
	}

	/**
	 * Returns 28–31 for the month of the given "yyyy-MM-dd" date, using getActualMaximum so leap
	 * Februaries give 29. If parsing fails, the current month is used.
	 */
	public static int getDaysOfMonth(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * The ParsePosition form of parse returns null instead of throwing when the text does not
	 * match "yyyy-MM-dd".
	 */
	public static Date strToDate(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = formatter.parse(strDate, pos);
		return strtodate;
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		// The header is hidden because the layout supplies its own close image (clkiv_finish).
		actionBar.setVisibility(View.GONE);
	}
}
