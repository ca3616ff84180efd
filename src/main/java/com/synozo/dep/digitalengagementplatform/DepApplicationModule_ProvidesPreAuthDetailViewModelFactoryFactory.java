package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationDetailApi;
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel.PreAuthDetailViewModelFactory;

import mb.e_2;

import nb.a_2;

import rc.g0_2;

/**
 * Supplies PreAuthDetailViewModelFactory from the pre-authorization detail API and a dispatcher,
 * via module.providePreAuthDetailViewModelFactory.
 */
public final class DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 preAuthorizationDetailApiProvider;

  private final a_2 dispatcherProvider;

  /**
   * The argument order fixes which source feeds the API cast and which feeds the dispatcher cast
   * in get(). A swap fails only at runtime.
   */
  public DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory(
      DepApplicationModule module,
      a_2 preAuthorizationDetailApiProvider,
      a_2 dispatcherProvider) {
    this.module = module;

    this.preAuthorizationDetailApiProvider = preAuthorizationDetailApiProvider;

    this.dispatcherProvider = dispatcherProvider;
  }

  public static DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory create(
      DepApplicationModule module,
      a_2 preAuthorizationDetailApiProvider,
      a_2 dispatcherProvider) {
    return new DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory(module, preAuthorizationDetailApiProvider, dispatcherProvider);
  }

  public static PreAuthDetailViewModelFactory providePreAuthDetailViewModelFactory(
      DepApplicationModule module, PreAuthorizationDetailApi api,
      g0_2 dispatcher) {
    return (PreAuthDetailViewModelFactory) e_2.d(module.providePreAuthDetailViewModelFactory(api, dispatcher));
  }

  @Override
  public PreAuthDetailViewModelFactory get() {
    return providePreAuthDetailViewModelFactory(module, (PreAuthorizationDetailApi) preAuthorizationDetailApiProvider.get(), (g0_2) dispatcherProvider.get());
  }
}
