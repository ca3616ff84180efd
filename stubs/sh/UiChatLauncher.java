// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// a(config).b(context) is the SDK's ChatUI.configure(config).createClient(context)
// (stubs/com/salesforce/android/chat/ui); it fails when no session is configured.
package sh;

import android.content.Context;
import com.salesforce.android.chat.ui.ChatUI;
import com.salesforce.android.chat.ui.ChatUIClient;
import tj.ChatTask;

public final class UiChatLauncher {
  private final UiChatConfig config;

  private UiChatLauncher(UiChatConfig config) {
    this.config = config;
  }

  public static UiChatLauncher a(UiChatConfig config) {
    return new UiChatLauncher(config);
  }

  public ChatTask b(Context context) {
    if (config.getChatConfiguration() == null) {
      return ChatTask.failed(new IllegalStateException("No chat session configured"));
    }
    ChatTask task = new ChatTask();
    ChatUI.configure(config).createClient(context)
        .onResult((operation, client) -> task.setResult(new LocalChatClient(client)));
    return task;
  }
}
