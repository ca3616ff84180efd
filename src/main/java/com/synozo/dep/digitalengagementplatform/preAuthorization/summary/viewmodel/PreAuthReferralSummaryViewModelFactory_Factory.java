package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PreAuthReferralSummaryViewModelFactory_Factory implements
    Provider<PreAuthReferralSummaryViewModelFactory> {
  private Provider<PreAuthorizationApi> apiProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<LaunchDarklyManager> launchDarklyManagerProvider;

  /**
   * Order here is api, dispatcher, then LaunchDarklyManager, unlike the pharmacy factories; it
   * must match newInstance.
   */
  @Override
  public PreAuthReferralSummaryViewModelFactory get() {
    return newInstance(apiProvider.get(), dispatcherProvider.get(), launchDarklyManagerProvider.get());
  }

  /**
   * Static, so callers holding resolved values can skip the providers.
   */
  public static PreAuthReferralSummaryViewModelFactory newInstance(PreAuthorizationApi api,
      CoroutineDispatcher dispatcher, LaunchDarklyManager launchDarklyManager) {
    return new PreAuthReferralSummaryViewModelFactory(api, dispatcher, launchDarklyManager);
  }
}
