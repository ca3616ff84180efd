/*
 * Produces PreAuthReferralSummaryViewModel instances from Providers of an API, a coroutine
 * dispatcher and a manager object. The Providers are stored once in final fields by the
 * constructor or by create. Each get call then reads one value from every Provider and hands them
 * to newInstance, which calls the view model's constructor. Whether two view models share
 * dependencies is decided by the Providers.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PreAuthReferralSummaryViewModel_Factory implements Provider<PreAuthReferralSummaryViewModel> {
  private final Provider<PreAuthorizationApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LaunchDarklyManager> launchDarklyManagerProvider;

  public PreAuthReferralSummaryViewModel_Factory(Provider<PreAuthorizationApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  @Override
  public PreAuthReferralSummaryViewModel get() {
    // Reads the three Providers afresh on every call, in the order the constructor takes them.
    return newInstance(apiProvider.get(), dispatcherProvider.get(), launchDarklyManagerProvider.get());
  }

  public static PreAuthReferralSummaryViewModel_Factory create(
      Provider<PreAuthorizationApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    return new PreAuthReferralSummaryViewModel_Factory(apiProvider, dispatcherProvider, launchDarklyManagerProvider);
  }

  /**
   * Static, so callers holding resolved values can skip Providers; the argument order must match
   * the constructor.
   */
  public static PreAuthReferralSummaryViewModel newInstance(PreAuthorizationApi api,
      CoroutineDispatcher dispatcher, LaunchDarklyManager launchDarklyManager) {
    return new PreAuthReferralSummaryViewModel(api, dispatcher, launchDarklyManager);
  }
}
