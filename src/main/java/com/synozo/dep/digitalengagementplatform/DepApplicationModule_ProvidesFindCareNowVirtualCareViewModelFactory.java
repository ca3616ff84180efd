package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowVirtualCareViewModel;

import mb.e_2;

import nb.a_2;

import rc.g0_2;

/**
 * Supplies the virtual-care view model by passing the API and dispatcher to
 * module.provideFindCareNowVirtualCareViewModel. It holds nothing but the module and its two input
 * sources.
 */
public final class DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 apiProvider;

  private final a_2 dispatcherProvider;

  public DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory(
      DepApplicationModule module, a_2 apiProvider,
      a_2 dispatcherProvider) {
    this.module = module;

    this.apiProvider = apiProvider;

    this.dispatcherProvider = dispatcherProvider;
  }

  public static DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory create(
      DepApplicationModule module, a_2 apiProvider,
      a_2 dispatcherProvider) {
    return new DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static FindCareNowVirtualCareViewModel provideFindCareNowVirtualCareViewModel(
      DepApplicationModule module, FindCareNowApi api, g0_2 dispatcher) {
    return (FindCareNowVirtualCareViewModel) e_2.d(module.provideFindCareNowVirtualCareViewModel(api, dispatcher));
  }

  @Override
  public FindCareNowVirtualCareViewModel get() {
    // Each call reads both sources again and calls the module again, so this class keeps no
    // instance. The arguments are read from left to right.
    return provideFindCareNowVirtualCareViewModel(module, (FindCareNowApi) apiProvider.get(), (g0_2) dispatcherProvider.get());
  }
}
