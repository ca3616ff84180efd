// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's ChatEndReason (stubs/com/salesforce/android/chat/core/model) as the RN module reads it.
package rh;

public final class ChatEndReason {
  private final com.salesforce.android.chat.core.model.ChatEndReason reason;

  public ChatEndReason(com.salesforce.android.chat.core.model.ChatEndReason reason) {
    this.reason = reason;
  }

  public String name() {
    return reason.name();
  }
}
