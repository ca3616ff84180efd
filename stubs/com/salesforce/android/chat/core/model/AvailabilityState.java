/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core.model;

/** Whether agents can take a chat. */
public class AvailabilityState {
    public enum Status { Unknown, AgentsAvailable, NoAgentsAvailable }

    private final Status status;

    public AvailabilityState(Status status) { this.status = status; }

    public Status getStatus() { return status; }
}
