/*
 * Binds the learn-to-live activity layout: a button, a bottom navigation view, three text views,
 * an image, a scroll view and the root ConstraintLayout. inflate builds the view tree and hands it
 * to bind, which checks seven children in a fixed order and throws a NullPointerException naming
 * the first absent ID. The root is cast rather than looked up and is stored twice, as rootView and
 * as topView.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;

public final class ActivityLearnToLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton takeMeToTheAppButton;

  @NonNull
  public final BottomNavView learnToLiveBottomNav;

  @NonNull
  public final TextView learnToLiveDescription;

  @NonNull
  public final ImageView learnToLiveImage;

  @NonNull
  public final TextView learnToLiveLegalText;

  @NonNull
  public final TextView learnToLiveTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Refers to the root view itself, not to a separate child of it.
   */
  @NonNull
  public final ConstraintLayout topView;

  private ActivityLearnToLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton takeMeToTheAppButton, @NonNull BottomNavView learnToLiveBottomNav,
      @NonNull TextView learnToLiveDescription, @NonNull ImageView learnToLiveImage,
      @NonNull TextView learnToLiveLegalText, @NonNull TextView learnToLiveTitle,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.takeMeToTheAppButton = takeMeToTheAppButton;
    this.learnToLiveBottomNav = learnToLiveBottomNav;
    this.learnToLiveDescription = learnToLiveDescription;
    this.learnToLiveImage = learnToLiveImage;
    this.learnToLiveLegalText = learnToLiveLegalText;
    this.learnToLiveTitle = learnToLiveTitle;
    this.scrollView = scrollView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnToLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnToLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn_to_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnToLiveBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below. At that point id
    // still holds the ID that was being searched, so the message names exactly that view.
    missingId: {
      id = R.id.button_take_me_to_the_app;
      MaterialButton takeMeToTheAppButton = ViewBindings.findChildViewById(rootView, id);
      if (takeMeToTheAppButton == null) {
        break missingId;
      }

      id = R.id.learn_to_live_bottom_nav;
      BottomNavView learnToLiveBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (learnToLiveBottomNav == null) {
        break missingId;
      }

      id = R.id.learn_to_live_description;
      TextView learnToLiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (learnToLiveDescription == null) {
        break missingId;
      }

      id = R.id.learn_to_live_image;
      ImageView learnToLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (learnToLiveImage == null) {
        break missingId;
      }

      id = R.id.learn_to_live_legal_tv;
      TextView learnToLiveLegalText = ViewBindings.findChildViewById(rootView, id);
      if (learnToLiveLegalText == null) {
        break missingId;
      }

      id = R.id.learn_to_live_title;
      TextView learnToLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnToLiveTitle == null) {
        break missingId;
      }

      // This ID comes from a different package's R class than the other lookups, so the layout's
      // scroll view must carry the ID defined there for this lookup to succeed.
      id = com.zalbetia.digital.mobilesdk.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root layout also serves as the top view.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      // rootView and topView are the same object, so getRoot() and the topView field return one
      // instance. A root that is not a ConstraintLayout fails here with a ClassCastException,
      // after all seven lookups have already succeeded.
      return new ActivityLearnToLiveBinding((ConstraintLayout) rootView, takeMeToTheAppButton,
          learnToLiveBottomNav, learnToLiveDescription, learnToLiveImage, learnToLiveLegalText,
          learnToLiveTitle, scrollView, topView);
    }
    // Example: the button and the bottom navigation are found but the description is absent. Then
    // id still holds R.id.learn_to_live_description, and getResourceName turns it into the full
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
