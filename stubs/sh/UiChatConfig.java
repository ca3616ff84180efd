// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// The chat UI to launch: t() the session config, w() the UI mode, u()/v() two display flags, s() builds.
package sh;

import ri.ChatUiMode;
import xg.ChatSessionConfig;

public final class UiChatConfig {
  public final ChatSessionConfig sessionConfig;
  public final ChatUiMode uiMode;
  public final boolean first;
  public final boolean second;

  private UiChatConfig(Builder b) {
    sessionConfig = b.sessionConfig;
    uiMode = b.uiMode;
    first = b.first;
    second = b.second;
  }

  public static final class Builder {
    private ChatSessionConfig sessionConfig;
    private ChatUiMode uiMode = ChatUiMode.None;
    private boolean first;
    private boolean second;

    public Builder t(ChatSessionConfig config) {
      sessionConfig = config;
      return this;
    }

    public Builder w(ChatUiMode mode) {
      uiMode = mode;
      return this;
    }

    public Builder u(boolean value) {
      first = value;
      return this;
    }

    public Builder v(boolean value) {
      second = value;
      return this;
    }

    public UiChatConfig s() {
      return new UiChatConfig(this);
    }
  }
}
