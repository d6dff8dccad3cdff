// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): written from the app's calls; it contacts no network.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM client. It keeps, in memory, the connected user and the conversations started on this
 * device; nothing is sent to or received from a server. Every callback runs on the main thread.
 */
public class RongIMClient {

	public enum ErrorCode {
		UNKNOWN(-1, "unknown");

		private final int code;
		private final String msg;

		ErrorCode(int code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		public String getMessage() {
			return msg;
		}
	}

	public static abstract class ResultCallback<T> {
		public abstract void onSuccess(T t);

		public abstract void onError(ErrorCode errorCode);
	}

	/** Connect result: onSuccess(userId), onTokenIncorrect() for an unusable token, or onError. */
	public static abstract class ConnectCallback extends ResultCallback<String> {
		public abstract void onTokenIncorrect();
	}

	public interface OnReceiveMessageListener {
		/** @param left how many messages are still to come in this batch */
		boolean onReceived(Message message, int left);
	}

	private static final RongIMClient INSTANCE = new RongIMClient();
	private static OnReceiveMessageListener receiveMessageListener;

	private String currentUserId;
	/** Latest first. */
	private final List<Conversation> conversations = new ArrayList<Conversation>();

	private RongIMClient() {
	}

	public static RongIMClient getInstance() {
		return INSTANCE;
	}

	private static void runOnMain(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/**
	 * A non-empty token connects, and its user id is the token itself; an empty or null token is
	 * refused with onTokenIncorrect(). The callback is posted to the main thread.
	 */
	public static void connect(final String token, final ConnectCallback callback) {
		final boolean ok = token != null && token.length() > 0;
		if (ok) {
			INSTANCE.currentUserId = token;
		}
		if (callback == null) {
			return;
		}
		runOnMain(new Runnable() {
			@Override
			public void run() {
				if (ok) {
					callback.onSuccess(token);
				} else {
					callback.onTokenIncorrect();
				}
			}
		});
	}

	/** Keeps the listener; no message arrives from outside, so it is not called. */
	public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
		receiveMessageListener = listener;
	}

	/** Hands a copy of the recorded conversations, latest first, to the callback on the main thread. */
	public void getConversationList(final ResultCallback<List<Conversation>> callback) {
		if (callback == null) {
			return;
		}
		final List<Conversation> copy;
		synchronized (conversations) {
			copy = new ArrayList<Conversation>(conversations);
		}
		runOnMain(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(copy);
			}
		});
	}

	public int getTotalUnreadCount() {
		int total = 0;
		synchronized (conversations) {
			for (Conversation c : conversations) {
				total += c.getUnreadMessageCount();
			}
		}
		return total;
	}

	/**
	 * Records a private conversation with targetId (RongIM.startPrivateChat calls it): a known
	 * target moves to the front with its title kept unless a new one is given.
	 */
	public void recordPrivateConversation(String targetId, String title) {
		if (targetId == null || targetId.length() == 0) {
			return;
		}
		synchronized (conversations) {
			for (int i = 0; i < conversations.size(); i++) {
				Conversation c = conversations.get(i);
				if (c.getConversationType() == Conversation.ConversationType.PRIVATE && targetId.equals(c.getTargetId())) {
					conversations.remove(i);
					if (title == null || title.length() == 0) {
						title = c.getConversationTitle();
					}
					break;
				}
			}
			conversations.add(0, Conversation.obtain(Conversation.ConversationType.PRIVATE, targetId, title));
		}
	}

	/** Disconnects and forgets the user's conversations. */
	public void logout() {
		currentUserId = null;
		synchronized (conversations) {
			conversations.clear();
		}
	}
}
