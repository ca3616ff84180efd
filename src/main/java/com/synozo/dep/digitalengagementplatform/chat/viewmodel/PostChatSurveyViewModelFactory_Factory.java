/*
 * Builds a PostChatSurveyViewModelFactory from a LiveChatApi and a CoroutineDispatcher. get draws
 * both from its providers, and newInstance accepts ready values.
 */
package com.synozo.dep.digitalengagementplatform.chat.viewmodel;

import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostChatSurveyViewModelFactory_Factory implements Provider {
  private Provider apiProvider;

  private Provider dispatcherProvider;

  public PostChatSurveyViewModelFactory_Factory(Provider apiProvider, Provider dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostChatSurveyViewModelFactory get() {
    // The api comes first and the dispatcher second, matching the newInstance order. Each call
    // returns a fresh factory built from newly fetched values.
    return newInstance((LiveChatApi) this.apiProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
  }

  public static PostChatSurveyViewModelFactory newInstance(LiveChatApi liveChatApi,
      CoroutineDispatcher dispatcher) {
    return new PostChatSurveyViewModelFactory(liveChatApi, dispatcher);
  }
}
