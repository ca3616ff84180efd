// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's ChatUIConfiguration (stubs/com/salesforce/android/chat/ui). Builder: t() the session config,
// w() the queue style, u() start minimized, v() no pre-chat view, s() builds.
package sh;

import com.salesforce.android.chat.ui.ChatUIConfiguration;
import com.salesforce.android.chat.ui.model.QueueStyle;
import xg.ChatSessionConfig;

public final class UiChatConfig extends ChatUIConfiguration {
  private UiChatConfig(Builder b) {
    super(b);
  }

  public static final class Builder extends ChatUIConfiguration.Builder {
    public Builder t(ChatSessionConfig config) {
      chatConfiguration(config);
      return this;
    }

    public Builder w(QueueStyle style) {
      queueStyle(style);
      return this;
    }

    public Builder u(boolean minimized) {
      defaultToMinimized(minimized);
      return this;
    }

    public Builder v(boolean disablePreChat) {
      disablePreChatView(disablePreChat);
      return this;
    }

    public UiChatConfig s() {
      return new UiChatConfig(this);
    }
  }
}
