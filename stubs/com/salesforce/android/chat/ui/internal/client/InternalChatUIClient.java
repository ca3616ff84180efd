/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.ui.internal.client;

import android.app.Activity;
import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionInfo;
import com.salesforce.android.chat.core.model.ChatSessionState;
import com.salesforce.android.chat.ui.ChatUIClient;
import com.salesforce.android.chat.ui.ChatUIConfiguration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A chat session with no agent behind it: starting it goes Connecting then Connected and hands
 * out a new session id; ending it goes Disconnected and reports the end to the listeners.
 */
public class InternalChatUIClient implements ChatUIClient {
    private static volatile InternalChatUIClient lastStarted;

    private final ChatUIConfiguration configuration;
    private final List<SessionStateListener> stateListeners = new ArrayList<>();
    private final List<SessionInfoListener> infoListeners = new ArrayList<>();
    private ChatSessionState state = ChatSessionState.Ready;
    private ChatSessionInfo sessionInfo;

    public InternalChatUIClient(ChatUIConfiguration configuration) { this.configuration = configuration; }

    public static boolean isSessionActive() {
        InternalChatUIClient last = lastStarted;
        return last != null && last.state == ChatSessionState.Connected;
    }

    @Override
    public ChatSessionState getCurrentSessionState() { return state; }

    @Override
    public ChatUIClient addSessionStateListener(SessionStateListener listener) {
        stateListeners.add(listener);
        return this;
    }

    @Override
    public ChatUIClient addSessionInfoListener(SessionInfoListener listener) {
        infoListeners.add(listener);
        if (sessionInfo != null) listener.onSessionInfoReceived(sessionInfo);
        return this;
    }

    @Override
    public ChatUIClient removeSessionStateListener(SessionStateListener listener) {
        stateListeners.remove(listener);
        return this;
    }

    @Override
    public ChatUIClient removeSessionInfoListener(SessionInfoListener listener) {
        infoListeners.remove(listener);
        return this;
    }

    /**
     * In this stub starting goes straight through Connecting to Connected with a locally made
     * session id and no network call, whereas the chat SDK reaches an agent through its live-agent
     * service.
     */
    @Override
    public void startChatSession(Activity activity) {
        lastStarted = this;
        moveTo(ChatSessionState.Connecting);
        sessionInfo = new ChatSessionInfo(UUID.randomUUID().toString());
        for (SessionInfoListener l : new ArrayList<>(infoListeners)) l.onSessionInfoReceived(sessionInfo);
        moveTo(ChatSessionState.Connected);
    }

    @Override
    public void endChatSession() {
        if (state == ChatSessionState.Disconnected || state == ChatSessionState.Ready) return;
        moveTo(ChatSessionState.Disconnected);
        for (SessionStateListener l : new ArrayList<>(stateListeners)) l.onSessionEnded(ChatEndReason.EndedByClient);
    }

    /**
     * Does nothing in this stub, as does closeMinimizedView; the chat SDK closes its chat views
     * here.
     */
    @Override
    public void closeChatFeedUI() { }

    @Override
    public void closeMinimizedView() { }

    private void moveTo(ChatSessionState next) {
        state = next;
        for (SessionStateListener l : new ArrayList<>(stateListeners)) l.onSessionStateChange(next);
    }
}
