/*
 * Supplies a FindCareNowGeneralCareViewModel from a FindCareNowApi and a CoroutineDispatcher, in
 * the same pattern as the urgent-care and emergency-care factories beside it. get() pulls one
 * value from each provider, casts it, and hands both to the static
 * provideFindCareNowGeneralCareViewModel, which calls the module and null-checks the result.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowGeneralCareViewModel;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  /**
   * Read on every get(); its value must be a FindCareNowApi.
   */
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider dispatcherProvider;

  /**
   * The argument order matches the other find-care factories: API provider first, dispatcher
   * provider second. Both are javax.inject.Provider, so a swap is caught only when get() casts their values.
   */
  public DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory(
      DepApplicationModule module, javax.inject.Provider apiProvider,
      javax.inject.Provider dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindCareNowGeneralCareViewModel get() {
    // If apiProvider.get() throws, dispatcherProvider is never asked, because Java evaluates
    // arguments left to right.
    return provideFindCareNowGeneralCareViewModel(module, (FindCareNowApi) apiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory create(
      DepApplicationModule module, javax.inject.Provider apiProvider,
      javax.inject.Provider dispatcherProvider) {
    return new DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static FindCareNowGeneralCareViewModel provideFindCareNowGeneralCareViewModel(
      DepApplicationModule module, FindCareNowApi api, CoroutineDispatcher dispatcher) {
    // Direct callers with a ready API and dispatcher can use this method and get the same null
    // check as get().
    return Preconditions.checkNotNullFromProvides(module.provideFindCareNowGeneralCareViewModel(api, dispatcher));
  }
}
