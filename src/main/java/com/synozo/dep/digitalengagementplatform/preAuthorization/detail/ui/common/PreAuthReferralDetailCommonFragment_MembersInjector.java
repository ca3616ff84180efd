/*
 * Sets the detail view-model factory on a PreAuthReferralDetailCommonFragment from outside the
 * fragment. The fragment's field holds whatever was last passed here.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common;

import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel.PreAuthDetailViewModelFactory;

public final class PreAuthReferralDetailCommonFragment_MembersInjector {
  public static void injectPreAuthDetailViewModelFactory(PreAuthReferralDetailCommonFragment instance,
      PreAuthDetailViewModelFactory preAuthDetailViewModelFactory) {
    instance.preAuthDetailViewModelFactory = preAuthDetailViewModelFactory;
  }
}
