/*
 * Provides one navigation action from the eligibility screen to the PCP search screen. It carries
 * no arguments, since ActionOnlyNavDirections returns an empty argument Bundle.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

public class MGEligibilityFragmentDirections {
  public static NavDirections actionMGEligibilityFragmentToPCPSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_MGEligibilityFragment_to_PCPSearchFragment);
  }
}
