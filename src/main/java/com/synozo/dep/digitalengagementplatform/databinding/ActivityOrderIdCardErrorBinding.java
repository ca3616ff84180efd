/*
 * Binds an error panel made of an image and two text views inside a LinearLayout root. There is no
 * inflate here: the panel is bound from a view already found in a larger layout, such as the
 * id_card_error_screen child in ActivityOrderIdCardBinding. bind either returns all three views or
 * throws a NullPointerException naming the first absent ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityOrderIdCardErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorViewBodyMessage;

  @NonNull
  public final TextView errorViewHeaderMessage;

  private ActivityOrderIdCardErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorImageView, @NonNull TextView errorViewBodyMessage,
      @NonNull TextView errorViewHeaderMessage) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorViewBodyMessage = errorViewBodyMessage;
    this.errorViewHeaderMessage = errorViewHeaderMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderIdCardErrorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order image, body, header, and id tracks the current lookup so a break
    // reports it.
    missingId: {
      id = R.id.error_image_view;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.error_view_body_message;
      TextView errorViewBodyMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorViewBodyMessage == null) {
        break missingId;
      }

      id = R.id.error_view_header_message;
      TextView errorViewHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorViewHeaderMessage == null) {
        break missingId;
      }

      // The passed view itself is the root and must be a LinearLayout, so the included layout's
      // top-level element decides whether this cast succeeds.
      return new ActivityOrderIdCardErrorBinding((LinearLayout) rootView, errorImageView,
          errorViewBodyMessage, errorViewHeaderMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
