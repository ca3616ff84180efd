package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationApi;

import nb.a_2;

import rc.g0_2;

/**
 * Keeps providers in final fields so one factory can hand out a new view model on every get()
 * call.
 */
public final class PreAuthReferralSummaryViewModel_Factory implements a_2<PreAuthReferralSummaryViewModel> {
  private final a_2<PreAuthorizationApi> apiProvider;

  private final a_2<g0_2> dispatcherProvider;

  private final a_2<LaunchDarklyManager> launchDarklyManagerProvider;

  public PreAuthReferralSummaryViewModel_Factory(a_2<PreAuthorizationApi> apiProvider,
      a_2<g0_2> dispatcherProvider,
      a_2<LaunchDarklyManager> launchDarklyManagerProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  /**
   * Resolves all three providers on each call; no view model is reused between calls.
   */
  @Override
  public PreAuthReferralSummaryViewModel get() {
    return newInstance(apiProvider.get(), dispatcherProvider.get(), launchDarklyManagerProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static PreAuthReferralSummaryViewModel_Factory create(
      a_2<PreAuthorizationApi> apiProvider, a_2<g0_2> dispatcherProvider,
      a_2<LaunchDarklyManager> launchDarklyManagerProvider) {
    return new PreAuthReferralSummaryViewModel_Factory(apiProvider, dispatcherProvider, launchDarklyManagerProvider);
  }

  /**
   * Parameter order api, dispatcher, LaunchDarklyManager must match the view model constructor.
   */
  public static PreAuthReferralSummaryViewModel newInstance(PreAuthorizationApi api,
      g0_2 dispatcher, LaunchDarklyManager launchDarklyManager) {
    return new PreAuthReferralSummaryViewModel(api, dispatcher, launchDarklyManager);
  }
}
