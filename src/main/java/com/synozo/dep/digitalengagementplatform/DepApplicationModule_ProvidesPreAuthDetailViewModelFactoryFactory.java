/*
 * Yields a PreAuthDetailViewModelFactory by pulling a PreAuthorizationDetailApi and a
 * CoroutineDispatcher from providers and passing them to the module's
 * providePreAuthDetailViewModelFactory. Both dependencies are resolved at each get() rather than
 * at construction. The result is null-checked before it is returned.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationDetailApi;
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel.PreAuthDetailViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory implements Provider {
  private final DepApplicationModule module;

  /**
   * get() casts this provider's value to PreAuthorizationDetailApi, so any other type fails with
   * ClassCastException.
   */
  private final Provider preAuthorizationDetailApiProvider;

  private final Provider dispatcherProvider;

  public DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory(
      DepApplicationModule module,
      Provider preAuthorizationDetailApiProvider,
      Provider dispatcherProvider) {
    this.module = module;

    this.preAuthorizationDetailApiProvider = preAuthorizationDetailApiProvider;

    this.dispatcherProvider = dispatcherProvider;
  }

  public static DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory create(
      DepApplicationModule module,
      Provider preAuthorizationDetailApiProvider,
      Provider dispatcherProvider) {
    return new DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory(module, preAuthorizationDetailApiProvider, dispatcherProvider);
  }

  /**
   * The API comes before the dispatcher, matching the module method. A null factory throws
   * NullPointerException through checkNotNullFromProvides.
   */
  public static PreAuthDetailViewModelFactory providePreAuthDetailViewModelFactory(
      DepApplicationModule module, PreAuthorizationDetailApi api,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.providePreAuthDetailViewModelFactory(api, dispatcher));
  }

  @Override
  public PreAuthDetailViewModelFactory get() {
    return providePreAuthDetailViewModelFactory(module, (PreAuthorizationDetailApi) preAuthorizationDetailApiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
