/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core.model;

public enum ChatEndReason { EndedByClient, EndedByAgent, NoAgentsAvailable, LiveAgentTimeout, NetworkError, Unknown }
