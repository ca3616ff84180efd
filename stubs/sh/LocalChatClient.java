// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's ChatUIClient (stubs/com/salesforce/android/chat/ui). c()/e() add session-state and
// session-info listeners, j()/i() remove them, h(activity) starts the chat, g() ends it.
package sh;

import android.app.Activity;
import com.salesforce.android.chat.core.model.ChatSessionState;
import com.salesforce.android.chat.ui.ChatUIClient;
import com.salesforce.android.chat.ui.internal.client.InternalChatUIClient;
import xg.ChatSessionListener;
import xg.ChatStateListener;

public final class LocalChatClient {
  private static volatile LocalChatClient started;

  private final ChatUIClient client;

  LocalChatClient(ChatUIClient client) {
    this.client = client;
  }

  public static boolean isConnected() {
    LocalChatClient last = started;
    return last != null && last.client.getCurrentSessionState() == ChatSessionState.Connected;
  }

  public void c(ChatSessionListener listener) {
    client.addSessionStateListener(listener);
  }

  public void e(ChatStateListener listener) {
    client.addSessionInfoListener(listener);
  }

  public void j(ChatSessionListener listener) {
    client.removeSessionStateListener(listener);
  }

  public void i(ChatStateListener listener) {
    client.removeSessionInfoListener(listener);
  }

  public void h(Activity activity) {
    started = this;
    client.startChatSession(activity);
  }

  public void g() {
    ((InternalChatUIClient) client).endChatSession();
  }
}
