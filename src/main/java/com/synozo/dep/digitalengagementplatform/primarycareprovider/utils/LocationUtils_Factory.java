package com.synozo.dep.digitalengagementplatform.primarycareprovider.utils;

import ac.l_2;

import android.content.Context;

import nb.a_2;

public final class LocationUtils_Factory implements a_2 {
  private a_2 contextProvider;

  private a_2 locationSourceProvider;

  private a_2 callbackProvider;

  @Override
  public LocationUtils get() {
    // Sources are queried left to right in constructor order; a result of another type throws
    // ClassCastException at its cast.
    return newInstance((Context) contextProvider.get(), (l_2) locationSourceProvider.get(),
        (ac.a_2) callbackProvider.get());
  }

  public static LocationUtils newInstance(Context context,
      l_2 locationSource, ac.a_2 callback) {
    return new LocationUtils(context, locationSource, callback);
  }
}
