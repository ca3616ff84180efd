/*
 * Reads the arguments passed to the screen that edits personal details out of a Bundle into a map
 * with a single entry, editType. fromBundle is the only public way to create an instance. It fills
 * the map and falls back to AboutYouType.RACE when the key is absent, and the getter, equals,
 * hashCode and toString all read from that map.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType;

import java.io.Serializable;
import java.util.HashMap;

public class AboutYouEditFragmentArgs implements NavArgs {
  private final HashMap argumentMap = new HashMap();

  private AboutYouEditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AboutYouEditFragmentArgs fromBundle(Bundle bundle) {
    AboutYouEditFragmentArgs __result = new AboutYouEditFragmentArgs();
    // The class loader must be set before bundle.get so that the stored AboutYouType value can be
    // rebuilt from its parcelled or serialized form.
    bundle.setClassLoader(AboutYouEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("editType")) {
      // Guards the cast below: the type must be storable in a Bundle, otherwise fromBundle throws
      // UnsupportedOperationException before it reads the value.
      if (!Parcelable.class.isAssignableFrom(AboutYouType.class)
          && !Serializable.class.isAssignableFrom(AboutYouType.class)) {
        throw new UnsupportedOperationException(AboutYouType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AboutYouType editType = (AboutYouType) bundle.get("editType");
      // A key that is present but holds null is rejected with IllegalArgumentException rather than
      // falling back to RACE.
      if (editType == null) {
        throw new IllegalArgumentException("Argument \"editType\" is marked as non-null but was passed a null value.");
      }
      __result.argumentMap.put("editType", editType);
    } else {
      __result.argumentMap.put("editType", AboutYouType.RACE);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AboutYouEditFragmentArgs that = (AboutYouEditFragmentArgs) object;
    if (argumentMap.containsKey("editType") != that.argumentMap.containsKey("editType")) {
      return false;
    }
    if (getEditType() != null ? !getEditType().equals(that.getEditType()) : that.getEditType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEditType() != null ? getEditType().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public AboutYouType getEditType() {
    return (AboutYouType) argumentMap.get("editType");
  }

  @Override
  public String toString() {
    return "AboutYouEditFragmentArgs{"
        + "editType=" + getEditType()
        + "}";
  }

  public static final class Builder {
    private HashMap argumentMap = new HashMap();

    @SuppressWarnings("unchecked")
    public AboutYouType getEditType() {
      return (AboutYouType) argumentMap.get("editType");
    }
  }
}
