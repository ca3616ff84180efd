package com.synozo.dep.digitalengagementplatform.chat.viewmodel;

import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi;

import nb.a_2;

import rc.g0_2;

public final class ChatViewModelFactory_Factory implements a_2 {
  private a_2 apiProvider;

  private a_2 dispatcherProvider;

  /**
   * Every call builds a new ChatViewModelFactory; the API value is fetched before the dispatcher,
   * and a wrongly typed value fails its cast.
   */
  @Override
  public ChatViewModelFactory get() {
    return newInstance((LiveChatApi) this.apiProvider.get(), (g0_2) this.dispatcherProvider.get());
  }

  public static ChatViewModelFactory newInstance(LiveChatApi liveChatApi,
      g0_2 dispatcher) {
    return new ChatViewModelFactory(liveChatApi, dispatcher);
  }
}
