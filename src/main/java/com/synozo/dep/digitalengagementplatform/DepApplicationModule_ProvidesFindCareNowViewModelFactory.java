package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowEmergencyCareViewModel;

import mb.e_2;

import rc.g0_2;

/**
 * This factory yields FindCareNowEmergencyCareViewModel through
 * module.provideFindCareNowEmergencyCareViewModel, even though its name has no emergency-care
 * part. Its providers take the FindCareNowApi first and the g0_2 second.
 */
public final class DepApplicationModule_ProvidesFindCareNowViewModelFactory implements nb.a_2 {
  private final DepApplicationModule module;

  private final nb.a_2 apiProvider;

  private final nb.a_2 dispatcherProvider;

  public DepApplicationModule_ProvidesFindCareNowViewModelFactory(DepApplicationModule module,
      nb.a_2 apiProvider, nb.a_2 dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindCareNowEmergencyCareViewModel get() {
    return provideFindCareNowEmergencyCareViewModel(module, (FindCareNowApi) apiProvider.get(), (g0_2) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvidesFindCareNowViewModelFactory create(
      DepApplicationModule module, nb.a_2 apiProvider,
      nb.a_2 dispatcherProvider) {
    return new DepApplicationModule_ProvidesFindCareNowViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static FindCareNowEmergencyCareViewModel provideFindCareNowEmergencyCareViewModel(
      DepApplicationModule module, FindCareNowApi api, g0_2 dispatcher) {
    return (FindCareNowEmergencyCareViewModel) e_2.d(module.provideFindCareNowEmergencyCareViewModel(api, dispatcher));
  }
}
