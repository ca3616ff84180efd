// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's SessionInfoListener (stubs/com/salesforce/android/chat/core), told in the RN module's types.
package xg;

import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.model.ChatSessionInfo;
import rh.SessionInfo;

public interface ChatStateListener extends SessionInfoListener {
  void onSessionInfoReceived(SessionInfo sessionInfo);

  @Override
  default void onSessionInfoReceived(ChatSessionInfo info) {
    onSessionInfoReceived(new SessionInfo(info.getSessionId()));
  }
}
