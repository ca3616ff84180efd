package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.BaseFindCareNowViewModel;

import mb.e_2;

import rc.g0_2;

public final class DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory implements nb.a_2 {
  private final DepApplicationModule module;

  private final nb.a_2 apiProvider;

  private final nb.a_2 dispatcherProvider;

  /**
   * apiProvider must supply a FindCareNowApi and dispatcherProvider a g0_2, in that order. Both
   * are nb.a_2, so a swap compiles and only breaks inside get() with a ClassCastException.
   */
  public DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory(DepApplicationModule module,
      nb.a_2 apiProvider, nb.a_2 dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BaseFindCareNowViewModel get() {
    return provideBaseFindCareNowViewModel(module, (FindCareNowApi) apiProvider.get(), (g0_2) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory create(
      DepApplicationModule module, nb.a_2 apiProvider,
      nb.a_2 dispatcherProvider) {
    return new DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory(module, apiProvider, dispatcherProvider);
  }

  public static BaseFindCareNowViewModel provideBaseFindCareNowViewModel(DepApplicationModule module,
      FindCareNowApi api, g0_2 dispatcher) {
    return (BaseFindCareNowViewModel) e_2.d(module.provideBaseFindCareNowViewModel(api, dispatcher));
  }
}
