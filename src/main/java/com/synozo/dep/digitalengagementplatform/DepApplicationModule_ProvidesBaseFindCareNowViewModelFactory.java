/*
 * Supplies a BaseFindCareNowViewModel from a FindCareNowApi and a CoroutineDispatcher. get() draws
 * one value from each provider, casts them, and passes them to the static
 * provideBaseFindCareNowViewModel, which calls the module and null-checks the result; that static
 * method can also be called directly with ready values.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.BaseFindCareNowViewModel;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider dispatcherProvider;

  /**
   * apiProvider must supply a FindCareNowApi and dispatcherProvider a CoroutineDispatcher, in that order. Both
   * are javax.inject.Provider, so a swap compiles and only breaks inside get() with a ClassCastException.
   */
  public DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory(DepApplicationModule module,
      javax.inject.Provider apiProvider, javax.inject.Provider dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BaseFindCareNowViewModel get() {
    // Each get() asks both providers again, API first and dispatcher second, so the view model
    // receives whatever those providers supply at that moment.
    return provideBaseFindCareNowViewModel(module, (FindCareNowApi) apiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory create(
      DepApplicationModule module, javax.inject.Provider apiProvider,
      javax.inject.Provider dispatcherProvider) {
    // create passes the providers through unchanged, in the same order as the constructor.
    return new DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static BaseFindCareNowViewModel provideBaseFindCareNowViewModel(DepApplicationModule module,
      FindCareNowApi api, CoroutineDispatcher dispatcher) {
    // A null view model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideBaseFindCareNowViewModel(api, dispatcher));
  }
}
