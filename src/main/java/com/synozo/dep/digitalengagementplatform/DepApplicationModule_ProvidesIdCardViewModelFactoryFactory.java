/*
 * Builds an IdCardViewModelFactory from four dependencies: an IdCardApi, a ContactSummaryApi, a
 * CoroutineDispatcher and a LaunchDarklyManager. Each comes from its own provider at get() time.
 * The module's provideIdCardViewModelFactory receives them in that order, and the result is
 * null-checked before return. Because the provider calls wait until get(), a dependency is
 * resolved only when a factory is actually requested, and afresh on each request.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesIdCardViewModelFactoryFactory implements Provider {
  private final DepApplicationModule module;

  private final Provider idCardApiProvider;

  private final Provider contactSummaryApiProvider;

  private final Provider dispatcherProvider;

  private final Provider launchDarklyManagerProvider;

  public DepApplicationModule_ProvidesIdCardViewModelFactoryFactory(DepApplicationModule module,
      Provider idCardApiProvider,
      Provider contactSummaryApiProvider,
      Provider dispatcherProvider,
      Provider launchDarklyManagerProvider) {
    this.module = module;

    this.idCardApiProvider = idCardApiProvider;

    this.contactSummaryApiProvider = contactSummaryApiProvider;

    this.dispatcherProvider = dispatcherProvider;

    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  public static DepApplicationModule_ProvidesIdCardViewModelFactoryFactory create(
      DepApplicationModule module, Provider idCardApiProvider,
      Provider contactSummaryApiProvider,
      Provider dispatcherProvider,
      Provider launchDarklyManagerProvider) {
    return new DepApplicationModule_ProvidesIdCardViewModelFactoryFactory(module, idCardApiProvider, contactSummaryApiProvider, dispatcherProvider, launchDarklyManagerProvider);
  }

  /**
   * The parameter order matches the module method's argument order. A null factory from the module
   * throws NullPointerException.
   */
  public static IdCardViewModelFactory provideIdCardViewModelFactory(DepApplicationModule module,
      IdCardApi api, ContactSummaryApi contactSummaryApi, CoroutineDispatcher dispatcher,
      LaunchDarklyManager launchDarklyManager) {
    return Preconditions.checkNotNullFromProvides(module.provideIdCardViewModelFactory(api, contactSummaryApi, dispatcher, launchDarklyManager));
  }

  @Override
  public IdCardViewModelFactory get() {
    // Providers are queried left to right, the ID card API first and the LaunchDarklyManager last.
    // Because the providers are raw, each value is cast here, and a wrongly bound provider fails
    // with ClassCastException.
    return provideIdCardViewModelFactory(module, (IdCardApi) idCardApiProvider.get(), (ContactSummaryApi) contactSummaryApiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get());
  }
}
