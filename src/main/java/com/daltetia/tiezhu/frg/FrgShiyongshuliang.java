/*
 * Lets the user enter a used quantity and pick its unit, then hands both back to the screen named
 * by the intent's "from" extra. The unit comes from a UsedUnitSelector dialog. The action bar's
 * right button validates both fields, sends a UsedData with code 10018 through
 * Frame.HANDLES.sentAll and finishes the activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.model.UsedData;
import com.daltetia.tiezhu.util.UsedUnitSelector;

public class FrgShiyongshuliang extends BaseFrg {
	public ImageView line;
	public TextView clktv_danwei;
	public EditText et_num;
	private String from;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_shiyongshuliang);
		// Read from the hosting activity's intent, not from the fragment arguments; it names the
		// receiver for sentAll.
		from = getActivity().getIntent().getStringExtra("from");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		line = (ImageView) findViewById(R.id.line);
		clktv_danwei = (TextView) findViewById(R.id.clktv_danwei);
		et_num = (EditText) findViewById(R.id.et_num);

		clktv_danwei.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {

	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_danwei == v.getId()) {
                UsedUnitSelector unitSelector = new UsedUnitSelector(
               			 getContext(), new UsedUnitSelector.ResultHandler() {
               			 @Override
               			 public void handle(String unit) {
               				 clktv_danwei.setText(unit);
               			 }
               		 });
               		 unitSelector.show();
		}
	}

	
	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		mHeadlayout.setTitle("填写使用数量");
		mHeadlayout.setRText("完成");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both fields must be non-empty; the quantity is sent as the raw text and is not
				// parsed as a number.
				if (TextUtils.isEmpty(et_num.getText().toString())) {
					Helper.toast("请输入数量", getContext());
				} else if (TextUtils.isEmpty(clktv_danwei.getText().toString())) {
					Helper.toast("请选择单位", getContext());
				} else {

					UsedData usedData = new UsedData();
					usedData.num = et_num.getText().toString();
					usedData.unit = clktv_danwei.getText().toString();
					Frame.HANDLES.sentAll(from, 10018, usedData);
					getActivity().finish();
				}
			}
		});
	}
	
	
}
