/*
 * Offers two navigation actions from the customer service messages screen. openNewMessage is
 * delegated to the shared graph directions. The search action's only argument is an integer tab
 * position. It keeps that argument in a HashMap, writes it into a Bundle with a default of 0, and
 * bases equality and hashing on the position plus the action id.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.CustomerServiceMessagesNavGraphDirections;

import java.util.HashMap;

public class CustomerServiceMessagesFragmentDirections {
  public static CustomerServiceMessagesNavGraphDirections.OpenNewMessage openNewMessage(
      String appViewName) {
    return CustomerServiceMessagesNavGraphDirections.openNewMessage(appViewName);
  }

  /**
   * Value object for the search action. tab_position_selected is the only key read anywhere in it.
   */
  public static class ActionCustomerServiceMessagesFragmentToCustomerServiceMessagesSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_customerServiceMessagesFragment_to_customerServiceMessagesSearchFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tab_position_selected")) {
        // The cast unboxes the stored Integer, so a null stored under the key would throw a
        // NullPointerException.
        int tabPositionSelected = (int) arguments.get("tab_position_selected");
        __result.putInt("tab_position_selected", tabPositionSelected);
      } else {
        __result.putInt("tab_position_selected", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getTabPositionSelected() {
      // An absent tab position is reported as 0, matching getArguments.
      return arguments.containsKey("tab_position_selected") ? (int) arguments.get("tab_position_selected") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCustomerServiceMessagesFragmentToCustomerServiceMessagesSearchFragment that = (ActionCustomerServiceMessagesFragmentToCustomerServiceMessagesSearchFragment) object;
      // Example: an instance with no key and one holding 0 both report position 0, yet this check
      // returns false for them.
      if (arguments.containsKey("tab_position_selected") != that.arguments.containsKey("tab_position_selected")) {
        return false;
      }
      if (getTabPositionSelected() != that.getTabPositionSelected()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: tab position 2 gives 31 * 1 + 2 = 33, then 33 * 31 = 1023, and the result is 1023
     * plus the action id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + getTabPositionSelected();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCustomerServiceMessagesFragmentToCustomerServiceMessagesSearchFragment(actionId=" + getActionId() + "){"
          + "tabPositionSelected=" + getTabPositionSelected()
          + "}";
    }
  }
}
