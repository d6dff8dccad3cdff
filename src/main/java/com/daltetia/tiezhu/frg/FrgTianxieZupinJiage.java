/*
 * Lets the user type a lease price and pick its unit, then sends both back as a LeaseData. The
 * from intent extra names the receiver of message 10008 sent when 完成 is pressed, after which the
 * activity finishes. Picking the 面议 unit hides the price field and sends a price of -1 instead of
 * the typed text.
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
import com.daltetia.tiezhu.model.LeaseData;
import com.daltetia.tiezhu.util.UnitSelector;

public class FrgTianxieZupinJiage extends BaseFrg {

	
	public EditText et_price;
	public ImageView line;
	public TextView clktv_danwei;
	/**
	 * Read from the intent in create; used only as the target of the 10008 message.
	 */
	private String from;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_tianxie_zupin_jiage);
		from = getActivity().getIntent().getStringExtra("from");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		et_price = (EditText) findViewById(R.id.et_price);

		line = (ImageView) findViewById(R.id.line);

		clktv_danwei = (TextView) findViewById(R.id.clktv_danwei);

		clktv_danwei.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_danwei == v.getId()) {
			UnitSelector unitSelector = new UnitSelector(getContext(), new UnitSelector.ResultHandler() {
				@Override
				public void handle(String time) {
					// Any other unit brings the price field and its divider back, so switching
					// away from 面议 restores input.
					if (time.equals("面议")) {
						et_price.setVisibility(View.GONE);
						line.setVisibility(View.GONE);
					} else {
						et_price.setVisibility(View.VISIBLE);
						line.setVisibility(View.VISIBLE);
					}
					clktv_danwei.setText(time);
				}
			});
			unitSelector.show();
		}
	}
	@Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("填写租赁价格");
        mHeadlayout.setRText("完成");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order: with no unit and no price, the amount toast shows first,
				// because an empty unit is not equal to 面议; the unit toast appears only once a
				// price has been typed.
				if (!clktv_danwei.getText().toString().equals("面议") && TextUtils.isEmpty(et_price.getText().toString())) {
					Helper.toast("请输入金额", getContext());
				} else if (TextUtils.isEmpty(clktv_danwei.getText().toString())) {
					Helper.toast("请选择单位", getContext());
				} else {
					LeaseData data = new LeaseData();
					data.unit = clktv_danwei.getText().toString();
					if(data.unit.equals("面议")){
						// -1 marks the 面议 case, so any text left in the hidden price field is
						// ignored.
						data.price = "-1";
					}else{
						data.price = et_price.getText().toString();
					}
					Frame.HANDLES.sentAll(from, 10008, data);
					getActivity().finish();
				}
			}
		});
    }
}
