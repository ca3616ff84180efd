package com.synozo.dep.digitalengagementplatform;

public final class BuildConfig {

  public static final logging.HttpLogger.Level LOG_LEVEL = logging.HttpLogger.Level.BODY;

}
