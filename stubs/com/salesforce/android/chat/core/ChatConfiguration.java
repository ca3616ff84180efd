/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Where a chat goes (organisation, button, deployment, pod) and what it sends. */
public class ChatConfiguration {
    private final String orgId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private final List<ChatUserData> userData;
    private final List<ChatEntity> entities;
    private final String visitorName;

    protected ChatConfiguration(Builder b) {
        orgId = b.orgId;
        buttonId = b.buttonId;
        deploymentId = b.deploymentId;
        liveAgentPod = b.liveAgentPod;
        userData = b.userData;
        entities = b.entities;
        visitorName = b.visitorName;
    }

    public String getOrganizationId() { return orgId; }

    public String getButtonId() { return buttonId; }

    public String getDeploymentId() { return deploymentId; }

    public String getLiveAgentPod() { return liveAgentPod; }

    public static class Builder {
        private final String orgId;
        private final String buttonId;
        private final String deploymentId;
        private final String liveAgentPod;
        private List<ChatUserData> userData = Collections.emptyList();
        private List<ChatEntity> entities = Collections.emptyList();
        private String visitorName;

        public Builder(String orgId, String buttonId, String deploymentId, String liveAgentPod) {
            this.orgId = orgId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.liveAgentPod = liveAgentPod;
        }

        public Builder chatUserData(ChatUserData... data) {
            userData = Arrays.asList(data);
            return this;
        }

        public Builder chatUserData(List<? extends ChatUserData> data) {
            return chatUserData(data.toArray(new ChatUserData[0]));
        }

        public Builder chatEntities(ChatEntity... chatEntities) {
            entities = Arrays.asList(chatEntities);
            return this;
        }

        public Builder chatEntities(List<? extends ChatEntity> chatEntities) {
            return chatEntities(chatEntities.toArray(new ChatEntity[0]));
        }

        public Builder visitorName(String name) {
            visitorName = name;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
