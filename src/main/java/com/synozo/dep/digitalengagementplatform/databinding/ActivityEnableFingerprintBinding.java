/*
 * Holds typed references to the views of the activity_enable_fingerprint layout, whose root is a
 * ScrollView. Callers either inflate the layout with one of the inflate overloads or pass an
 * already inflated root to bind, and both paths end in bind. bind looks up each required child by
 * id and, on the first one it cannot find, throws an exception carrying that id's resource name.
 * The nested checkmark layout is wrapped in its own ActivityEnabledCheckmarkBinding, so its
 * LinearLayout is reached through successfulBiometrics.getRoot().
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and has been null-checked or derived from the root by the time bind returns.
 */
public final class ActivityEnableFingerprintBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button enableButton;

  public final Button notNowButton;

  public final TextView biometricCaption;

  public final View biometricDivider;

  public final ImageView biometricHeaderImage;

  public final TextView biometricHeaderText;

  public final TextView closeBiometricUpdate;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child, so changes made through scrollView affect the whole layout.
   */
  public final ScrollView scrollView;

  public final ConstraintLayout greyBackgroundLayout;

  public final ActivityEnabledCheckmarkBinding successfulBiometrics;

  public final TextView newUserUsername;

  private ActivityEnableFingerprintBinding(ScrollView rootView, Button enableButton,
      Button notNowButton, TextView biometricCaption, View biometricDivider,
      ImageView biometricHeaderImage, TextView biometricHeaderText, TextView closeBiometricUpdate,
      ScrollView scrollView, ConstraintLayout greyBackgroundLayout,
      ActivityEnabledCheckmarkBinding successfulBiometrics, TextView newUserUsername) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.notNowButton = notNowButton;
    this.biometricCaption = biometricCaption;
    this.biometricDivider = biometricDivider;
    this.biometricHeaderImage = biometricHeaderImage;
    this.biometricHeaderText = biometricHeaderText;
    this.closeBiometricUpdate = closeBiometricUpdate;
    this.scrollView = scrollView;
    this.greyBackgroundLayout = greyBackgroundLayout;
    this.successfulBiometrics = successfulBiometrics;
    this.newUserUsername = newUserUsername;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Walks the required ids in a fixed order inside the labelled block. The first lookup that
   * returns null breaks out with id still holding that view's id, so only the first missing view
   * is reported even when several are absent. Reaching the return means every lookup succeeded.
   */
  public static ActivityEnableFingerprintBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_enable_fingerprint_id_enable_button;
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.activity_enable_fingerprint_id_not_now_button;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.biometric_caption;
      TextView biometricCaption = ViewBindings.findChildViewById(rootView, id);
      if (biometricCaption == null) {
        break missingId;
      }

      id = R.id.biometric_divider;
      View biometricDivider = ViewBindings.findChildViewById(rootView, id);
      if (biometricDivider == null) {
        break missingId;
      }

      id = R.id.biometric_header_image;
      ImageView biometricHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (biometricHeaderImage == null) {
        break missingId;
      }

      id = R.id.biometric_header_text;
      TextView biometricHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (biometricHeaderText == null) {
        break missingId;
      }

      id = R.id.close_biometric_update;
      TextView closeBiometricUpdate = ViewBindings.findChildViewById(rootView, id);
      if (closeBiometricUpdate == null) {
        break missingId;
      }

      // No lookup happens here because the scroll view is the root; the cast throws
      // ClassCastException if bind is handed a root that is not a ScrollView, before the remaining
      // ids are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.grey_background_layout;
      ConstraintLayout greyBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (greyBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.ll_successful_biometrics;
      View llSuccessfulBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessfulBiometrics == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested bind's own null check cannot fire
      // from this path.
      ActivityEnabledCheckmarkBinding successfulBiometrics = ActivityEnabledCheckmarkBinding.bind(llSuccessfulBiometrics);

      id = R.id.new_user_username;
      TextView newUserUsername = ViewBindings.findChildViewById(rootView, id);
      if (newUserUsername == null) {
        break missingId;
      }

      return new ActivityEnableFingerprintBinding((ScrollView) rootView, enableButton, notNowButton,
          biometricCaption, biometricDivider, biometricHeaderImage, biometricHeaderText,
          closeBiometricUpdate, scrollView, greyBackgroundLayout, successfulBiometrics,
          newUserUsername);
    }
    // getResourceName yields the full package:type/entry name, so when that view is absent the
    // message ends in id/new_user_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityEnableFingerprintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so the root gets layout params from parent without being
   * added, and then adds it explicitly when asked; parent must be non-null whenever attachToParent
   * is true, or addView throws NullPointerException.
   */
  public static ActivityEnableFingerprintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enable_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
