/*
 * Acts as a javax.inject provider of ViewModelFactory. Each get reads the class-to-provider map
 * from its own provider and wraps it in a new factory, so no factory instance is kept between
 * calls.
 */
package com.synozo.dep.digitalengagementplatform.injection;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a ViewModelFactory from a provider of the view-model class map.
 */
public final class ViewModelFactory_Factory implements Provider {
  private final Provider creatorsProvider;

  public ViewModelFactory_Factory(Provider creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance((Map) creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(Provider creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(Map creators) {
    return new ViewModelFactory(creators);
  }
}
