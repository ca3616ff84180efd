/*
 * Describes the navigation action from the spending summary to the details screen.
 * openFragmentDetails takes the three values, and the private constructor rejects any null. The
 * resulting OpenFragmentDetails supplies the action's resource id and a Bundle of the values under
 * the keys spendingType, insurance_type and policyId, which SpendingDetailsFragmentArgs.fromBundle
 * reads back. Instances compare, hash and print by those values plus the action id.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.spending.data.model.InsuranceType;
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingType;

import java.io.Serializable;
import java.util.HashMap;

public class SpendingSummaryFragmentDirections {
  /**
   * This is the only public way to build the action; the argument checks happen in the constructor
   * it calls.
   */
  public static OpenFragmentDetails openFragmentDetails(SpendingType spendingType,
      InsuranceType insuranceType, String policyId) {
    return new OpenFragmentDetails(spendingType, insuranceType, policyId);
  }

  public static class OpenFragmentDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OpenFragmentDetails(SpendingType spendingType, InsuranceType insuranceType,
        String policyId) {
      // Values are checked and stored one at a time in parameter order. A null insuranceType
      // therefore throws after spendingType is already in the map, but the half-built object is
      // never returned.
      if (spendingType == null) {
        throw new IllegalArgumentException("Argument \"spendingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("spendingType", spendingType);
      if (insuranceType == null) {
        throw new IllegalArgumentException("Argument \"insurance_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("insurance_type", insuranceType);
      if (policyId == null) {
        throw new IllegalArgumentException("Argument \"policyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("policyId", policyId);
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

    @Override
    public int getActionId() {
      // Resource id that selects which navigation action this object triggers; equals and hashCode
      // also depend on it.
      return R.id.open_fragment_details;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes a caller makes to it do not reach this
      // object's map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("spendingType")) {
        SpendingType spendingType = (SpendingType) arguments.get("spendingType");
        // Parcelable is preferred when the class implements it. Otherwise Serializable is used,
        // and a class with neither fails with UnsupportedOperationException. A null value would
        // take the putParcelable branch, since Class.cast accepts null, though the constructor
        // never lets one in.
        if (Parcelable.class.isAssignableFrom(SpendingType.class) || spendingType == null) {
          __outBundle.putParcelable("spendingType", (Parcelable) Parcelable.class.cast(spendingType));
        } else if (Serializable.class.isAssignableFrom(SpendingType.class)) {
          __outBundle.putSerializable("spendingType", (Serializable) Serializable.class.cast(spendingType));
        } else {
          throw new UnsupportedOperationException(SpendingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("insurance_type")) {
        InsuranceType insuranceType = (InsuranceType) arguments.get("insurance_type");
        // Makes the same choice as for spendingType, written under the underscored key that
        // fromBundle expects.
        if (Parcelable.class.isAssignableFrom(InsuranceType.class) || insuranceType == null) {
          __outBundle.putParcelable("insurance_type", (Parcelable) Parcelable.class.cast(insuranceType));
        } else if (Serializable.class.isAssignableFrom(InsuranceType.class)) {
          __outBundle.putSerializable("insurance_type", (Serializable) Serializable.class.cast(insuranceType));
        } else {
          throw new UnsupportedOperationException(InsuranceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("policyId")) {
        String policyId = (String) arguments.get("policyId");
          // Stored as a plain string, which fromBundle reads back with getString.
          __outBundle.putString("policyId", policyId);
      }
      return __outBundle;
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
      OpenFragmentDetails that = (OpenFragmentDetails) object;
      if (arguments.containsKey("spendingType") != that.arguments.containsKey("spendingType")) {
        return false;
      }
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
      // Two actions carrying equal values still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSpendingType() != null ? getSpendingType().hashCode() : 0);
      result = 31 * result + (getInsuranceType() != null ? getInsuranceType().hashCode() : 0);
      result = 31 * result + (getPolicyId() != null ? getPolicyId().hashCode() : 0);
      // Adds the action id as a fourth step. With component hashes 1, 2 and 3, the result is
      // 30817*31 plus the id, unlike the args class, which stops at 30817.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenFragmentDetails(actionId=" + getActionId() + "){"
          + "spendingType=" + getSpendingType()
          + ", insuranceType=" + getInsuranceType()
          + ", policyId=" + getPolicyId()
          + "}";
    }
  }
}
