/*
 * Binds a ConstraintLayout row holding a title and a number TextView. Only the three-argument
 * inflate is offered, so callers always pass a parent and an attach flag. bind finds the two ids
 * in order and throws NullPointerException naming the first one missing.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityIdcardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idcardContactListNumber;

  @NonNull
  public final TextView idcardContactListTitle;

  private ActivityIdcardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idcardContactListNumber, @NonNull TextView idcardContactListTitle) {
    this.rootView = rootView;
    this.idcardContactListNumber = idcardContactListNumber;
    this.idcardContactListTitle = idcardContactListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflater call so that root, not parent, is returned. When
    // a parent is given, its layout params still apply.
    View root = inflater.inflate(R.layout.activity_idcard_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up before the title, so a row missing both views reports
      // idcard_contact_list_number.
      id = R.id.idcard_contact_list_number;
      TextView idcardContactListNumber = ViewBindings.findChildViewById(rootView, id);
      if (idcardContactListNumber == null) {
        break missingId;
      }

      id = R.id.idcard_contact_list_title;
      TextView idcardContactListTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardContactListTitle == null) {
        break missingId;
      }

      // Runs only when both text views exist. The cast requires the root to be a ConstraintLayout.
      return new ActivityIdcardListItemBinding((ConstraintLayout) rootView, idcardContactListNumber,
          idcardContactListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
