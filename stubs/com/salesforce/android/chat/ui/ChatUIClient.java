/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.ui;

import androidx.fragment.app.FragmentActivity;
import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatSessionState;

public interface ChatUIClient {
    ChatSessionState getCurrentSessionState();

    ChatUIClient addSessionStateListener(SessionStateListener listener);

    ChatUIClient addSessionInfoListener(SessionInfoListener listener);

    void startChatSession(FragmentActivity activity);

    void closeChatFeedUI();

    void closeMinimizedView();
}
