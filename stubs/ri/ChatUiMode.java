// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the chat UI's queue style, the SDK's QueueStyle (stubs/com/salesforce/android/chat/ui/model).
package ri;

import com.salesforce.android.chat.ui.model.QueueStyle;

public final class ChatUiMode {
  public static final QueueStyle None = QueueStyle.None;

  private ChatUiMode() {
  }
}
