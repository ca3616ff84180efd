/*
 * Provides an OrderIdCardViewModelFactory by pulling an OrderIdCardApi and a CoroutineDispatcher
 * from providers and forwarding them to the module's provideOrderIdCardViewModelFactory. The
 * static create and provide methods let callers build the factory or make a value directly. get()
 * always goes through the static method and its null check.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.idcard.apis.OrderIdCardApi;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.OrderIdCardViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory implements Provider {
  private final DepApplicationModule module;

  private final Provider orderIdCardApiProvider;

  private final Provider dispatcherProvider;

  public DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory(
      DepApplicationModule module, Provider orderIdCardApiProvider,
      Provider dispatcherProvider) {
    this.module = module;

    this.orderIdCardApiProvider = orderIdCardApiProvider;

    this.dispatcherProvider = dispatcherProvider;
  }

  public static DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory create(
      DepApplicationModule module, Provider orderIdCardApiProvider,
      Provider dispatcherProvider) {
    return new DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory(module, orderIdCardApiProvider, dispatcherProvider);
  }

  /**
   * A null from the module raises NullPointerException. The API argument comes first, matching the
   * module method.
   */
  public static OrderIdCardViewModelFactory provideOrderIdCardViewModelFactory(
      DepApplicationModule module, OrderIdCardApi api, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideOrderIdCardViewModelFactory(api, dispatcher));
  }

  @Override
  public OrderIdCardViewModelFactory get() {
    // Because the providers are raw, these casts are where a mis-bound dependency shows up, as
    // ClassCastException.
    return provideOrderIdCardViewModelFactory(module, (OrderIdCardApi) orderIdCardApiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
