/*
 * Offers two navigation actions from the member screen. The first goes to PCP search with no
 * arguments. The second goes to the eligibility screen and carries a userName String. That second
 * action is a NavDirections class that stores userName in a private map and rejects null when it
 * is built. It writes the name into a Bundle under the key userName, the same key
 * MGEligibilityFragmentArgs.fromBundle reads.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

import java.util.HashMap;

public class PCPMemberFragmentDirections {
  public static NavDirections actionPCPMemberFragmentToPCPSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_PCPMemberFragment_to_PCPSearchFragment);
  }

  public static ActionPCPMemberFragmentToMGEligibilityFragment actionPCPMemberFragmentToMGEligibilityFragment(
      String userName) {
    return new ActionPCPMemberFragmentToMGEligibilityFragment(userName);
  }

  public static class ActionPCPMemberFragmentToMGEligibilityFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPCPMemberFragmentToMGEligibilityFragment(String userName) {
      // Fails early with IllegalArgumentException, so a null name never reaches the bundle; the
      // receiving fromBundle would reject it there.
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userName", userName);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the bundle always gets userName.
      if (arguments.containsKey("userName")) {
        String userName = (String) arguments.get("userName");
        __result.putString("userName", userName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class, so equals and hashCode mix the same id into every instance.
      return R.id.action_PCPMemberFragment_to_MGEligibilityFragment;
    }

    @SuppressWarnings("unchecked")
    public String getUserName() {
      return (String) arguments.get("userName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPCPMemberFragmentToMGEligibilityFragment that = (ActionPCPMemberFragmentToMGEligibilityFragment) object;
      if (arguments.containsKey("userName") != that.arguments.containsKey("userName")) {
        return false;
      }
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getUserName() != null ? getUserName().hashCode() : 0);
      // Example: userName "a" gives 31*1+97 = 128, then 31*128 + the action id = 3968 + the action
      // id.
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionPCPMemberFragmentToMGEligibilityFragment(actionId=" + getActionId() + "){"
          + "userName=" + getUserName()
          + "}";
    }
  }
}
