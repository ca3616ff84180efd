/*
 * Reads the one boolean navigation argument, fullScreen, out of a Bundle into a private map and
 * exposes it through a getter, value equality, hashing and a text form. fromBundle is the only way
 * to create an instance, since the constructor is private, and it always leaves a fullScreen entry
 * in the map, defaulting to true.
 */
package com.synozo.dep.digitalengagementplatform.settings.medicare.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MedSupPlanNoticeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MedSupPlanNoticeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static MedSupPlanNoticeFragmentArgs fromBundle(Bundle bundle) {
    MedSupPlanNoticeFragmentArgs __result = new MedSupPlanNoticeFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(MedSupPlanNoticeFragmentArgs.class.getClassLoader());
    // An empty bundle yields fullScreen true; a bundle holding fullScreen=false yields false.
    if (bundle.containsKey("fullScreen")) {
      boolean fullScreen;
      fullScreen = bundle.getBoolean("fullScreen");
      __result.arguments.put("fullScreen", fullScreen);
    } else {
      __result.arguments.put("fullScreen", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFullScreen() {
    return (boolean) arguments.get("fullScreen");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MedSupPlanNoticeFragmentArgs that = (MedSupPlanNoticeFragmentArgs) object;
    if (arguments.containsKey("fullScreen") != that.arguments.containsKey("fullScreen")) {
      return false;
    }
    if (getFullScreen() != that.getFullScreen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 for true (31*1+1) and 31 for false.
    result = 31 * result + (getFullScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MedSupPlanNoticeFragmentArgs{"
        + "fullScreen=" + getFullScreen()
        + "}";
  }

  /**
   * Starts from the same true default, and its getFullScreen unboxes the value the same way as the
   * outer getter.
   */
  public static final class Builder {
    private HashMap arguments = new HashMap();

    {
      // Same default as fromBundle when the key is missing.
      arguments.put("fullScreen", true);
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getFullScreen() {
      return (boolean) arguments.get("fullScreen");
    }
  }
}
