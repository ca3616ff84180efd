/*
 * Reads the claim summaries filter fragment's one navigation argument, a fullScreen flag, from a
 * Bundle into a private map and exposes it through a typed getter. fromBundle always stores the
 * flag, using true when the Bundle lacks the key, so the getter always finds a value. equals,
 * hashCode and toString all read through getFullScreen.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClaimSummariesFilterFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ClaimSummariesFilterFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ClaimSummariesFilterFragmentArgs fromBundle(Bundle bundle) {
        ClaimSummariesFilterFragmentArgs __result = new ClaimSummariesFilterFragmentArgs();
        // The class loader is set before any read so that app classes held in the Bundle can be
        // unmarshalled.
        bundle.setClassLoader(ClaimSummariesFilterFragmentArgs.class.getClassLoader());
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
        // The unboxing cast is fine for instances from fromBundle, which always store this key.
        return (boolean) arguments.get("fullScreen");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ClaimSummariesFilterFragmentArgs that = (ClaimSummariesFilterFragmentArgs) object;
            // Both sides made by fromBundle hold the key, so equality comes down to the flag
            // value.
            if (arguments.containsKey("fullScreen") != that.arguments.containsKey("fullScreen")) {
                return false;
            }
            if (getFullScreen() != that.getFullScreen()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Yields 32 for true and 31 for false, from 31 * 1 plus 1 or 0.
        result = 31 * result + (getFullScreen() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClaimSummariesFilterFragmentArgs{"
              + "fullScreen=" + getFullScreen() + "}";
    }

    public static final class Builder {
        private HashMap arguments = new HashMap();

        {
            // Same default as fromBundle when the key is missing.
            arguments.put("fullScreen", true);
        }

        @SuppressWarnings("unchecked")
        public boolean getFullScreen() {
            return (boolean) arguments.get("fullScreen");
        }
    }
}
