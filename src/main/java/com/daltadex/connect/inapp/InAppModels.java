/*
 * Data holders for structured in-app messages. A type enum maps to lower-case values and offers a
 * case-insensitive lookup. An abstract base holds the fields every message shares, and a form
 * message adds a data value and a content list and serializes through one shared parser.
 */
package com.daltadex.connect.inapp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.inapp.model.InAppContent;

/**
 * The structured in-app messages: a form ({@link ClientConfig}) or a generic message
 * ({@link DeviceContext}), with their common fields in {@link InAppMessage}.
 */
public final class InAppModels {
    private InAppModels() {
    }

    public enum MessageType {
        FORM,
        GENERIC;

        public String value() {
            // Locale.ROOT keeps the lower-casing the same on every device; for example, FORM
            // becomes "form" even under a Turkish locale.
            return name().toLowerCase(Locale.ROOT);
        }

        public static final class Companion {
            private Companion() {
            }

            /** The type whose value is {@code value}, ignoring case; null when none is. */
            public static MessageType fromValue(String value) {
                // Scans both constants in order. A null input matches none of them, because
                // equalsIgnoreCase returns false for null.
                for (MessageType type : values()) {
                    if (type.value().equalsIgnoreCase(value)) return type;
                }
                return null;
            }
        }
    }

    public abstract static class InAppMessage implements ParseResult {
        private String id;
        private String messageId;
        private MessageType type;
        private String content;
        private String timestamp;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getMessageId() { return messageId; }
        public void setMessageId(String messageId) { this.messageId = messageId; }
        @Override public MessageType getType() { return type; }
        public void setType(MessageType type) { this.type = type; }
        /**
         * Writes the same field as setType, so either setter can be used.
         */
        public void setMessageType(MessageType type) { this.type = type; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getTimestamp() { return timestamp; }
        public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    }

    /** A form message: its data value and its content fields. */
    public static final class ClientConfig extends InAppMessage {
        /**
         * A single parser instance is shared by every form message for its JSON conversion.
         */
        public static final ClientConfigParser helper = new ClientConfigParser();

        private String dataValue;
        /**
         * Starts as an empty list, so getContents returns a non-null list until setContents
         * replaces it.
         */
        private List<InAppContent> contents = new ArrayList<>();

        public String getDataValue() { return dataValue; }
        public void setDataValue(String dataValue) { this.dataValue = dataValue; }
        public List<InAppContent> getContents() { return contents; }
        public void setContents(List<InAppContent> contents) { this.contents = contents; }

        @Override
        public JSONObject toJson() {
            return helper.toJson(this);
        }
    }
}
