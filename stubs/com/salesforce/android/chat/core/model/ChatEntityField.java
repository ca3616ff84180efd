/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core.model;

/** A record field filled from a chat user data value. */
public class ChatEntityField {
    private final String fieldName;
    private final ChatUserData userData;

    ChatEntityField(String fieldName, ChatUserData userData) {
        this.fieldName = fieldName;
        this.userData = userData;
    }

    public static class Builder {
        public ChatEntityField build(String fieldName, ChatUserData userData) {
            return new ChatEntityField(fieldName, userData);
        }
    }
}
