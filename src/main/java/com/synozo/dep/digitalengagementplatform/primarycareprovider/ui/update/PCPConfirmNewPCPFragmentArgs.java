/*
 * Turns the Bundle sent by the details screen's action back into a ConfirmPcpData, reading the
 * same "confirm_pcp_data" key that the action writes. fromBundle is the only way to get an
 * instance, because the constructor is private. It throws when the key is missing, when the type
 * cannot be stored in a Bundle, or when the stored value is null. Each instance it returns
 * therefore holds non-null data. Equality and hashing depend only on that data.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ConfirmPcpData;

import java.io.Serializable;
import java.util.HashMap;

public class PCPConfirmNewPCPFragmentArgs implements NavArgs {
    /**
     * Argument name to value; filled once in fromBundle and not changed afterwards.
     */
    private final HashMap arguments;

    public static final class Builder {

        private HashMap arguments = new HashMap();

        public ConfirmPcpData getConfirmPcpData() {
            // Returns null here, because this builder's map starts empty and nothing in this class
            // writes to it.
            return (ConfirmPcpData) arguments.get("confirm_pcp_data");
        }

    }
    private PCPConfirmNewPCPFragmentArgs() {
        arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static PCPConfirmNewPCPFragmentArgs fromBundle(Bundle bundle) {
        PCPConfirmNewPCPFragmentArgs __result = new PCPConfirmNewPCPFragmentArgs();
        // The class loader must be set before get so the stored ConfirmPcpData can be rebuilt.
        bundle.setClassLoader(PCPConfirmNewPCPFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("confirm_pcp_data")) {
            // Checks the declared class; only Parcelable or Serializable types could have
            // travelled in a Bundle.
            if (Parcelable.class.isAssignableFrom(ConfirmPcpData.class) || Serializable.class.isAssignableFrom(ConfirmPcpData.class)) {
                ConfirmPcpData confirmPCPData = (ConfirmPcpData) bundle.get("confirm_pcp_data");
                // The key can exist with a null value, which this argument does not accept.
                if (confirmPCPData == null) {
                    throw new IllegalArgumentException(
                            "Argument \"confirm_pcp_data\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("confirm_pcp_data", confirmPCPData);
            }
            else {
                throw new UnsupportedOperationException(ConfirmPcpData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"confirm_pcp_data\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public ConfirmPcpData getConfirmPcpData() {
        return (ConfirmPcpData) arguments.get("confirm_pcp_data");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: data hash 5 gives 31 * 1 + 5 = 36, and null data gives 31.
        result = 31 * result + (getConfirmPcpData() != null ? getConfirmPcpData().hashCode() : 0);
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
        PCPConfirmNewPCPFragmentArgs that = (PCPConfirmNewPCPFragmentArgs) object;
        // Compares key presence before values, so a missing key and a stored null are told apart.
        if (arguments.containsKey("confirm_pcp_data") != that.arguments.containsKey("confirm_pcp_data")) {
            return false;
        }
        return getConfirmPcpData() != null ? getConfirmPcpData().equals(that.getConfirmPcpData()) : that.getConfirmPcpData() == null;
    }

    @Override
    public String toString() {
        return "PCPConfirmNewPCPFragmentArgs{" +
                "confirmPcpData=" + getConfirmPcpData() +
                "}";
    }
}
