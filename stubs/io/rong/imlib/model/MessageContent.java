// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): written from the app's calls; it contacts no network.
package io.rong.imlib.model;

import java.util.List;

/** The body of a message; Conversation.getLatestMessage() returns it. */
public abstract class MessageContent {

	/** The words a text message can be found by; null for bodies without text. */
	public List<String> getSearchableWord() {
		return null;
	}
}
