/*
 * Hands out the ObjectMapper built by the module's provideObjectMapper, with no inputs besides the
 * module itself.
 */
package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesForgeRockObjectMapperFactory implements Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesForgeRockObjectMapperFactory(DepApplicationModule module) {
    this.module = module;
  }

  public static DepApplicationModule_ProvidesForgeRockObjectMapperFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesForgeRockObjectMapperFactory(module);
  }

  /**
   * This path calls provideObjectMapper, while the plain object-mapper factory calls
   * provideLenientObjectMapper, so the two bindings come from different module methods. A null
   * result throws.
   */
  public static ObjectMapper provideForgeRockObjectMapper(DepApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideObjectMapper());
  }

  @Override
  public ObjectMapper get() {
    return provideForgeRockObjectMapper(module);
  }
}
