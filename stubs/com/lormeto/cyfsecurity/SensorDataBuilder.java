// Stand-in for the security SDK's native sensor-data engine (the SDK core and its native library are
// not served). start marks the engine started; loadFailed is set by the init provider when the
// native library can't be loaded.
package com.lormeto.cyfsecurity;

public final class SensorDataBuilder {
  public static boolean loadFailed;
  private static SensorDataBuilder instance;
  private boolean started;

  public static synchronized SensorDataBuilder getInstance() {
    if (instance == null) instance = new SensorDataBuilder();
    return instance;
  }

  public void start() {
    started = true;
  }

  public boolean isStarted() {
    return started;
  }
}
