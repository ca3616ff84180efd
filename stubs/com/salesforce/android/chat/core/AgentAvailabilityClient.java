/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.utilities.control.Async;

/**
 * Checks agent availability. With no chat service here, a configuration that lacks any of its
 * four ids is Unknown; otherwise the number of agents online comes from the system property
 * "livechat.agents" (default 1).
 */
public class AgentAvailabilityClient {
    private final ChatConfiguration configuration;

    AgentAvailabilityClient(ChatConfiguration configuration) { this.configuration = configuration; }

    public Async<AvailabilityState> check() {
        AvailabilityState.Status status;
        if (isEmpty(configuration.getOrganizationId()) || isEmpty(configuration.getButtonId())
                || isEmpty(configuration.getDeploymentId()) || isEmpty(configuration.getLiveAgentPod())) {
            status = AvailabilityState.Status.Unknown;
        } else if (Integer.getInteger("livechat.agents", 1) > 0) {
            status = AvailabilityState.Status.AgentsAvailable;
        } else {
            status = AvailabilityState.Status.NoAgentsAvailable;
        }
        return Async.completed(new AvailabilityState(status));
    }

    private static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
