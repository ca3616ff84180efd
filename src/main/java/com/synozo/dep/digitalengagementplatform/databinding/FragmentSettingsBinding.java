/*
 * Wraps the settings screen layout in one object whose public final fields hold each required
 * child view, so callers reach them without repeated lookups. inflate builds the view tree from
 * the fragment_settings layout, optionally adds it to a parent, and then hands the root to bind.
 * bind finds each child by id under the root and turns the included checkmark layout into its own
 * nested binding. Only then does it call the private constructor, so a returned instance has every
 * field filled. If any child is absent, bind throws instead of returning a partial binding.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ScrollView, so a root of any other type
   * fails there with ClassCastException and is never stored.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView mmaiButton;

  @NonNull
  public final TextView aboutYouButton;

  @NonNull
  public final TextView accountSettingsLabel;

  @NonNull
  public final TextView allowSignOnFingerprintLabel;

  /**
   * This is the only SwitchCompat field. Its lookup in bind is typed as SwitchCompat, so a view of
   * another class under that id fails the assignment with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final SwitchCompat allowSignOnFingerprintToggle;

  @NonNull
  public final TextView changePasswordButton;

  @NonNull
  public final TextView contactButton;

  @NonNull
  public final TextView contactInformationButton;

  @NonNull
  public final TextView helpAndSupportLabel;

  @NonNull
  public final TextView languagePreferencesButton;

  @NonNull
  public final TextView leaveFeedbackButton;

  @NonNull
  public final TextView legalAndPoliciesLabel;

  @NonNull
  public final TextView legalAndPrivacyButton;

  /**
   * Holds a nested binding rather than a view. bind builds it with
   * ActivityEnabledCheckmarkBinding.bind from the view found under R.id.ll_successful_biometrics.
   */
  @NonNull
  public final ActivityEnabledCheckmarkBinding successfulBiometrics;

  @NonNull
  public final TextView logOutView;

  @NonNull
  public final TextView marketingSalesCallsButton;

  @NonNull
  public final TextView medSupPlanNoticeButton;

  @NonNull
  public final TextView mobileTouButton;

  @NonNull
  public final TextView nonDiscriminationButton;

  @NonNull
  public final TextView planNotificationsButton;

  @NonNull
  public final TextView securityLabel;

  @NonNull
  public final TextView stateMedicaidButton;

  @NonNull
  public final TextView stateMedicareButton;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView mmaiButton,
      @NonNull TextView aboutYouButton, @NonNull TextView accountSettingsLabel,
      @NonNull TextView allowSignOnFingerprintLabel, @NonNull SwitchCompat allowSignOnFingerprintToggle,
      @NonNull TextView changePasswordButton, @NonNull TextView contactButton,
      @NonNull TextView contactInformationButton, @NonNull TextView helpAndSupportLabel,
      @NonNull TextView languagePreferencesButton, @NonNull TextView leaveFeedbackButton,
      @NonNull TextView legalAndPoliciesLabel, @NonNull TextView legalAndPrivacyButton,
      @NonNull ActivityEnabledCheckmarkBinding successfulBiometrics, @NonNull TextView logOutView,
      @NonNull TextView marketingSalesCallsButton, @NonNull TextView medSupPlanNoticeButton,
      @NonNull TextView mobileTouButton, @NonNull TextView nonDiscriminationButton,
      @NonNull TextView planNotificationsButton, @NonNull TextView securityLabel,
      @NonNull TextView stateMedicaidButton, @NonNull TextView stateMedicareButton) {
    this.rootView = rootView;
    this.mmaiButton = mmaiButton;
    this.aboutYouButton = aboutYouButton;
    this.accountSettingsLabel = accountSettingsLabel;
    this.allowSignOnFingerprintLabel = allowSignOnFingerprintLabel;
    this.allowSignOnFingerprintToggle = allowSignOnFingerprintToggle;
    this.changePasswordButton = changePasswordButton;
    this.contactButton = contactButton;
    this.contactInformationButton = contactInformationButton;
    this.helpAndSupportLabel = helpAndSupportLabel;
    this.languagePreferencesButton = languagePreferencesButton;
    this.leaveFeedbackButton = leaveFeedbackButton;
    this.legalAndPoliciesLabel = legalAndPoliciesLabel;
    this.legalAndPrivacyButton = legalAndPrivacyButton;
    this.successfulBiometrics = successfulBiometrics;
    this.logOutView = logOutView;
    this.marketingSalesCallsButton = marketingSalesCallsButton;
    this.medSupPlanNoticeButton = medSupPlanNoticeButton;
    this.mobileTouButton = mobileTouButton;
    this.nonDiscriminationButton = nonDiscriminationButton;
    this.planNotificationsButton = planNotificationsButton;
    this.securityLabel = securityLabel;
    this.stateMedicaidButton = stateMedicaidButton;
    this.stateMedicareButton = stateMedicareButton;
  }

  /**
   * Returns the same ScrollView reference that bind received, typed narrower than the ViewBinding
   * contract's View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be the top of a tree that holds every id below, such as one
   * inflated from fragment_settings. Each lookup searches the views beneath rootView, and the
   * first null result ends the search.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by name.
    int id;
    // The labeled block gives failures a single exit. Every null check breaks out to the error
    // code after the block, and the only normal way out is the return at its end.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.MMAI_button;
      TextView mmaiButton = ViewBindings.findChildViewById(rootView, R.id.MMAI_button);
      if (mmaiButton == null) {
        break missingId;
      }

      id = R.id.about_you_button;
      TextView aboutYouButton = ViewBindings.findChildViewById(rootView, R.id.about_you_button);
      if (aboutYouButton == null) {
        break missingId;
      }

      id = R.id.account_settings_label;
      TextView accountSettingsLabel = ViewBindings.findChildViewById(rootView, R.id.account_settings_label);
      if (accountSettingsLabel == null) {
        break missingId;
      }

      id = R.id.allow_sign_on_with_fingerprint_label;
      TextView allowSignOnFingerprintLabel = ViewBindings.findChildViewById(rootView, R.id.allow_sign_on_with_fingerprint_label);
      if (allowSignOnFingerprintLabel == null) {
        break missingId;
      }

      id = R.id.allow_sign_on_with_fingerprint_toggle;
      SwitchCompat allowSignOnFingerprintToggle = ViewBindings.findChildViewById(rootView, R.id.allow_sign_on_with_fingerprint_toggle);
      if (allowSignOnFingerprintToggle == null) {
        break missingId;
      }

      id = R.id.change_password_button;
      TextView changePasswordButton = ViewBindings.findChildViewById(rootView, R.id.change_password_button);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.contact_button;
      TextView contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contact_information_button;
      TextView contactInformationButton = ViewBindings.findChildViewById(rootView, R.id.contact_information_button);
      if (contactInformationButton == null) {
        break missingId;
      }

      id = R.id.help_and_support_label;
      TextView helpAndSupportLabel = ViewBindings.findChildViewById(rootView, R.id.help_and_support_label);
      if (helpAndSupportLabel == null) {
        break missingId;
      }

      id = R.id.language_preferences_button;
      TextView languagePreferencesButton = ViewBindings.findChildViewById(rootView, R.id.language_preferences_button);
      if (languagePreferencesButton == null) {
        break missingId;
      }

      id = R.id.leave_feedback_button;
      TextView leaveFeedbackButton = ViewBindings.findChildViewById(rootView, R.id.leave_feedback_button);
      if (leaveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.legal_and_policies_label;
      TextView legalAndPoliciesLabel = ViewBindings.findChildViewById(rootView, R.id.legal_and_policies_label);
      if (legalAndPoliciesLabel == null) {
        break missingId;
      }

      id = R.id.legal_and_privacy_button;
      TextView legalAndPrivacyButton = ViewBindings.findChildViewById(rootView, R.id.legal_and_privacy_button);
      if (legalAndPrivacyButton == null) {
        break missingId;
      }

      id = R.id.ll_successful_biometrics;
      // The included layout is fetched as a plain View because its inner structure is handled by
      // the nested binding class, not here.
      View successfulBiometrics = ViewBindings.findChildViewById(rootView, R.id.ll_successful_biometrics);
      if (successfulBiometrics == null) {
        break missingId;
      }
      // This is built right after the null check and before any later lookup. An exception from
      // this call leaves bind directly rather than through the missing-id path below.
      ActivityEnabledCheckmarkBinding binding_successfulBiometrics = ActivityEnabledCheckmarkBinding.bind(successfulBiometrics);

      id = R.id.log_out_view;
      TextView logOutView = ViewBindings.findChildViewById(rootView, R.id.log_out_view);
      if (logOutView == null) {
        break missingId;
      }

      id = R.id.marketing_sales_calls_button;
      TextView marketingSalesCallsButton = ViewBindings.findChildViewById(rootView, R.id.marketing_sales_calls_button);
      if (marketingSalesCallsButton == null) {
        break missingId;
      }

      id = R.id.med_sup_plan_notice_button;
      TextView medSupPlanNoticeButton = ViewBindings.findChildViewById(rootView, R.id.med_sup_plan_notice_button);
      if (medSupPlanNoticeButton == null) {
        break missingId;
      }

      id = R.id.mobile_tou_button;
      TextView mobileTouButton = ViewBindings.findChildViewById(rootView, R.id.mobile_tou_button);
      if (mobileTouButton == null) {
        break missingId;
      }

      id = R.id.non_discrimination_button;
      TextView nonDiscriminationButton = ViewBindings.findChildViewById(rootView, R.id.non_discrimination_button);
      if (nonDiscriminationButton == null) {
        break missingId;
      }

      id = R.id.plan_notifications_button;
      TextView planNotificationsButton = ViewBindings.findChildViewById(rootView, R.id.plan_notifications_button);
      if (planNotificationsButton == null) {
        break missingId;
      }

      id = R.id.security_label;
      TextView securityLabel = ViewBindings.findChildViewById(rootView, R.id.security_label);
      if (securityLabel == null) {
        break missingId;
      }

      id = R.id.state_medicaid_button;
      TextView stateMedicaidButton = ViewBindings.findChildViewById(rootView, R.id.state_medicaid_button);
      if (stateMedicaidButton == null) {
        break missingId;
      }

      id = R.id.state_medicare_button;
      TextView stateMedicareButton = ViewBindings.findChildViewById(rootView, R.id.state_medicare_button);
      if (stateMedicareButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must follow the constructor's
      // parameter order.
      return new FragmentSettingsBinding((ScrollView) rootView, mmaiButton, aboutYouButton,
          accountSettingsLabel, allowSignOnFingerprintLabel, allowSignOnFingerprintToggle,
          changePasswordButton, contactButton, contactInformationButton, helpAndSupportLabel,
          languagePreferencesButton, leaveFeedbackButton, legalAndPoliciesLabel,
          legalAndPrivacyButton, binding_successfulBiometrics, logOutView,
          marketingSalesCallsButton, medSupPlanNoticeButton, mobileTouButton,
          nonDiscriminationButton, planNotificationsButton, securityLabel, stateMedicaidButton,
          stateMedicareButton);
    }
    // Worked case: if MMAI_button is found but about_you_button is not, id still holds
    // R.id.about_you_button. getResourceName then gives that id's full package:id/about_you_button
    // form, and none of the later ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers catching other exception types
    // will not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // params from it, and with attachToRoot false the inflater returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a child is missing the exception comes after the view has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
