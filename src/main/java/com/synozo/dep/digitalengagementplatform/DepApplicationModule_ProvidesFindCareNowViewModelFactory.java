/*
 * Supplies a FindCareNowEmergencyCareViewModel by passing a FindCareNowApi and a
 * CoroutineDispatcher, each read from a provider on every get(), to the module's
 * provideFindCareNowEmergencyCareViewModel. The static method of the same name does the module
 * call and null check, so get() and direct callers share one path.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowEmergencyCareViewModel;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * This factory yields FindCareNowEmergencyCareViewModel through
 * module.provideFindCareNowEmergencyCareViewModel, even though its name has no emergency-care
 * part. Its providers take the FindCareNowApi first and the CoroutineDispatcher second.
 */
public final class DepApplicationModule_ProvidesFindCareNowViewModelFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  /**
   * Holds the FindCareNowApi source; nothing here checks it for null, so a null provider fails
   * only when get() runs.
   */
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider dispatcherProvider;

  public DepApplicationModule_ProvidesFindCareNowViewModelFactory(DepApplicationModule module,
      javax.inject.Provider apiProvider, javax.inject.Provider dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindCareNowEmergencyCareViewModel get() {
    // Both provider values are cast before the call, so a provider that yields the wrong type
    // fails here with ClassCastException before the module is reached.
    return provideFindCareNowEmergencyCareViewModel(module, (FindCareNowApi) apiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvidesFindCareNowViewModelFactory create(
      DepApplicationModule module, javax.inject.Provider apiProvider,
      javax.inject.Provider dispatcherProvider) {
    return new DepApplicationModule_ProvidesFindCareNowViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static FindCareNowEmergencyCareViewModel provideFindCareNowEmergencyCareViewModel(
      DepApplicationModule module, FindCareNowApi api, CoroutineDispatcher dispatcher) {
    // A null view model from the module is stopped here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFindCareNowEmergencyCareViewModel(api, dispatcher));
  }
}
