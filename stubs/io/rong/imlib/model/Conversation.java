// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): written from the app's calls; it contacts no network.
package io.rong.imlib.model;

/**
 * A conversation with one target. Conversations are recorded by RongIM.startPrivateChat; as no
 * message is ever sent or received, a recorded conversation has no latest message, an empty
 * object name and no unread messages.
 */
public class Conversation {

	public enum ConversationType {
		PRIVATE
	}

	private ConversationType conversationType;
	private String targetId;
	private String conversationTitle;
	private long sentTime;
	private long receivedTime;
	private int unreadMessageCount;
	private String objectName = "";
	private MessageContent latestMessage;

	private Conversation() {
	}

	/** A conversation started now (times in milliseconds since the epoch). */
	public static Conversation obtain(ConversationType type, String targetId, String title) {
		Conversation c = new Conversation();
		c.conversationType = type;
		c.targetId = targetId;
		c.conversationTitle = title;
		c.sentTime = System.currentTimeMillis();
		c.receivedTime = c.sentTime;
		return c;
	}

	public ConversationType getConversationType() {
		return conversationType;
	}

	public String getTargetId() {
		return targetId;
	}

	public String getConversationTitle() {
		return conversationTitle;
	}

	public long getSentTime() {
		return sentTime;
	}

	public long getReceivedTime() {
		return receivedTime;
	}

	public int getUnreadMessageCount() {
		return unreadMessageCount;
	}

	/** The type name of the latest message ("RC:TxtMsg", "RC:ImgMsg", ...); "" when there is none. */
	public String getObjectName() {
		return objectName;
	}

	/** The latest message's body; null when there is none. */
	public MessageContent getLatestMessage() {
		return latestMessage;
	}
}
