/*
 * Binds one social feed post into a list row: author, badges, text, image grid, likes and
 * comments, plus a popup for liking or commenting and a bottom dialog for writing a reply. set
 * must run first, because it wires every click handler and points praises and replies at the
 * post's own lists, so later results change that post too. Liking, deleting and sending each start
 * a request that names this holder and one of PraiseSocialEvent, DelSocialEvent or
 * ReplySocialEvent as the result target, and those handlers update the row in place. tv_zan and
 * content are filled by the popup and the dialog and read back by the handlers.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MSocialEvent;
import com.dorberex.tiezhu.proto.MSocialPraise;
import com.dorberex.tiezhu.proto.MSocialReply;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaTieyouquanComment;
import com.daltetia.tiezhu.ada.AdaTieyouquanImg;
import com.daltetia.tiezhu.view.MyGridView;
import com.daltetia.tiezhu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MyTieyouquan extends BaseItem {

    /**
     * Binds the holder to a row already inflated from item_my_tieyouquan; initView stores the
     * holder as the view's tag and looks up every child view by id.
     */
    public MyTieyouquan(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public MImageView iv_head;
    public TextView tv_name, tv_info, tv_address, tv_time, tv_delete, tv_zan_people, tv_pl, tv_zan;
    public ImageView iv_smrz, iv_cxsj, iv_zd, iv_plandzan, iv_line;
    public LinearLayout lin_state, lin_pl, lin_zan_people;
    public MyGridView gv_img;
    public MyListView lv_comment;
    /**
     * Image URLs of the current post, split from its comma-joined imgs field; the grid adapter and
     * PhotoShow both receive this same list.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * After set these are the post's own praises and replies lists, not copies, so entries added
     * by the result handlers stay on the post the next time it is bound.
     */
    private List<MSocialPraise> praises = new ArrayList<>();
    private List<MSocialReply> replies = new ArrayList<>();
    /**
     * Nicknames joined with commas for the likes row; rebuilt on each bind and each like result.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Holds the reply last tapped in the comment list, or an empty reply for a top-level comment.
     * ReplySocialEvent reads its replyNickName as the reply target.
     */
    private MSocialReply mSocialReply = new MSocialReply();
    /**
     * Text of the last comment sent from the dialog; ReplySocialEvent uses it as the new reply's
     * content, so it is set before the request is started.
     */
    private String content;
    /**
     * 1 when the current user has liked the post; chooses the popup label and is flipped by
     * PraiseSocialEvent.
     */
    private int isPraised;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView;
        convertView = LayoutInflater.from(context).inflate(
                R.layout.item_my_tieyouquan, null);
        MyTieyouquan holder = new MyTieyouquan(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    // 找控件
    private void findVMethod() {
        iv_head = (MImageView) contentview.findViewById(R.id.iv_head);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        lin_state = (LinearLayout) contentview.findViewById(R.id.lin_state);
        iv_smrz = (ImageView) contentview.findViewById(R.id.iv_smrz);
        iv_cxsj = (ImageView) contentview.findViewById(R.id.iv_cxsj);
        iv_zd = (ImageView) contentview.findViewById(R.id.iv_zd);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        gv_img = (MyGridView) contentview.findViewById(R.id.gv_img);
        tv_address = (TextView) contentview.findViewById(R.id.tv_address);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_delete = (TextView) contentview.findViewById(R.id.tv_delete);
        iv_plandzan = (ImageView) contentview.findViewById(R.id.iv_plandzan);
        lin_pl = (LinearLayout) contentview.findViewById(R.id.lin_pl);
        tv_zan_people = (TextView) contentview.findViewById(R.id.tv_zan_people);
        lv_comment = (MyListView) contentview.findViewById(R.id.lv_comment);
        lin_zan_people = (LinearLayout) contentview.findViewById(R.id.lin_zan_people);
        iv_line = (ImageView) contentview.findViewById(R.id.iv_line);


    }

    public void set(final MSocialEvent item) {
        // Resets the list fields so a recycled row keeps nothing from its previous post before the
        // new post's lists are taken.
        imgs = new ArrayList<>();
        praises = new ArrayList<>();
        replies = new ArrayList<>();
        names = new ArrayList<>();

        praises = item.praises;
        replies = item.replies;
        isPraised = item.isPraised;

        tv_name.setText(item.user.nickName);
        iv_head.setObj(item.user.headImg);
        // The badge strip hides only when none of the real-name, model and pinned flags equals 1;
        // otherwise the three checks below choose which icons show.
        if (item.user.isAuthorized != 1 && item.user.isCxsjAuthorized != 1 && item.isTop != 1) {
            lin_state.setVisibility(View.GONE);
        } else {
            lin_state.setVisibility(View.VISIBLE);
        }
        //是否实名认证
        if (item.user.isAuthorized == 1) {
            iv_smrz.setVisibility(View.VISIBLE);
        } else {
            iv_smrz.setVisibility(View.GONE);
        }
        //车型是否认证
        if (item.user.isCxsjAuthorized == 1) {
            iv_cxsj.setVisibility(View.VISIBLE);
        } else {
            iv_cxsj.setVisibility(View.GONE);
        }
        //是否置顶
        if (item.isTop == 1) {
            iv_zd.setVisibility(View.VISIBLE);
        } else {
            iv_zd.setVisibility(View.GONE);
        }
        //是否可以删除
        if (item.isDel == 1) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }
        tv_info.setText(item.title);
        if (TextUtils.isEmpty(item.address)) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
        }
        // Text is set even when the address view is hidden, so a recycled row never shows a stale
        // address if it becomes visible.
        tv_address.setText(item.address);
        tv_time.setText(item.time);
        if (TextUtils.isEmpty(item.imgs)) {
            gv_img.setVisibility(View.GONE);
        } else {
            gv_img.setVisibility(View.VISIBLE);
            // For example "a.jpg,b.jpg" yields two entries and a value without a comma becomes a
            // single entry; String.split drops trailing empty pieces, so "a.jpg," also yields one
            // entry.
            if (item.imgs.contains(",")) {
                for (int i = 0; i < item.imgs.split(",").length; i++) {
                    imgs.add(item.imgs.split(",")[i]);
                }
            } else {
                imgs.add(item.imgs);
            }
            gv_img.setAdapter(new AdaTieyouquanImg(context, imgs));
            gv_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped URL plus the whole list go to PhotoShow so the viewer opens at
                    // that image.
                    String img = (String) gv_img.getAdapter().getItem(position);
                    PhotoShow photoShow = new PhotoShow(context, imgs, img);
                    photoShow.show();
                }
            });
        }

        // Four cases: no likes and no comments hides the whole box; likes only shows the names
        // row; comments only shows the list; both also show the divider between them.
        // PraiseSocialEvent repeats this table with the updated lists.
        if (item.praises.size() == 0 && item.replies.size() == 0) {
            lin_pl.setVisibility(View.GONE);
        } else if (item.praises.size() > 0 && item.replies.size() == 0) {
            lin_pl.setVisibility(View.VISIBLE);
            lin_zan_people.setVisibility(View.VISIBLE);
            lv_comment.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
        } else if (item.praises.size() == 0 && item.replies.size() > 0) {
            lin_pl.setVisibility(View.VISIBLE);
            lin_zan_people.setVisibility(View.GONE);
            lv_comment.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.GONE);
        } else {
            lin_pl.setVisibility(View.VISIBLE);
            lin_zan_people.setVisibility(View.VISIBLE);
            lv_comment.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
        }

        lv_comment.setAdapter(new AdaTieyouquanComment(context, item.replies));
        // The names row is written only when likes exist; with none the row is hidden and its old
        // text is left as is.
        if (item.praises.size() > 0) {
            for (int i = 0; i < item.praises.size(); i++) {
                names.add(item.praises.get(i).nickName);
            }
            tv_zan_people.setText(F.listToString(names, ","));
        }
        iv_plandzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPraised is read at tap time, so a like toggled since set still chooses the
                // right popup label.
                PopQu(context, iv_plandzan, isPraised, item.id);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this holder and the DelSocialEvent name as the result target; LoadingShow
                // is cleared again there, and only when the result has no error.
                ApisFactory.getApiMDelSocialEvent().load(context, MyTieyouquan.this, "DelSocialEvent", item.id);
                ((MFragmentActivity) context).LoadingShow = true;
            }
        });

        lv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped reply is stored in the field so ReplySocialEvent can take its
                // replyNickName as the reply target once the server answers.
                mSocialReply = (MSocialReply) lv_comment.getAdapter().getItem(position);
                comment(item.id, mSocialReply);
            }
        });
    }


    /**
     * Shows the like and comment popup beside the anchor. Its label views are stored in tv_zan and
     * tv_pl, so PraiseSocialEvent relabels the popup opened most recently; it must run before any
     * like result arrives.
     */
    public void PopQu(Context c, View v, int isPrize, String mid) {
        final String mid1 = mid;
        View view = LayoutInflater.from(c).inflate(R.layout.pop_zan_comment, null);

        final PopupWindow popSouSuo = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popSouSuo.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        // measure(0, 0) uses unspecified specs to get the content's natural size before showing;
        // negating it shifts the popup left by its width and up by its height, e.g. a 200x60 popup
        // gets offsets (-200, -60) and ends flush with the anchor's left edge.
        view.measure(0, 0);
        int mShowMorePopupWindowWidth = -view.getMeasuredWidth();
        int mShowMorePopupWindowHeight = -view.getMeasuredHeight();
        popSouSuo.showAsDropDown(v, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight);

        tv_zan = (TextView) view.findViewById(R.id.tv_zan);
        tv_pl = (TextView) view.findViewById(R.id.tv_pl);
        // A value of 1 means the post is already liked, so the label offers cancelling.
        if (isPrize == 1) {
            tv_zan.setText("取消");
        } else {
            tv_zan.setText("赞");
        }
        tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApisFactory.getApiMPraiseSocialEvent().load(context, MyTieyouquan.this, "PraiseSocialEvent", mid1);
                ((MFragmentActivity) context).LoadingShow = true;
                popSouSuo.dismiss();
            }
        });
        tv_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh reply marks a top-level comment and replaces any reply tapped earlier in
                // the comment list.
                mSocialReply = new MSocialReply();
                comment(mid1, mSocialReply);
                popSouSuo.dismiss();
            }
        });
    }

    /**
     * Handles the like toggle result. code 0 is taken as now liked and anything else as unliked;
     * the entry added or removed is built from the current user, and the likes row is rebuilt from
     * the full list afterwards.
     */
    public void PraiseSocialEvent(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            ((MFragmentActivity) context).LoadingShow = false;
            //点赞或取消
            MSocialPraise mSocialPraise = new MSocialPraise();
            mSocialPraise.nickName = F.mUser.nickName;
            mSocialPraise.userId = F.UserId;
            if (data.code == 0) {
                isPraised = 1;
                tv_zan.setText("取消");
                praises.add(mSocialPraise);
            } else {
                isPraised = 0;
                tv_zan.setText("赞");
                praises.remove(mSocialPraise);
            }
            //如果有赞或回复则显示，否则隐藏
            if (praises.size() == 0 && replies.size() == 0) {
                lin_pl.setVisibility(View.GONE);
            } else if (praises.size() > 0 && replies.size() == 0) {
                lin_pl.setVisibility(View.VISIBLE);
                lin_zan_people.setVisibility(View.VISIBLE);
                lv_comment.setVisibility(View.GONE);
                iv_line.setVisibility(View.GONE);
            } else if (praises.size() == 0 && replies.size() > 0) {
                lin_pl.setVisibility(View.VISIBLE);
                lin_zan_people.setVisibility(View.GONE);
                lv_comment.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.GONE);
            } else {
                lin_pl.setVisibility(View.VISIBLE);
                lin_zan_people.setVisibility(View.VISIBLE);
                lv_comment.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.VISIBLE);
            }
            //赞列表
            names = new ArrayList<>();
            for (int i = 0; i < praises.size(); i++) {
                names.add(praises.get(i).nickName);
            }
            tv_zan_people.setText(F.listToString(names, ","));
        }
    }

    /**
     * Appends the sent comment locally instead of reloading: the author is the current user, the
     * target name comes from the mSocialReply field and the text from content. Since a reply now
     * exists the comment list always shows, while the likes row and divider depend only on whether
     * likes exist.
     */
    public void ReplySocialEvent(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            ((MFragmentActivity) context).LoadingShow = false;
            //评论
            MSocialReply mSocialReply2 = new MSocialReply();
            mSocialReply2.replyNickName = F.mUser.nickName;
            mSocialReply2.userId = F.UserId;
            if (mSocialReply != null) {
                mSocialReply2.replyToNickName = mSocialReply.replyNickName;
            } else {
                mSocialReply2.replyToNickName = "";
            }
            mSocialReply2.content = content;
            replies.add(mSocialReply2);
            lin_pl.setVisibility(View.VISIBLE);
            lv_comment.setVisibility(View.VISIBLE);
            lin_zan_people.setVisibility(praises.size() > 0 ? View.VISIBLE : View.GONE);
            iv_line.setVisibility(praises.size() > 0 ? View.VISIBLE : View.GONE);
            // A new adapter over the same list makes the appended reply appear.
            lv_comment.setAdapter(new AdaTieyouquanComment(context, replies));
        }
    }

    /**
     * On a successful delete this row itself is left unchanged; the two named screens are sent
     * message 10001 with no payload instead.
     */
    public void DelSocialEvent(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            ((MFragmentActivity) context).LoadingShow = false;
            Frame.HANDLES.sentAll("FrgMyTieyouquan", 10001, null);
            Frame.HANDLES.sentAll("FrgStoreTieyouquan", 10001, null);
        }
    }


    /**
     * Opens a bottom dialog for commenting on post mid. The parameter shadows the field: it
     * decides the hint and the target user id sent with the request, while ReplySocialEvent later
     * reads the field.
     */
    public void comment(final String mid, final MSocialReply mSocialReply) {
        // 对话框
        final View textEntryView = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        final EditText et_info = (EditText) textEntryView.findViewById(R.id.et_info);
        TextView tv_fabu = (TextView) textEntryView.findViewById(R.id.tv_fabu);
        final Dialog mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // 获取dialog布局参数
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = display.getWidth();
        // dialog布局位于底部，这里gravity为底部
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);

        // A reply with a nickname gives a reply hint naming that user; anything else gives the
        // generic input hint.
        if (mSocialReply != null && mSocialReply.replyNickName != null) {
            et_info.setHint("回复" + mSocialReply.replyNickName + ":");
        } else {
            et_info.setHint("输入内容");
        }

        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Helper.toast("请输入评论内容", context);
                } else {
                    //评论帖子
content=et_info.getText().toString();
                    // With a target reply its userId is sent as the reply-to id; without one an
                    // empty string is sent.
                    if (mSocialReply != null) {
                        ApisFactory.getApiMReplySocialEvent().load(context, MyTieyouquan.this, "ReplySocialEvent", mid, mSocialReply.userId, et_info.getText().toString());
                    } else {
                        ApisFactory.getApiMReplySocialEvent().load(context, MyTieyouquan.this, "ReplySocialEvent", mid, "", et_info.getText().toString());
                    }
                    ((MFragmentActivity) context).LoadingShow = true;
                    mDialog.dismiss();
                }

            }
        });
        // The keyboard request is posted 150 ms later so it runs after the dialog has been shown
        // and the field can take focus.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                showKeyboard(et_info);
            }
        }, 150);
    }

    /**
     * Does nothing for null; otherwise makes the field focusable, requests focus and asks the
     * input method service to show the keyboard with no flags.
     */
    public void showKeyboard(EditText edittext) {
        if (edittext != null) {
            //设置可获得焦点
            edittext.setFocusable(true);
            edittext.setFocusableInTouchMode(true);
            //请求获得焦点
            edittext.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) ((Activity) context).getSystemService(Service.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(edittext, 0);
        }
    }

}
