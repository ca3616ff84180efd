package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowGeneralCareViewModel;

import mb.e_2;

import rc.g0_2;

public final class DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory implements nb.a_2 {
  private final DepApplicationModule module;

  private final nb.a_2 apiProvider;

  private final nb.a_2 dispatcherProvider;

  /**
   * The argument order matches the other find-care factories: API provider first, dispatcher
   * provider second. Both are nb.a_2, so a swap is caught only when get() casts their values.
   */
  public DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory(
      DepApplicationModule module, nb.a_2 apiProvider,
      nb.a_2 dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindCareNowGeneralCareViewModel get() {
    return provideFindCareNowGeneralCareViewModel(module, (FindCareNowApi) apiProvider.get(), (g0_2) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory create(
      DepApplicationModule module, nb.a_2 apiProvider,
      nb.a_2 dispatcherProvider) {
    return new DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static FindCareNowGeneralCareViewModel provideFindCareNowGeneralCareViewModel(
      DepApplicationModule module, FindCareNowApi api, g0_2 dispatcher) {
    return (FindCareNowGeneralCareViewModel) e_2.d(module.provideFindCareNowGeneralCareViewModel(api, dispatcher));
  }
}
