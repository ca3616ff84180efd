/*
 * Hands a ChatViewModelFactory to a ChatActivity by writing it straight into that activity's
 * field.
 */
package com.synozo.dep.digitalengagementplatform.chat;

import com.synozo.dep.digitalengagementplatform.chat.viewmodel.ChatViewModelFactory;

public final class ChatActivity_MembersInjector {
  public static void injectChatViewModelFactory(ChatActivity instance, ChatViewModelFactory factory) {
    instance.chatViewModelFactory = factory;
  }
}
