// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// Chat services are not rebuilt: c(config).a() checks a deployment's availability, which is Unknown when
// the configuration does not name a complete deployment and AgentsAvailable otherwise; e() tells whether
// a chat session is running.
package xg;

import rh.AvailabilityState;
import tj.ChatTask;

public final class ChatSessions {
  static volatile boolean active;

  private final ChatSessionConfig config;

  private ChatSessions(ChatSessionConfig config) {
    this.config = config;
  }

  public static ChatSessions c(ChatSessionConfig config) {
    return new ChatSessions(config);
  }

  public static boolean e() {
    return active;
  }

  public static void setActive(boolean running) {
    active = running;
  }

  public ChatTask a() {
    boolean complete = !isBlank(config.orgId) && !isBlank(config.buttonId)
        && !isBlank(config.deploymentId) && !isBlank(config.liveAgentPod);
    return ChatTask.succeeded(new AvailabilityState(
        complete ? AvailabilityState.Status.AgentsAvailable : AvailabilityState.Status.Unknown));
  }

  private static boolean isBlank(String s) {
    return s == null || s.trim().isEmpty();
  }
}
