/*
 * Runs when the UI chat client has been created. It subscribes the module to the client's session
 * state and info callbacks, starts the chat in the module's current activity, resolves the start
 * promise and stores the client on the module so endChat can later end and unregister it.
 */
package com.synozo.livechat;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.facebook.react.bridge.Promise;

import kotlin.Unit;

import com.salesforce.android.chat.ui.ChatUIClient;

import com.salesforce.android.service.common.utilities.control.Async;

/**
 * Registers the module as listener on the started chat client, shows the chat
 * in the current activity and resolves the start promise.
 */
final class ChatStartedHandler extends Lambda implements Function2 {

    /**
     * Untyped Function2 entry point that casts its arguments and hands them to the typed invoke.
     */
    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((Async<?>) o1, (ChatUIClient) o2);
        return Unit.INSTANCE;
    }

    final ChatModule chatModule;
    final Promise chatResult;

    ChatStartedHandler(ChatModule chatModule, Promise chatResult) {
        super(2);
        this.chatModule = chatModule;
        this.chatResult = chatResult;
    }
    public final void invoke(Async<?> clientTask, ChatUIClient chatUIClient) {
        Intrinsics.checkNotNullParameter(chatUIClient, "chatUIClient");
        // Listeners are added before the session starts, so state changes from the start onward
        // reach the module's event forwarding.
        chatUIClient.addSessionStateListener(chatModule);
        chatUIClient.addSessionInfoListener(chatModule);
        chatUIClient.startChatSession(chatModule.currentActivity());
        chatResult.resolve("Chat Started");
        // Stored after the promise resolves, so a prompt endChat may still find no client yet.
        chatModule.localChatClient = chatUIClient;
    }
}
