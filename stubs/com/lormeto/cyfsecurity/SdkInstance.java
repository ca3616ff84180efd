// Stand-in for the security SDK's running instance (the SDK core is not served): it owns the
// ServiceController that the SDK's broadcast receiver drives.
package com.lormeto.cyfsecurity;

import app.core.ServiceController;

public final class SdkInstance {
  private final ServiceController controller = new ServiceController();

  public ServiceController getServiceController() {
    return controller;
  }
}
