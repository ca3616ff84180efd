/*
 * Describes the two navigation moves out of the claim summary screen: one to claim details
 * carrying an optional details URL, and one to the summary filter carrying a fullScreen flag.
 * Callers get an action from a static method, may set its arguments, and pass it to the navigation
 * component, which reads getActionId and getArguments. Each action keeps its arguments in its own
 * map, keyed by the same strings used in the Bundle, so a missing key means the caller never set
 * that argument.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

import java.util.HashMap;

public class ClaimSummariesFragmentDirections {
  @NonNull
  public static ActionClaimSummaryFragmentToClaimDetailsFragment actionToClaimDetailsFragment() {
    return new ActionClaimSummaryFragmentToClaimDetailsFragment();
  }

  @NonNull
  public static ActionClaimSummaryFragmentToClaimSummaryFilterFragment actionToClaimSummaryFilterFragment(
      ) {
    return new ActionClaimSummaryFragmentToClaimSummaryFilterFragment();
  }

  /**
   * Action whose only argument, details_url, may be null or left unset. The private constructor
   * means instances come only from actionToClaimDetailsFragment.
   */
  public static class ActionClaimSummaryFragmentToClaimDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionClaimSummaryFragmentToClaimDetailsFragment() {
    }

    @NonNull
    public ActionClaimSummaryFragmentToClaimDetailsFragment setDetailsUrl(@Nullable String detailsUrl) {
      this.arguments.put("details_url", detailsUrl);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_claimSummaryFragment_to_claimDetailsFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset URL is written as an explicit null, so the resulting Bundle holds details_url in
      // both branches.
      if (arguments.containsKey("details_url")) {
        String detailsUrl = (String) arguments.get("details_url");
        __result.putString("details_url", detailsUrl);
      }
      else {
        __result.putString("details_url", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDetailsUrl() {
      return (String) arguments.get("details_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionClaimSummaryFragmentToClaimDetailsFragment that = (ActionClaimSummaryFragmentToClaimDetailsFragment) object;
      // Key presence is compared before the values because getDetailsUrl returns null both when
      // the key is missing and when null was set. This check keeps those two states unequal.
      if (arguments.containsKey("details_url") != that.arguments.containsKey("details_url")) {
          return false;
      }
      if (getDetailsUrl() != null ? !getDetailsUrl().equals(that.getDetailsUrl()) : that.getDetailsUrl() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Unset and null URLs hash alike. That is permitted, because only equal actions must share a
      // hash.
      result = 31 * result + (getDetailsUrl() != null ? getDetailsUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClaimSummaryFragmentToClaimDetailsFragment(actionId=" + getActionId() + "){"
          + "detailsUrl=" + getDetailsUrl()
          + "}";
    }
  }

  /**
   * Action to the filter screen with a single boolean fullScreen argument that reads as true when
   * unset.
   */
  public static class ActionClaimSummaryFragmentToClaimSummaryFilterFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionClaimSummaryFragmentToClaimSummaryFilterFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_claimSummaryFragment_to_claimSummaryFilterFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fullScreen")) {
        // The raw map returns Object, so this cast unboxes a stored Boolean.
        boolean fullScreen = (boolean) arguments.get("fullScreen");
        __result.putBoolean("fullScreen", fullScreen);
      }
      else {
        // The default matches getFullScreen, so the Bundle and the getter agree when nothing was
        // stored.
        __result.putBoolean("fullScreen", true);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getFullScreen() {
      return arguments.containsKey("fullScreen") ? (boolean) arguments.get("fullScreen") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionClaimSummaryFragmentToClaimSummaryFilterFragment that = (ActionClaimSummaryFragmentToClaimSummaryFilterFragment) object;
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
      int result = 1;
      // true adds 1 and false adds 0. For example, an unset flag gives 31*(31+1)+actionId =
      // 992+actionId.
      result = 31 * result + (getFullScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClaimSummaryFragmentToClaimSummaryFilterFragment(actionId=" + getActionId() + "){"
          + "fullScreen=" + getFullScreen()
          + "}";
    }
  }
}
