/*
 * Defines the navigation action from the search results to the provider details screen, carrying
 * the chosen PCPProvider under the key selected_provider. The action object rejects a null
 * provider and then holds it in a private map. getArguments turns the provider into a Bundle
 * entry, choosing the Parcelable or Serializable form by which interface PCPProvider implements.
 * Equality and hashing combine the provider's own equals and hashCode with the action id.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPProvider;

import java.io.Serializable;
import java.util.HashMap;

public class PCPSearchResultsFragmentDirections {
  public static ActionPCPSearchResultsFragmentToPCPViewDetailsFragment actionPCPSearchResultsFragmentToPCPViewDetailsFragment(
      PCPProvider selectedProvider) {
    return new ActionPCPSearchResultsFragmentToPCPViewDetailsFragment(selectedProvider);
  }

  public static class ActionPCPSearchResultsFragmentToPCPViewDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPCPSearchResultsFragmentToPCPViewDetailsFragment(
        PCPProvider selectedProvider) {
      // The error text names the bundle key selected_provider, not the Java parameter name.
      if (selectedProvider == null) {
        throw new IllegalArgumentException("Argument \"selected_provider\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_provider", selectedProvider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selected_provider")) {
        PCPProvider selectedProvider = (PCPProvider) arguments.get("selected_provider");
        // The type test looks at PCPProvider's class, not at the value, so every call picks the
        // same branch. The value is non-null here, as the constructor rejects null.
        if (Parcelable.class.isAssignableFrom(PCPProvider.class) || selectedProvider == null) {
          __result.putParcelable("selected_provider", (Parcelable) Parcelable.class.cast(selectedProvider));
        } else if (Serializable.class.isAssignableFrom(PCPProvider.class)) {
          __result.putSerializable("selected_provider", (Serializable) Serializable.class.cast(selectedProvider));
        } else {
          // Reached only if PCPProvider implements neither interface. The exception is then thrown
          // when the bundle is built, not when the action is created.
          throw new UnsupportedOperationException(PCPProvider.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_PCPSearchResultsFragment_to_PCPViewDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public PCPProvider getSelectedProvider() {
      return (PCPProvider) arguments.get("selected_provider");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPCPSearchResultsFragmentToPCPViewDetailsFragment that = (ActionPCPSearchResultsFragmentToPCPViewDetailsFragment) object;
      if (arguments.containsKey("selected_provider") != that.arguments.containsKey("selected_provider")) {
        return false;
      }
      // Delegates to PCPProvider.equals, so two actions match only as far as that method says
      // their providers do.
      if (getSelectedProvider() != null ? !getSelectedProvider().equals(that.getSelectedProvider()) : that.getSelectedProvider() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Example: a provider hash of 10 gives 31*1+10 = 41, then 31*41 + the action id = 1271 + the
      // action id.
      __result = 31 * __result + (getSelectedProvider() != null ? getSelectedProvider().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionPCPSearchResultsFragmentToPCPViewDetailsFragment(actionId=" + getActionId() + "){"
          + "selectedProvider=" + getSelectedProvider()
          + "}";
    }
  }
}
