// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// a(config).b(context) starts the chat UI client for a configuration.
package sh;

import android.content.Context;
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
    if (config.sessionConfig == null) {
      return ChatTask.failed(new IllegalStateException("No chat session configured"));
    }
    return ChatTask.succeeded(new LocalChatClient(config));
  }
}
