package com.synozo.dep.digitalengagementplatform.chat.viewmodel;

import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi;

import nb.a_2;

import rc.g0_2;

public final class PostChatSurveyViewModelFactory_Factory implements a_2 {
  private a_2 apiProvider;

  private a_2 dispatcherProvider;

  @Override
  public PostChatSurveyViewModelFactory get() {
    return newInstance((LiveChatApi) this.apiProvider.get(), (g0_2) this.dispatcherProvider.get());
  }

  public static PostChatSurveyViewModelFactory newInstance(LiveChatApi liveChatApi,
      g0_2 dispatcher) {
    return new PostChatSurveyViewModelFactory(liveChatApi, dispatcher);
  }
}
