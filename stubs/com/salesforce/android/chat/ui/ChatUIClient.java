/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.ui;

import android.app.Activity;
import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatSessionState;

public interface ChatUIClient {
    ChatSessionState getCurrentSessionState();

    ChatUIClient addSessionStateListener(SessionStateListener listener);

    ChatUIClient addSessionInfoListener(SessionInfoListener listener);

    ChatUIClient removeSessionStateListener(SessionStateListener listener);

    ChatUIClient removeSessionInfoListener(SessionInfoListener listener);

    void startChatSession(Activity activity);

    void endChatSession();

    void closeChatFeedUI();

    void closeMinimizedView();
}
