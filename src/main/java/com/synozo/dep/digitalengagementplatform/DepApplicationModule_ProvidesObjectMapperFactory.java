/*
 * Supplies the ObjectMapper produced by the module's provideLenientObjectMapper, taking only the
 * module.
 */
package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesObjectMapperFactory implements Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesObjectMapperFactory(DepApplicationModule module) {
    this.module = module;
  }

  public static DepApplicationModule_ProvidesObjectMapperFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesObjectMapperFactory(module);
  }

  /**
   * Delegates to provideLenientObjectMapper, whereas the ForgeRock mapper factory calls
   * provideObjectMapper. A null result throws NullPointerException.
   */
  public static ObjectMapper provideObjectMapper(DepApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLenientObjectMapper());
  }

  @Override
  public ObjectMapper get() {
    return provideObjectMapper(module);
  }
}
