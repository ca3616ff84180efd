/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.List;

/** A record created with the chat, made of entity fields. */
public class ChatEntity {
    private final String name;
    private final String transcriptField;
    private final List<ChatEntityField> fields;

    protected ChatEntity(String name, String transcriptField, List<ChatEntityField> fields) {
        this.name = name;
        this.transcriptField = transcriptField;
        this.fields = fields;
    }

    public static class Builder {
        private final List<ChatEntityField> fields = new ArrayList<>();
        private String transcriptField;

        public Builder addChatEntityField(ChatEntityField field) {
            fields.add(field);
            return this;
        }

        public Builder linkToTranscriptField(String field) {
            transcriptField = field;
            return this;
        }

        public ChatEntity build(String name) {
            return new ChatEntity(name, transcriptField, fields);
        }
    }
}
