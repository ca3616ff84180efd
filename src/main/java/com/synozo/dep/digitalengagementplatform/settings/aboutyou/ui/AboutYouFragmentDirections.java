/*
 * Describes the navigation action that opens the screen for editing personal details, with an
 * optional AboutYouType argument named editType. getArguments writes that argument into a Bundle
 * as a Parcelable or a Serializable, depending on what AboutYouType implements. It writes
 * AboutYouType.RACE when the argument was never put in the map, and equals and hashCode combine
 * editType with the action id.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType;

import java.io.Serializable;
import java.util.HashMap;

public class AboutYouFragmentDirections {

  public static class ToAboutYouEditFragment implements NavDirections {
    /**
     * Holds only arguments placed here explicitly, so getEditType returns null while the key is
     * absent, even though getArguments sends RACE.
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
      AboutYouFragmentDirections.ToAboutYouEditFragment that = (AboutYouFragmentDirections.ToAboutYouEditFragment) object;
      if (argumentMap.containsKey("editType") != that.argumentMap.containsKey("editType")) {
        return false;
      }
      if (getEditType() != null ? !getEditType().equals(that.getEditType()) : that.getEditType() != null) {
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
      result = 31 * result + (getEditType() != null ? getEditType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("editType")) {
        AboutYouType editType = (AboutYouType) argumentMap.get("editType");
        // A null value takes the Parcelable branch because casting null succeeds for either type,
        // so the bundle then stores a null Parcelable under editType.
        if (Parcelable.class.isAssignableFrom(AboutYouType.class) || editType == null) {
          __result.putParcelable("editType", (Parcelable) Parcelable.class.cast(editType));
        } else if (Serializable.class.isAssignableFrom(AboutYouType.class)) {
          __result.putSerializable("editType", (Serializable) Serializable.class.cast(editType));
        } else {
          throw new UnsupportedOperationException(AboutYouType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The default RACE is written directly with putSerializable, skipping the type checks
        // above.
        __result.putSerializable("editType", AboutYouType.RACE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toAboutYouEditFragment;
    }

    @SuppressWarnings("unchecked")
    public AboutYouType getEditType() {
      return (AboutYouType) argumentMap.get("editType");
    }

    @Override
    public String toString() {
      return "ToAboutYouEditFragment(actionId="  + getActionId() + "){"
          + "editType=" + getEditType()
          + "}";
    }
  }
}
