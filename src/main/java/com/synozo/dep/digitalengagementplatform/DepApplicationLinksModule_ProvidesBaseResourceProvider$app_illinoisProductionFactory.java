package com.synozo.dep.digitalengagementplatform;

import android.content.Context;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;

import mb.e_2;

public final class DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory implements nb.a_2 {
  private final DepApplicationLinksModule module;

  private final nb.a_2 contextProvider;

  public DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory(
      DepApplicationLinksModule module, nb.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinksResourceProvider get() {
    return provideBaseResourceProvider(module, (Context) contextProvider.get());
  }

  public static DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory create(
      DepApplicationLinksModule module, nb.a_2 contextProvider) {
    return new DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory(module, contextProvider);
  }

  /**
   * This delegates to module.provideLinksResourceProvider, not to a method named for a base
   * resource provider. The Context is read from contextProvider on every get(), so each result is
   * built from whatever that provider returns at that moment.
   */
  public static LinksResourceProvider provideBaseResourceProvider(DepApplicationLinksModule module,
      Context context) {
    return (LinksResourceProvider) e_2.d(module.provideLinksResourceProvider(context));
  }
}
