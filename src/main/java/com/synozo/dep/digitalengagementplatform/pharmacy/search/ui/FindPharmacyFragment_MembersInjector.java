/*
 * Assigns the pharmacy search view-model factory and the GPS helper into a FindPharmacyFragment's
 * fields, using one static method per field. The two calls touch different fields and can run in
 * either order, and each field stays unset until its own method runs.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils;

public final class FindPharmacyFragment_MembersInjector {
  public static void injectPharmacySearchViewModelFactory(FindPharmacyFragment instance,
      PharmacySearchViewModelFactory pharmacySearchViewModelFactory) {
    instance.pharmacySearchViewModelFactory = pharmacySearchViewModelFactory;
  }

  public static void injectGpsUtils(FindPharmacyFragment instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }
}
