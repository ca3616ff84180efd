// Stand-in for the live-chat SDK (not served here), under the obfuscated name the RN module calls:
// the SDK's ChatConfiguration (stubs/com/salesforce/android/chat/core). Builder: c() pre-chat fields,
// b() entities, d() visitor name, a() builds.
package xg;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.ChatUserData;
import java.util.List;
import rh.ChatEntity;
import rh.PreChatField;

public final class ChatSessionConfig extends ChatConfiguration {
  private ChatSessionConfig(Builder b) {
    super(b);
  }

  public static final class Builder extends ChatConfiguration.Builder {
    public Builder(String orgId, String buttonId, String deploymentId, String liveAgentPod) {
      super(orgId, buttonId, deploymentId, liveAgentPod);
    }

    public Builder c(List<? extends PreChatField> fields) {
      chatUserData(fields.toArray(new ChatUserData[0]));
      return this;
    }

    public Builder b(List<? extends ChatEntity> entities) {
      chatEntities(entities.toArray(new ChatEntity[0]));
      return this;
    }

    public Builder d(String name) {
      visitorName(name);
      return this;
    }

    public ChatSessionConfig a() {
      return new ChatSessionConfig(this);
    }
  }
}
