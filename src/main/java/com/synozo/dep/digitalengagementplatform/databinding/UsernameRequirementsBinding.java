/*
 * Binds a LinearLayout layout holding two requirement ImageViews to typed fields. inflate builds
 * the view tree from R.layout.username_requirements and hands it to bind. bind resolves both
 * images by ID and exposes the root a second time as container. If either image is missing,
 * binding stops with a NullPointerException naming that image's resource.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class UsernameRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView usernameLengthImage;

  @NonNull
  public final ImageView usernameSpecialCharactersImage;

  private UsernameRequirementsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView usernameLengthImage, @NonNull LinearLayout container,
      @NonNull ImageView usernameSpecialCharactersImage) {
    this.rootView = rootView;
    this.container = container;
    this.usernameLengthImage = usernameLengthImage;
    this.usernameSpecialCharactersImage = usernameSpecialCharactersImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Attaching is then done by addView only when asked, so the root passed to bind is always the
    // inflated view, never the parent.
    View root = inflater.inflate(R.layout.username_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameRequirementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.username_length_image;
      ImageView usernameLengthImage = ViewBindings.findChildViewById(rootView, R.id.username_length_image);
      if (usernameLengthImage == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so container and getRoot() return the
      // same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.username_special_characters_image;
      ImageView usernameSpecialCharactersImage = ViewBindings.findChildViewById(rootView, R.id.username_special_characters_image);
      if (usernameSpecialCharactersImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which puts usernameLengthImage before container,
      // unlike the field order.
      return new UsernameRequirementsBinding((LinearLayout) rootView, usernameLengthImage, container,
          usernameSpecialCharactersImage);
    }
    // If the length image is missing, id still equals R.id.username_length_image and the second
    // image is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
