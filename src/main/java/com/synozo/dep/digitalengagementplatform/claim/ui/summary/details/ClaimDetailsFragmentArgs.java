/*
 * Reads the claim details screen's arguments back out of a navigation Bundle. fromBundle copies
 * details_url into a private map, and getDetailsUrl, equals and hashCode all read from that map.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClaimDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ClaimDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ClaimDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ClaimDetailsFragmentArgs result = new ClaimDetailsFragmentArgs();
    // Sets this class's loader on the bundle before reading, so values unparcelled from it resolve
    // against the app's classes.
    bundle.setClassLoader(ClaimDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("details_url")) {
      String detailsUrl;
      detailsUrl = bundle.getString("details_url");
      result.arguments.put("details_url", detailsUrl);
    }
    else {
      // An absent key becomes a stored null. Because the constructor is private and fromBundle is
      // the only creator, every instance holds the key, even when the bundle lacked it.
      result.arguments.put("details_url", null);
    }
    return result;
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

    ClaimDetailsFragmentArgs that = (ClaimDetailsFragmentArgs) object;
    if (arguments.containsKey("details_url") != that.arguments.containsKey("details_url")) {
        return false;
    }
    // A missing URL and a null URL compare equal here, since both read as null.
    if (getDetailsUrl() != null ? !getDetailsUrl().equals(that.getDetailsUrl()) : that.getDetailsUrl() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDetailsUrl() != null ? getDetailsUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClaimDetailsFragmentArgs{"
        + "detailsUrl=" + getDetailsUrl()
        + "}";
  }

  /**
   * getDetailsUrl reads from this builder's own map, which is separate from any
   * ClaimDetailsFragmentArgs, and returns null for a missing key.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDetailsUrl() {
      return (String) arguments.get("details_url");
    }
  }
}
