/*
 * Supplies a FindCareNowVirtualCareViewModel on request. It pulls a FindCareNowApi and a
 * CoroutineDispatcher from two injected providers and passes them, with the module, to the
 * module's provideFindCareNowVirtualCareViewModel. get() goes through the static method, so both
 * entry points apply the same null check.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowVirtualCareViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory implements Provider {
  private final DepApplicationModule module;

  private final Provider apiProvider;

  private final Provider dispatcherProvider;

  public DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory(
      DepApplicationModule module, Provider apiProvider,
      Provider dispatcherProvider) {
    this.module = module;

    this.apiProvider = apiProvider;

    this.dispatcherProvider = dispatcherProvider;
  }

  public static DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory create(
      DepApplicationModule module, Provider apiProvider,
      Provider dispatcherProvider) {
    return new DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
   * this method never hands back a null view model.
   */
  public static FindCareNowVirtualCareViewModel provideFindCareNowVirtualCareViewModel(
      DepApplicationModule module, FindCareNowApi api, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideFindCareNowVirtualCareViewModel(api, dispatcher));
  }

  @Override
  public FindCareNowVirtualCareViewModel get() {
    // Java evaluates arguments left to right, so the API provider is asked before the dispatcher.
    // The raw providers force these casts, which throw ClassCastException on a wrong type.
    return provideFindCareNowVirtualCareViewModel(module, (FindCareNowApi) apiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
