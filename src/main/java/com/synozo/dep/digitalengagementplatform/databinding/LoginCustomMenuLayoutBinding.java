package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the login custom menu's root and its ten required children. Each field is set once in the
 * constructor and never reassigned.
 */
public final class LoginCustomMenuLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView mmaiButton;

  public final LinearLayout demoModeEnable;

  public final TextView importantMedicarePlanInfoButton;

  public final TextView legalAndPrivacyButton;

  public final TextView medicareSupplementPlanNoticeButton;

  public final TextView mobileTouButton;

  public final TextView nonDiscriminationButton;

  public final TextView stateMedicaidButton;

  public final TextView technicalHelpButton;

  public final TextView versionLabel;

  /**
   * Private, so instances come only from bind, which passes every child non-null.
   */
  private LoginCustomMenuLayoutBinding(LinearLayout rootView, TextView mmaiButton,
      LinearLayout demoModeEnable, TextView importantMedicarePlanInfoButton,
      TextView legalAndPrivacyButton, TextView medicareSupplementPlanNoticeButton,
      TextView mobileTouButton, TextView nonDiscriminationButton, TextView stateMedicaidButton,
      TextView technicalHelpButton, TextView versionLabel) {
    this.rootView = rootView;
    this.mmaiButton = mmaiButton;
    this.demoModeEnable = demoModeEnable;
    this.importantMedicarePlanInfoButton = importantMedicarePlanInfoButton;
    this.legalAndPrivacyButton = legalAndPrivacyButton;
    this.medicareSupplementPlanNoticeButton = medicareSupplementPlanNoticeButton;
    this.mobileTouButton = mobileTouButton;
    this.nonDiscriminationButton = nonDiscriminationButton;
    this.stateMedicaidButton = stateMedicaidButton;
    this.technicalHelpButton = technicalHelpButton;
    this.versionLabel = versionLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order and throws a NullPointerException naming the first
   * absent id. Once one is missing, later ids are never checked. The root must be a LinearLayout,
   * or the cast on return throws ClassCastException after every lookup has passed.
   */
  public static LoginCustomMenuLayoutBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.MMAI_button;
      TextView mmaiButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mmaiButton == null) {
        break missingId;
      }

      // This child is a LinearLayout, not a TextView. A view of another type under this id fails
      // with ClassCastException rather than the missing-view error.
      id = R.id.demo_mode_enable;
      LinearLayout demoModeEnable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (demoModeEnable == null) {
        break missingId;
      }

      id = R.id.important_medicare_plan_info_button;
      TextView importantMedicarePlanInfoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (importantMedicarePlanInfoButton == null) {
        break missingId;
      }

      id = R.id.legal_and_privacy_button;
      TextView legalAndPrivacyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legalAndPrivacyButton == null) {
        break missingId;
      }

      id = R.id.medicare_supplement_plan_notice_button;
      TextView medicareSupplementPlanNoticeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medicareSupplementPlanNoticeButton == null) {
        break missingId;
      }

      id = R.id.mobile_tou_button;
      TextView mobileTouButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileTouButton == null) {
        break missingId;
      }

      id = R.id.non_discrimination_button;
      TextView nonDiscriminationButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nonDiscriminationButton == null) {
        break missingId;
      }

      id = R.id.state_medicaid_button;
      TextView stateMedicaidButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateMedicaidButton == null) {
        break missingId;
      }

      id = R.id.technical_help_button;
      TextView technicalHelpButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (technicalHelpButton == null) {
        break missingId;
      }

      id = R.id.version_label;
      TextView versionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      return new LoginCustomMenuLayoutBinding((LinearLayout) rootView, mmaiButton, demoModeEnable,
          importantMedicarePlanInfoButton, legalAndPrivacyButton,
          medicareSupplementPlanNoticeButton, mobileTouButton, nonDiscriminationButton,
          stateMedicaidButton, technicalHelpButton, versionLabel);
    }
    // Turns the int id into its full resource name, so the message shows the name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
