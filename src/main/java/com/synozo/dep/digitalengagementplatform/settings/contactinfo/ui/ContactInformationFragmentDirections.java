/*
 * Builds the navigation action from the contact information screen to the screen that edits one
 * contact entry. actionToEditContactInformationFragment takes the required title, and the chained
 * setters add contactToEdit and editContactType. getArguments turns the collected map into a
 * Bundle and supplies defaults for any optional argument that was not set: fullScreen true,
 * contactToEdit empty and editContactType EMAIL. equals and hashCode compare which keys were set,
 * their values and the action id.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.EditContactType;

import java.io.Serializable;
import java.util.HashMap;

public class ContactInformationFragmentDirections {

  /**
   * Entry point for callers; title must not be null, because the constructor throws
   * IllegalArgumentException for a null title.
   */
  public static ContactInformationFragmentDirections.ActionContactInformationFragmentToEditContactInformationFragment actionToEditContactInformationFragment(
      String title) {
    return new ContactInformationFragmentDirections.ActionContactInformationFragmentToEditContactInformationFragment(title);
  }

  public static class ActionContactInformationFragmentToEditContactInformationFragment implements NavDirections {
    /**
     * Holds title from construction plus whichever optional arguments were set; the field is
     * final, but its contents change through the setters.
     */
    private final HashMap argumentMap = new HashMap();

    private ActionContactInformationFragmentToEditContactInformationFragment(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("title", title);
    }

    /**
     * Rejects null with IllegalArgumentException and returns this so calls can be chained; when
     * called twice, only the last value is kept.
     */
    public ContactInformationFragmentDirections.ActionContactInformationFragmentToEditContactInformationFragment setContactToEdit(
        String contactToEdit) {
      if (contactToEdit == null) {
        throw new IllegalArgumentException("Argument \"contactToEdit\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("contactToEdit", contactToEdit);
      return this;
    }

    /**
     * Follows the same contract as setContactToEdit: non-null values only, the last call wins, and
     * it returns this for chaining.
     */
    public ContactInformationFragmentDirections.ActionContactInformationFragmentToEditContactInformationFragment setEditContactType(
        EditContactType editContactType) {
      if (editContactType == null) {
        throw new IllegalArgumentException("Argument \"editContactType\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("editContactType", editContactType);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ContactInformationFragmentDirections.ActionContactInformationFragmentToEditContactInformationFragment that = (ContactInformationFragmentDirections.ActionContactInformationFragmentToEditContactInformationFragment) object;
      // Each argument is compared in two steps, first whether its key was set and then its
      // resolved value, in the order fullScreen, contactToEdit, editContactType, title.
      if (argumentMap.containsKey("fullScreen") != that.argumentMap.containsKey("fullScreen")) {
        return false;
      }
      if (
          getFullScreen()
              != that.getFullScreen()
      ) {
        return false;
      }
      // An action whose contactToEdit was set to an empty string is not equal to one that left it
      // unset, even though both send an empty string in the Bundle.
      if (argumentMap.containsKey("contactToEdit") != that.argumentMap.containsKey("contactToEdit")) {
        return false;
      }
      if (getContactToEdit() != null ? !getContactToEdit().equals(that.getContactToEdit()) : that.getContactToEdit() != null) {
        return false;
      }
      if (argumentMap.containsKey("editContactType") != that.argumentMap.containsKey("editContactType")) {
        return false;
      }
      if (getEditContactType() != null ? !getEditContactType().equals(that.getEditContactType()) : that.getEditContactType() != null) {
        return false;
      }
      if (argumentMap.containsKey("title") != that.argumentMap.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes the arguments in the same order that equals checks them, so equal actions get equal
      // hashes; an unset object argument counts as 0.
      result = 31 * result + (getFullScreen() ? 1 : 0);
      result = 31 * result + (getContactToEdit() != null ? getContactToEdit().hashCode() : 0);
      result = 31 * result + (getEditContactType() != null ? getEditContactType().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("fullScreen")) {
        boolean fullScreen = (boolean) argumentMap.get("fullScreen");
        __result.putBoolean("fullScreen", fullScreen);
      } else {
        __result.putBoolean("fullScreen", true);
      }
      // An unset contactToEdit is sent as the empty string, so the key is always present in the
      // returned Bundle.
      if (argumentMap.containsKey("contactToEdit")) {
        String contactToEdit = (String) argumentMap.get("contactToEdit");
        __result.putString("contactToEdit", contactToEdit);
      } else {
        __result.putString("contactToEdit", "");
      }
      if (argumentMap.containsKey("editContactType")) {
        EditContactType editContactType = (EditContactType) argumentMap.get("editContactType");
        // EditContactType is checked at run time: a Parcelable type uses putParcelable, a
        // Serializable one uses putSerializable, and anything else throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(EditContactType.class) || editContactType == null) {
          __result.putParcelable("editContactType", (Parcelable) Parcelable.class.cast(editContactType));
        } else if (Serializable.class.isAssignableFrom(EditContactType.class)) {
          __result.putSerializable("editContactType", (Serializable) Serializable.class.cast(editContactType));
        } else {
          throw new UnsupportedOperationException(EditContactType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset editContactType is sent as EMAIL, the same fallback that
        // EditContactInformationFragmentArgs.fromBundle uses when the key is missing.
        __result.putSerializable("editContactType", EditContactType.EMAIL);
      }
      // Title has no default, but the constructor always stores it, so the key is present whenever
      // the action was built through the factory method.
      if (argumentMap.containsKey("title")) {
        String title = (String) argumentMap.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ContactInformationFragment_to_EditContactInformationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFullScreen() {
      // Returns true unless a fullScreen entry exists, matching the default that getArguments
      // writes.
      return argumentMap.containsKey("fullScreen") ? (boolean) argumentMap.get("fullScreen") : true;
    }

    @SuppressWarnings("unchecked")
    public String getContactToEdit() {
      // Returns null while contactToEdit is unset, even though getArguments would send an empty
      // string.
      return (String) argumentMap.get("contactToEdit");
    }

    @SuppressWarnings("unchecked")
    public EditContactType getEditContactType() {
      return (EditContactType) argumentMap.get("editContactType");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) argumentMap.get("title");
    }

    @Override
    public String toString() {
      return "ActionContactInformationFragmentToEditContactInformationFragment(actionId="  + getActionId() + "){"
          + "fullScreen=" + getFullScreen()
          + ", contactToEdit=" + getContactToEdit()
          + ", editContactType=" + getEditContactType()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
