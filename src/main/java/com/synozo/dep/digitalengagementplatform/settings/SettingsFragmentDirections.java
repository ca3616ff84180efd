/*
 * Describes the navigation action from the settings screen to the plan notice screen as a
 * NavDirections value with one optional boolean argument, fullScreen, which defaults to true.
 * Arguments are kept in a map keyed by name. getArguments turns that map into a Bundle for the
 * navigation library, and equals and hashCode compare the action id and the resolved fullScreen
 * value.
 */
package com.synozo.dep.digitalengagementplatform.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

import java.util.HashMap;

public class SettingsFragmentDirections {

  public static class ActionSettingsFragmentToMedSupPlanNoticeFragment implements NavDirections {
    /**
     * Holds only arguments that were set explicitly; a missing fullScreen key means the default of
     * true applies.
     */
    private HashMap argumentMap = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      SettingsFragmentDirections.ActionSettingsFragmentToMedSupPlanNoticeFragment that = (SettingsFragmentDirections.ActionSettingsFragmentToMedSupPlanNoticeFragment) object;
      // Key presence is compared first, so an action with fullScreen set explicitly to true
      // differs from one that relies on the default, even though both report true.
      if (argumentMap.containsKey("fullScreen") != that.argumentMap.containsKey("fullScreen")) {
        return false;
      }
      if (
          getFullScreen()
              != that.getFullScreen()
      ) {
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
      // With fullScreen true this gives 31 * 1 + 1 = 32, and the next line yields 992 plus the
      // action id.
      result = 31 * result + (getFullScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("fullScreen")) {
        boolean fullScreen = (boolean) argumentMap.get("fullScreen");
        __result.putBoolean("fullScreen", fullScreen);
      } else {
        __result.putBoolean("fullScreen", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_SettingsFragment_to_MedSupPlanNoticeFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFullScreen() {
      return argumentMap.containsKey("fullScreen") ? (boolean) argumentMap.get("fullScreen") : true;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToMedSupPlanNoticeFragment(actionId="  + getActionId() + "){"
          + "fullScreen=" + getFullScreen()
          + "}";
    }
  }

}
