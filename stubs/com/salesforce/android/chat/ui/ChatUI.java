/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.chat.ui;

import android.content.Context;
import com.salesforce.android.chat.ui.internal.client.InternalChatUIClient;
import com.salesforce.android.service.common.utilities.control.Async;

public class ChatUI {
    private final ChatUIConfiguration configuration;

    private ChatUI(ChatUIConfiguration configuration) { this.configuration = configuration; }

    public static ChatUI configure(ChatUIConfiguration configuration) { return new ChatUI(configuration); }

    public Async<ChatUIClient> createClient(Context context) {
        return Async.completed(new InternalChatUIClient(configuration));
    }
}
