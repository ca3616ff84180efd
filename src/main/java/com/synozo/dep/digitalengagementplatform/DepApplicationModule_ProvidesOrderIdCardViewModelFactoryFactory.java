package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.idcard.apis.OrderIdCardApi;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.OrderIdCardViewModelFactory;

import mb.e_2;

import nb.a_2;

import rc.g0_2;

/**
 * Supplies OrderIdCardViewModelFactory from the order API and a dispatcher only. The ID card
 * factory, by contrast, also needs contact summary and feature-flag inputs.
 */
public final class DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 orderIdCardApiProvider;

  private final a_2 dispatcherProvider;

  public DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory(
      DepApplicationModule module, a_2 orderIdCardApiProvider,
      a_2 dispatcherProvider) {
    this.module = module;

    this.orderIdCardApiProvider = orderIdCardApiProvider;

    this.dispatcherProvider = dispatcherProvider;
  }

  public static DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory create(
      DepApplicationModule module, a_2 orderIdCardApiProvider,
      a_2 dispatcherProvider) {
    return new DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory(module, orderIdCardApiProvider, dispatcherProvider);
  }

  public static OrderIdCardViewModelFactory provideOrderIdCardViewModelFactory(
      DepApplicationModule module, OrderIdCardApi api, g0_2 dispatcher) {
    return (OrderIdCardViewModelFactory) e_2.d(module.provideOrderIdCardViewModelFactory(api, dispatcher));
  }

  @Override
  public OrderIdCardViewModelFactory get() {
    // Both sources are read fresh on each call, in argument order.
    return provideOrderIdCardViewModelFactory(module, (OrderIdCardApi) orderIdCardApiProvider.get(), (g0_2) dispatcherProvider.get());
  }
}
