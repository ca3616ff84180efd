/*
 * Builds the navigation action from the details screen to the confirm-new-PCP screen, carrying one
 * required ConfirmPcpData. The action's constructor is private, so the static factory is the only
 * way in, and the constructor rejects null. getArguments later copies the stored value into a new
 * Bundle under "confirm_pcp_data", the same key that PCPConfirmNewPCPFragmentArgs.fromBundle reads
 * on the receiving side. getActionId ties the action to its navigation-graph id, and equals and
 * hashCode combine both the data and that id.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ConfirmPcpData;

import java.io.Serializable;
import java.util.HashMap;

public class PCPViewDetailsFragmentDirections {
    /**
     * Throws IllegalArgumentException when given null, so the returned action always carries data.
     */
    public static ActionPCPViewDetailsFragmentToPCPConfirmNewPCPFragment actionToPCPConfirmNewPCPFragment(
            ConfirmPcpData confirmPCPData) {
        return new ActionPCPViewDetailsFragmentToPCPConfirmNewPCPFragment(confirmPCPData);
    }

    public static class ActionPCPViewDetailsFragmentToPCPConfirmNewPCPFragment implements NavDirections {
        /**
         * Holds the one argument under the key that the receiving screen reads back.
         */
        private final HashMap arguments = new HashMap();

        private ActionPCPViewDetailsFragmentToPCPConfirmNewPCPFragment(
                ConfirmPcpData confirmPCPData) {
            if (confirmPCPData == null) {
                throw new IllegalArgumentException("Argument \"confirm_pcp_data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("confirm_pcp_data", confirmPCPData);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller that edits it does not change this
            // action.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("confirm_pcp_data")) {
                ConfirmPcpData confirmPCPData = (ConfirmPcpData) arguments.get("confirm_pcp_data");
                // Parcelable is checked first, so a type that implements both interfaces goes
                // through putParcelable; a null value also takes this branch.
                if (Parcelable.class.isAssignableFrom(ConfirmPcpData.class) || confirmPCPData == null) {
                    __outBundle.putParcelable("confirm_pcp_data", (Parcelable) Parcelable.class.cast(confirmPCPData));
                } else if (Serializable.class.isAssignableFrom(ConfirmPcpData.class)) {
                    // Used only when ConfirmPcpData is not Parcelable but is Serializable.
                    __outBundle.putSerializable("confirm_pcp_data", (Serializable) Serializable.class.cast(confirmPCPData));
                } else {
                    // Reached only when the class implements neither interface; the check is on
                    // the class, so it does not depend on the value.
                    throw new UnsupportedOperationException(ConfirmPcpData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        public ConfirmPcpData getConfirmPcpData() {
            return (ConfirmPcpData) arguments.get("confirm_pcp_data");
        }

        @Override
        public int getActionId() {
            return R.id.action_PCPViewDetailsFragment_to_PCPConfirmNewPCPFragment;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getConfirmPcpData() != null ? getConfirmPcpData().hashCode() : 0);
            // Worked example: data hash 5 and action id A give (31 * 1 + 5) * 31 + A = 1116 + A.
            result = 31 * result + getActionId();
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
            ActionPCPViewDetailsFragmentToPCPConfirmNewPCPFragment that = (ActionPCPViewDetailsFragmentToPCPConfirmNewPCPFragment) object;
            // An action whose map lacks the key never equals one that has it, even though both
            // getters would return null.
            if (arguments.containsKey("confirm_pcp_data") != that.arguments.containsKey("confirm_pcp_data")) {
                return false;
            }
            if (getConfirmPcpData() != null ? !getConfirmPcpData().equals(that.getConfirmPcpData()) : that.getConfirmPcpData() != null) {
                return false;
            }
            // Both actions are of the same class, so this check matches whenever the data matched.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // Puts the action id in the text so the log shows which navigation this was.
            return "ActionPCPViewDetailsFragmentToPCPConfirmNewPCPFragment(actionId=" + getActionId() + "){"
                    + "confirmPcpData=" + getConfirmPcpData()
                    + "}";
        }
    }
}
