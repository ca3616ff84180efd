/*
 * Immutable holder for the four live-chat identifiers: they are set once in the constructor and
 * read through getters.
 */
package com.synozo.livechat;

/**
 * The live-chat deployment JavaScript names: agent pod, organisation, deployment and button ids.
 */
public final class ChatConfig {
    private final String liveAgentPod;
    private final String orgId;
    private final String deploymentId;
    private final String buttonId;

    /**
     * Values are stored as given, and null is not rejected.
     */
    public ChatConfig(String liveAgentPod, String orgId, String deploymentId, String buttonId) {
        this.liveAgentPod = liveAgentPod;
        this.orgId = orgId;
        this.deploymentId = deploymentId;
        this.buttonId = buttonId;
    }

    public String getLiveAgentPod() {
        return liveAgentPod;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public String getButtonId() {
        return buttonId;
    }
}
