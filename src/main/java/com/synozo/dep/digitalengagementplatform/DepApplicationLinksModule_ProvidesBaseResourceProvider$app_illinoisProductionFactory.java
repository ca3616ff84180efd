/*
 * Supplies a LinksResourceProvider built from an Android Context: get() takes a Context from
 * contextProvider, passes it to the module's provideLinksResourceProvider, and returns the
 * non-null result. The factory and static method carry BaseResourceProvider in their names, while
 * the type produced is LinksResourceProvider.
 */
package com.synozo.dep.digitalengagementplatform;

import android.content.Context;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;

import dagger.internal.Preconditions;

public final class DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationLinksModule module;

  private final javax.inject.Provider contextProvider;

  public DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory(
      DepApplicationLinksModule module, javax.inject.Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinksResourceProvider get() {
    // The raw provider returns Object, so a provider that yields something other than a Context
    // fails here with ClassCastException.
    return provideBaseResourceProvider(module, (Context) contextProvider.get());
  }

  public static DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory create(
      DepApplicationLinksModule module, javax.inject.Provider contextProvider) {
    return new DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory(module, contextProvider);
  }

  public static LinksResourceProvider provideBaseResourceProvider(DepApplicationLinksModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideLinksResourceProvider(context));
  }
}
