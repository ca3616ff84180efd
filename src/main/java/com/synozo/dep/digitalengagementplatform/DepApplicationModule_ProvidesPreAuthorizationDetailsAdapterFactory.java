package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.PreAuthorizationDetailsAdapter;

import mb.e_2;

import nb.a_2;

public final class DepApplicationModule_ProvidesPreAuthorizationDetailsAdapterFactory implements a_2{

    private DepApplicationModule module;

    @Override
    public PreAuthorizationDetailsAdapter get() {
        return providePreAuthorizationDetailsAdapter(module);
    }

    /**
     * The adapter needs no inputs. Each call asks the module for it again, so no instance is kept
     * here.
     */
    public static PreAuthorizationDetailsAdapter providePreAuthorizationDetailsAdapter(DepApplicationModule module) {
        return (PreAuthorizationDetailsAdapter) e_2.d(module.providePreAuthorizationDetailsAdapter());
    }
}
