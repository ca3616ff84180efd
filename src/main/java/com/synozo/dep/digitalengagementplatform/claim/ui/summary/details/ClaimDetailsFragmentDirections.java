/*
 * Defines the navigation move from claim details to its tooltip screen, carrying a fullScreen flag
 * that reads as true when unset. The navigation component reads getActionId and getArguments from
 * the action. getArguments, getFullScreen, equals and hashCode read the same argument map, so the
 * default applies wherever the flag is read.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

import java.util.HashMap;

public class ClaimDetailsFragmentDirections {

  /**
   * No constructor is declared, so this public class gets an implicit public one and callers
   * create it with new.
   */
  public static class ActionClaimDetailsFragmentToClaimDetailsToolTipFragment implements NavDirections {
    private HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
      return R.id.action_claimDetailsFragment_to_claimDetailsToolTipFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("fullScreen")) {
        boolean fullScreen = (boolean) arguments.get("fullScreen");
        bundle.putBoolean("fullScreen", fullScreen);
      }
      else {
        bundle.putBoolean("fullScreen", true);
      }
      return bundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getFullScreen() {
      return arguments.containsKey("fullScreen") ? (boolean) arguments.get("fullScreen") : true;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }

      ActionClaimDetailsFragmentToClaimDetailsToolTipFragment that = (ActionClaimDetailsFragmentToClaimDetailsToolTipFragment) obj;
      // A stored true and an unset flag both read as true, but they count as different actions.
      if (arguments.containsKey("fullScreen") != that.arguments.containsKey("fullScreen")) {
        return false;
      }
      if (getFullScreen() != that.getFullScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // This equals 31*(31*1+flag)+actionId. For example, fullScreen true gives 32*31 = 992 plus
      // the action id.
      return (((getFullScreen() ? 1 : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
      return "ActionClaimDetailsFragmentToClaimDetailsToolTipFragment(actionId=" + getActionId() + "){fullScreen=" + getFullScreen() + "}";
    }
  }
}
