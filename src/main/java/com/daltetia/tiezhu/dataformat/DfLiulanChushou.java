/*
 * Builds CardLiulanChushou rows from an MEquipmentList page and tracks which are checked. Each
 * card stores its equipment id, so GetCartIds can join the ids of checked cards. setAllChoice and
 * setAllChecked work on the same listcard, which getAdapter replaces on each call whatever the
 * pageIndex, so selection covers only the latest page. getAdapter must run first: listcard is null
 * until then, and the selection methods would throw NullPointerException.
 */
package com.daltetia.tiezhu.dataformat;

import android.content.Context;

import com.dorberex.tiezhu.proto.MEquipmentList;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.tiezhu.card.CardLiulanChushou;

import java.util.ArrayList;
import java.util.List;

public class DfLiulanChushou implements DataFormat {
	private List<Card<?>> listcard;
	/**
	 * Item count of the latest response; it starts at 1 so hasNext stays false before the first
	 * load.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int pageIndex) {
		listcard = new ArrayList<Card<?>>();
		size = ((MEquipmentList) son.getBuild()).equipment.size();
		for (int i = 0; i < ((MEquipmentList) son.getBuild()).equipment.size(); i++) {
			CardLiulanChushou item = new CardLiulanChushou(((MEquipmentList) son.getBuild()).equipment.get(i));
			// Copies the record's id onto the card so GetCartIds can read it later without the
			// source record.
			item.setStrGoodsId(((MEquipmentList) son.getBuild()).equipment.get(i).id);
			listcard.add(item);
		}
		return new CardAdapter(context, listcard);
	}

	/**
	 * Example: checked cards with ids 5 and 9 give "5,9,". Every id, the last included, is
	 * followed by a comma, and with nothing checked the result is an empty string.
	 */
	public String GetCartIds() {
		StringBuffer str = new StringBuffer();
		for (Card<?> item : listcard) {
			if (item instanceof CardLiulanChushou)
				if (((CardLiulanChushou) item).isChecked)
					str.append(((CardLiulanChushou) item).getStrGoodsId() + ",");
		}
		return str.toString();
	}

	/**
	 * Only CardLiulanChushou entries are changed; any other card type in the list is skipped.
	 */
	public void setAllChoice(boolean isbol) {
		for (int i = 0; i < listcard.size(); i++) {
			if (listcard.get(i) instanceof CardLiulanChushou)
				((CardLiulanChushou) listcard.get(i)).isChecked = isbol;
		}
	}

	/**
	 * Returns true when no CardLiulanChushou card is unchecked, which includes an empty list; it
	 * only reads the flags.
	 */
	public boolean setAllChecked() {
		boolean bol = true;
		for (int i = 0; i < listcard.size(); i++) {
			if (listcard.get(i) instanceof CardLiulanChushou)
				if (!((CardLiulanChushou) listcard.get(i)).isChecked)
					bol = false;
		}
		return bol;
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {

	}
}
