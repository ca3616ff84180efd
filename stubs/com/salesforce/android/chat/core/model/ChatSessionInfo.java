/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core.model;

/** The id of a started chat session. */
public class ChatSessionInfo {
    private final String sessionId;

    public ChatSessionInfo(String sessionId) { this.sessionId = sessionId; }

    public String getSessionId() { return sessionId; }
}
