// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's ChatSessionState (stubs/com/salesforce/android/chat/core/model) as the RN module reads it.
package rh;

import com.salesforce.android.chat.core.model.ChatSessionState;

public final class SessionState {
  private final ChatSessionState state;

  public SessionState(ChatSessionState state) {
    this.state = state;
  }

  public String name() {
    return state.name();
  }
}
