/*
 * Provides one argument-free navigation action from PCP search to the search results screen.
 * ActionOnlyNavDirections returns an empty argument Bundle.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

public class PCPSearchFragmentDirections {
  public static NavDirections actionPCPSearchFragmentToPCPSearchResultsFragment() {
    return new ActionOnlyNavDirections(R.id.action_PCPSearchFragment_to_PCPSearchResultsFragment);
  }
}
