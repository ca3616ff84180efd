/*
 * Reads the arguments of the contact editing screen from a Bundle into a map and exposes them
 * through typed getters. fromBundle checks each of the four keys in turn and stores either the
 * bundle's value or a default: fullScreen true, contactToEdit empty, editContactType EMAIL. It
 * throws IllegalArgumentException when title is missing or when a present String or enum value is
 * null. Every key is present after fromBundle, and equals, hashCode and toString read through the
 * getters.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.EditContactType;

import java.io.Serializable;
import java.util.HashMap;

public class EditContactInformationFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle; the private constructor leaves it empty.
   */
  private final HashMap argumentMap = new HashMap();

  private EditContactInformationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static EditContactInformationFragmentArgs fromBundle(Bundle bundle) {
    EditContactInformationFragmentArgs __result = new EditContactInformationFragmentArgs();
    // Set before editContactType is read, so the bundle can rebuild that enum value with this
    // class's loader.
    bundle.setClassLoader(EditContactInformationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fullScreen")) {
      // getBoolean is only reached when the key exists, so its own false fallback for a missing
      // key does not apply here.
      boolean fullScreen = bundle.getBoolean("fullScreen");
      __result.argumentMap.put("fullScreen", fullScreen);
    } else {
      __result.argumentMap.put("fullScreen", true);
    }
    if (bundle.containsKey("contactToEdit")) {
      String contactToEdit;
      contactToEdit = bundle.getString("contactToEdit");
      // A key that is present but holds null, or holds a value that is not a String (for which
      // getString returns null), is rejected rather than replaced by the empty default.
      if (contactToEdit == null) {
        throw new IllegalArgumentException("Argument \"contactToEdit\" is marked as non-null but was passed a null value.");
      }
      __result.argumentMap.put("contactToEdit", contactToEdit);
    } else {
      __result.argumentMap.put("contactToEdit", "");
    }
    if (bundle.containsKey("editContactType")) {
      if (!Parcelable.class.isAssignableFrom(EditContactType.class)
          && !Serializable.class.isAssignableFrom(EditContactType.class)) {
        throw new UnsupportedOperationException(EditContactType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      EditContactType editContactType = (EditContactType) bundle.get("editContactType");
      if (editContactType == null) {
        throw new IllegalArgumentException("Argument \"editContactType\" is marked as non-null but was passed a null value.");
      }
      __result.argumentMap.put("editContactType", editContactType);
    } else {
      __result.argumentMap.put("editContactType", EditContactType.EMAIL);
    }
    // title is the only required argument: without the key, fromBundle throws because no default
    // exists.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.argumentMap.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EditContactInformationFragmentArgs that = (EditContactInformationFragmentArgs) object;
    // Because fromBundle stores defaults, a bundle without contactToEdit produces an instance
    // equal to one built from a bundle carrying an explicit empty string.
    if (argumentMap.containsKey("fullScreen") != that.argumentMap.containsKey("fullScreen")) {
      return false;
    }
    if (
        getFullScreen()
            != that.getFullScreen()
    ) {
      return false;
    }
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with fullScreen false the first step gives 31 * 1 + 0 = 31, and each later line
    // multiplies by 31 before adding the next argument's hash.
    result = 31 * result + (getFullScreen() ? 1 : 0);
    result = 31 * result + (getContactToEdit() != null ? getContactToEdit().hashCode() : 0);
    result = 31 * result + (getEditContactType() != null ? getEditContactType().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFullScreen() {
    // Unboxes the stored Boolean directly with no default, relying on fromBundle having put the
    // key.
    return (boolean) argumentMap.get("fullScreen");
  }

  @SuppressWarnings("unchecked")
  public String getContactToEdit() {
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
    return "EditContactInformationFragmentArgs{"
        + "fullScreen=" + getFullScreen()
        + ", contactToEdit=" + getContactToEdit()
        + ", editContactType=" + getEditContactType()
        + ", title=" + getTitle()
        + "}";
  }

  public static final class Builder {
    /**
     * The builder has its own map, which the instance initializer below seeds with fullScreen set
     * to true.
     */
    private HashMap argumentMap = new HashMap();

    {
      // Same default as fromBundle when the key is missing.
      argumentMap.put("fullScreen", true);
    }

    public boolean getFullScreen() {
      // Unboxes the value seeded by the initializer, so a new builder reports true.
      return (boolean) argumentMap.get("fullScreen");
    }

    public String getContactToEdit() {
      // On a new builder the map has no contactToEdit entry, so this returns null rather than the
      // empty default that fromBundle uses.
      return (String) argumentMap.get("contactToEdit");
    }

    public EditContactType getEditContactType() {
      return (EditContactType) argumentMap.get("editContactType");
    }

    public String getTitle() {
      return (String) argumentMap.get("title");
    }
  }
}
