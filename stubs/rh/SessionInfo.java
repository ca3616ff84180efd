// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// b() is the chat session's id.
package rh;

public final class SessionInfo {
  private final String sessionId;

  public SessionInfo(String sessionId) {
    this.sessionId = sessionId;
  }

  public String b() {
    return sessionId;
  }
}
