/*
 * Supplies a FindCareNowUrgentCareViewModel built by the module from a FindCareNowApi and a
 * CoroutineDispatcher. The constructor and create store the two providers, get() reads and casts
 * one value from each on every call, and the static provideFindCareNowUrgentCareViewModel makes
 * the module call and throws NullPointerException on a null result.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowUrgentCareViewModel;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  private final javax.inject.Provider apiProvider;

  /**
   * Must be given second; its value is cast to CoroutineDispatcher, so a swapped argument order
   * compiles but fails at get() with ClassCastException.
   */
  private final javax.inject.Provider dispatcherProvider;

  public DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory(
      DepApplicationModule module, javax.inject.Provider apiProvider,
      javax.inject.Provider dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindCareNowUrgentCareViewModel get() {
    return provideFindCareNowUrgentCareViewModel(module, (FindCareNowApi) apiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory create(
      DepApplicationModule module, javax.inject.Provider apiProvider,
      javax.inject.Provider dispatcherProvider) {
    return new DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static FindCareNowUrgentCareViewModel provideFindCareNowUrgentCareViewModel(
      DepApplicationModule module, FindCareNowApi api, CoroutineDispatcher dispatcher) {
    // No state is kept, so the result depends only on the module and the two arguments passed.
    return Preconditions.checkNotNullFromProvides(module.provideFindCareNowUrgentCareViewModel(api, dispatcher));
  }
}
