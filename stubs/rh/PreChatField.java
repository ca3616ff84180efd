// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// a pre-chat value shown to the agent, the SDK's ChatUserData (stubs/com/salesforce/android/chat/core/model).
package rh;

import com.salesforce.android.chat.core.model.ChatUserData;

public final class PreChatField extends ChatUserData {
  public PreChatField(String label, String value) {
    super(label, value, true, new String[0]);
  }
}
