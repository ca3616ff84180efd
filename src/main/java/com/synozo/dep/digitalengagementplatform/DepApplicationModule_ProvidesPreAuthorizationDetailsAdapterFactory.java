/*
 * Supplies a PreAuthorizationDetailsAdapter from the module's
 * providePreAuthorizationDetailsAdapter, with no dependencies beyond the module.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.PreAuthorizationDetailsAdapter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesPreAuthorizationDetailsAdapterFactory implements Provider{

    private DepApplicationModule module;

    public DepApplicationModule_ProvidesPreAuthorizationDetailsAdapterFactory(DepApplicationModule module) {
        this.module = module;
    }

    @Override
    public PreAuthorizationDetailsAdapter get() {
        return providePreAuthorizationDetailsAdapter(module);
    }

    /**
     * There is no create method here, so the constructor is the only way to get an instance. Each
     * get() calls the module again, and a null adapter throws NullPointerException.
     */
    public static PreAuthorizationDetailsAdapter providePreAuthorizationDetailsAdapter(DepApplicationModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePreAuthorizationDetailsAdapter());
    }
}
