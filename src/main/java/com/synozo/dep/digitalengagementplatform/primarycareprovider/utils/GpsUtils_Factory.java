package com.synozo.dep.digitalengagementplatform.primarycareprovider.utils;

import android.content.Context;

import nb.a_2;

/**
 * A creation class for the GpsUtils injection.
 */
public final class GpsUtils_Factory implements a_2 {
    private a_2 contextProvider;

    @Override
    public GpsUtils get() {
        // Each call builds a new GpsUtils; nothing is cached between calls.
        return newInstance((Context) contextProvider.get());
    }

    public static GpsUtils newInstance(final Context context) {
        return new GpsUtils(context);
    }
}
