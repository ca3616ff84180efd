package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory;

import mb.e_2;

import nb.a_2;

import rc.g0_2;

/**
 * Supplies IdCardViewModelFactory from four inputs: the ID card API, the contact summary API, a
 * dispatcher and LaunchDarklyManager.
 */
public final class DepApplicationModule_ProvidesIdCardViewModelFactoryFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 idCardApiProvider;

  private final a_2 contactSummaryApiProvider;

  private final a_2 dispatcherProvider;

  private final a_2 launchDarklyManagerProvider;

  /**
   * The constructor parameter order must match the casts in get(). Swapping two sources still
   * compiles but throws ClassCastException on the first get().
   */
  public DepApplicationModule_ProvidesIdCardViewModelFactoryFactory(DepApplicationModule module,
      a_2 idCardApiProvider,
      a_2 contactSummaryApiProvider,
      a_2 dispatcherProvider,
      a_2 launchDarklyManagerProvider) {
    this.module = module;

    this.idCardApiProvider = idCardApiProvider;

    this.contactSummaryApiProvider = contactSummaryApiProvider;

    this.dispatcherProvider = dispatcherProvider;

    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  public static DepApplicationModule_ProvidesIdCardViewModelFactoryFactory create(
      DepApplicationModule module, a_2 idCardApiProvider,
      a_2 contactSummaryApiProvider,
      a_2 dispatcherProvider,
      a_2 launchDarklyManagerProvider) {
    return new DepApplicationModule_ProvidesIdCardViewModelFactoryFactory(module, idCardApiProvider, contactSummaryApiProvider, dispatcherProvider, launchDarklyManagerProvider);
  }

  public static IdCardViewModelFactory provideIdCardViewModelFactory(DepApplicationModule module,
      IdCardApi api, ContactSummaryApi contactSummaryApi, g0_2 dispatcher,
      LaunchDarklyManager launchDarklyManager) {
    return (IdCardViewModelFactory) e_2.d(module.provideIdCardViewModelFactory(api, contactSummaryApi, dispatcher, launchDarklyManager));
  }

  @Override
  public IdCardViewModelFactory get() {
    // The four sources are read in argument order on every call.
    return provideIdCardViewModelFactory(module, (IdCardApi) idCardApiProvider.get(), (ContactSummaryApi) contactSummaryApiProvider.get(), (g0_2) dispatcherProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get());
  }
}
