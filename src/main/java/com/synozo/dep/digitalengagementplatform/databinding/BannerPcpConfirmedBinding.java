/*
 * Wraps an already inflated confirmation banner: bind receives its ConstraintLayout root and
 * resolves the dismiss button, message body and icon, in that order. There is no inflate method,
 * so the banner must be inflated elsewhere. Any missing id ends binding with a
 * NullPointerException naming it.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;


public final class BannerPcpConfirmedBinding implements ViewBinding {

  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final ImageView warningIcon;

  private BannerPcpConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dismissButton, @NonNull TextView messageBody,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.messageBody = messageBody;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPcpConfirmedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The field names differ from the ids: dismissButton comes from banner_reminder_dismiss_btn
      // and warningIcon from reminder_warning_iv. Renaming an id in the layout means changing the
      // lookup here, not the field.
      id = R.id.banner_reminder_dismiss_btn;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.banner_reminder_message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.reminder_warning_iv;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new BannerPcpConfirmedBinding((ConstraintLayout) rootView, dismissButton,
          messageBody, warningIcon);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
