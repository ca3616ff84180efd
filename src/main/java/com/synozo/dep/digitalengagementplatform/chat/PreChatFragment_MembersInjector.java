/*
 * Sets a PreChatFragment's chatViewModelFactory field directly, the same way ChatActivity receives
 * its factory.
 */
package com.synozo.dep.digitalengagementplatform.chat;

import com.synozo.dep.digitalengagementplatform.chat.viewmodel.ChatViewModelFactory;

public final class PreChatFragment_MembersInjector {
  public static void injectChatViewModelFactory(PreChatFragment instance, ChatViewModelFactory factory) {
    instance.chatViewModelFactory = factory;
  }
}
