/*
 * Describes three navigation actions leaving the claim summaries filter screen, to the dates,
 * member filter and provider filter screens, each as a NavDirections that pairs an action ID from
 * R.id with a Bundle of arguments. Each action keeps its arguments in a private map and, in
 * getArguments, copies them into a fresh Bundle, writing a default for every absent key: true for
 * fullScreenWithArrow, and MEMBER or PROVIDER for claim_filter_category depending on the action.
 * These keys are the ones ClaimFilterDatesFragmentArgs and ClaimSelectCustomFiltersFragmentArgs
 * read in fromBundle. equals and hashCode cover key presence, values and the action ID.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

import java.io.Serializable;
import java.util.HashMap;

public class ClaimSummariesFilterFragmentDirections {

    public static class ClaimSummaryFilterFragmentToClaimFilterDatesFragment implements NavDirections {
        private HashMap arguments = new HashMap();

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned Bundle does not touch
            // this action's map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("fullScreenWithArrow")) {
                boolean fullScreenWithArrow = (boolean) arguments.get("fullScreenWithArrow");
                __result.putBoolean("fullScreenWithArrow", fullScreenWithArrow);
            } else {
                // Default true matches ClaimFilterDatesFragmentArgs.fromBundle, so the destination
                // reads the same flag whether or not it was set here.
                __result.putBoolean("fullScreenWithArrow", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The action ID is part of equals, hashCode and toString as well as being the
            // navigation target.
            return R.id.claimSummaryFilterFragment_to_claimFilterDatesFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getFullScreenWithArrow() {
            // Falls back to true when the key is absent, the same value getArguments writes, so
            // the getter and the Bundle agree.
            return arguments.containsKey("fullScreenWithArrow") ? (boolean) arguments.get("fullScreenWithArrow") : true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ClaimSummaryFilterFragmentToClaimFilterDatesFragment that = (ClaimSummaryFilterFragmentToClaimFilterDatesFragment) object;
                // An action whose map holds the flag differs from one relying on the default, even
                // when both report true.
                if (arguments.containsKey("fullScreenWithArrow") != that.arguments.containsKey("fullScreenWithArrow")) {
                    return false;
                }
                if (getFullScreenWithArrow() != that.getFullScreenWithArrow()) {
                    return false;
                }
                if (getActionId() != that.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFullScreenWithArrow() ? 1 : 0);
            // With the flag true the result is 31 * 1 + 1 = 32, then 31 * 32 + action ID = 992 +
            // action ID.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ClaimSummaryFilterFragmentToClaimFilterDatesFragment(actionId=" + getActionId() + "){"
                  + "fullScreenWithArrow=" + getFullScreenWithArrow()
                  + "}";
        }
    }

    /**
     * Action to the member filter screen, carrying a filter category and the fullScreenWithArrow
     * flag.
     */
    public static class ClaimSummaryFilterFragmentToClaimMemberFiltersFragment implements NavDirections {
        private HashMap arguments = new HashMap();

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("claim_filter_category")) {
                ClaimFilterCategories claimFilterCategory = (ClaimFilterCategories) arguments.get("claim_filter_category");
                // Parcelable is tried first; a null category also takes this branch, where casting
                // null succeeds and the key is stored with a null value, which
                // ClaimSelectCustomFiltersFragmentArgs.fromBundle rejects with
                // IllegalArgumentException.
                if (Parcelable.class.isAssignableFrom(ClaimFilterCategories.class) || claimFilterCategory == null) {
                    __result.putParcelable("claim_filter_category", Parcelable.class.cast(claimFilterCategory));
                } else if (Serializable.class.isAssignableFrom(ClaimFilterCategories.class)) {
                    // The default below passes MEMBER to putSerializable, which compiles only if
                    // ClaimFilterCategories is Serializable, so a non-null category not taken by
                    // the Parcelable branch lands here.
                    __result.putSerializable("claim_filter_category", Serializable.class.cast(claimFilterCategory));
                } else {
                    throw new UnsupportedOperationException(ClaimFilterCategories.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Same MEMBER default that ClaimSelectCustomFiltersFragmentArgs.fromBundle uses,
                // so the destination sees MEMBER either way.
                __result.putSerializable("claim_filter_category", ClaimFilterCategories.MEMBER);
            }
            if (arguments.containsKey("fullScreenWithArrow")) {
                boolean fullScreenWithArrow = (boolean) arguments.get("fullScreenWithArrow");
                __result.putBoolean("fullScreenWithArrow", fullScreenWithArrow);
            } else {
                __result.putBoolean("fullScreenWithArrow", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.claimSummaryFilterFragment_to_claimMemberFiltersFragment;
        }

        @SuppressWarnings("unchecked")
        public ClaimFilterCategories getClaimFilterCategory() {
            // Unlike getArguments, this returns null for an absent key rather than MEMBER, so it
            // reports what was stored, not what will be sent.
            return (ClaimFilterCategories) arguments.get("claim_filter_category");
        }

        @SuppressWarnings("unchecked")
        public boolean getFullScreenWithArrow() {
            return arguments.containsKey("fullScreenWithArrow") ? (boolean) arguments.get("fullScreenWithArrow") : true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ClaimSummaryFilterFragmentToClaimMemberFiltersFragment that = (ClaimSummaryFilterFragmentToClaimMemberFiltersFragment) object;
                // Key presence is compared before each value, so a stored value and a missing key
                // differ even when both would produce the same Bundle.
                if (arguments.containsKey("claim_filter_category") != that.arguments.containsKey("claim_filter_category")) {
                    return false;
                }
                // Null-safe: two null categories are equal, and null against a non-null category
                // is not.
                if (getClaimFilterCategory() != null ? !getClaimFilterCategory().equals(that.getClaimFilterCategory()) : that.getClaimFilterCategory() != null) {
                    return false;
                }
                if (arguments.containsKey("fullScreenWithArrow") != that.arguments.containsKey("fullScreenWithArrow")) {
                    return false;
                }
                if (getFullScreenWithArrow() != that.getFullScreenWithArrow()) {
                    return false;
                }
                if (getActionId() != that.getActionId()) {
                    // Objects of this class always share the action ID, so this check never fails
                    // once the class check has passed.
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getClaimFilterCategory() != null ? getClaimFilterCategory().hashCode() : 0);
            result = 31 * result + (getFullScreenWithArrow() ? 1 : 0);
            // With no category (0) and the flag true, result goes 31, then 31 * 31 + 1 = 962, then
            // 31 * 962 + action ID = 29822 + action ID.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For an empty map this prints claimFilterCategory=null and fullScreenWithArrow=true,
            // the getter values, not the Bundle's MEMBER default.
            return "ClaimSummaryFilterFragmentToClaimMemberFiltersFragment(actionId=" + getActionId() + "){"
                  + "claimFilterCategory=" + getClaimFilterCategory()
                  + ", fullScreenWithArrow=" + getFullScreenWithArrow()
                  + "}";
        }
    }

    /**
     * Action to the provider filter screen; it has the same shape as the member action, but an
     * absent category is sent as PROVIDER.
     */
    public static class ClaimSummaryFilterFragmentToClaimProviderFiltersFragment implements NavDirections {
        private HashMap arguments = new HashMap();

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("claim_filter_category")) {
                ClaimFilterCategories claimFilterCategory = (ClaimFilterCategories) arguments.get("claim_filter_category");
                // As in the member action, a null category goes through putParcelable and is
                // stored as null.
                if (Parcelable.class.isAssignableFrom(ClaimFilterCategories.class) || claimFilterCategory == null) {
                    __result.putParcelable("claim_filter_category", Parcelable.class.cast(claimFilterCategory));
                } else if (Serializable.class.isAssignableFrom(ClaimFilterCategories.class)) {
                    __result.putSerializable("claim_filter_category", Serializable.class.cast(claimFilterCategory));
                } else {
                    throw new UnsupportedOperationException(ClaimFilterCategories.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Because the category key is always written, the MEMBER default in
                // ClaimSelectCustomFiltersFragmentArgs.fromBundle never applies to Bundles from
                // this action, and a destination reading them gets PROVIDER.
                __result.putSerializable("claim_filter_category", ClaimFilterCategories.PROVIDER);
            }
            if (arguments.containsKey("fullScreenWithArrow")) {
                boolean fullScreenWithArrow = (boolean) arguments.get("fullScreenWithArrow");
                __result.putBoolean("fullScreenWithArrow", fullScreenWithArrow);
            } else {
                __result.putBoolean("fullScreenWithArrow", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This ID is what separates this action from the member action in equals and hashCode
            // apart from the class itself.
            return R.id.claimSummaryFilterFragment_to_claimProviderFiltersFragment;
        }

        @SuppressWarnings("unchecked")
        public ClaimFilterCategories getClaimFilterCategory() {
            // Returns null when no category was stored, even though getArguments sends PROVIDER in
            // that case.
            return (ClaimFilterCategories) arguments.get("claim_filter_category");
        }

        @SuppressWarnings("unchecked")
        public boolean getFullScreenWithArrow() {
            return arguments.containsKey("fullScreenWithArrow") ? (boolean) arguments.get("fullScreenWithArrow") : true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ClaimSummaryFilterFragmentToClaimProviderFiltersFragment that = (ClaimSummaryFilterFragmentToClaimProviderFiltersFragment) object;
                if (arguments.containsKey("claim_filter_category") != that.arguments.containsKey("claim_filter_category")) {
                    return false;
                }
                if (getClaimFilterCategory() != null ? !getClaimFilterCategory().equals(that.getClaimFilterCategory()) : that.getClaimFilterCategory() != null) {
                    return false;
                }
                if (arguments.containsKey("fullScreenWithArrow") != that.arguments.containsKey("fullScreenWithArrow")) {
                    return false;
                }
                // The flag getters default to true, so two empty maps compare equal here.
                if (getFullScreenWithArrow() != that.getFullScreenWithArrow()) {
                    return false;
                }
                if (getActionId() != that.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getClaimFilterCategory() != null ? getClaimFilterCategory().hashCode() : 0);
            // Adds 1 for true or 0 for false after the category hash, before the action ID is
            // folded in.
            result = 31 * result + (getFullScreenWithArrow() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The category prints as null for an empty map even though the Bundle would carry
            // PROVIDER.
            return "ClaimSummaryFilterFragmentToClaimProviderFiltersFragment(actionId=" + getActionId() + "){"
                  + "claimFilterCategory=" + getClaimFilterCategory()
                  + ", fullScreenWithArrow=" + getFullScreenWithArrow()
                  + "}";
        }
    }
}
