/*
 * Provides LiveChatApi to the Dagger graph from DepApplicationApiModule.provideLiveChatApi and a
 * Retrofit taken from retrofitProvider. The instance path (get) and the static path
 * (provideLiveChatApi) share one body. get only supplies the Retrofit and the module, and the
 * static method makes the call and checks the result.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesLiveChatApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesLiveChatApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveChatApi get() {
    // The raw provider's value is cast to Retrofit before the module sees it.
    return provideLiveChatApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesLiveChatApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesLiveChatApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static LiveChatApi provideLiveChatApi(DepApplicationApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideLiveChatApi(retrofit));
  }
}
