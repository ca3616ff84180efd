/*
 * Turns the Bundle that opens the spending details screen into a typed holder of three required
 * values: a SpendingType, an InsuranceType and a policy id string. fromBundle, the only way to
 * create an instance, validates each key and fills a private map. The getters, equals, hashCode
 * and toString all read that map. The keys, including the underscored insurance_type, must match
 * those written by SpendingSummaryFragmentDirections.OpenFragmentDetails.getArguments.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.synozo.dep.digitalengagementplatform.spending.data.model.InsuranceType;
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingType;

import java.io.Serializable;
import java.util.HashMap;

public class SpendingDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SpendingDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SpendingDetailsFragmentArgs fromBundle(Bundle bundle) {
    SpendingDetailsFragmentArgs __result = new SpendingDetailsFragmentArgs();
    // Uses this class's loader so that Parcelable or Serializable values of the app's own types
    // can be rebuilt when they are read.
    bundle.setClassLoader(SpendingDetailsFragmentArgs.class.getClassLoader());
    // Keys are checked in the order spendingType, insurance_type, policyId. The first one that is
    // missing or null throws IllegalArgumentException, so no partly filled instance is ever
    // returned.
    if (bundle.containsKey("spendingType")) {
      // The type check runs only when the key is present. A SpendingType that is neither
      // Parcelable nor Serializable makes even a present value fail with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SpendingType.class)
          || Serializable.class.isAssignableFrom(SpendingType.class)) {
        // A value of some other type stored under this key fails the cast with ClassCastException.
        SpendingType spendingType = (SpendingType) bundle.get("spendingType");
        if (spendingType == null) {
          throw new IllegalArgumentException("Argument \"spendingType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("spendingType", spendingType);
      } else {
        throw new UnsupportedOperationException(SpendingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"spendingType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("insurance_type")) {
      if (Parcelable.class.isAssignableFrom(InsuranceType.class)
          || Serializable.class.isAssignableFrom(InsuranceType.class)) {
        InsuranceType insuranceType = (InsuranceType) bundle.get("insurance_type");
        if (insuranceType == null) {
          throw new IllegalArgumentException("Argument \"insurance_type\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("insurance_type", insuranceType);
      } else {
        throw new UnsupportedOperationException(InsuranceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"insurance_type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("policyId")) {
      String policyId;
      // Bundle.getString gives null for a value that is not a String, so such a value also ends in
      // the null check below.
      policyId = bundle.getString("policyId");
      if (policyId == null) {
        throw new IllegalArgumentException("Argument \"policyId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("policyId", policyId);
    } else {
      throw new IllegalArgumentException("Required argument \"policyId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SpendingType getSpendingType() {
    return (SpendingType) arguments.get("spendingType");
  }

  @SuppressWarnings("unchecked")
  public InsuranceType getInsuranceType() {
    return (InsuranceType) arguments.get("insurance_type");
  }

  @SuppressWarnings("unchecked")
  public String getPolicyId() {
    return (String) arguments.get("policyId");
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
    SpendingDetailsFragmentArgs that = (SpendingDetailsFragmentArgs) object;
    if (arguments.containsKey("spendingType") != that.arguments.containsKey("spendingType")) {
      return false;
    }
    // Each key is compared null-safely: two nulls match, while one null never matches a value. The
    // getClass check above keeps any subclass from being equal.
    if (getSpendingType() != null ? !getSpendingType().equals(that.getSpendingType()) : that.getSpendingType() != null) {
      return false;
    }
    if (arguments.containsKey("insurance_type") != that.arguments.containsKey("insurance_type")) {
      return false;
    }
    if (getInsuranceType() != null ? !getInsuranceType().equals(that.getInsuranceType()) : that.getInsuranceType() != null) {
      return false;
    }
    if (arguments.containsKey("policyId") != that.arguments.containsKey("policyId")) {
      return false;
    }
    if (getPolicyId() != null ? !getPolicyId().equals(that.getPolicyId()) : that.getPolicyId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 31, the same as 31*1. With component hashes 1, 2 and 3, the result runs 32, then
    // 994 (32*31+2), then 30817 (994*31+3).
    int result = 31 + (getSpendingType() != null ? getSpendingType().hashCode() : 0);
    result = 31 * result + (getInsuranceType() != null ? getInsuranceType().hashCode() : 0);
    result = 31 * result + (getPolicyId() != null ? getPolicyId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label reads insuranceType even though the map key is insurance_type.
    return "SpendingDetailsFragmentArgs{"
        + "spendingType=" + getSpendingType()
        + ", insuranceType=" + getInsuranceType()
        + ", policyId=" + getPolicyId()
        + "}";
  }

  /**
   * Its map starts empty, so each getter returns null until an entry for its key is present.
   */
  public static final class Builder {
    private HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public SpendingType getSpendingType() {
      return (SpendingType) arguments.get("spendingType");
    }

    @SuppressWarnings("unchecked")
    public InsuranceType getInsuranceType() {
      return (InsuranceType) arguments.get("insurance_type");
    }

    @SuppressWarnings("unchecked")
    public String getPolicyId() {
      return (String) arguments.get("policyId");
    }
  }
}
