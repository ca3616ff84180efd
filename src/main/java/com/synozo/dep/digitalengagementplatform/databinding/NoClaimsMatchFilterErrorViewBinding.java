/*
 * Binds an error view rooted in a ConstraintLayout that shows an image, header and body text, and
 * a retry control. bind checks four child ids in order and throws a NullPointerException naming
 * the first one missing. On success, the root itself also serves as errorLayout.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NoClaimsMatchFilterErrorViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView errorImage;

  /**
   * Declared as TextView, so the view under error_retry_button may be a TextView or any subclass
   * such as Button. PcpMgSearchResultErrorViewBinding reads the same id as a Button instead.
   */
  public final TextView errorRetryButton;

  public final ConstraintLayout errorLayout;

  public final TextView bodyMessage;

  public final TextView headerMessage;

  private NoClaimsMatchFilterErrorViewBinding(ConstraintLayout rootView, ImageView errorImage,
      TextView errorRetryButton, ConstraintLayout errorLayout, TextView bodyMessage,
      TextView headerMessage) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorRetryButton = errorRetryButton;
    this.errorLayout = errorLayout;
    this.bodyMessage = bodyMessage;
    this.headerMessage = headerMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NoClaimsMatchFilterErrorViewBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.error_image_view;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_retry_button;
      TextView errorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryButton == null) {
        break missingId;
      }

      // The root cast happens between lookups, so a wrong root type throws ClassCastException
      // before the body and header ids are checked.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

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

      return new NoClaimsMatchFilterErrorViewBinding((ConstraintLayout) rootView, errorImage,
          errorRetryButton, errorLayout, bodyMessage, headerMessage);
    }
    // The id left from the failed lookup becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
