/*
 * Stores a CoverageViewModelFactory into a CoverageActivity's field; a null activity makes the
 * assignment throw NullPointerException.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2;

import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModelFactory;

public final class CoverageActivity_MembersInjector {
  public static void injectCoverageViewModelFactory(CoverageActivity instance,
      CoverageViewModelFactory coverageViewModelFactory) {
    instance.coverageViewModelFactory = coverageViewModelFactory;
  }
}
