/*
 * Holds direct references to the ten child views of a menu layout whose root is a LinearLayout, so
 * callers read fields instead of repeating view lookups. The static bind method is the only way to
 * get an instance. It looks up each id under the given root in a fixed order, stops at the first
 * one that is absent, and throws a NullPointerException naming that id's resource. When every
 * lookup succeeds, it casts the root to LinearLayout and passes it with all ten views to the
 * private constructor; the final fields never change afterwards.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginCustomMenuLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it; it is the same object the caller
   * supplied, not a copy.
   */
  private final LinearLayout rootView;

  public final TextView loginCareLink;

  /**
   * Unlike its siblings this field is a LinearLayout, so the layout must carry that id on a
   * LinearLayout or a subclass. The generic lookup result is converted at the assignment in bind,
   * so a different type fails there with a ClassCastException.
   */
  public final LinearLayout menuIssuerVerificationTitle;

  public final TextView menuMedicareSupplemental;

  public final TextView menuLegalAndPrivacy;

  public final TextView menuHelp;

  public final TextView menuTermsAndConditions;

  public final TextView menuNonDiscriminationNotice;

  public final TextView menuMedicaidInformation;

  public final TextView menuTechnicalHelp;

  public final TextView powerByBlueIqTextView;

  /**
   * Private so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private LoginCustomMenuLayoutBinding(LinearLayout rootView, TextView loginCareLink,
      LinearLayout menuIssuerVerificationTitle, TextView menuMedicareSupplemental,
      TextView menuLegalAndPrivacy, TextView menuHelp,
      TextView menuTermsAndConditions, TextView menuNonDiscriminationNotice, TextView menuMedicaidInformation,
      TextView menuTechnicalHelp, TextView powerByBlueIqTextView) {
    this.rootView = rootView;
    this.loginCareLink = loginCareLink;
    this.menuIssuerVerificationTitle = menuIssuerVerificationTitle;
    this.menuMedicareSupplemental = menuMedicareSupplemental;
    this.menuLegalAndPrivacy = menuLegalAndPrivacy;
    this.menuHelp = menuHelp;
    this.menuTermsAndConditions = menuTermsAndConditions;
    this.menuNonDiscriminationNotice = menuNonDiscriminationNotice;
    this.menuMedicaidInformation = menuMedicaidInformation;
    this.menuTechnicalHelp = menuTechnicalHelp;
    this.powerByBlueIqTextView = powerByBlueIqTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. If menu_help and menu_technical_help were both missing, id would
   * stop at menu_help, so the message names only the first missing view.
   */
  public static LoginCustomMenuLayoutBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.login_care_link;
      TextView loginCareLink = ViewBindings.findChildViewById(rootView, id);
      if (loginCareLink == null) {
        break missingId;
      }

      id = R.id.menu_issuer_verification_title;
      LinearLayout menuIssuerVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuIssuerVerificationTitle == null) {
        break missingId;
      }

      id = R.id.menu_medicare_supplemental;
      TextView menuMedicareSupplemental = ViewBindings.findChildViewById(rootView, id);
      if (menuMedicareSupplemental == null) {
        break missingId;
      }

      id = R.id.menu_legal_and_privacy;
      TextView menuLegalAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (menuLegalAndPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_help;
      TextView menuHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuHelp == null) {
        break missingId;
      }

      id = R.id.menu_terms_and_conditions;
      TextView menuTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (menuTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.menu_non_discrimination_notice;
      TextView menuNonDiscriminationNotice = ViewBindings.findChildViewById(rootView, id);
      if (menuNonDiscriminationNotice == null) {
        break missingId;
      }

      id = R.id.menu_medicaid_information;
      TextView menuMedicaidInformation = ViewBindings.findChildViewById(rootView, id);
      if (menuMedicaidInformation == null) {
        break missingId;
      }

      id = R.id.menu_technical_help;
      TextView menuTechnicalHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuTechnicalHelp == null) {
        break missingId;
      }

      id = R.id.power_by_blue_iq_text_view;
      TextView powerByBlueIqTextView = ViewBindings.findChildViewById(rootView, id);
      if (powerByBlueIqTextView == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a LinearLayout
      // gives a ClassCastException rather than the missing-id message.
      return new LoginCustomMenuLayoutBinding((LinearLayout) rootView, loginCareLink, menuIssuerVerificationTitle,
          menuMedicareSupplemental, menuLegalAndPrivacy,
          menuHelp, menuTermsAndConditions, menuNonDiscriminationNotice,
          menuMedicaidInformation, menuTechnicalHelp, powerByBlueIqTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
