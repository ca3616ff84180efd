package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;

import mb.e_2;

import nb.a_2;

/**
 * Forwards to module.provideLenientObjectMapper, while the other mapper factory calls
 * module.provideObjectMapper.
 */
public final class DepApplicationModule_ProvidesObjectMapperFactory implements a_2 {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesObjectMapperFactory(DepApplicationModule module) {
    this.module = module;
  }

  public static DepApplicationModule_ProvidesObjectMapperFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesObjectMapperFactory(module);
  }

  public static ObjectMapper provideObjectMapper(DepApplicationModule module) {
    return (ObjectMapper) e_2.d(module.provideLenientObjectMapper());
  }

  @Override
  public ObjectMapper get() {
    return provideObjectMapper(module);
  }
}
