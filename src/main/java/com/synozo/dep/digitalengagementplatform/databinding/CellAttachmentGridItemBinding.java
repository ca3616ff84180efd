/*
 * Binds one cell_attachment_grid_item cell, a ConstraintLayout with an attachment title and a
 * remove-attachment image. inflate requires a parent, creates the cell without attaching it, adds
 * it only when attachToParent is true and then calls bind. bind resolves both ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.synozo.android.providerfinderil.R;

public final class CellAttachmentGridItemBinding implements ViewBinding {

  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The title of the attachment.
   */
  @NonNull
  public final MaterialButton attachmentTitle;

  @NonNull
  public final ImageView removeAttachment;

  private CellAttachmentGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton attachmentTitle,
      @NonNull ImageView removeAttachment) {
    this.rootView = rootView;
    this.attachmentTitle = attachmentTitle;
    this.removeAttachment = removeAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAttachmentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_attachment_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAttachmentGridItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attachment_title;
      // attachment_title is typed as MaterialButton, so the layout element under that id must be a
      // MaterialButton or a subclass. The lookup result is cast on assignment, and a mismatch
      // fails here with a ClassCastException.
      MaterialButton attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.remove_attachment;
      ImageView removeAttachment = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachment == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed.
      return new CellAttachmentGridItemBinding((ConstraintLayout) rootView, attachmentTitle,
          removeAttachment);
    }
    // Example: a cell missing remove_attachment passes the first lookup, keeps id at
    // remove_attachment and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
