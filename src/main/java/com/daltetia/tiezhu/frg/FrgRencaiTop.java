package com.daltetia.tiezhu.frg;

import android.os.Bundle;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.card.CardRencaiBanner;
import com.daltetia.tiezhu.card.CardRencaiCate;
import com.daltetia.tiezhu.dataformat.DfJianli;
import com.daltetia.tiezhu.dataformat.DfZhaopin;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of FrgRencaiFrame: a banner card and a category card over a paged list. Messages 10001
 * (简历推荐) and 10002 (岗位推荐) from RencaiCate switch the list between resumes and recruit posts.
 */
public class FrgRencaiTop extends BaseFrg {
	public MPageListView mMPageListView;
	private List<Card<?>> datas = new ArrayList<Card<?>>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_wode_yuntu_son);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
		case 10001:
			getJianli();
			break;
		case 10002:
			getZhaopin();
			break;
		}
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	}

	public void loaddata() {
		getJianli();
	}

	private void getJianli() {
		// A new card list each time; CardRencaiCate(1) keeps 简历推荐 checked.
		datas = new ArrayList<Card<?>>();
		datas.add(new CardRencaiBanner());
		datas.add(new CardRencaiCate(1));
		mMPageListView.setApiUpdate(ApisFactory.getApiMResumeList().set());
		mMPageListView.setDataFormat(new DfJianli(datas));
		mMPageListView.reload();
	}

	private void getZhaopin() {
		datas = new ArrayList<Card<?>>();
		datas.add(new CardRencaiBanner());
		datas.add(new CardRencaiCate(2));
		mMPageListView.setApiUpdate(ApisFactory.getApiMRecruitList().set());
		mMPageListView.setDataFormat(new DfZhaopin(datas));
		mMPageListView.reload();
	}
}
