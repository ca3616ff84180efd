/*
 * Maps the find-care card layout to four typed text fields: title, description, link and the
 * speak-to-a-nurse text. inflate builds the layout and calls bind, which searches the CardView
 * root's children for each ID. It returns a binding only when all four exist; otherwise it throws
 * with the missing view's resource name.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellFindCareListItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView speakToANurseText;

  private CellFindCareListItemBinding(@NonNull CardView root, @NonNull TextView description,
      @NonNull TextView link, @NonNull TextView title, @NonNull TextView speakToANurseText) {
    this.root = root;
    this.description = description;
    this.link = link;
    this.title = title;
    this.speakToANurseText = speakToANurseText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Can also be called directly on a card inflated elsewhere, as long as it has a CardView root
   * and contains all four IDs.
   */
  @NonNull
  public static CellFindCareListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so after a break it identifies exactly the
    // view that was not found.
    missingId: {
      id = R.id.find_care_list_item_description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.find_care_list_item_description);
      if (description == null) {
        break missingId;
      }

      id = R.id.find_care_list_item_link;
      TextView link = ViewBindings.findChildViewById(rootView, R.id.find_care_list_item_link);
      if (link == null) {
        break missingId;
      }

      id = R.id.find_care_list_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.find_care_list_item_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.speak_to_a_nurse_text;
      TextView speakToANurseText = ViewBindings.findChildViewById(rootView, R.id.speak_to_a_nurse_text);
      if (speakToANurseText == null) {
        break missingId;
      }

      // The CardView cast is checked only at run time; a root of a different class throws
      // ClassCastException here.
      return new CellFindCareListItemBinding((CardView) rootView, description, link, title,
          speakToANurseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellFindCareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_find_care_list_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
