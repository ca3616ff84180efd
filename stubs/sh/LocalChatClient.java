// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// A started chat: c()/e() add session and state listeners, j()/i() remove them, h(activity) shows the
// chat (the session is then connected and gets an id), g() ends it.
package sh;

import android.app.Activity;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import rh.ChatEndReason;
import rh.SessionInfo;
import rh.SessionState;
import xg.ChatSessionListener;
import xg.ChatSessions;
import xg.ChatStateListener;

public final class LocalChatClient {
  private final UiChatConfig config;
  private final CopyOnWriteArrayList<ChatSessionListener> sessionListeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<ChatStateListener> stateListeners = new CopyOnWriteArrayList<>();

  LocalChatClient(UiChatConfig config) {
    this.config = config;
  }

  public void c(ChatSessionListener listener) {
    sessionListeners.add(listener);
  }

  public void e(ChatStateListener listener) {
    stateListeners.add(listener);
  }

  public void j(ChatSessionListener listener) {
    sessionListeners.remove(listener);
  }

  public void i(ChatStateListener listener) {
    stateListeners.remove(listener);
  }

  public void h(Activity activity) {
    ChatSessions.setActive(true);
    for (ChatSessionListener l : sessionListeners) l.onSessionStateChange(SessionState.Connected);
    SessionInfo info = new SessionInfo(UUID.randomUUID().toString());
    for (ChatStateListener l : stateListeners) l.onSessionInfoReceived(info);
  }

  public void g() {
    if (!ChatSessions.e()) return;
    ChatSessions.setActive(false);
    for (ChatSessionListener l : sessionListeners) l.onSessionStateChange(SessionState.Disconnected);
    for (ChatSessionListener l : sessionListeners) l.onSessionEnded(ChatEndReason.EndedByClient);
  }
}
