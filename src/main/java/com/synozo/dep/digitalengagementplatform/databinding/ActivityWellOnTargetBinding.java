/*
 * Binds the activity_well_on_target layout, whose root is a ScrollView. Its typed fields cover a
 * ribbon image, rewards title and subtitle, button instruction, continue text, continue button and
 * two Groups. inflate creates the tree and passes it to bind, which resolves eight ids one after
 * another. bind either returns a fully populated binding or throws a NullPointerException naming
 * the first id that was not found.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityWellOnTargetBinding implements ViewBinding {

  /**
   * The root view of this binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * buttonContainer and rewardsContainer are ConstraintLayout Groups: they reference their views
   * rather than parent them, so setting a Group's visibility shows or hides the referenced views
   * together.
   */
  @NonNull
  public final Group buttonContainer;

  @NonNull
  public final ImageView ribbonImage;

  @NonNull
  public final Group rewardsContainer;

  @NonNull
  public final TextView buttonInstruction;

  @NonNull
  public final TextView continueTo;

  @NonNull
  public final TextView rewardsSubtitle;

  @NonNull
  public final TextView rewardsTitle;

  @NonNull
  public final Button continueButton;

  private ActivityWellOnTargetBinding(@NonNull ScrollView rootView,
      @NonNull Group buttonContainer, @NonNull ImageView ribbonImage,
      @NonNull Group rewardsContainer, @NonNull TextView buttonInstruction,
      @NonNull TextView continueTo, @NonNull TextView rewardsSubtitle,
      @NonNull TextView rewardsTitle, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.ribbonImage = ribbonImage;
    this.rewardsContainer = rewardsContainer;
    this.buttonInstruction = buttonInstruction;
    this.continueTo = continueTo;
    this.rewardsSubtitle = rewardsSubtitle;
    this.rewardsTitle = rewardsTitle;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWellOnTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWellOnTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is attached only by the explicit addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_well_on_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWellOnTargetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: if iv_ribbon is absent, btn_container is found first and id then holds iv_ribbon.
    // The break skips the remaining six lookups and the exception names iv_ribbon.
    missingId: {
      id = R.id.btn_container;
      Group buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.iv_ribbon;
      ImageView ribbonImage = ViewBindings.findChildViewById(rootView, id);
      if (ribbonImage == null) {
        break missingId;
      }

      id = R.id.rewards_container;
      Group rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.tv_button_instruction;
      TextView buttonInstruction = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstruction == null) {
        break missingId;
      }

      id = R.id.tv_continue_to;
      TextView continueTo = ViewBindings.findChildViewById(rootView, id);
      if (continueTo == null) {
        break missingId;
      }

      id = R.id.tv_rewards_subtitle;
      TextView rewardsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_rewards_title;
      TextView rewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTitle == null) {
        break missingId;
      }

      id = R.id.well_on_target_continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView. A different root type passes
      // every lookup and then fails here with a ClassCastException.
      return new ActivityWellOnTargetBinding((ScrollView) rootView, buttonContainer,
          ribbonImage, rewardsContainer, buttonInstruction, continueTo, rewardsSubtitle,
          rewardsTitle, continueButton);
    }
    // getResourceName turns the integer id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
