package com.synozo.livechat;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.facebook.react.bridge.Promise;

import kotlin.Unit;

import sh.LocalChatClient;

import tj.ChatTask;

/**
 * Registers the module as listener on the started chat client, shows the chat
 * in the current activity and resolves the start promise.
 */
final class ChatStartedHandler extends Lambda implements Function2 {

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((ChatTask) o1, (LocalChatClient) o2);
        return Unit.INSTANCE;
    }

    final ChatModule chatModule;
    final Promise chatResult;

    ChatStartedHandler(ChatModule chatModule, Promise chatResult) {
        super(2);
        this.chatModule = chatModule;
        this.chatResult = chatResult;
    }
    /**
     * The module is registered on the client before the promise resolves. The field is written
     * last, so an endChat that runs earlier finds null and leaves this client running.
     */
    public final void invoke(ChatTask $this$l, LocalChatClient chatUIClient) {
        Intrinsics.checkNotNullParameter(chatUIClient, "chatUIClient");
        ChatModule client = chatModule;
        Promise chatResult = this.chatResult;
        chatUIClient.c(client);
        chatUIClient.e(client);
        chatUIClient.h(client.currentActivity());
        chatResult.resolve("Chat Started");
        client.localChatClient = chatUIClient;
    }
}
