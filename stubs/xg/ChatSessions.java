// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// c(config).a() is the SDK's agent-availability check (ChatCore.configureAgentAvailability(config).check(),
// stubs/com/salesforce/android/chat/core); e() tells whether a chat started through sh.LocalChatClient is
// connected.
package xg;

import com.salesforce.android.chat.core.AgentAvailabilityClient;
import com.salesforce.android.chat.core.ChatCore;
import rh.AvailabilityState;
import sh.LocalChatClient;
import tj.ChatTask;

public final class ChatSessions {
  private final AgentAvailabilityClient client;

  private ChatSessions(AgentAvailabilityClient client) {
    this.client = client;
  }

  public static ChatSessions c(ChatSessionConfig config) {
    return new ChatSessions(ChatCore.configureAgentAvailability(config));
  }

  public static boolean e() {
    return LocalChatClient.isConnected();
  }

  public ChatTask a() {
    ChatTask task = new ChatTask();
    client.check().onResult((operation, state) -> task.setResult(new AvailabilityState(state.getStatus())));
    return task;
  }
}
