/*
 * Builds a PreAuthReferralSummaryViewModelFactory from an API, a coroutine dispatcher and a
 * manager object, each taken from its own Provider. create makes an instance with the default
 * constructor and then sets the three Provider fields. get relies on those fields being set, so an
 * instance made with new rather than create holds null Providers. Calling get on it would then
 * throw a NullPointerException.
 */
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

  @Override
  public PreAuthReferralSummaryViewModelFactory get() {
    // Pulls a new value from each Provider on every call and passes them in the order the
    // constructor expects: API, dispatcher, manager.
    return newInstance(apiProvider.get(), dispatcherProvider.get(), launchDarklyManagerProvider.get());
  }

  public static PreAuthReferralSummaryViewModelFactory_Factory create(
      Provider<PreAuthorizationApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    PreAuthReferralSummaryViewModelFactory_Factory factory =
        new PreAuthReferralSummaryViewModelFactory_Factory();
    factory.apiProvider = apiProvider;
    factory.dispatcherProvider = dispatcherProvider;
    factory.launchDarklyManagerProvider = launchDarklyManagerProvider;
    return factory;
  }

  public static PreAuthReferralSummaryViewModelFactory newInstance(PreAuthorizationApi api,
      CoroutineDispatcher dispatcher, LaunchDarklyManager launchDarklyManager) {
    return new PreAuthReferralSummaryViewModelFactory(api, dispatcher, launchDarklyManager);
  }
}
