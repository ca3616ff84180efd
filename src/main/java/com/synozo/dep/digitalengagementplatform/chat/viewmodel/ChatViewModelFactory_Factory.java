/*
 * Builds a ChatViewModelFactory from a LiveChatApi and a CoroutineDispatcher. get pulls both from
 * the stored providers, and newInstance takes them directly.
 */
package com.synozo.dep.digitalengagementplatform.chat.viewmodel;

import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatViewModelFactory_Factory implements Provider {
  private Provider apiProvider;

  private Provider dispatcherProvider;

  public ChatViewModelFactory_Factory(Provider apiProvider, Provider dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChatViewModelFactory get() {
    // Each call asks both providers again and returns a new factory. A provider that yields
    // another type fails here with ClassCastException.
    return newInstance((LiveChatApi) this.apiProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
  }

  public static ChatViewModelFactory newInstance(LiveChatApi liveChatApi,
      CoroutineDispatcher dispatcher) {
    return new ChatViewModelFactory(liveChatApi, dispatcher);
  }
}
