// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): written from the app's calls; it contacts no network.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM kit entry point. It holds the state in memory (see RongIMClient): starting a private
 * chat records the conversation and opens no screen. Callbacks run on the main thread.
 */
public class RongIM {

	private static final RongIM INSTANCE = new RongIM();

	private final List<IUnReadMessageObserver> unreadObservers = new ArrayList<IUnReadMessageObserver>();
	private final Map<String, UserInfo> userInfoCache = new HashMap<String, UserInfo>();
	private UserInfo currentUserInfo;
	private boolean messageAttachedUserInfo;

	private RongIM() {
	}

	/** Never null. */
	public static RongIM getInstance() {
		return INSTANCE;
	}

	/** See RongIMClient.connect: a non-empty token succeeds, an empty one gets onTokenIncorrect(). */
	public static void connect(String token, RongIMClient.ConnectCallback callback) {
		RongIMClient.connect(token, callback);
	}

	public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
		RongIMClient.setOnReceiveMessageListener(listener);
	}

	public RongIMClient getRongIMClient() {
		return RongIMClient.getInstance();
	}

	/** Records a private conversation with targetId titled title; no chat screen is opened. */
	public void startPrivateChat(Context context, String targetId, String title) {
		RongContext.init(context);
		RongIMClient.getInstance().recordPrivateConversation(targetId, title);
		notifyUnreadObservers();
	}

	public int getTotalUnreadCount() {
		return RongIMClient.getInstance().getTotalUnreadCount();
	}

	/** The observer gets the current count at once (on the main thread) and again after each change. */
	public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer, Conversation.ConversationType... types) {
		if (observer == null) {
			return;
		}
		synchronized (unreadObservers) {
			if (!unreadObservers.contains(observer)) {
				unreadObservers.add(observer);
			}
		}
		final int count = getTotalUnreadCount();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				observer.onCountChanged(count);
			}
		});
	}

	public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
		synchronized (unreadObservers) {
			unreadObservers.remove(observer);
		}
	}

	private void notifyUnreadObservers() {
		final int count = getTotalUnreadCount();
		final List<IUnReadMessageObserver> copy;
		synchronized (unreadObservers) {
			copy = new ArrayList<IUnReadMessageObserver>(unreadObservers);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (IUnReadMessageObserver o : copy) {
					o.onCountChanged(count);
				}
			}
		});
	}

	public void setCurrentUserInfo(UserInfo userInfo) {
		currentUserInfo = userInfo;
	}

	public void setMessageAttachedUserInfo(boolean attached) {
		messageAttachedUserInfo = attached;
	}

	public void refreshUserInfoCache(UserInfo userInfo) {
		if (userInfo != null && userInfo.getUserId() != null) {
			synchronized (userInfoCache) {
				userInfoCache.put(userInfo.getUserId(), userInfo);
			}
		}
	}

	/** Disconnects, forgets the current user, the user cache and the conversations. */
	public void logout() {
		RongIMClient.getInstance().logout();
		currentUserInfo = null;
		messageAttachedUserInfo = false;
		synchronized (userInfoCache) {
			userInfoCache.clear();
		}
		notifyUnreadObservers();
	}
}
