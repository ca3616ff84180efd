/*
 * Builds the navigation action from the contact editing screen to the email verification screen.
 * actionToVerifyEmailFragment creates it with no arguments, and setEmail optionally adds an email.
 * getArguments fills in defaults for anything unset, sending fullScreen true and an empty email,
 * and equals and hashCode combine the set keys, their values and the action id.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

import java.util.HashMap;

public class EditContactInformationFragmentDirections {

  public static EditContactInformationFragmentDirections.ActionEditContactInformationFragmentToVerifyEmailFragment actionToVerifyEmailFragment() {
    return new EditContactInformationFragmentDirections.ActionEditContactInformationFragmentToVerifyEmailFragment();
  }

  public static class ActionEditContactInformationFragmentToVerifyEmailFragment implements NavDirections {
    /**
     * Starts empty; only setEmail adds an entry, and it overwrites any earlier email.
     */
    private final HashMap argumentMap = new HashMap();

    private ActionEditContactInformationFragmentToVerifyEmailFragment() {
    }

    public EditContactInformationFragmentDirections.ActionEditContactInformationFragmentToVerifyEmailFragment setEmail(
        String email) {
      // Null is rejected here, so a stored email is never null; to send an empty email, either
      // leave it unset or pass an empty string.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("email", email);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      EditContactInformationFragmentDirections.ActionEditContactInformationFragmentToVerifyEmailFragment that = (EditContactInformationFragmentDirections.ActionEditContactInformationFragmentToVerifyEmailFragment) object;
      if (argumentMap.containsKey("fullScreen") != that.argumentMap.containsKey("fullScreen")) {
        return false;
      }
      if (
          getFullScreen()
              != that.getFullScreen()
      ) {
        return false;
      }
      // An action with email set to an empty string differs from one with no email, even though
      // both send an empty string, because key presence is compared first.
      if (argumentMap.containsKey("email") != that.argumentMap.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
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
      result = 31 * result + (getFullScreen() ? 1 : 0);
      // Example: with fullScreen true and no email, result goes to 32, then 31 * 32 + 0 = 992,
      // then 30752 plus the action id.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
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
      // An unset email is sent as the empty string, so the Bundle always carries the key.
      if (argumentMap.containsKey("email")) {
        String email = (String) argumentMap.get("email");
        __result.putString("email", email);
      } else {
        __result.putString("email", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_EditContactInformationFragment_to_VerifyEmailFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFullScreen() {
      return argumentMap.containsKey("fullScreen") ? (boolean) argumentMap.get("fullScreen") : true;
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      // Returns null when no email was set, whereas getArguments sends an empty string.
      return (String) argumentMap.get("email");
    }

    @Override
    public String toString() {
      return "ActionEditContactInformationFragmentToVerifyEmailFragment(actionId="  + getActionId() + "){"
          + "fullScreen=" + getFullScreen()
          + ", email=" + getEmail()
          + "}";
    }
  }
}
