package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationApi;

import nb.a_2;

import rc.g0_2;

public final class PreAuthReferralSummaryViewModelFactory_Factory implements
    a_2<PreAuthReferralSummaryViewModelFactory> {
  private a_2<PreAuthorizationApi> apiProvider;

  private a_2<g0_2> dispatcherProvider;

  private a_2<LaunchDarklyManager> launchDarklyManagerProvider;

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
      g0_2 dispatcher, LaunchDarklyManager launchDarklyManager) {
    return new PreAuthReferralSummaryViewModelFactory(api, dispatcher, launchDarklyManager);
  }
}
