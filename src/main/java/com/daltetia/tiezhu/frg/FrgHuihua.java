/*
 * Shows the user's RongIM conversations with unread counts, last-message time and a short preview,
 * labelled with user info fetched from the server. The list reloads through getData on each
 * resume, each received message and each positive unread-count change. getData builds one row per
 * conversation in datas and asks for all target users' info in one call. UserIdFindInfo then
 * attaches that info and rebuilds the adapter, and tapping a row opens a private chat. onPause
 * drops the receive listener and onDestroy removes the unread observer.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MMiniUser;
import com.dorberex.tiezhu.proto.MMiniUserList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaHuihua;
import com.daltetia.tiezhu.model.HuihuaModel;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FrgHuihua extends BaseFrg {
    public ListView lv_huihua;
    private List<String> ids = new ArrayList<String>();
    /**
     * Keyed by conversation target id. getData replaces it with a LinkedHashMap so insertion order
     * is kept, and UserIdFindInfo fills it in when the lookup returns.
     */
    private Map<String, HuihuaModel> datas = new HashMap<String, HuihuaModel>();
    private List<HuihuaModel> huihua = new ArrayList<HuihuaModel>();
    /**
     * Reloads only when the unread count is above zero, so reading everything down to zero
     * triggers no reload.
     */
    private final IUnReadMessageObserver unReadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
            if (i > 0) {
                getData();
            }
        }
    };

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_huihua);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        lv_huihua = ((ListView) findViewById(R.id.lv_huihua));
    }

    public void loaddata() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        RongIM.getInstance();
        // Replaced on every resume and cleared in onPause, so each message received while the
        // screen is in front reloads the whole list.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                getData();
                return false;
            }
        });


        // Removing first keeps the observer from being registered twice when the fragment resumes
        // again.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver, Conversation.ConversationType.PRIVATE);
    }


    private void getData() {
        RongIM.getInstance().getRongIMClient().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A fresh map and cleared ids each time, so conversations gone since the last load
                // drop out.
                datas = new LinkedHashMap<String, HuihuaModel>();
                ids.clear();
                if (conversations != null && conversations.size() > 0) {
                    for (int i = 0; i < conversations.size(); i++) {
                        ids.add(conversations.get(i).getTargetId());
                        HuihuaModel model = new HuihuaModel();
                        model.unReadNum = conversations.get(i).getUnreadMessageCount();
                        // Unread conversations show when the last message came in; read ones show
                        // when it was sent. The value is turned into a string and parsed back in
                        // timeStamp2Date.
                        if (conversations.get(i).getUnreadMessageCount() > 0) {
                            model.time = timeStamp2Date(conversations.get(i).getReceivedTime() + "", "");
                        } else {
                            model.time = timeStamp2Date(conversations.get(i).getSentTime() + "", "");
                        }

                        // Preview by message type. Text uses the first searchable word, and any
                        // other type leaves content unset.
                        if (conversations.get(i).getObjectName().equals("RC:ImgMsg")) {
                            model.content = "[图片]";
                        } else if (conversations.get(i).getObjectName().equals("RC:TxtMsg")) {
                            if (conversations.get(i).getLatestMessage().getSearchableWord() != null && conversations.get(i).getLatestMessage().getSearchableWord().size() > 0) {
                                model.content = conversations.get(i).getLatestMessage().getSearchableWord().get(0);
                            }
                        } else if (conversations.get(i).getObjectName().equals("RC:FileMsg")) {
                            model.content = "[文件]";
                        } else if (conversations.get(i).getObjectName().equals("RC:LBSMsg")) {
                            model.content = "[位置]";
                        } else if (conversations.get(i).getObjectName().equals("RC:VcMsg")) {
                            model.content = "[语音]";
                        }
                        // Placeholder until the user lookup fills it; conversations with no
                        // matching user keep it.
                        model.mini = new MMiniUser();
                        datas.put(conversations.get(i).getTargetId(), model);
                    }
                    // One lookup for all ids, joined with commas. With no conversations, no
                    // request is made and the list is cleared.
                    ApisFactory.getApiMUserIdFindInfo().load(RongContext.getInstance(), FrgHuihua.this, "UserIdFindInfo", F.listToString(ids, ","));
                } else {
                    // A new empty list is bound so rows from a previous load disappear.
                    huihua = new ArrayList<HuihuaModel>();
                    lv_huihua.setAdapter(new AdaHuihua(getContext(), huihua));
                }
            }

            // Errors are ignored, so the list keeps its last contents.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.setOnReceiveMessageListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
    }

    public void UserIdFindInfo(MMiniUserList data, Son son) {
        if (data != null && son.getError() == 0) {
            huihua = new ArrayList<HuihuaModel>();
            // An empty result binds an empty list even when conversations exist.
            if (data.miniUser.size() > 0) {
                for (int i = 0; i < data.miniUser.size(); i++) {
                    // Users not found in datas are ignored. Row order follows conversation order.
                    if (datas.containsKey(data.miniUser.get(i).userId)) {
                        datas.get(data.miniUser.get(i).userId).mini = data.miniUser.get(i);
                    }
                }
                // All conversations become rows, including those whose user wasn't returned.
                for (HuihuaModel huihuaModel : datas.values()) {
                    huihua.add(huihuaModel);
                }
            }
            lv_huihua.setAdapter(new AdaHuihua(getContext(), huihua));
            lv_huihua.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // The row comes from the adapter by position, and the chat opens with that
                    // row's user id and nickname.
                    HuihuaModel model1 = (HuihuaModel) lv_huihua.getAdapter().getItem(position);
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startPrivateChat(getContext(), model1.mini.userId, model1.mini.nickName);
                }
            });
        }
    }

    /**
     * The value is parsed as a long and read by Date as milliseconds since the epoch. Null, empty
     * or "null" input gives "", a null or empty format falls back to "yyyy-MM-dd HH:mm:ss", and a
     * non-numeric value throws NumberFormatException.
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds)));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("聊天消息");
    }
}
