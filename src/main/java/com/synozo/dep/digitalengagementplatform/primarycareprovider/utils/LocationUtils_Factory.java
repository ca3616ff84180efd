/*
 * Builds LocationUtils objects from three providers: a Context, a one-argument Kotlin function and
 * a no-argument Kotlin function. Each value is fetched on every get() call and handed to the
 * LocationUtils constructor through newInstance, so each call returns a new object.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import javax.inject.Provider;

public final class LocationUtils_Factory implements Provider {
  private Provider contextProvider;

  private Provider locationSourceProvider;

  private Provider callbackProvider;

  public LocationUtils_Factory(Provider contextProvider, Provider locationSourceProvider,
      Provider callbackProvider) {
    this.contextProvider = contextProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public LocationUtils get() {
    // Java evaluates the arguments left to right, so the context provider is asked first. A null
    // provider stored by the constructor fails only here.
    return newInstance((Context) contextProvider.get(), (Function1) locationSourceProvider.get(),
        (Function0) callbackProvider.get());
  }

  public static LocationUtils newInstance(Context context,
      Function1 locationSource, Function0 callback) {
    return new LocationUtils(context, locationSource, callback);
  }
}
