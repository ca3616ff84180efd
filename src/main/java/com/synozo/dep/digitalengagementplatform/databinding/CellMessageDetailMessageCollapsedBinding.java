/*
 * Binds the collapsed form of a message on the message detail screen: the sender, the date and the
 * collapsed body text. It also binds an image view held as readIcon and the ConstraintLayout that
 * contains them. inflate produces the CardView from the layout and calls bind, which resolves the
 * five children in order and throws with the resource name of the first absent one. The expanded
 * message binding reuses the date and sender IDs, and each layout is bound separately against its
 * own root.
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

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellMessageDetailMessageCollapsedBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView collapsedBody;

  @NonNull
  public final ConstraintLayout collapsedParentContainer;

  @NonNull
  public final TextView date;

  /**
   * Looked up under R.id.ic_read, an ID that the message list item also uses for its field of the
   * same name.
   */
  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final TextView sender;

  private CellMessageDetailMessageCollapsedBinding(@NonNull CardView root,
      @NonNull TextView collapsedBody, @NonNull ConstraintLayout collapsedParentContainer,
      @NonNull TextView date, @NonNull ImageView readIcon, @NonNull TextView sender) {
    this.root = root;
    this.collapsedBody = collapsedBody;
    this.collapsedParentContainer = collapsedParentContainer;
    this.date = date;
    this.readIcon = readIcon;
    this.sender = sender;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CellMessageDetailMessageCollapsedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsed_body;
      TextView collapsedBody = ViewBindings.findChildViewById(rootView, R.id.collapsed_body);
      if (collapsedBody == null) {
        break missingId;
      }

      id = R.id.collapsed_parent_container;
      ConstraintLayout collapsedParentContainer = ViewBindings.findChildViewById(rootView, R.id.collapsed_parent_container);
      if (collapsedParentContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      // The field name and the ID differ here, so a missing-view message for this field names
      // ic_read, not readIcon.
      id = R.id.ic_read;
      ImageView readIcon = ViewBindings.findChildViewById(rootView, R.id.ic_read);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, R.id.sender);
      if (sender == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all children were
      // found.
      return new CellMessageDetailMessageCollapsedBinding((CardView) rootView, collapsedBody,
          collapsedParentContainer, date, readIcon, sender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellMessageDetailMessageCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself; adding it to parent is done
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_message_detail_message_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
