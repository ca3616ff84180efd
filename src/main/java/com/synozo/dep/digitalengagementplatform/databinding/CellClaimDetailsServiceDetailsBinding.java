/*
 * Binds one cell_claim_details_service_details cell, whose FrameLayout root holds the billed,
 * title and yourResponsibility text views. inflate needs a non-null parent, never lets the
 * inflater attach, and adds the root only on request before passing it to bind. bind looks up the
 * three ids in order and throws a NullPointerException naming the first absent one.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class CellClaimDetailsServiceDetailsBinding implements ViewBinding {

  /**
   * The root view of this binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView billed;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yourResponsibility;

  private CellClaimDetailsServiceDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView billed, @NonNull TextView title,
      @NonNull TextView yourResponsibility) {
    this.rootView = rootView;
    this.billed = billed;
    this.title = title;
    this.yourResponsibility = yourResponsibility;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellClaimDetailsServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false lets the root's layout attributes from the resource
    // apply, while leaving attachment to the addView call.
    View root = inflater.inflate(R.layout.cell_claim_details_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellClaimDetailsServiceDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order billed, title, yourResponsibility decides which id is reported when more
    // than one view is missing.
    missingId: {
      id = R.id.service_details_billed;
      TextView billed = ViewBindings.findChildViewById(rootView, id);
      if (billed == null) {
        break missingId;
      }

      id = R.id.service_details_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.service_details_your_responsibility;
      TextView yourResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (yourResponsibility == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast even though all three
      // children were found.
      return new CellClaimDetailsServiceDetailsBinding((FrameLayout) rootView, billed, title,
          yourResponsibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
