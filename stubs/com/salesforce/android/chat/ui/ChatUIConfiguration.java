/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.ui.model.QueueStyle;

public class ChatUIConfiguration {
    final ChatConfiguration chatConfiguration;
    final ChatEventListener chatEventListener;

    protected ChatUIConfiguration(Builder b) {
        chatConfiguration = b.chatConfiguration;
        chatEventListener = b.chatEventListener;
    }

    public ChatConfiguration getChatConfiguration() { return chatConfiguration; }

    public static class Builder {
        private ChatConfiguration chatConfiguration;
        private ChatEventListener chatEventListener;

        public Builder chatConfiguration(ChatConfiguration configuration) {
            chatConfiguration = configuration;
            return this;
        }

        /**
         * Ignored in this stub, as are the next two options; the chat SDK's builder keeps each for
         * its chat UI.
         */
        public Builder queueStyle(QueueStyle style) { return this; }

        public Builder defaultToMinimized(boolean minimized) { return this; }

        public Builder disablePreChatView(boolean disable) { return this; }

        public Builder chatEventListener(ChatEventListener listener) {
            chatEventListener = listener;
            return this;
        }

        public ChatUIConfiguration build() { return new ChatUIConfiguration(this); }
    }
}
