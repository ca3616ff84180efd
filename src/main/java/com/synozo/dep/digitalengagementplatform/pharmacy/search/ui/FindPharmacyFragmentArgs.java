/*
 * Reads one boolean navigation argument, fullScreen, from a Bundle into a private map and exposes
 * it with value-based equals, hashCode and toString. The constructor is private, so fromBundle is
 * the only way to get an instance. It fills fullScreen from the bundle when the key is there, and
 * with true when it is absent. The nested Builder starts from that same default.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FindPharmacyFragmentArgs implements NavArgs {

    private final HashMap values = new HashMap();

    private FindPharmacyFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static FindPharmacyFragmentArgs fromBundle(Bundle bundle) {
        FindPharmacyFragmentArgs __result = new FindPharmacyFragmentArgs();
        // Sets the loader the bundle uses for any custom classes it unpacks, before any value is
        // read.
        bundle.setClassLoader(FindPharmacyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fullScreen")) {
            boolean fullScreen = bundle.getBoolean("fullScreen");
            __result.values.put("fullScreen", fullScreen);
        } else {
            __result.values.put("fullScreen", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getFullScreen() {
        // Unboxes the stored Boolean. fromBundle stores this key on both of its paths, so the
        // value is present in every instance it returns.
        return (boolean) values.get("fullScreen");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FindPharmacyFragmentArgs that = (FindPharmacyFragmentArgs) object;
        if (values.containsKey("fullScreen") != that.values.containsKey("fullScreen")) {
            return false;
        }
        return getFullScreen() == that.getFullScreen();
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Example: true gives 31*1+1 = 32, and false gives 31*1+0 = 31.
        __result = 31 * __result + (getFullScreen() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "FindPharmacyFragmentArgs{"
                + "fullScreen=" + getFullScreen()
                + "}";
    }

    public static final class Builder {
        private HashMap values = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder() {
            // Same fallback as fromBundle uses for a missing key.
            values.put("fullScreen", true);
        }

        @SuppressWarnings("unchecked")
        public boolean getFullScreen() {
            return (boolean) values.get("fullScreen");
        }

    }
}
