/*
 * Binds the interstitial screen, whose root is a ScrollView. The root holds a FrameLayout, a
 * Button, a LinearLayout, three TextViews, an ImageView, a custom DepErrorView and a nested
 * progress-spinner binding. bind searches nine ids in order and builds the spinner binding from
 * the last one. It returns an instance only when all nine are present; otherwise it throws
 * NullPointerException with the first missing id's resource name. inflate inflates the layout
 * detached, adds it to a parent on request and delegates to bind.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

public final class ActivityInterstitialBinding implements ViewBinding {
  /**
   * A ScrollView root, returned by getRoot with that type so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout activityPreChatSingleFragment;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout continueToChatLl;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView externalWarning;

  @NonNull
  public final TextView headerMessage;

  @NonNull
  public final ImageView imageView;

  /**
   * Held as the DepErrorView itself, unlike the spinner, which is wrapped in a binding. Its
   * methods come from that view class.
   */
  @NonNull
  public final DepErrorView interstitialErrorView;

  @NonNull
  public final ProgressSpinnerBinding interstitialProgressSpinnerBinding;

  private ActivityInterstitialBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout activityPreChatSingleFragment, @NonNull Button continueButton,
      @NonNull LinearLayout continueToChatLl, @NonNull TextView description,
      @NonNull TextView externalWarning, @NonNull TextView headerMessage,
      @NonNull ImageView imageView, @NonNull DepErrorView interstitialErrorView,
      @NonNull ProgressSpinnerBinding interstitialProgressSpinnerBinding) {
    this.rootView = rootView;
    this.activityPreChatSingleFragment = activityPreChatSingleFragment;
    this.continueButton = continueButton;
    this.continueToChatLl = continueToChatLl;
    this.description = description;
    this.externalWarning = externalWarning;
    this.headerMessage = headerMessage;
    this.imageView = imageView;
    this.interstitialErrorView = interstitialErrorView;
    this.interstitialProgressSpinnerBinding = interstitialProgressSpinnerBinding;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_interstitial, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_pre_chat_single_fragment;
      FrameLayout activityPreChatSingleFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityPreChatSingleFragment == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_to_chat_ll;
      LinearLayout continueToChatLl = ViewBindings.findChildViewById(rootView, id);
      if (continueToChatLl == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Resource ids are matched by exact name, so this camelCase id must match the layout's id
      // exactly, as must imageView below.
      id = R.id.externalWarning;
      TextView externalWarning = ViewBindings.findChildViewById(rootView, id);
      if (externalWarning == null) {
        break missingId;
      }

      id = R.id.header_message;
      TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.interstitial_error_view;
      DepErrorView interstitialErrorView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialErrorView == null) {
        break missingId;
      }

      id = R.id.interstitial_progress_spinner;
      View interstitialProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (interstitialProgressSpinner == null) {
        break missingId;
      }
      // This is the last step before construction. The spinner binding is created only after all
      // eight preceding views are found.
      ProgressSpinnerBinding interstitialProgressSpinnerBinding = ProgressSpinnerBinding.bind(interstitialProgressSpinner);

      // The cast requires the inflated root to be a ScrollView. It runs only after every lookup
      // succeeds.
      return new ActivityInterstitialBinding((ScrollView) rootView, activityPreChatSingleFragment,
          continueButton, continueToChatLl, description, externalWarning, headerMessage, imageView,
          interstitialErrorView, interstitialProgressSpinnerBinding);
    }
    // Example: if description is missing, the first three lookups succeed and id is
    // R.id.description. externalWarning and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
