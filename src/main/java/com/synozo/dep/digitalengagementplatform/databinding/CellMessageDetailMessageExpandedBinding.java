/*
 * Binds the expanded form of a message: sender, receiver, date, message body and an options image.
 * It also binds an attachments section made of an icon, a divider, a RecyclerView and a constraint
 * Group. inflate builds the CardView layout and calls bind, which resolves eleven children in a
 * fixed order. It either returns a binding holding all of them or throws an exception naming the
 * first missing ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellMessageDetailMessageExpandedBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final View attachmentsDivider;

  /**
   * A constraint Group is not a container: it refers to other views by ID, and visibility set on
   * it applies to the views it references, so one call can show or hide all of them.
   */
  @NonNull
  public final Group attachmentsGroup;

  /**
   * Bound without an adapter; the caller supplies the adapter and layout manager that fill it.
   */
  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final ConstraintLayout expandedParentContainer;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final ImageView messageOptions;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView sender;

  private CellMessageDetailMessageExpandedBinding(@NonNull CardView root,
      @NonNull ImageView attachmentIcon, @NonNull View attachmentsDivider,
      @NonNull Group attachmentsGroup, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull TextView date, @NonNull View dateDivider,
      @NonNull ConstraintLayout expandedParentContainer, @NonNull TextView messageBody,
      @NonNull ImageView messageOptions, @NonNull TextView receiver, @NonNull TextView sender) {
    this.root = root;
    this.attachmentIcon = attachmentIcon;
    this.attachmentsDivider = attachmentsDivider;
    this.attachmentsGroup = attachmentsGroup;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.date = date;
    this.dateDivider = dateDivider;
    this.expandedParentContainer = expandedParentContainer;
    this.messageBody = messageBody;
    this.messageOptions = messageOptions;
    this.receiver = receiver;
    this.sender = sender;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Makes eleven lookups in declaration order, updating id before each one so the thrown message
   * names the view whose search returned null.
   */
  @NonNull
  public static CellMessageDetailMessageExpandedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, R.id.attachment_icon);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachments_divider;
      View attachmentsDivider = ViewBindings.findChildViewById(rootView, R.id.attachments_divider);
      if (attachmentsDivider == null) {
        break missingId;
      }

      // Uses the same ID as the member info card's attachments LinearLayout, but here the expected
      // type is Group; a layout that used a LinearLayout under this ID would fail with
      // ClassCastException at this assignment.
      id = R.id.attachments_group;
      Group attachmentsGroup = ViewBindings.findChildViewById(rootView, R.id.attachments_group);
      if (attachmentsGroup == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.attachments_recycler_view);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_divider;
      View dateDivider = ViewBindings.findChildViewById(rootView, R.id.date_divider);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.expanded_parent_container;
      ConstraintLayout expandedParentContainer = ViewBindings.findChildViewById(rootView, R.id.expanded_parent_container);
      if (expandedParentContainer == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, R.id.message_body);
      if (messageBody == null) {
        break missingId;
      }

      // This ID is camel case while the others are snake case, so the resource name in an error
      // message reads messageOptions.
      id = R.id.messageOptions;
      ImageView messageOptions = ViewBindings.findChildViewById(rootView, R.id.messageOptions);
      if (messageOptions == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, R.id.receiver);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, R.id.sender);
      if (sender == null) {
        break missingId;
      }

      // All eleven children exist here; the only remaining check is the CardView cast of the root.
      return new CellMessageDetailMessageExpandedBinding((CardView) rootView, attachmentIcon,
          attachmentsDivider, attachmentsGroup, attachmentsRecyclerView, date, dateDivider,
          expandedParentContainer, messageBody, messageOptions, receiver, sender);
    }
    // The resource name comes from the root's Resources, so the message shows the full
    // package:id/name form rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellMessageDetailMessageExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same pattern as the other bindings: inflate detached, add to a non-null parent
    // only on request, then bind.
    View root = inflater.inflate(R.layout.cell_message_detail_message_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
