/*
 * Profile-completion form: nickname, sex, company and address, submitted to the Complete API. Sex
 * is chosen on the separate FrgSex screen. The choice comes back through disposeMsg as a
 * type-10086 message carrying 1 or 2, which sets both the sex field and the tv_sex label.
 * Submitting requires a nonempty nickname and sex label. On success, Complete closes the screen
 * registered as "FrgRegister" and finishes this activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;

public class FrgWanshanziliao extends BaseFrg {
    public TextView nc;
    public EditText et_nickname;
    public RelativeLayout clkrel_sex;
    public TextView tv_sex;
    public LinearLayout gsmc;
    public EditText et_gsmc;
    public LinearLayout dz;
    public EditText et_address;
    public TextView clktv_tijiao;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wanshanziliao);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        super.disposeMsg(type, obj);
        switch (type) {
            case 10086:
                // obj must be an Integer for this cast. A value other than 1 or 2 is still stored
                // in sex, but tv_sex is left unchanged.
                sex = (int) obj;
                switch (sex) {
                    case 1:
                        tv_sex.setText("男");
                        break;
                    case 2:
                        tv_sex.setText("女");
                        break;
                }
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * 获取所有控件id
     */
    private void findVMethod() {
        nc = (TextView) findViewById(R.id.nc);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        clkrel_sex = (RelativeLayout) findViewById(R.id.clkrel_sex);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        gsmc = (LinearLayout) findViewById(R.id.gsmc);
        et_gsmc = (EditText) findViewById(R.id.et_gsmc);
        dz = (LinearLayout) findViewById(R.id.dz);
        et_address = (EditText) findViewById(R.id.et_address);
        clktv_tijiao = (TextView) findViewById(R.id.clktv_tijiao);
        // Both clickable views pass this fragment to Helper.delayClickLitener, so their taps are
        // handled in onClick below.
        clkrel_sex.setOnClickListener(Helper.delayClickLitener(this));
        clktv_tijiao.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {
    }

    /**
     * Stays 0 until a type-10086 message arrives. The submit check looks at the tv_sex text, not
     * at this value.
     */
    private int sex;

    @Override
    public void onClick(View v) {
        if (R.id.clkrel_sex == v.getId()) {
            // The "from" extra tells FrgSex which screen opened it.
            Helper.startActivity(getContext(), FrgSex.class, TitleAct.class, "from", "FrgWanshanziliao");
        } else if (R.id.clktv_tijiao == v.getId()) {
            if (TextUtils.isEmpty(et_nickname.getText().toString())) {
                Helper.toast("请输入昵称", getContext());
            } else if (TextUtils.isEmpty(tv_sex.getText().toString())) {
                Helper.toast("请选择性别", getContext());
            } else {
                // "Complete" names the method on this fragment that receives the reply. Sex is
                // sent as a double. Company and address may be empty strings, since only nickname
                // and sex are checked.
                ApisFactory.getApiMComplete().load(getContext(), this, "Complete",
                        et_nickname.getText().toString(), (double) sex, et_gsmc.getText().toString(), et_address.getText().toString());
            }
        }
    }

    public void Complete(MRet data, Son son) {
        // A null result or a nonzero error code leaves the form open so the user can retry.
        if (data == null || son.getError() != 0)
            return;
        // Closes the "FrgRegister" screen as well as this one, so a successful submit leaves both.
        Frame.HANDLES.close("FrgRegister");
        (getActivity()).finish();
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("完善资料");
    }

}
