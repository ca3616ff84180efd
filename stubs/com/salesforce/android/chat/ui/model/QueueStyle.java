/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.ui.model;

public enum QueueStyle { None, Position, EstimatedWaitTime }
