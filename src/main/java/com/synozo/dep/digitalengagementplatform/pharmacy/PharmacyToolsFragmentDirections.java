/*
 * Implements a NavDirections action with the id R.id.toPharmacySearch that carries one boolean
 * argument, fullScreen. The value is read from a private map. When the key is absent, getArguments
 * and getFullScreen both fall back to true, so equality, hashing and toString all see that
 * default.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

import java.util.HashMap;

public class PharmacyToolsFragmentDirections {

    public static class ToPharmacySearch implements NavDirections {

        private HashMap arguments = new HashMap();

        @Override
        public int getActionId() {
            return R.id.toPharmacySearch;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A stored value must be a Boolean, or the cast throws ClassCastException.
            if (this.arguments.containsKey("fullScreen")) {
                bundle.putBoolean("fullScreen", ((Boolean) this.arguments.get("fullScreen")).booleanValue());
            } else {
                bundle.putBoolean("fullScreen", true);
            }
            return bundle;
        }

        public boolean getFullScreen() {
            return this.arguments.containsKey("fullScreen") ? ((Boolean) this.arguments.get("fullScreen")).booleanValue() : true;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToPharmacySearch toPharmacySearch = (ToPharmacySearch) obj;
            // Key presence is compared before the value, so an object that holds fullScreen=true
            // differs from one without the key, although both report true.
            if (this.arguments.containsKey("fullScreen") != toPharmacySearch.arguments.containsKey("fullScreen")) {
                return false;
            }
            if (getFullScreen() != toPharmacySearch.getFullScreen()) {
                return false;
            }
            return getActionId() == toPharmacySearch.getActionId();
        }

        @Override
        public int hashCode() {
            // Example: fullScreen true gives (1 + 31) * 31 = 992 plus the action id, and false
            // gives (0 + 31) * 31 = 961 plus the action id.
            return ((getFullScreen() ? 1 : 0) + 31) * 31 + getActionId();
        }

        @Override
        public String toString() {
            return "ToPharmacySearch(actionId=" + getActionId() + "){fullScreen=" + getFullScreen() + "}";
        }
    }
}
