/*
 * Binds an error view rooted in a ConstraintLayout that has cancel and try-again buttons, a
 * message text and a warning icon. bind looks up those four children by id in that order and
 * throws a NullPointerException naming the first one it cannot find. The root is stored twice, as
 * rootView and as errorLayout, so both refer to one object.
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

public final class MessageDownloadAttachmentErrorViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button cancelButton;

  public final TextView messageBody;

  public final Button tryAgainButton;

  /**
   * Not looked up by id: it is the root itself, so getRoot() and errorLayout return the same
   * instance.
   */
  public final ConstraintLayout errorLayout;

  public final ImageView warningIcon;

  private MessageDownloadAttachmentErrorViewBinding(ConstraintLayout rootView, Button cancelButton,
      TextView messageBody, Button tryAgainButton, ConstraintLayout errorLayout,
      ImageView warningIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.messageBody = messageBody;
    this.tryAgainButton = tryAgainButton;
    this.errorLayout = errorLayout;
    this.warningIcon = warningIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageDownloadAttachmentErrorViewBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.attachment_error_cancel_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.attachment_error_message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.attachment_error_try_again_btn;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the three earlier ids were found and before the warning
      // icon is checked.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = R.id.error_warning_iv;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new MessageDownloadAttachmentErrorViewBinding((ConstraintLayout) rootView, cancelButton, messageBody,
          tryAgainButton, errorLayout, warningIcon);
    }
    // The resource name of the failed id makes the exception text point at the exact entry the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
