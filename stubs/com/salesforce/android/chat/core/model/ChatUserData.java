/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core.model;

/** A named value sent with a chat request. */
public class ChatUserData {
    private final String agentLabel;
    private final Object value;
    private final boolean displayToAgent;
    private final String[] transcriptFields;

    public ChatUserData(String agentLabel, Object value, boolean displayToAgent, String[] transcriptFields) {
        this.agentLabel = agentLabel;
        this.value = value;
        this.displayToAgent = displayToAgent;
        this.transcriptFields = transcriptFields;
    }
}
