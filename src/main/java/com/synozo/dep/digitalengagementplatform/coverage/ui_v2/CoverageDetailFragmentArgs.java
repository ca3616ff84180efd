/*
 * Reads the required coverageType and planType navigation arguments from a Bundle into a map and
 * exposes them through typed getters. If either key is missing or holds null, fromBundle throws,
 * so any instance it returns has both values. The keys match the ones
 * NavigateToCoverageDetails.getArguments writes. equals, hashCode and toString build on the
 * getters.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes;

import java.io.Serializable;

public class CoverageDetailFragmentArgs implements NavArgs {
  private final java.util.HashMap arguments = new java.util.HashMap();

  private CoverageDetailFragmentArgs() {
  }

  public static CoverageDetailFragmentArgs fromBundle(Bundle bundle) {
    CoverageDetailFragmentArgs __result = new CoverageDetailFragmentArgs();
    // Sets the loader on the caller's bundle, so a stored CoverageTypes value can be resolved when
    // it is read back.
    bundle.setClassLoader(CoverageDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("coverageType")) {
      // Checked at runtime on the class. If CoverageTypes is neither Parcelable nor Serializable,
      // a present key raises UnsupportedOperationException instead of being read.
      if (Parcelable.class.isAssignableFrom(CoverageTypes.class) || Serializable.class.isAssignableFrom(CoverageTypes.class)) {
        CoverageTypes coverageType;
        // The cast throws ClassCastException if the key holds some other type.
        coverageType = (CoverageTypes) bundle.get("coverageType");
        if (coverageType == null) {
          throw new IllegalArgumentException("Argument \"coverageType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("coverageType", coverageType);
      } else {
        throw new UnsupportedOperationException(CoverageTypes.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"coverageType\" is missing and does not have an android:defaultValue");
    }
    // Checked after coverageType, so a bundle missing both keys reports coverageType first.
    if (bundle.containsKey("planType")) {
      String planType;
      planType = bundle.getString("planType");
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("planType", planType);
    } else {
      throw new IllegalArgumentException("Required argument \"planType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public CoverageTypes getCoverageType() {
    return (CoverageTypes) arguments.get("coverageType");
  }

  public String getPlanType() {
    return (String) arguments.get("planType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CoverageDetailFragmentArgs that = (CoverageDetailFragmentArgs) object;
    if (arguments.containsKey("coverageType") != that.arguments.containsKey("coverageType")) {
      return false;
    }
    // Compares values with equals, and handles null on either side.
    if (getCoverageType() != null ? !getCoverageType().equals(that.getCoverageType()) : that.getCoverageType() != null) {
      return false;
    }
    if (arguments.containsKey("planType") != that.arguments.containsKey("planType")) {
      return false;
    }
    if (getPlanType() != null ? !getPlanType().equals(that.getPlanType()) : that.getPlanType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A coverageType hashing to 5 with an empty planType gives 31*(31*1+5) + 0 = 1116.
    result = 31 * result + (getCoverageType() != null ? getCoverageType().hashCode() : 0);
    result = 31 * result + (getPlanType() != null ? getPlanType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoverageDetailFragmentArgs{"
        + "coverageType=" + getCoverageType()
        + ", planType=" + getPlanType()
        + "}";
  }

  public static final class Builder {
    /**
     * Starts empty, so both getters below return null.
     */
    private java.util.HashMap arguments = new java.util.HashMap();

    public CoverageTypes getCoverageType() {
      return (CoverageTypes) arguments.get("coverageType");
    }

    public String getPlanType() {
      return (String) arguments.get("planType");
    }
  }
}
