/*
 * Reads the tooltip fragment's one navigation argument, a fullScreen flag, from a Bundle into a
 * private map and exposes it through a typed getter. The private constructor leaves fromBundle as
 * the shown way to make an instance, and fromBundle always stores the flag, using true when the
 * Bundle lacks the key. equals, hashCode and toString all read the value through getFullScreen.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClaimDetailsToolTipFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ClaimDetailsToolTipFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ClaimDetailsToolTipFragmentArgs fromBundle(Bundle bundle) {
        ClaimDetailsToolTipFragmentArgs __result = new ClaimDetailsToolTipFragmentArgs();
        // Points the Bundle at this class's loader before any read, so values of app classes
        // stored in it can be unmarshalled.
        bundle.setClassLoader(ClaimDetailsToolTipFragmentArgs.class.getClassLoader());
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
        // The cast unboxes the stored Boolean; fromBundle always puts this key, so instances it
        // creates never reach a null here.
        return (boolean) arguments.get("fullScreen");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ClaimDetailsToolTipFragmentArgs that = (ClaimDetailsToolTipFragmentArgs) object;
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
        // Gives 31 * 1 + 1 = 32 when the flag is true and 31 when it is false.
        result = 31 * result + (getFullScreen() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClaimDetailsToolTipFragmentArgs{"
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
