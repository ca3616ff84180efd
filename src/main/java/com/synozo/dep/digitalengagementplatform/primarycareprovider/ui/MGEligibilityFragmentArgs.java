/*
 * Reads the required String navigation argument userName from a Bundle and wraps it with
 * value-based equals, hashCode and toString. The constructor is private, so fromBundle is the only
 * way to build an instance. fromBundle throws IllegalArgumentException both when the key is
 * missing and when its value is null. As a result, every instance it returns holds a non-null
 * userName.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class MGEligibilityFragmentArgs implements NavArgs {

    private final HashMap values = new HashMap();

    private MGEligibilityFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static MGEligibilityFragmentArgs fromBundle(Bundle bundle) {
        MGEligibilityFragmentArgs __result = new MGEligibilityFragmentArgs();
        // Sets the loader the bundle uses to unpack custom classes, before any value is read.
        bundle.setClassLoader(MGEligibilityFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userName")) {
            String userName;
            userName = bundle.getString("userName");
            // A key that is present but mapped to null still fails: the argument has no default
            // and must be non-null.
            if (userName == null) {
                throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("userName", userName);
        } else {
            throw new IllegalArgumentException("Required argument \"userName\" is missing "
                                               + "and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getUserName() {
        return (String) values.get("userName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MGEligibilityFragmentArgs that = (MGEligibilityFragmentArgs) object;
        if (values.containsKey("userName") != that.values.containsKey("userName")) {
            return false;
        }
        // The comparison is null-safe. For instances from fromBundle both names are non-null, so
        // this reduces to String.equals.
        if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Example: userName "a" has String hash 97, giving 31*1+97 = 128.
        __result = 31 * __result + (getUserName() != null ? getUserName().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "MGEligibilityFragmentArgs{"
               + "userName=" + getUserName()
               + "}";
    }

    public static final class Builder {
        private HashMap values = new HashMap();

        @SuppressWarnings("unchecked")
        public String getUserName() {
            return (String) values.get("userName");
        }

    }
}
