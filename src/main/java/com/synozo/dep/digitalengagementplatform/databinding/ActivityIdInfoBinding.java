/*
 * Binds a LinearLayout holding a title, a description and a value text plus an ImageView. bind
 * checks four child ids in order and returns an instance only if all are found. Otherwise it
 * throws NullPointerException naming the first missing id. Both inflate forms inflate the layout
 * detached and finish through bind.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityIdInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idInfoDescription;

  @NonNull
  public final TextView idInfoTitle;

  @NonNull
  public final TextView idInfoValue;

  @NonNull
  public final ImageView itemPhoneIcon;

  private ActivityIdInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idInfoDescription, @NonNull TextView idInfoTitle,
      @NonNull TextView idInfoValue, @NonNull ImageView itemPhoneIcon) {
    this.rootView = rootView;
    this.idInfoDescription = idInfoDescription;
    this.idInfoTitle = idInfoTitle;
    this.idInfoValue = idInfoValue;
    this.itemPhoneIcon = itemPhoneIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return root rather than parent. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_id_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_info_description;
      TextView idInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (idInfoDescription == null) {
        break missingId;
      }

      id = R.id.id_info_title;
      TextView idInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (idInfoTitle == null) {
        break missingId;
      }

      id = R.id.id_info_value;
      TextView idInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (idInfoValue == null) {
        break missingId;
      }

      // This is the final lookup before construction. A missing view here leaves id at
      // R.id.item_phone_icon for the error message.
      id = R.id.item_phone_icon;
      ImageView itemPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneIcon == null) {
        break missingId;
      }

      // Reached only with all four views found. rootView must be a LinearLayout for the cast.
      return new ActivityIdInfoBinding((LinearLayout) rootView, idInfoDescription, idInfoTitle,
          idInfoValue, itemPhoneIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
