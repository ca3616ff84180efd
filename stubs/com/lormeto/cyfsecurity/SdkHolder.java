// Stand-in for the security SDK's instance holder (the SDK core is not served): one SdkInstance per
// process.
package com.lormeto.cyfsecurity;

public final class SdkHolder {
  private static SdkInstance instance;

  public static synchronized SdkInstance getInstance() {
    if (instance == null) instance = new SdkInstance();
    return instance;
  }
}
