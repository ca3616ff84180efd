/*
 * Binds a ConstraintLayout error view with an image, a retry button, and header and body text. It
 * reads the same four ids as NoClaimsMatchFilterErrorViewBinding but types the retry view as
 * Button and orders its fields differently, so the two bindings are not interchangeable. bind
 * throws a NullPointerException naming the first missing id.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PcpMgSearchResultErrorViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child; bind casts rootView into it.
   */
  public final ConstraintLayout errorLayout;

  public final ImageView errorImage;

  public final Button retryButton;

  public final TextView bodyMessage;

  public final TextView headerMessage;

  private PcpMgSearchResultErrorViewBinding(ConstraintLayout rootView, ConstraintLayout errorLayout,
      ImageView errorImage, Button retryButton, TextView bodyMessage, TextView headerMessage) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorImage = errorImage;
    this.retryButton = retryButton;
    this.bodyMessage = bodyMessage;
    this.headerMessage = headerMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PcpMgSearchResultErrorViewBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any id is checked.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = R.id.error_image_view;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_retry_button;
      // A view under this id that is a TextView but not a Button fails here with
      // ClassCastException rather than the missing-id message.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.error_view_body_message;
      TextView bodyMessage = ViewBindings.findChildViewById(rootView, id);
      if (bodyMessage == null) {
        break missingId;
      }

      id = R.id.error_view_header_message;
      TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      return new PcpMgSearchResultErrorViewBinding((ConstraintLayout) rootView, errorLayout, errorImage,
          retryButton, bodyMessage, headerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
