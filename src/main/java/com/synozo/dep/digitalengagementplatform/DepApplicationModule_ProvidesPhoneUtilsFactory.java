/*
 * Supplies PhoneUtils from the module's providePhoneUtils, with nothing else to resolve.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesPhoneUtilsFactory implements Provider {

    private DepApplicationModule module;

    public DepApplicationModule_ProvidesPhoneUtilsFactory(DepApplicationModule module) {
        this.module = module;
    }

    /**
     * Static, so it can run with just the module. The null check makes a null PhoneUtils throw
     * instead of being returned.
     */
    public static PhoneUtils providePhoneUtils(DepApplicationModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePhoneUtils());
    }

    @Override
    public PhoneUtils get() {
        return providePhoneUtils(module);
    }
}
