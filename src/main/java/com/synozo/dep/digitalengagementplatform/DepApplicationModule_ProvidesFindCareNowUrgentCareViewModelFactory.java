package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowUrgentCareViewModel;

import mb.e_2;

import rc.g0_2;

public final class DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory implements nb.a_2 {
  private final DepApplicationModule module;

  private final nb.a_2 apiProvider;

  private final nb.a_2 dispatcherProvider;

  public DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory(
      DepApplicationModule module, nb.a_2 apiProvider,
      nb.a_2 dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindCareNowUrgentCareViewModel get() {
    // Both providers are queried on every call and nothing is cached. Each get() therefore yields
    // whatever module.provideFindCareNowUrgentCareViewModel returns for fresh inputs.
    return provideFindCareNowUrgentCareViewModel(module, (FindCareNowApi) apiProvider.get(), (g0_2) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory create(
      DepApplicationModule module, nb.a_2 apiProvider,
      nb.a_2 dispatcherProvider) {
    return new DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static FindCareNowUrgentCareViewModel provideFindCareNowUrgentCareViewModel(
      DepApplicationModule module, FindCareNowApi api, g0_2 dispatcher) {
    return (FindCareNowUrgentCareViewModel) e_2.d(module.provideFindCareNowUrgentCareViewModel(api, dispatcher));
  }
}
