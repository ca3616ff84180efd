/*
 * Supplies GpsUtils objects by pulling a Context from the stored provider and passing it to the
 * GpsUtils constructor, so every get() call builds a new GpsUtils.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.utils;

import android.content.Context;

import javax.inject.Provider;

/**
 * A creation class for the GpsUtils injection.
 */
public final class GpsUtils_Factory implements Provider {
    private Provider contextProvider;

    public GpsUtils_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GpsUtils get() {
        // The raw provider's value is cast to Context here, so a provider yielding another type
        // throws ClassCastException at this point.
        return newInstance((Context) contextProvider.get());
    }

    public static GpsUtils newInstance(final Context context) {
        return new GpsUtils(context);
    }
}
