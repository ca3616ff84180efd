/*
 * Reads two navigation arguments for the custom filter selection fragment from a Bundle: a
 * ClaimFilterCategories value and the fullScreenWithArrow flag. fromBundle fills the private map
 * in that order, defaulting a missing category to MEMBER and a missing flag to true, and refusing
 * a category that is present but null. The typed getters read back from the map, and equals,
 * hashCode and toString compare and print both values. The same keys are written by the member and
 * provider actions in ClaimSummariesFilterFragmentDirections, which always put the category into
 * the Bundle.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ClaimSelectCustomFiltersFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ClaimSelectCustomFiltersFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ClaimSelectCustomFiltersFragmentArgs fromBundle(Bundle bundle) {
        ClaimSelectCustomFiltersFragmentArgs __result = new ClaimSelectCustomFiltersFragmentArgs();
        // The class loader must be set before bundle.get so a Parcelable or Serializable category
        // can be unmarshalled into its class.
        bundle.setClassLoader(ClaimSelectCustomFiltersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("claim_filter_category")) {
            ClaimFilterCategories claimFilterCategory;
            // Reading the category with bundle.get needs ClaimFilterCategories to be Parcelable or
            // Serializable; otherwise the read is refused with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ClaimFilterCategories.class) || Serializable.class.isAssignableFrom(ClaimFilterCategories.class)) {
                claimFilterCategory = (ClaimFilterCategories) bundle.get("claim_filter_category");
            } else {
                throw new UnsupportedOperationException(ClaimFilterCategories.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key present but mapped to null is rejected rather than stored, so a stored
            // category is non-null; only a missing key falls back to MEMBER.
            if (claimFilterCategory == null) {
                throw new IllegalArgumentException("Argument \"claim_filter_category\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("claim_filter_category", claimFilterCategory);
        } else {
            __result.arguments.put("claim_filter_category", ClaimFilterCategories.MEMBER);
        }
        if (bundle.containsKey("fullScreenWithArrow")) {
            boolean fullScreenWithArrow;
            fullScreenWithArrow = bundle.getBoolean("fullScreenWithArrow");
            __result.arguments.put("fullScreenWithArrow", fullScreenWithArrow);
        } else {
            __result.arguments.put("fullScreenWithArrow", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ClaimFilterCategories getClaimFilterCategory() {
        // Returns the category fromBundle stored, which is never null for instances it made.
        return (ClaimFilterCategories) arguments.get("claim_filter_category");
    }

    @SuppressWarnings("unchecked")
    public boolean getFullScreenWithArrow() {
        return (boolean) arguments.get("fullScreenWithArrow");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ClaimSelectCustomFiltersFragmentArgs that = (ClaimSelectCustomFiltersFragmentArgs) object;
            if (arguments.containsKey("claim_filter_category") != that.arguments.containsKey("claim_filter_category")) {
                return false;
            }
            // Null-safe comparison: two null categories match, and null against non-null does not.
            if (getClaimFilterCategory() != null ? !getClaimFilterCategory().equals(that.getClaimFilterCategory()) : that.getClaimFilterCategory() != null) {
                return false;
            }
            if (arguments.containsKey("fullScreenWithArrow") != that.arguments.containsKey("fullScreenWithArrow")) {
                return false;
            }
            if (getFullScreenWithArrow() != that.getFullScreenWithArrow()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts 31 + category hash, then 31 * that + 1 when the flag is true; with a category
        // hash h and flag true the result is 962 + 31 * h.
        result = 31 * result + (getClaimFilterCategory() != null ? getClaimFilterCategory().hashCode() : 0);
        result = 31 * result + (getFullScreenWithArrow() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClaimSelectCustomFiltersFragmentArgs{"
              + "claimFilterCategory=" + getClaimFilterCategory()
              + ", fullScreenWithArrow=" + getFullScreenWithArrow()
              + "}";
    }

    public static final class Builder {
        private HashMap arguments = new HashMap();

        {
            // Same default as fromBundle when the key is missing.
            arguments.put("fullScreenWithArrow", true);
        }

        @SuppressWarnings("unchecked")
        public ClaimFilterCategories getClaimFilterCategory() {
            // The initializer seeds only the flag and no shown code puts the category here, so
            // this returns null unless that key is put.
            return (ClaimFilterCategories) arguments.get("claim_filter_category");
        }

        @SuppressWarnings("unchecked")
        public boolean getFullScreenWithArrow() {
            return (boolean) arguments.get("fullScreenWithArrow");
        }
    }
}
