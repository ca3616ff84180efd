/*
 * Holds typed references to the child views of an already created layout whose root is a
 * ConstraintLayout, so callers can reach each child without doing their own id lookups. The static
 * bind method is the only way to build an instance. It looks up each required id under the root in
 * a fixed order, wraps two of the found views in their own nested bindings, and passes everything
 * to the private constructor. If any id has no matching view, bind stops at that id and throws a
 * NullPointerException naming it, so a built instance never holds a null field.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class PreAuthReferralDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; it is the
   * exact view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView dataView;

  /**
   * A nested binding rather than a View: bind finds the view with id error_view and hands it to
   * ErrorViewBinding.bind, which resolves that view's own children.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final TextView mainProviderLabel;

  @NonNull
  public final TextView memberValue;

  @NonNull
  public final TextView overallStatusValue;

  @NonNull
  public final TextView preAuthMemberLabel;

  @NonNull
  public final TextView preAuthOverallStatusLabel;

  @NonNull
  public final TextView preAuthProviderNpiLabel;

  @NonNull
  public final TextView preAuthQuestionsDescription;

  @NonNull
  public final TextView preAuthRequestIdLabel;

  @NonNull
  public final TextView preAuthServiceRequestQuestionTitle;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists and accepts any view
   * class for it.
   */
  @NonNull
  public final View preAuthServiceRequestSeparatorView;

  @NonNull
  public final TextView preAuthSubIdLabel;

  @NonNull
  public final TextView preAuthTreatmentSettingLabel;

  /**
   * Built from the view with id preauth_progress_spinner, which does not match the field's name;
   * ProgressSpinnerBinding.bind casts that view itself to FrameLayout, so it must be one.
   */
  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  @NonNull
  public final TextView providerNpiValue;

  @NonNull
  public final TextView referredByLabel;

  @NonNull
  public final TextView referredByValue;

  @NonNull
  public final TextView requestIdValue;

  @NonNull
  public final TextView requestingProviderValue;

  @NonNull
  public final TextView serviceRequestsTitle;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final CardView statusCardView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subIdValue;

  @NonNull
  public final TextView treatmentSettingValue;

  /**
   * Private so that instances come only from bind, after every view has passed its null check; it
   * only stores its arguments and does no lookups of its own.
   */
  private PreAuthReferralDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView dataView, @NonNull ErrorViewBinding errorView,
      @NonNull TextView mainProviderLabel, @NonNull TextView memberValue,
      @NonNull TextView overallStatusValue, @NonNull TextView preAuthMemberLabel,
      @NonNull TextView preAuthOverallStatusLabel, @NonNull TextView preAuthProviderNpiLabel,
      @NonNull TextView preAuthQuestionsDescription, @NonNull TextView preAuthRequestIdLabel,
      @NonNull TextView preAuthServiceRequestQuestionTitle,
      @NonNull View preAuthServiceRequestSeparatorView, @NonNull TextView preAuthSubIdLabel,
      @NonNull TextView preAuthTreatmentSettingLabel, @NonNull ProgressSpinnerBinding progressSpinner,
      @NonNull TextView providerNpiValue, @NonNull TextView referredByLabel,
      @NonNull TextView referredByValue, @NonNull TextView requestIdValue,
      @NonNull TextView requestingProviderValue, @NonNull TextView serviceRequestsTitle,
      @NonNull RecyclerView servicesRecyclerView, @NonNull CardView statusCardView,
      @NonNull TextView statusTextView, @NonNull TextView subIdValue,
      @NonNull TextView treatmentSettingValue) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.errorView = errorView;
    this.mainProviderLabel = mainProviderLabel;
    this.memberValue = memberValue;
    this.overallStatusValue = overallStatusValue;
    this.preAuthMemberLabel = preAuthMemberLabel;
    this.preAuthOverallStatusLabel = preAuthOverallStatusLabel;
    this.preAuthProviderNpiLabel = preAuthProviderNpiLabel;
    this.preAuthQuestionsDescription = preAuthQuestionsDescription;
    this.preAuthRequestIdLabel = preAuthRequestIdLabel;
    this.preAuthServiceRequestQuestionTitle = preAuthServiceRequestQuestionTitle;
    this.preAuthServiceRequestSeparatorView = preAuthServiceRequestSeparatorView;
    this.preAuthSubIdLabel = preAuthSubIdLabel;
    this.preAuthTreatmentSettingLabel = preAuthTreatmentSettingLabel;
    this.progressSpinner = progressSpinner;
    this.providerNpiValue = providerNpiValue;
    this.referredByLabel = referredByLabel;
    this.referredByValue = referredByValue;
    this.requestIdValue = requestIdValue;
    this.requestingProviderValue = requestingProviderValue;
    this.serviceRequestsTitle = serviceRequestsTitle;
    this.servicesRecyclerView = servicesRecyclerView;
    this.statusCardView = statusCardView;
    this.statusTextView = statusTextView;
    this.subIdValue = subIdValue;
    this.treatmentSettingValue = treatmentSettingValue;
  }

  /**
   * Returns the same ConstraintLayout object on every call, the one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose tree already contains every id below;
   * nothing is inflated here, so the caller creates the view tree first.
   */
  @NonNull
  public static PreAuthReferralDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so an id set on rootView would not satisfy any of these lookups.
      id = R.id.data_view;
      // The lookup is generic, so a view that has this id but is not a NestedScrollView fails with
      // ClassCastException at this assignment rather than reaching the missing-id report.
      NestedScrollView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included root is fetched as a plain View and only then bound, so ErrorViewBinding.bind
      // can still fail on its own children after this check has passed.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.main_provider_label;
      TextView mainProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainProviderLabel == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first miss: if both member_value and
      // status_text_view are absent, only member_value is reported, and status_text_view surfaces
      // only after member_value is present.
      id = R.id.member_value;
      TextView memberValue = ViewBindings.findChildViewById(rootView, id);
      if (memberValue == null) {
        break missingId;
      }

      id = R.id.overall_status_value;
      TextView overallStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (overallStatusValue == null) {
        break missingId;
      }

      id = R.id.pre_auth_member_label;
      TextView preAuthMemberLabel = ViewBindings.findChildViewById(rootView, id);
      if (preAuthMemberLabel == null) {
        break missingId;
      }

      id = R.id.pre_auth_overall_status_label;
      TextView preAuthOverallStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (preAuthOverallStatusLabel == null) {
        break missingId;
      }

      id = R.id.pre_auth_provider_npi_label;
      TextView preAuthProviderNpiLabel = ViewBindings.findChildViewById(rootView, id);
      if (preAuthProviderNpiLabel == null) {
        break missingId;
      }

      id = R.id.pre_auth_questions_description;
      TextView preAuthQuestionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (preAuthQuestionsDescription == null) {
        break missingId;
      }

      id = R.id.pre_auth_request_id_label;
      TextView preAuthRequestIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (preAuthRequestIdLabel == null) {
        break missingId;
      }

      id = R.id.pre_auth_service_request_question_title;
      TextView preAuthServiceRequestQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (preAuthServiceRequestQuestionTitle == null) {
        break missingId;
      }

      id = R.id.pre_auth_service_request_separator_view;
      View preAuthServiceRequestSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (preAuthServiceRequestSeparatorView == null) {
        break missingId;
      }

      id = R.id.pre_auth_sub_id_label;
      TextView preAuthSubIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (preAuthSubIdLabel == null) {
        break missingId;
      }

      id = R.id.pre_auth_treatment_setting_label;
      TextView preAuthTreatmentSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (preAuthTreatmentSettingLabel == null) {
        break missingId;
      }

      id = R.id.preauth_progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Same two-step pattern as error_view, but ProgressSpinnerBinding.bind does no child search
      // and simply casts the found view to FrameLayout.
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.provider_npi_value;
      TextView providerNpiValue = ViewBindings.findChildViewById(rootView, id);
      if (providerNpiValue == null) {
        break missingId;
      }

      id = R.id.referred_by_label;
      TextView referredByLabel = ViewBindings.findChildViewById(rootView, id);
      if (referredByLabel == null) {
        break missingId;
      }

      id = R.id.referred_by_value;
      TextView referredByValue = ViewBindings.findChildViewById(rootView, id);
      if (referredByValue == null) {
        break missingId;
      }

      id = R.id.request_id_value;
      TextView requestIdValue = ViewBindings.findChildViewById(rootView, id);
      if (requestIdValue == null) {
        break missingId;
      }

      id = R.id.requesting_provider_value;
      TextView requestingProviderValue = ViewBindings.findChildViewById(rootView, id);
      if (requestingProviderValue == null) {
        break missingId;
      }

      id = R.id.service_requests_title;
      TextView serviceRequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestsTitle == null) {
        break missingId;
      }

      id = R.id.services_recycler_view;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_card_view;
      CardView statusCardView = ViewBindings.findChildViewById(rootView, id);
      if (statusCardView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.sub_id_value;
      TextView subIdValue = ViewBindings.findChildViewById(rootView, id);
      if (subIdValue == null) {
        break missingId;
      }

      id = R.id.treatment_setting_value;
      TextView treatmentSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSettingValue == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of the wrong class passes
      // all id checks and then fails here with ClassCastException instead of a missing-id message.
      return new PreAuthReferralDetailBinding((ConstraintLayout) rootView, dataView,
          binding_errorView, mainProviderLabel, memberValue, overallStatusValue, preAuthMemberLabel,
          preAuthOverallStatusLabel, preAuthProviderNpiLabel, preAuthQuestionsDescription,
          preAuthRequestIdLabel, preAuthServiceRequestQuestionTitle,
          preAuthServiceRequestSeparatorView, preAuthSubIdLabel, preAuthTreatmentSettingLabel,
          binding_progressSpinner, providerNpiValue, referredByLabel, referredByValue,
          requestIdValue, requestingProviderValue, serviceRequestsTitle, servicesRecyclerView,
          statusCardView, statusTextView, subIdValue, treatmentSettingValue);
    }
    // Reached only through break, so id still holds the last value assigned, which is the id whose
    // lookup returned null; getResourceName turns it into the package:type/entry form, for example
    // a name ending in id/member_value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; callers that want to recover
    // from an incomplete layout have to catch this exception around bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
