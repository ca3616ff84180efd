// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's SessionStateListener (stubs/com/salesforce/android/chat/core), told in the RN module's types.
package xg;

import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatSessionState;
import rh.ChatEndReason;
import rh.SessionState;

public interface ChatSessionListener extends SessionStateListener {
  void onSessionStateChange(SessionState sessionState);

  void onSessionEnded(ChatEndReason chatEndReason);

  @Override
  default void onSessionStateChange(ChatSessionState state) {
    onSessionStateChange(new SessionState(state));
  }

  @Override
  default void onSessionEnded(com.salesforce.android.chat.core.model.ChatEndReason reason) {
    onSessionEnded(new ChatEndReason(reason));
  }
}
