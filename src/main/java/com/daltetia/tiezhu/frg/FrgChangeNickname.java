/*
 * Edits the nickname. loaddata fills the field from the current user, and the save button in the
 * title bar checks the trimmed text before handing it on. The server is never called here.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;

/**
 * Nickname form. "保存" sends the new name to FrgMyInfo as message 10001, which saves it.
 */
public class FrgChangeNickname extends BaseFrg {
	public EditText et_nickname;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_change_nickname);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		et_nickname = (EditText) findViewById(R.id.et_nickname);
	}

	public void loaddata() {
		if (F.mUser != null && F.mUser.nickName != null) {
			et_nickname.setText(F.mUser.nickName);
			// Puts the cursor after the existing name so that typing appends to it.
			et_nickname.setSelection(et_nickname.getText().length());
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("修改昵称");
		mHeadlayout.setRText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes a name of only spaces count as empty: "  " becomes "" and the
				// user gets a toast.
				String nickname = et_nickname.getText().toString().trim();
				if (TextUtils.isEmpty(nickname)) {
					Helper.toast("请输入昵称", getContext());
				} else {
					Frame.HANDLES.sentAll("FrgMyInfo", 10001, nickname);
					// Closes right after the message is sent, without waiting for FrgMyInfo to
					// save.
					getActivity().finish();
				}
			}
		});
	}
}
