/*
 * Creates ForgetPasswordViewModelFactory objects from three providers that supply a
 * ForgotPasswordApi, a LinksResourceProvider and a Jackson ObjectMapper. create() and the
 * constructor only keep the providers. get() draws one value from each provider in that order,
 * casts it and passes the values through newInstance to the constructor, so every get() returns a
 * new object.
 */
package com.synozo.dep.digitalengagementplatform.recovery.viewmodel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordApi;

import javax.inject.Provider;

public final class ForgetPasswordViewModelFactory_Factory implements Provider {
  private Provider forgotPasswordApiProvider;

  private Provider linksResourceProvider;

  private Provider objectMapperProvider;

  public ForgetPasswordViewModelFactory_Factory(Provider forgotPasswordApiProvider,
      Provider linksResourceProvider, Provider objectMapperProvider) {
    this.forgotPasswordApiProvider = forgotPasswordApiProvider;
    this.linksResourceProvider = linksResourceProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Does the same as the constructor and performs no validation, so a null provider only fails
   * when get() uses it.
   */
  public static ForgetPasswordViewModelFactory_Factory create(Provider forgotPasswordApiProvider,
      Provider linksResourceProvider, Provider objectMapperProvider) {
    return new ForgetPasswordViewModelFactory_Factory(forgotPasswordApiProvider, linksResourceProvider, objectMapperProvider);
  }

  @Override
  public ForgetPasswordViewModelFactory get() {
    // The casts are unchecked at compile time because the fields are raw Provider types, so a
    // provider of the wrong type throws ClassCastException here.
    return newInstance((ForgotPasswordApi) forgotPasswordApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (ObjectMapper) objectMapperProvider.get());
  }

  public static ForgetPasswordViewModelFactory newInstance(ForgotPasswordApi forgotPasswordApi,
      LinksResourceProvider linksResourceProvider, ObjectMapper objectMapper) {
    return new ForgetPasswordViewModelFactory(forgotPasswordApi, linksResourceProvider, objectMapper);
  }
}
