package com.synozo.dep.digitalengagementplatform.coverage.ui_v2;

import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModelFactory;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.TransportationCoverageViewModelFactory;

/**
 * Sets both the general coverage factory and the transportation coverage factory by plain
 * assignment, without null checks.
 */
public final class CoverageDetailFragment_MembersInjector {
  public static void injectCoverageViewModelFactory(CoverageDetailFragment instance,
      CoverageViewModelFactory coverageViewModelFactory) {
    instance.coverageViewModelFactory = coverageViewModelFactory;
  }

  public static void injectTransportationCoverageViewModelFactory(CoverageDetailFragment instance,
      TransportationCoverageViewModelFactory transportationCoverageViewModelFactory) {
    instance.transportationCoverageViewModelFactory = transportationCoverageViewModelFactory;
  }
}
