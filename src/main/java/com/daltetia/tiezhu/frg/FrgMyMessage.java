/*
 * Shows a message hub with three rows, fills them from two sources and opens a detail screen when
 * a row is tapped. The system row and the second row are filled only by the NoticeSummary reply to
 * the request made in loaddata. The chat row is written both by that reply and by getData. getData
 * reads the RongIM conversation list on every resume, and on every incoming message while the
 * fragment is resumed. Both writers share tv_ltxx_time and tv_ltxx_content, so whichever result
 * lands last decides what the chat row shows.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MNoticeSummary;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FrgMyMessage extends BaseFrg {
    public LinearLayout clklin_ltjl;
    public LinearLayout clklin_tsxx;
    public LinearLayout clklin_xtxx;
    public TextView tv_ltxx_content;
    public TextView tv_ltxx_time;
    public TextView tv_tsxx_conten;
    public TextView tv_tsxx_time;
    public TextView tv_xtxx_content;
    public TextView tv_xtxx_time;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before initView, because findVMethod looks up every view in it
        // and attaches the click listeners there.
        setContentView(R.layout.frg_my_message);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        clklin_xtxx = (LinearLayout) findViewById(R.id.clklin_xtxx);
        clklin_tsxx = (LinearLayout) findViewById(R.id.clklin_tsxx);
        clklin_ltjl = (LinearLayout) findViewById(R.id.clklin_ltjl);
        tv_xtxx_time = (TextView) findViewById(R.id.tv_xtxx_time);
        tv_xtxx_content = (TextView) findViewById(R.id.tv_xtxx_content);
        tv_tsxx_time = (TextView) findViewById(R.id.tv_tsxx_time);
        tv_tsxx_conten = (TextView) findViewById(R.id.tv_tsxx_conten);
        tv_ltxx_time = (TextView) findViewById(R.id.tv_ltxx_time);
        tv_ltxx_content = (TextView) findViewById(R.id.tv_ltxx_content);
        // Each row's clicks go through Helper.delayClickLitener wrapped around this fragment, and
        // onClick then tells the rows apart by view id.
        clklin_xtxx.setOnClickListener(Helper.delayClickLitener(this));
        clklin_tsxx.setOnClickListener(Helper.delayClickLitener(this));
        clklin_ltjl.setOnClickListener(Helper.delayClickLitener(this));

    }

    public void loaddata() {
        // The request is tagged with the string "NoticeSummary", the same name as the handler
        // method below that takes the MNoticeSummary reply and its Son status.
        ApisFactory.getApiMNoticeSummary().load(getContext(), this, "NoticeSummary");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the chat row at once, then registers a receive listener so that each new
        // message triggers another refresh; onPause removes it again.
        getData();
        RongIM.getInstance();
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message msg, int left) {
                getData();
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is registered through a static method, so clearing it stops incoming
        // messages from calling getData while this screen is not resumed.
        RongIM.setOnReceiveMessageListener(null);
    }

    /**
     * Scans conversations in list order and shows the first one with unread messages: its received
     * time, plus a label or text chosen by message type. Each conversation with nothing unread
     * that comes before it clears the row, so with none unread the row ends empty. For unread
     * counts [0, 2, 5], the row is cleared once, then filled from the second conversation, and the
     * loop stops.
     */
    private void getData() {
        RongIM.getInstance().getRongIMClient().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(List<Conversation> conversationList) {
                if (conversationList != null && conversationList.size() > 0) {
                    for (int i = 0; i < conversationList.size(); i++) {
                        if (conversationList.get(i).getUnreadMessageCount() > 0) {
                            // The received time is passed as a decimal string with an empty
                            // format, so timeStamp2Date falls back to its default pattern.
                            tv_ltxx_time.setText(timeStamp2Date(conversationList.get(i).getReceivedTime() + "", ""));
                            if (conversationList.get(i).getObjectName().equals("RC:ImgMsg")) {
                                tv_ltxx_content.setText("[图片]");
                                return;
                            } else if (conversationList.get(i).getObjectName().equals("RC:TxtMsg")) {
                                // Text messages show the first searchable word of the latest
                                // message; if there is none, the content keeps its earlier text
                                // even though the time has already been updated.
                                if (conversationList.get(i).getLatestMessage().getSearchableWord() != null && conversationList.get(i).getLatestMessage().getSearchableWord().size() > 0) {
                                    tv_ltxx_content.setText(conversationList.get(i).getLatestMessage().getSearchableWord().get(0));
                                }
                                return;
                            } else if (conversationList.get(i).getObjectName().equals("RC:FileMsg")) {
                                tv_ltxx_content.setText("[文件]");
                                return;
                            } else if (conversationList.get(i).getObjectName().equals("RC:LBSMsg")) {
                                tv_ltxx_content.setText("[位置]");
                                return;
                            } else if (conversationList.get(i).getObjectName().equals("RC:VcMsg")) {
                                tv_ltxx_content.setText("[语音]");
                            }
                            // Any other object name ends the scan here as well, so an unrecognised
                            // type updates only the time.
                            return;
                        } else {
                            tv_ltxx_time.setText("");
                            tv_ltxx_content.setText("");
                        }
                    }
                }
            }
        });
    }


    /**
     * Applies only when a reply exists and its Son reports error 0. Each of the self, syst and
     * chat parts is optional, and a missing part leaves its row untouched. The chat part writes
     * the same two views that getData writes.
     */
    public void NoticeSummary(MNoticeSummary m, Son son) {
        if (m != null && son.getError() == 0) {
            if (m.self != null) {
                tv_tsxx_time.setText(m.self.time);
                tv_tsxx_conten.setText(m.self.content);
            }
            if (m.syst != null) {
                tv_xtxx_time.setText(m.syst.time);
                tv_xtxx_content.setText(m.syst.content);
            }
            if (m.chat != null) {
                tv_ltxx_content.setText(m.chat.content);
                tv_ltxx_time.setText(m.chat.time);
            }
        }
    }

    /**
     * The parsed value goes straight to Date(long), which counts milliseconds since the epoch, and
     * is formatted in the device's default time zone. Null, empty or the literal "null" return an
     * empty string, and a non-numeric string makes Long.valueOf throw NumberFormatException. With
     * format "" and input "0" in a UTC zone, the result is "1970-01-01 00:00:00".
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds).longValue()));
    }

    @Override
    public void onClick(View v) {
        if (R.id.clklin_xtxx == v.getId()) {//系统消息
            // Both notice rows open the same FrgXitongMessage screen and differ only in the "from"
            // extra: 1 for the first row and 2 for the second.
            Helper.startActivity(getContext(), FrgXitongMessage.class, TitleAct.class, "from", 1);
        } else if (R.id.clklin_tsxx == v.getId()) {//退税消息
            Helper.startActivity(getContext(), FrgXitongMessage.class, TitleAct.class, "from", 2);
        } else if (R.id.clklin_ltjl == v.getId()) {//聊天记录
            Helper.startActivity(getContext(), FrgHuihua.class, TitleAct.class);
        }
    }

    @Override
    public void setActionBar(ActionBar ab, Context ctx) {
        super.setActionBar(ab, ctx);
        mHeadlayout.setTitle("我的消息");
    }
}
