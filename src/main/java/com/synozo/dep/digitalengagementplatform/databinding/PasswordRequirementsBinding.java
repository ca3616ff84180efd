/*
 * Gives typed access to five text views that list password criteria inside a LinearLayout. inflate
 * builds the password_requirements layout and then calls bind. bind looks up the five criteria ids
 * in order, throws a NullPointerException naming the first one missing, and otherwise reuses the
 * root as containerLayout. Callers that already hold an inflated view can call bind directly.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PasswordRequirementsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView lengthCriteria;

  public final TextView numberCriteria;

  public final TextView repeatingCriteria;

  public final TextView specialCharCriteria;

  public final TextView upperAndLowerCriteria;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  public final LinearLayout containerLayout;

  private PasswordRequirementsBinding(LinearLayout rootView, TextView lengthCriteria,
      TextView numberCriteria, TextView repeatingCriteria, TextView specialCharCriteria,
      TextView upperAndLowerCriteria, LinearLayout containerLayout) {
    this.rootView = rootView;
    this.lengthCriteria = lengthCriteria;
    this.numberCriteria = numberCriteria;
    this.repeatingCriteria = repeatingCriteria;
    this.specialCharCriteria = specialCharCriteria;
    this.upperAndLowerCriteria = upperAndLowerCriteria;
    this.containerLayout = containerLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with false lets the inflater build layout params for that parent without adding
   * the view. The explicit addView then attaches it only when asked. parent may be null only when
   * attachToParent is false, since addView is called on it otherwise.
   */
  public static PasswordRequirementsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordRequirementsBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.change_password_criteria_length;
      TextView lengthCriteria = ViewBindings.findChildViewById(rootView, id);
      if (lengthCriteria == null) {
        break missingId;
      }

      id = R.id.change_password_criteria_number;
      TextView numberCriteria = ViewBindings.findChildViewById(rootView, id);
      if (numberCriteria == null) {
        break missingId;
      }

      id = R.id.change_password_criteria_repeating;
      TextView repeatingCriteria = ViewBindings.findChildViewById(rootView, id);
      if (repeatingCriteria == null) {
        break missingId;
      }

      id = R.id.change_password_criteria_special_char;
      TextView specialCharCriteria = ViewBindings.findChildViewById(rootView, id);
      if (specialCharCriteria == null) {
        break missingId;
      }

      id = R.id.change_password_criteria_upper_and_lower;
      TextView upperAndLowerCriteria = ViewBindings.findChildViewById(rootView, id);
      if (upperAndLowerCriteria == null) {
        break missingId;
      }

      // Cast only after all five lookups succeed, so a missing criteria view is reported ahead of
      // a wrong root type.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new PasswordRequirementsBinding((LinearLayout) rootView, lengthCriteria, numberCriteria, repeatingCriteria, specialCharCriteria, upperAndLowerCriteria, containerLayout);
    }
    // id holds the first lookup that failed. For example, if only the repeating and special-char
    // views are absent, the message names change_password_criteria_repeating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
