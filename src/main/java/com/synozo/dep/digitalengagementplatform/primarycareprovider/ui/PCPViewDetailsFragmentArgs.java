/*
 * Reads the one required "selected_provider" navigation argument out of a Bundle into a holder and
 * exposes it as a PCPProvider. The constructor is private, so fromBundle is the only way to get an
 * instance. It throws when the key is absent or its value is null, so every instance it returns
 * holds a non-null provider. equals, hashCode and toString all go through getSelectedProvider, so
 * two holders are equal when their providers are equal.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPProvider;

import java.io.Serializable;
import java.util.HashMap;

public class PCPViewDetailsFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value; it is empty only between the private constructor and
     * the put in fromBundle.
     */
    private final HashMap arguments;

    public static final class Builder {

        private HashMap arguments = new HashMap();

        public PCPProvider getSelectedProvider() {
            // Returns null here, because this builder's map starts empty and nothing in this class
            // writes to it.
            return (PCPProvider) arguments.get("selected_provider");
        }

    }
    private PCPViewDetailsFragmentArgs() {
        arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static PCPViewDetailsFragmentArgs fromBundle(Bundle bundle) {
        PCPViewDetailsFragmentArgs __result = new PCPViewDetailsFragmentArgs();
        // Set before reading so the Bundle can resolve the PCPProvider class when it unparcels the
        // stored value.
        bundle.setClassLoader(PCPViewDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selected_provider")) {
            // Tests the declared class, not the value: only Parcelable or Serializable types could
            // have been stored in a Bundle.
            if (Parcelable.class.isAssignableFrom(PCPProvider.class) || Serializable.class.isAssignableFrom(PCPProvider.class)) {
                // The cast throws ClassCastException if a value of another type was stored under
                // this key.
                PCPProvider selectedProvider = (PCPProvider) bundle.get("selected_provider");
                if (selectedProvider == null) {
                    throw new IllegalArgumentException(
                            "Argument \"selected_provider\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("selected_provider", selectedProvider);
            }
            else {
                throw new UnsupportedOperationException(PCPProvider.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"selected_provider\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public PCPProvider getSelectedProvider() {
        return (PCPProvider) arguments.get("selected_provider");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: a provider whose hash is 7 gives 31 * 1 + 7 = 38, and a null provider
        // gives 31.
        result = 31 * result + (getSelectedProvider() != null ? getSelectedProvider().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PCPViewDetailsFragmentArgs that = (PCPViewDetailsFragmentArgs) object;
        // Key presence is compared first, so a holder without the key never equals one that has
        // it, even though both getters would return null.
        if (arguments.containsKey("selected_provider") != that.arguments.containsKey("selected_provider")) {
            return false;
        }
        return getSelectedProvider() != null ? getSelectedProvider().equals(that.getSelectedProvider()) : that.getSelectedProvider() == null;
    }

    @Override
    public String toString() {
        return "PCPViewDetailsFragmentArgs{" +
                "selectedProvider=" + getSelectedProvider() +
                "}";
    }
}
