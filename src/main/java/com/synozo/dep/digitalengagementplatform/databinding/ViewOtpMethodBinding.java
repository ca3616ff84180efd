/*
 * Binds a ConstraintLayout layout with a check ImageView, a Barrier and two CheckedTextViews to
 * typed fields. inflate creates the tree from R.layout.view_otp_method and hands it to bind. bind
 * resolves the four children in a fixed order and throws on the first one that is absent.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ViewOtpMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that lines up against the outermost edge of the views
   * it references. It is still looked up and bound like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivCheckedImage;

  @NonNull
  public final CheckedTextView otpContent;

  @NonNull
  public final CheckedTextView otpTitle;

  /**
   * The parameter order puts ivCheckedImage before barrier, unlike the field order. Callers must
   * follow the parameter list.
   */
  private ViewOtpMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckedImage,
      @NonNull Barrier barrier, @NonNull CheckedTextView otpContent,
      @NonNull CheckedTextView otpTitle) {
    this.rootView = rootView;
    this.ivCheckedImage = ivCheckedImage;
    this.barrier = barrier;
    this.otpContent = otpContent;
    this.otpTitle = otpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtpMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachment happens through addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_otp_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtpMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_checked_image;
      ImageView ivCheckedImage = ViewBindings.findChildViewById(rootView, R.id.iv_checked_image);
      if (ivCheckedImage == null) {
        break missingId;
      }

      // The barrier's XML ID is otp_barrier and the text views use tv_ prefixed IDs, so field
      // names differ from the IDs searched.
      id = R.id.otp_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.otp_barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_otp_content;
      CheckedTextView otpContent = ViewBindings.findChildViewById(rootView, R.id.tv_otp_content);
      if (otpContent == null) {
        break missingId;
      }

      id = R.id.tv_otp_title;
      CheckedTextView otpTitle = ViewBindings.findChildViewById(rootView, R.id.tv_otp_title);
      if (otpTitle == null) {
        break missingId;
      }

      return new ViewOtpMethodBinding((ConstraintLayout) rootView, ivCheckedImage, barrier, otpContent,
          otpTitle);
    }
    // For example, with the image and barrier present but tv_otp_content absent, id equals
    // R.id.tv_otp_content and tv_otp_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
