/*
 * Reads the dates filter fragment's one navigation argument, the fullScreenWithArrow flag, from a
 * Bundle into a private map and exposes it through a typed getter. fromBundle always stores the
 * flag, defaulting to true when the key is missing, which is also the value
 * ClaimSummariesFilterFragmentDirections writes when navigating here without one. equals, hashCode
 * and toString all go through getFullScreenWithArrow.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClaimFilterDatesFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ClaimFilterDatesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ClaimFilterDatesFragmentArgs fromBundle(Bundle bundle) {
        ClaimFilterDatesFragmentArgs __result = new ClaimFilterDatesFragmentArgs();
        // Sets the class loader before reading so that unmarshalling any app class in the Bundle
        // can resolve it.
        bundle.setClassLoader(ClaimFilterDatesFragmentArgs.class.getClassLoader());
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
    public boolean getFullScreenWithArrow() {
        // Unboxes the stored Boolean; fromBundle always puts the key, so instances it builds never
        // fail here.
        return (boolean) arguments.get("fullScreenWithArrow");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ClaimFilterDatesFragmentArgs that = (ClaimFilterDatesFragmentArgs) object;
            // Key presence is checked before the value; instances from fromBundle always hold the
            // key, so the value check decides.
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
        // Yields 32 for true and 31 for false.
        result = 31 * result + (getFullScreenWithArrow() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClaimFilterDatesFragmentArgs{"
              + "fullScreenWithArrow=" + getFullScreenWithArrow() + "}";
    }

    public static final class Builder {
        private HashMap arguments = new HashMap();

        {
            // Same default as fromBundle when the key is missing.
            arguments.put("fullScreenWithArrow", true);
        }

        @SuppressWarnings("unchecked")
        public boolean getFullScreenWithArrow() {
            return (boolean) arguments.get("fullScreenWithArrow");
        }
    }
}
