// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
// The chat deployment to reach and what the visitor brings: c() pre-chat fields, b() entities, d() name,
// a() builds.
package xg;

import java.util.Collections;
import java.util.List;
import rh.ChatEntity;
import rh.PreChatField;

public final class ChatSessionConfig {
  public final String orgId;
  public final String buttonId;
  public final String deploymentId;
  public final String liveAgentPod;
  public final List<? extends PreChatField> preChatFields;
  public final List<? extends ChatEntity> chatEntities;
  public final String visitorName;

  private ChatSessionConfig(Builder b) {
    orgId = b.orgId;
    buttonId = b.buttonId;
    deploymentId = b.deploymentId;
    liveAgentPod = b.liveAgentPod;
    preChatFields = b.preChatFields;
    chatEntities = b.chatEntities;
    visitorName = b.visitorName;
  }

  public static final class Builder {
    private final String orgId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private List<? extends PreChatField> preChatFields = Collections.emptyList();
    private List<? extends ChatEntity> chatEntities = Collections.emptyList();
    private String visitorName;

    public Builder(String orgId, String buttonId, String deploymentId, String liveAgentPod) {
      this.orgId = orgId;
      this.buttonId = buttonId;
      this.deploymentId = deploymentId;
      this.liveAgentPod = liveAgentPod;
    }

    public Builder c(List<? extends PreChatField> fields) {
      preChatFields = fields;
      return this;
    }

    public Builder b(List<? extends ChatEntity> entities) {
      chatEntities = entities;
      return this;
    }

    public Builder d(String name) {
      visitorName = name;
      return this;
    }

    public ChatSessionConfig a() {
      return new ChatSessionConfig(this);
    }
  }
}
