/*
 * Builds CardJianli rows from an MResumeList page and wraps them in a CardAdapter. The
 * constructor's fixed cards lead only the first page. Paging continues while a response returns
 * ten or more resumes.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MResumeList;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.card.CardJianli;

import java.util.ArrayList;
import java.util.List;

public class DfJianli implements DataFormat {
	private List<Card<?>> datas = new ArrayList<Card<?>>();
	private List<Card<?>> datasAll = new ArrayList<Card<?>>();
	/**
	 * Holds the resume count of the last response; the initial 1 keeps hasNext false until a page
	 * arrives.
	 */
	int size = 1;

	public DfJianli(List<Card<?>> datas) {
		this.datas = datas;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int pageIndex) {
		datasAll = new ArrayList<Card<?>>();
		// Any pageIndex other than 1 yields just this page's resume cards, without the fixed
		// cards.
		if (pageIndex == 1)
			datasAll.addAll(datas);
		size = ((MResumeList) son.getBuild()).resume.size();
		for (int i = 0; i < ((MResumeList) son.getBuild()).resume.size(); i++) {
			CardJianli item = new CardJianli(((MResumeList) son.getBuild()).resume.get(i));
			datasAll.add(item);
		}
		return new CardAdapter(context, datasAll);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public boolean hasNext() {
		// For example, 12 resumes give true and 3 give false.
		return size>=10;
	}

	@Override
	public void reload() {

	}
}
