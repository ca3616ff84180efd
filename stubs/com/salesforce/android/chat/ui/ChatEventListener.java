/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.model.AgentInformation;
import com.salesforce.android.chat.core.model.ChatFooterMenu;
import com.salesforce.android.chat.core.model.ChatMessage;
import com.salesforce.android.chat.core.model.ChatWindowButtonMenu;
import com.salesforce.android.chat.core.model.ChatWindowMenu;

public interface ChatEventListener {
    void didReceiveMessage(ChatMessage message);

    void didSelectFooterMenuItem(ChatFooterMenu.MenuItem menuItem);

    void processedOutgoingMessage(String message);

    void agentIsTyping(boolean isTyping);

    void didSelectMenuItem(ChatWindowMenu.MenuItem menuItem);

    void didSelectButtonItem(ChatWindowButtonMenu.Button button);

    void agentJoined(AgentInformation agentInformation);

    void transferToButtonInitiated();
}
