package com.synozo.dep.digitalengagementplatform.recovery.viewmodel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordApi;

import javax.inject.Provider;

public final class ForgetPasswordViewModelFactory_Factory implements Provider {
  private Provider forgotPasswordApiProvider;

  private Provider linksResourceProvider;

  private Provider objectMapperProvider;

  @Override
  public ForgetPasswordViewModelFactory get() {
    // Each call builds a new factory from fresh results of all three sources; a wrongly typed
    // result throws ClassCastException at the cast.
    return newInstance((ForgotPasswordApi) forgotPasswordApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (ObjectMapper) objectMapperProvider.get());
  }

  /**
   * Argument order must match the constructor.
   */
  public static ForgetPasswordViewModelFactory newInstance(ForgotPasswordApi forgotPasswordApi,
      LinksResourceProvider linksResourceProvider, ObjectMapper objectMapper) {
    return new ForgetPasswordViewModelFactory(forgotPasswordApi, linksResourceProvider, objectMapper);
  }
}
