// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
package xg;

import rh.ChatEndReason;
import rh.SessionState;

public interface ChatSessionListener {
  void onSessionStateChange(SessionState sessionState);

  void onSessionEnded(ChatEndReason chatEndReason);
}
