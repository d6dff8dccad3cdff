/*
 * Lists frequently asked questions. loaddata requests list location 1 and sets the tap handler,
 * GetQuestionList puts the returned questions into an AdaWenti adapter, and a tap reads the tapped
 * MQuestion back from that adapter. The listener can be set before the data arrives because there
 * are no rows to tap until then.
 */
package com.daltetia.tiezhu.frg;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MQuestion;
import com.dorberex.tiezhu.proto.MQuestionList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.item.Wenti;

import java.util.List;

/**
 * Frequently asked questions. A question with a wbUrl opens that page; otherwise its answer is
 * shown in a dialog.
 */
public class FrgChangjianwenti extends BaseFrg {
	public ListView lv_wenti;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_changjianwenti);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		lv_wenti = (ListView) findViewById(R.id.lv_wenti);
	}

	public void loaddata() {
		// Location 1 is the general FAQ; 3 and 5 are the guarantee and entrust FAQs.
		ApisFactory.getApiMGetQuestionList().load(getContext(), this, "GetQuestionList", 1.0);
		lv_wenti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads from the adapter, so the item matches the tapped row even after the list
				// has been refilled.
				MQuestion question = (MQuestion) parent.getAdapter().getItem(position);
				// TextUtils.isEmpty is true for both null and "", so either shows the dialog.
				if (!TextUtils.isEmpty(question.wbUrl)) {
					Helper.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "title", question.title, "url",
							question.wbUrl);
				} else {
					// A null listener on the positive button just dismisses the dialog.
					new AlertDialog.Builder(getContext()).setTitle(question.title).setMessage(question.answer)
							.setPositiveButton("知道了", null).show();
				}
			}
		});
	}

	public void GetQuestionList(MQuestionList data, Son son) {
		// On an error nothing is set, so the list stays empty or keeps its previous adapter.
		if (data != null && son.getError() == 0) {
			lv_wenti.setAdapter(new AdaWenti(getContext(), data.question));
		}
	}

	/**
	 * One Wenti row per question.
	 */
	private static class AdaWenti extends MAdapter<MQuestion> {

		/**
		 * Rows come from the list passed in, which here is the server's question list.
		 */
		public AdaWenti(Context context, List<MQuestion> list) {
			super(context, list);
		}

		@Override
		public View getview(int position, View convertView, ViewGroup parent) {
			// A recycled row already carries its Wenti in the tag, so only a new row needs
			// Wenti.getView, and every row gets set with its question.
			if (convertView == null) {
				convertView = Wenti.getView(getContext(), parent);
			}
			((Wenti) convertView.getTag()).set(get(position));
			return convertView;
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("常见问题");
	}
}
