/*
 * Checks the three password fields in order (old filled, new filled, new equal to confirm) and
 * stops at the first failure with a toast. Only when all pass does it ask the server to change the
 * password. ChangePassword closes the screen once the server reports no error.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;

/**
 * Password change form. Both passwords are sent as Md5, as at login.
 */
public class FrgChangePwd extends BaseFrg {
	public EditText et_old_pwd;
	public EditText et_new_pwd;
	public EditText et_confirm_pwd;
	public TextView clktv_finish;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_change_pwd);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		et_confirm_pwd = (EditText) findViewById(R.id.et_confirm_pwd);
		clktv_finish = (TextView) findViewById(R.id.clktv_finish);
		// Helper.delayClickLitener wraps this fragment, so clicks on the finish button reach
		// onClick below.
		clktv_finish.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
	}

	@Override
	public void onClick(View v) {
		if (R.id.clktv_finish == v.getId()) {
			// Unlike the nickname, these values are not trimmed, so " " counts as a non-empty
			// password.
			String oldPwd = et_old_pwd.getText().toString();
			String newPwd = et_new_pwd.getText().toString();
			if (TextUtils.isEmpty(oldPwd)) {
				Helper.toast("请输入原密码", getContext());
			} else if (TextUtils.isEmpty(newPwd)) {
				Helper.toast("请输入新密码", getContext());
			} else if (!newPwd.equals(et_confirm_pwd.getText().toString())) {
				Helper.toast("两次输入的新密码不一致", getContext());
			} else {
				try {
					// Catches whatever Md5.md5 may throw; in that case nothing is sent and no
					// toast appears.
					ApisFactory.getApiMChangePassword().load(getContext(), this, "ChangePassword", Md5.md5(oldPwd), Md5.md5(newPwd));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void ChangePassword(MRet data, Son son) {
		// If the server reports an error, the screen stays open with the fields as typed.
		if (data != null && son.getError() == 0) {
			Helper.toast("密码修改成功", getContext());
			getActivity().finish();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("修改密码");
	}
}
