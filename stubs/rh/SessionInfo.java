// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's ChatSessionInfo (stubs/com/salesforce/android/chat/core/model); b() is the session id.
package rh;

import com.salesforce.android.chat.core.model.ChatSessionInfo;

public final class SessionInfo extends ChatSessionInfo {
  public SessionInfo(String sessionId) {
    super(sessionId);
  }

  public String b() {
    return getSessionId();
  }
}
