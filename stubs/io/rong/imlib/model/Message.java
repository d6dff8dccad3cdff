// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): written from the app's calls; it contacts no network.
package io.rong.imlib.model;

/**
 * A received chat message, as handed to RongIMClient.OnReceiveMessageListener. The app only
 * uses it as the listener's parameter type; nothing arrives from outside in this stand-in.
 */
public class Message {
}
