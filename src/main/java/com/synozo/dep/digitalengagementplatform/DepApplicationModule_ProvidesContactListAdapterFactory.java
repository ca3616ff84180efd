/*
 * Supplies a ContactListAdapter from the module's provideContactListAdapter, with no inputs beyond
 * the module itself.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.contact.ContactListAdapter;

import dagger.internal.Preconditions;

public final class DepApplicationModule_ProvidesContactListAdapterFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesContactListAdapterFactory(DepApplicationModule module) {
    this.module = module;
  }

  @Override
  public ContactListAdapter get() {
    // No instance is cached here, so every get() returns whatever the module hands back on that
    // call, fresh or shared as the module decides.
    return provideContactListAdapter(module);
  }

  public static DepApplicationModule_ProvidesContactListAdapterFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesContactListAdapterFactory(module);
  }

  public static ContactListAdapter provideContactListAdapter(DepApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContactListAdapter());
  }
}
