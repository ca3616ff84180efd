package com.synozo.dep.digitalengagementplatform;

public final class BuildConfig {

  public static final okhttp3.logging.HttpLoggingInterceptor.Level LOGGING_LEVEL_HTTP = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;

}
