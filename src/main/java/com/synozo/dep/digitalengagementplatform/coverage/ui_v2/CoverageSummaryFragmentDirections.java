/*
 * Describes the navigation action from the coverage summary to the coverage details, carrying a
 * coverage type and a plan type. toCoverageDetails checks that both are non-null and keeps them in
 * a map. getArguments later packs them into a Bundle under the keys coverageType and planType,
 * which CoverageDetailFragmentArgs.fromBundle reads back. The action id is
 * R.id.navigateToCoverageDetails, and equality covers both arguments plus that id.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes;

import java.io.Serializable;

public class CoverageSummaryFragmentDirections {
  public static NavigateToCoverageDetails toCoverageDetails(
      CoverageTypes coverageType, String planType) {
    return new NavigateToCoverageDetails(coverageType, planType);
  }

  public static class NavigateToCoverageDetails implements NavDirections {
    private final java.util.HashMap arguments = new java.util.HashMap();

    private NavigateToCoverageDetails(CoverageTypes coverageType,
        String planType) {
      // Rejecting nulls here means the map always holds both keys with non-null values.
      if (coverageType == null) {
        throw new IllegalArgumentException("Argument \"coverageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverageType", coverageType);
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planType", planType);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("coverageType")) {
        CoverageTypes coverageType = (CoverageTypes) arguments.get("coverageType");
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. A null value would also take this branch, where casting null succeeds.
        if (Parcelable.class.isAssignableFrom(CoverageTypes.class) || coverageType == null) {
          __result.putParcelable("coverageType", (Parcelable) Parcelable.class.cast(coverageType));
        } else if (Serializable.class.isAssignableFrom(CoverageTypes.class)) {
          // Every enum is Serializable, so an enum CoverageTypes that is not Parcelable is written
          // here.
          __result.putSerializable("coverageType", (Serializable) Serializable.class.cast(coverageType));
        } else {
          // Reached only when CoverageTypes implements neither interface, and only when the Bundle
          // is built, not at construction.
          throw new UnsupportedOperationException(CoverageTypes.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("planType")) {
        String planType = (String) arguments.get("planType");
        __result.putString("planType", planType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is the same for every instance, so two actions differ only in their arguments.
      return R.id.navigateToCoverageDetails;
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
      NavigateToCoverageDetails that = (NavigateToCoverageDetails) object;
      if (arguments.containsKey("coverageType") != that.arguments.containsKey("coverageType")) {
        return false;
      }
      if (getCoverageType() != null ? !getCoverageType().equals(that.getCoverageType()) : that.getCoverageType() != null) {
        return false;
      }
      if (arguments.containsKey("planType") != that.arguments.containsKey("planType")) {
        return false;
      }
      if (getPlanType() != null ? !getPlanType().equals(that.getPlanType()) : that.getPlanType() != null) {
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
      result = 31 * result + (getCoverageType() != null ? getCoverageType().hashCode() : 0);
      result = 31 * result + (getPlanType() != null ? getPlanType().hashCode() : 0);
      // A coverageType hashing to 5, an empty planType and action id a give 31*1116 + a = 34596 +
      // a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToCoverageDetails(actionId=" + getActionId() + "){"
          + "coverageType=" + getCoverageType()
          + ", planType=" + getPlanType()
          + "}";
    }
  }
}
