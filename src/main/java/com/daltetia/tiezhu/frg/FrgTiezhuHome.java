/*
 * Hosts a five-page pager driven by a bottom radio group and a separate publish button, and sets
 * up chat, a notification check and shared server settings around it. create finds the views, then
 * loaddata fills the pager, connects RongIM when F.chatToken is set, and shows a bottom dialog
 * that leads to app settings when notifications look disabled. onCheckedChanged and onPageSelected
 * keep the radio group and the pager in step. onResume reloads the user profile and eight system
 * parameters, and each request names a handler method here that copies the result into F fields.
 * disposeMsg lets other screens switch pages, open the publish dialog or start a share request by
 * message code.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.MUser;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.util.NLog;
import com.daltetia.tiezhu.view.IndexFragmentPagerAdapter;
import com.daltetia.tiezhu.view.MViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces itself, so one object keeps the pager and radio group in
 * sync in both directions. onPageSelected looks buttons up by child index, so the radio group's
 * children must stay in page order: sy, mz, fb, yt, wd.
 */
public class FrgTiezhuHome extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public RadioGroup mRadioGroup;
    public RadioButton rbtn_sy, rbtn_mz, rbtn_fb, rbtn_yt, rbtn_wd;
    public MViewPager mViewPager;
    public ImageView clkiv_fabu;//发布

    /**
     * Pages in adapter order. Each index is the pager position, so these indexes must match the
     * setCurrentItem numbers used in disposeMsg and onCheckedChanged.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tiezhu_home);
        Frame.UpdateSelf(getContext(), false);
        // initView must run first, because loaddata uses mRadioGroup, mViewPager and clkiv_fabu,
        // which it finds.
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            case 10001:
                mViewPager.setCurrentItem(1);
                Frame.HANDLES.sentAll("FrgMaizhan", 10009, null);
                break;
            case 10002:
                mViewPager.setCurrentItem(3);
                break;
            case 10003:
                chooseFabu();
                break;
            case 10004:
                mViewPager.setCurrentItem(1);
                Frame.HANDLES.sentAll("FrgMaizhan", 10008, msg);
                break;
            case 10005:
                ApisFactory.getApiMUserShare().load(getContext(), this, "UserShare", "", "");
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        rbtn_sy = (RadioButton) findViewById(R.id.rbtn_sy);
        rbtn_mz = (RadioButton) findViewById(R.id.rbtn_mz);
        rbtn_fb = (RadioButton) findViewById(R.id.rbtn_fb);
        rbtn_yt = (RadioButton) findViewById(R.id.rbtn_yt);
        rbtn_wd = (RadioButton) findViewById(R.id.rbtn_wd);
        mViewPager = (MViewPager) findViewById(R.id.mViewPager);
        clkiv_fabu = (ImageView) findViewById(R.id.clkiv_fabu);
    }

    public void loaddata() {
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        // Position 2 holds a second FrgShouye. onCheckedChanged has no branch for rbtn_fb and
        // onPageSelected skips index 2, so the radio group never points at this page.
        fragments.add(new FrgShouye());
        fragments.add(new FrgMaizhan());
        fragments.add(new FrgShouye());
        fragments.add(new FrgYuntu());
        fragments.add(new FrgWode());
        mViewPager.setAdapter(new IndexFragmentPagerAdapter(getChildFragmentManager(), fragments));
        mViewPager.setCanScroll(false);
        // An offscreen limit of 5 with only five pages keeps every other page within the retained
        // range, so tab switches do not rebuild page views.
        mViewPager.setOffscreenPageLimit(5);

        clkiv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFabu();
            }
        });

        // Connects only with a non-empty chat token and an existing RongIM instance. All three
        // callbacks only log, so a failed connect is not retried here.
        if (!TextUtils.isEmpty(F.chatToken) && RongIM.getInstance() != null) {
            RongIM.connect(F.chatToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    NLog.e("connect", "onTokenIncorrect");
                }

                @Override
                public void onSuccess(String s) {
                    NLog.e("connect", "onSuccess userid:" + s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    NLog.e("connect", "onError:" + e.getMessage());
                }
            });
        }

        // When notifications appear off, shows a full-width dialog anchored at the bottom. Confirm
        // opens this app's settings page; cancel or a touch outside just closes it. The check runs
        // inside loaddata, so it runs on every create.
        if (!isNotificationEnabled(getContext())) {
            View textEntryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_tongzhi, null);
            TextView tv_queren = (TextView) textEntryView.findViewById(R.id.tv_queren);
            TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
            final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
            mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Casting getContext() requires the fragment to be attached to an Activity. The dialog
            // width is set from the display width so it spans the screen.
            WindowManager windowManager = ((Activity) getContext()).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            lp.gravity = Gravity.BOTTOM;
            mDialog.getWindow().setAttributes(lp);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(true);
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // API 9 and above use the public app-details action with a package: URI. Older
                    // versions fall back to a component of the settings app and pass the package
                    // name as an extra. The dialog is dismissed after the launch.
                    if (Build.VERSION.SDK_INT >= 9) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                    }
                    startActivity(localIntent);
                    mDialog.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 has no radio button to check, so it is skipped. The listener is detached while
        // checking so that onCheckedChanged does not fire and call setCurrentItem again. For
        // example, disposeMsg 10002 moves the pager to 3 and quietly checks child 3, rbtn_yt.
        if(position!=2) {
            mRadioGroup.setOnCheckedChangeListener(null);
            mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
            mRadioGroup.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-empty F.UserId triggers the profile reload and installs the message listener,
        // and each resume sets the listener again. The eight system-parameter requests after this
        // block run on every resume, logged in or not. Each request's tag string equals the name
        // of the handler method that receives it ("Unit" goes to Unit), so rename the two
        // together.
        if (!TextUtils.isEmpty(F.UserId)) {
            ApisFactory.getApiMGetUserInfo().load(getContext(), this, "GetUserInfo");
            RongIM.getInstance().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(Message message, int i) {
                    // Every incoming message pings FrgWode with 10001 and FrgShouye with 10002,
                    // the same pair that GetUserInfo notifies.
                    Frame.HANDLES.sentAll("FrgWode", 10001, null);
                    Frame.HANDLES.sentAll("FrgShouye", 10002, null);
                    return false;
                }
            });
        }
        /**
         * 单位
         */
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "Unit", "unit@sys");
        /**
         * 期望月薪
         */
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "Salary", "salary@resume");
        /**
         * 设备默认联系方式
         */
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "CoinPhone", "coin@phone");
        /**
         * 云途默认联系方式
         */
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "CloudPhone", "coin@cloudphone");
        /**
         * 热线
         */
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "Hotline", "hotline");
        /**
         * 营业时间
         */
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "Worktime", "worktime");
        /**
         * 发布设备期望价格
         */
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "Expect", "expect_price@equipment");
        /**
         * 发布二手设备数量单位
         */
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "Usedunit", "usedunit");
    }

    /**
     * Ignores null data or a nonzero error code. On success it stores the profile in F.mUser,
     * which chooseFabu reads for isAuthorized, and gives RongIM the same id, nickname and avatar
     * both as the current user and in its cache. The avatar URI is the base URI followed by
     * /download.do?id= and headImg, so headImg 42 ends in download.do?id=42.
     */
    public void GetUserInfo(MUser data, Son son) {
        if (data != null && son.getError() == 0) {
            F.mUser = data;
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(data.id, data.nickName, Uri.parse(BaseConfig.getUri() + "/download.do?id=" + data.headImg)));
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.id, data.nickName, Uri.parse(BaseConfig.getUri() + "/download.do?id=" + data.headImg)));
            // Sent only after F.mUser is assigned, so these receivers run once the new profile is
            // in place.
            Frame.HANDLES.sentAll("FrgWode", 10001, null);
            Frame.HANDLES.sentAll("FrgShouye", 10002, null);
        }
    }

    /**
     * Each single-parameter handler copies data.msg into its F field only on success. On failure
     * or null data, the earlier value stays.
     */
    public void Unit(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            F.unit = data.msg;
        }
    }

    public void CoinPhone(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            F.CoinPhone = data.msg;
        }
    }

    public void CloudPhone(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            F.CloudPhone = data.msg;
        }
    }

    public void Salary(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            F.salary = data.msg;
        }
    }

    public void Hotline(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            F.hotline = data.msg;
        }
    }

    public void Worktime(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            F.worktime = data.msg;
        }
    }

    public void Expect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            F.expect = data.msg;
        }
    }

    public void Usedunit(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            F.usedunit = data.msg;
        }
    }

    /**
     * Success only forwards code 10001 to "FrgFenxianghaoyou"; the response body is not read.
     */
    public void UserShare(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Frame.HANDLES.sentAll("FrgFenxianghaoyou", 10001, null);
        }
    }

    /**
     * Opens a full-screen publish menu, sized to the display's width and height with bottom
     * gravity, holding eight entries and a close icon. Every entry first needs a non-empty
     * F.UserId and otherwise shows the login prompt. tv_fbcs, tv_fbyt, tv_fbcz and tv_fbzp also
     * need F.mUser.isAuthorized to be nonzero, and otherwise show a toast asking the user to
     * finish real-name verification. The dialog closes only when a screen is actually launched, so
     * a blocked tap leaves the menu open. Each launch opens the named fragment inside TitleAct.
     */
    public void chooseFabu() {
        View textEntryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fabu, null);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Needs an Activity context for the window manager, as the dialog in loaddata does.
        WindowManager windowManager = ((Activity) getContext()).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);

        // The views are looked up on the dialog after setContentView, because they live in
        // dialog_fabu, not in the fragment layout.
        TextView tv_fbcs = (TextView) mDialog.findViewById(R.id.tv_fbcs);
        TextView tv_fbqg = (TextView) mDialog.findViewById(R.id.tv_fbqg);
        TextView tv_fbyt = (TextView) mDialog.findViewById(R.id.tv_fbyt);
        TextView tv_fblt = (TextView) mDialog.findViewById(R.id.tv_fblt);
        TextView tv_fbcz = (TextView) mDialog.findViewById(R.id.tv_fbcz);
        TextView tv_fbqz = (TextView) mDialog.findViewById(R.id.tv_fbqz);
        TextView tv_fbjl = (TextView) mDialog.findViewById(R.id.tv_fbjl);
        TextView tv_fbzp = (TextView) mDialog.findViewById(R.id.tv_fbzp);
        ImageView iv_close = (ImageView) mDialog.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        tv_fbcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else if (F.mUser.isAuthorized == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    mDialog.dismiss();
                    Helper.startActivity(getContext(), FrgFabuChushou.class, TitleAct.class);
                }
            }
        });

        tv_fbqg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    mDialog.dismiss();
                    Helper.startActivity(getContext(), FrgFabuQiugou.class, TitleAct.class);
                }
            }
        });

        tv_fbyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else if (F.mUser.isAuthorized == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    mDialog.dismiss();
                    Helper.startActivity(getContext(), FrgFabuYuntu.class, TitleAct.class);
                }
            }
        });

        tv_fblt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    mDialog.dismiss();
                    Helper.startActivity(getContext(), FrgFabuLuntan.class, TitleAct.class);
                }
            }
        });

        tv_fbcz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else if (F.mUser.isAuthorized == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    mDialog.dismiss();
                    Helper.startActivity(getContext(), FrgFabuChuzu.class, TitleAct.class);
                }
            }
        });

        tv_fbqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    mDialog.dismiss();
                    Helper.startActivity(getContext(), FrgFabuQiuzu.class, TitleAct.class);
                }
            }
        });

        tv_fbjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else {
                    mDialog.dismiss();
                    Helper.startActivity(getContext(), FrgFabuQiuzhi.class, TitleAct.class);
                }
            }
        });

        tv_fbzp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else if (F.mUser.isAuthorized == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    mDialog.dismiss();
                    Helper.startActivity(getContext(), FrgFabuZhaopin.class, TitleAct.class);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps button ids to pager positions 0, 1, 3 and 4. rbtn_fb has no branch, so checking it
        // leaves the page unchanged.
        if (checkedId == R.id.rbtn_sy) {
            mViewPager.setCurrentItem(0);
        } else if (checkedId == R.id.rbtn_mz) {
            mViewPager.setCurrentItem(1);
        } else if (checkedId == R.id.rbtn_yt) {
            mViewPager.setCurrentItem(3);
        } else if (checkedId == R.id.rbtn_wd) {
            mViewPager.setCurrentItem(4);
        }
    }

    /**
     * Returns whether this app may post notifications. API 24 and above ask
     * NotificationManagerCompat. API 19 to 23 call AppOpsManager.checkOpNoThrow by reflection with
     * the OP_POST_NOTIFICATION op code, the app uid and the package name, and count only
     * MODE_ALLOWED as enabled. Any reflection failure, and any API level below 19, yields false,
     * which makes loaddata show the settings dialog.
     */
    private boolean isNotificationEnabled(Context context) {
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            flag = manager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looked up by name, so the parameter types must be exactly (int, int, String) for
                // getMethod to find it.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                // For a static field, Field.get ignores its argument, so Integer.class here only
                // fills the parameter.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                flag = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg)).intValue() == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            }
        }
        return flag;
    }
}
