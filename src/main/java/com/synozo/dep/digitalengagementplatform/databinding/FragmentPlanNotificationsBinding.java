/*
 * Holds references to the children of the fragment_plan_notifications layout: check boxes, text
 * views, a save button, a separator and two guidelines. It also holds two nested bindings, one for
 * an included error view and one for a progress spinner. inflate builds the tree from the layout
 * resource and passes it to bind, or bind can be called directly on an existing tree. bind
 * resolves each ID in declaration order and constructs the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing ID. getRoot returns the
 * FrameLayout that bind was given.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentPlanNotificationsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout. All other fields are found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * dataView is a child found under the root, not the root itself.
   */
  @NonNull
  public final ScrollView dataView;

  /**
   * errorView and progressSpinner are nested bindings, not views. bind wraps each included view
   * with ErrorViewBinding.bind or ProgressSpinnerBinding.bind, and the included view itself is
   * reached through their getRoot().
   */
  @NonNull
  public final ErrorViewBinding errorView;

  /**
   * Six CheckBoxes are bound. This class never reads or sets their checked state; that is left to
   * whatever code holds the binding.
   */
  @NonNull
  public final CheckBox feedbackEmailCheckBox;

  @NonNull
  public final CheckBox feedbackTextCheckBox;

  /**
   * Guidelines are ConstraintLayout position helpers that draw nothing. They are held like any
   * other child, and a missing one still aborts bind.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final CheckBox healthAndWellBeingEmailCheckBox;

  @NonNull
  public final TextView healthAndWellBeingResourcesDescription;

  @NonNull
  public final TextView healthAndWellBeingResourcesHeader;

  @NonNull
  public final CheckBox healthAndWellBeingTextCheckBox;

  @NonNull
  public final TextView memberFeedbackDescription;

  @NonNull
  public final TextView memberFeedbackHeader;

  @NonNull
  public final TextView planNotificationFooter;

  @NonNull
  public final TextView policyInfoAndDocumentsDescription;

  @NonNull
  public final CheckBox policyInfoAndDocumentsEmailCheckBox;

  @NonNull
  public final TextView policyInfoAndDocumentsHeader;

  @NonNull
  public final CheckBox policyInfoAndDocumentsTextCheckBox;

  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  @NonNull
  public final TextView savePaperDescription;

  @NonNull
  public final TextView savePaperHeader;

  /**
   * This class attaches no click listener to the save button.
   */
  @NonNull
  public final Button savePlanNotificationsButton;

  @NonNull
  public final View separator;

  /**
   * The constructor is private, so only bind creates instances, after every argument has passed
   * its null check. The constructor itself only stores references.
   */
  private FragmentPlanNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView dataView, @NonNull ErrorViewBinding errorView,
      @NonNull CheckBox feedbackEmailCheckBox, @NonNull CheckBox feedbackTextCheckBox,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull CheckBox healthAndWellBeingEmailCheckBox,
      @NonNull TextView healthAndWellBeingResourcesDescription,
      @NonNull TextView healthAndWellBeingResourcesHeader,
      @NonNull CheckBox healthAndWellBeingTextCheckBox,
      @NonNull TextView memberFeedbackDescription, @NonNull TextView memberFeedbackHeader,
      @NonNull TextView planNotificationFooter,
      @NonNull TextView policyInfoAndDocumentsDescription,
      @NonNull CheckBox policyInfoAndDocumentsEmailCheckBox,
      @NonNull TextView policyInfoAndDocumentsHeader,
      @NonNull CheckBox policyInfoAndDocumentsTextCheckBox,
      @NonNull ProgressSpinnerBinding progressSpinner, @NonNull TextView savePaperDescription,
      @NonNull TextView savePaperHeader, @NonNull Button savePlanNotificationsButton,
      @NonNull View separator) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.errorView = errorView;
    this.feedbackEmailCheckBox = feedbackEmailCheckBox;
    this.feedbackTextCheckBox = feedbackTextCheckBox;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.healthAndWellBeingEmailCheckBox = healthAndWellBeingEmailCheckBox;
    this.healthAndWellBeingResourcesDescription = healthAndWellBeingResourcesDescription;
    this.healthAndWellBeingResourcesHeader = healthAndWellBeingResourcesHeader;
    this.healthAndWellBeingTextCheckBox = healthAndWellBeingTextCheckBox;
    this.memberFeedbackDescription = memberFeedbackDescription;
    this.memberFeedbackHeader = memberFeedbackHeader;
    this.planNotificationFooter = planNotificationFooter;
    this.policyInfoAndDocumentsDescription = policyInfoAndDocumentsDescription;
    this.policyInfoAndDocumentsEmailCheckBox = policyInfoAndDocumentsEmailCheckBox;
    this.policyInfoAndDocumentsHeader = policyInfoAndDocumentsHeader;
    this.policyInfoAndDocumentsTextCheckBox = policyInfoAndDocumentsTextCheckBox;
    this.progressSpinner = progressSpinner;
    this.savePaperDescription = savePaperDescription;
    this.savePaperHeader = savePaperHeader;
    this.savePlanNotificationsButton = savePlanNotificationsButton;
    this.separator = separator;
  }

  /**
   * Returns the FrameLayout typed root, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and then adds the view itself. Passing parent still lets
   * the inflater derive layout params from it. When attachToParent is true, parent must be
   * non-null, or parent.addView throws NullPointerException. When false, a null parent is
   * accepted.
   */
  @NonNull
  public static FragmentPlanNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing-ID failure leaves root already added to parent.
    return bind(root);
  }

  /**
   * Example: if guideline_top is absent, the lookups for data_view, error_view (with its nested
   * bind), both feedback check boxes and guideline_start succeed. id then holds R.id.guideline_top
   * when the null check breaks out, and the exception message ends in id/guideline_top. No ID
   * after it is examined.
   */
  @NonNull
  public static FragmentPlanNotificationsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    // Every null check breaks out of this block, and its last statement returns. Code after the
    // block therefore runs only when some required view was not found.
    missingId: {
      id = R.id.data_view;
      ScrollView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included error view is bound as soon as it is found. Anything ErrorViewBinding.bind
      // throws propagates from here before feedback_email_check_box or any later ID is looked up.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.feedback_email_check_box;
      CheckBox feedbackEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmailCheckBox == null) {
        break missingId;
      }

      id = R.id.feedback_text_check_box;
      CheckBox feedbackTextCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextCheckBox == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.health_and_well_being_email_check_box;
      CheckBox healthAndWellBeingEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (healthAndWellBeingEmailCheckBox == null) {
        break missingId;
      }

      id = R.id.health_and_well_being_resources_description;
      TextView healthAndWellBeingResourcesDescription = ViewBindings.findChildViewById(rootView, id);
      if (healthAndWellBeingResourcesDescription == null) {
        break missingId;
      }

      id = R.id.health_and_well_being_resources_header;
      TextView healthAndWellBeingResourcesHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthAndWellBeingResourcesHeader == null) {
        break missingId;
      }

      id = R.id.health_and_well_being_text_check_box;
      CheckBox healthAndWellBeingTextCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (healthAndWellBeingTextCheckBox == null) {
        break missingId;
      }

      id = R.id.member_feedback_description;
      TextView memberFeedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (memberFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.member_feedback_header;
      TextView memberFeedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (memberFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.plan_notification_footer;
      TextView planNotificationFooter = ViewBindings.findChildViewById(rootView, id);
      if (planNotificationFooter == null) {
        break missingId;
      }

      id = R.id.policy_info_and_documents_description;
      TextView policyInfoAndDocumentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (policyInfoAndDocumentsDescription == null) {
        break missingId;
      }

      id = R.id.policy_info_and_documents_email_check_box;
      CheckBox policyInfoAndDocumentsEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyInfoAndDocumentsEmailCheckBox == null) {
        break missingId;
      }

      id = R.id.policy_info_and_documents_header;
      TextView policyInfoAndDocumentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (policyInfoAndDocumentsHeader == null) {
        break missingId;
      }

      id = R.id.policy_info_and_documents_text_check_box;
      CheckBox policyInfoAndDocumentsTextCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyInfoAndDocumentsTextCheckBox == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Like the error view, the spinner is bound immediately. A failure inside
      // ProgressSpinnerBinding.bind stops bind before save_paper_description and the IDs after it
      // are checked.
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.save_paper_description;
      TextView savePaperDescription = ViewBindings.findChildViewById(rootView, id);
      if (savePaperDescription == null) {
        break missingId;
      }

      id = R.id.save_paper_header;
      TextView savePaperHeader = ViewBindings.findChildViewById(rootView, id);
      if (savePaperHeader == null) {
        break missingId;
      }

      id = R.id.save_plan_notifications_button;
      Button savePlanNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (savePlanNotificationsButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all 22 children resolved. The cast requires the view passed to bind to
      // be a FrameLayout, else it throws ClassCastException.
      return new FragmentPlanNotificationsBinding((FrameLayout) rootView, dataView,
          binding_errorView, feedbackEmailCheckBox, feedbackTextCheckBox, guidelineStart,
          guidelineTop, healthAndWellBeingEmailCheckBox, healthAndWellBeingResourcesDescription,
          healthAndWellBeingResourcesHeader, healthAndWellBeingTextCheckBox,
          memberFeedbackDescription, memberFeedbackHeader, planNotificationFooter,
          policyInfoAndDocumentsDescription, policyInfoAndDocumentsEmailCheckBox,
          policyInfoAndDocumentsHeader, policyInfoAndDocumentsTextCheckBox,
          binding_progressSpinner, savePaperDescription, savePaperHeader, savePlanNotificationsButton,
          separator);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the view
    // rather than a number. The local reuses the label's name, which Java allows because labels
    // and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
