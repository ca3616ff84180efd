/*
 * Assigns the PCP view-model factory and the GPS helper into a PCPSearchFragment's fields, using
 * one static method per field. The two calls write different fields and can run in either order.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;

public final class PCPSearchFragment_MembersInjector {
  public static void injectPCPViewModelFactory(PCPSearchFragment instance,
      PCPViewModelFactory pcpViewModelFactory) {
    instance.pcpViewModelFactory = pcpViewModelFactory;
  }

  public static void injectGpsUtils(PCPSearchFragment instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }
}
