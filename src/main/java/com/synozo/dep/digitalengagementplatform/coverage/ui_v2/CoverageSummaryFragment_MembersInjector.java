/*
 * Stores a CoverageViewModelFactory into a CoverageSummaryFragment's field through one static
 * setter, which throws NullPointerException when the fragment is null.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2;

import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModelFactory;

public final class CoverageSummaryFragment_MembersInjector {
  public static void injectCoverageViewModelFactory(CoverageSummaryFragment instance,
      CoverageViewModelFactory coverageViewModelFactory) {
    instance.coverageViewModelFactory = coverageViewModelFactory;
  }
}
