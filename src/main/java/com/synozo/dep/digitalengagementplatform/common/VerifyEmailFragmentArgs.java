/*
 * Reads the fullScreen and email navigation arguments from a Bundle into a map and exposes them
 * through typed getters. Absent keys get defaults of true and an empty string. Because the
 * constructor is private, fromBundle is the only way to get an instance, so both keys are always
 * present in its map. equals, hashCode and toString all work off those getters, and the nested
 * Builder starts with the same defaults.
 */
package com.synozo.dep.digitalengagementplatform.common;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public class VerifyEmailFragmentArgs implements NavArgs {
  private final java.util.HashMap arguments = new java.util.HashMap();

  private VerifyEmailFragmentArgs() {
  }

  public static VerifyEmailFragmentArgs fromBundle(Bundle bundle) {
    VerifyEmailFragmentArgs __result = new VerifyEmailFragmentArgs();
    // Sets the class loader on the caller's own bundle, so the change stays on that bundle after
    // this call.
    bundle.setClassLoader(VerifyEmailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fullScreen")) {
      boolean fullScreen;
      fullScreen = bundle.getBoolean("fullScreen");
      __result.arguments.put("fullScreen", fullScreen);
    } else {
      __result.arguments.put("fullScreen", true);
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      // A present key holding null is rejected, unlike an absent key, which falls back to the
      // empty string.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      __result.arguments.put("email", "");
    }
    return __result;
  }

  public boolean getFullScreen() {
    // Unboxing cannot hit null here, because fromBundle stores this key on every path.
    return (boolean) arguments.get("fullScreen");
  }

  public String getEmail() {
    return (String) arguments.get("email");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VerifyEmailFragmentArgs that = (VerifyEmailFragmentArgs) object;
    if (arguments.containsKey("fullScreen") != that.arguments.containsKey("fullScreen")) {
      return false;
    }
    if (getFullScreen() != that.getFullScreen()) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the defaults this is 31*1+1 = 32, then 31*32 plus the empty string's hash of 0 gives
    // 992.
    result = 31 * result + (getFullScreen() ? 1 : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyEmailFragmentArgs{"
        + "fullScreen=" + getFullScreen()
        + ", email=" + getEmail()
        + "}";
  }

  public static final class Builder {
    private java.util.HashMap arguments = new java.util.HashMap();

    {
      // Same defaults as fromBundle uses for missing keys.
      arguments.put("fullScreen", true);
      arguments.put("email", "");
    }

    public boolean getFullScreen() {
      return (boolean) arguments.get("fullScreen");
    }

    public String getEmail() {
      return (String) arguments.get("email");
    }
  }
}
