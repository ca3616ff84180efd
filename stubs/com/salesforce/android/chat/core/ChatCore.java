/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.ui.internal.client.InternalChatUIClient;

public final class ChatCore {
    private ChatCore() { }

    public static AgentAvailabilityClient configureAgentAvailability(ChatConfiguration configuration) {
        return new AgentAvailabilityClient(configuration);
    }

    /** Whether the chat session last started through a chat UI client is connected. */
    public static boolean isSessionActive() {
        return InternalChatUIClient.isSessionActive();
    }
}
