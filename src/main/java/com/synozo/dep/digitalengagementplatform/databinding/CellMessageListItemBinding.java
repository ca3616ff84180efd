/*
 * Binds a message list row: sender, subject, preview text and received date, two image views held
 * as readIcon and attachmentIcon, and two Guidelines inside the ConstraintLayout root. inflate
 * builds the row and hands it to bind. bind finds eight children by ID and takes the ninth field,
 * container, from the root itself, so container and getRoot refer to the same object. Any missing
 * child stops binding with an exception naming its ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellMessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView dateReceived;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final ImageView attachmentIcon;

  /**
   * The same object as root, so changes made through container, such as a click listener or
   * background, affect the whole row.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messagePreview;

  @NonNull
  public final TextView messageSubject;

  @NonNull
  public final TextView sender;

  /**
   * Guidelines are laid out but never drawn; binding them lets code read or adjust their position.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline subjectEndGuideline;

  private CellMessageListItemBinding(@NonNull ConstraintLayout root, @NonNull TextView dateReceived,
      @NonNull ImageView readIcon, @NonNull ImageView attachmentIcon,
      @NonNull ConstraintLayout container, @NonNull TextView messagePreview,
      @NonNull TextView messageSubject, @NonNull TextView sender, @NonNull Guideline startGuideline,
      @NonNull Guideline subjectEndGuideline) {
    this.root = root;
    this.dateReceived = dateReceived;
    this.readIcon = readIcon;
    this.attachmentIcon = attachmentIcon;
    this.container = container;
    this.messagePreview = messagePreview;
    this.messageSubject = messageSubject;
    this.sender = sender;
    this.startGuideline = startGuideline;
    this.subjectEndGuideline = subjectEndGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Unlike the other fields, container needs no lookup, so its ID can never be the one reported in
   * the missing-view message.
   */
  @NonNull
  public static CellMessageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_received;
      TextView dateReceived = ViewBindings.findChildViewById(rootView, R.id.date_received);
      if (dateReceived == null) {
        break missingId;
      }

      id = R.id.ic_read;
      ImageView readIcon = ViewBindings.findChildViewById(rootView, R.id.ic_read);
      if (readIcon == null) {
        break missingId;
      }

      // The field is attachmentIcon but the ID is iv_attachment, so an error for this view names
      // iv_attachment.
      id = R.id.iv_attachment;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, R.id.iv_attachment);
      if (attachmentIcon == null) {
        break missingId;
      }

      // The root layout itself is also exposed as the container view
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.message_preview;
      TextView messagePreview = ViewBindings.findChildViewById(rootView, R.id.message_preview);
      if (messagePreview == null) {
        break missingId;
      }

      id = R.id.message_subject;
      TextView messageSubject = ViewBindings.findChildViewById(rootView, R.id.message_subject);
      if (messageSubject == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, R.id.sender);
      if (sender == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.subject_end_guideline;
      Guideline subjectEndGuideline = ViewBindings.findChildViewById(rootView, R.id.subject_end_guideline);
      if (subjectEndGuideline == null) {
        break missingId;
      }

      // The root is cast twice, once for container and once here. A root that is not a
      // ConstraintLayout throws ClassCastException at the container cast, before the last five
      // lookups run, unless one of the first three lookups has already failed.
      return new CellMessageListItemBinding((ConstraintLayout) rootView, dateReceived, readIcon,
          attachmentIcon, container, messagePreview, messageSubject, sender, startGuideline,
          subjectEndGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.cell_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
