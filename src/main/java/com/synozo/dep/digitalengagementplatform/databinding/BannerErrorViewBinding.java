/*
 * Wraps an already inflated error banner: bind takes its ConstraintLayout root and resolves a
 * cancel button, message body, try-again button, divider and warning icon by id. It throws a
 * NullPointerException naming the first id it cannot find. The class has no inflate method, and
 * ActivityTermsOfUseBinding calls bind on the root of an included banner.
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


public final class BannerErrorViewBinding implements ViewBinding {

  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view being wrapped by this binding.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button cancelButton;

  /**
   * The body of the error message.
   */
  @NonNull
  public final TextView messageBody;

  @NonNull
  public final Button tryAgainButton;

  /**
   * divider is held as a plain View, so only generic View operations such as visibility are
   * available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView warningIcon;

  private BannerErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull Button cancelButton,
      @NonNull TextView messageBody, @NonNull Button tryAgainButton, @NonNull View divider,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.cancelButton = cancelButton;
    this.messageBody = messageBody;
    this.tryAgainButton = tryAgainButton;
    this.divider = divider;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerErrorViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_error_cancel_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.banner_error_message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.banner_error_try_again_btn;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // layout is the same object as rootView, cast once more. It comes from the root rather than
      // a lookup, so it cannot be missing, and it sits between lookups without updating id.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_warning_iv;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The root and layout arguments both refer to the one banner view, so getRoot() and layout
      // return the same instance.
      return new BannerErrorViewBinding((ConstraintLayout) rootView, layout, cancelButton,
          messageBody, tryAgainButton, divider, warningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
