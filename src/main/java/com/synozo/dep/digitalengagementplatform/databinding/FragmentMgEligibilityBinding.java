/*
 * Binds the fragment_mg_eligibility layout, whose root is a ScrollView, to typed fields: six
 * MaterialRadioButtons, a RadioGroup, a Button, two TextViews, a ConstraintLayout and an included
 * sub-layout wrapped by ErrorMgNotEligibleBinding. inflate builds the tree and passes it to bind.
 * bind looks up each child by id in a fixed order and throws on the first one missing. The root is
 * held twice, as the private rootView behind getRoot and as the public scrollView field, both
 * pointing to the same ScrollView object. Whether the radio buttons sit inside the RadioGroup
 * depends on the layout and is not checked here.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.synozo.android.providerfinderil.R;

public final class FragmentMgEligibilityBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ScrollView, narrowing the View type declared by
   * ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialRadioButton beingTreated;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout eligibilityContainer;

  @NonNull
  public final ErrorMgNotEligibleBinding errorMgNotEligible;

  @NonNull
  public final MaterialRadioButton hospitalized;

  @NonNull
  public final MaterialRadioButton immediateService;

  @NonNull
  public final TextView mgSubTitleLabel;

  @NonNull
  public final TextView mgTitle;

  @NonNull
  public final MaterialRadioButton multipleMgs;

  @NonNull
  public final MaterialRadioButton noneApply;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Same object as rootView, reachable as a public field typed ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialRadioButton thirdTrimester;

  private FragmentMgEligibilityBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButton beingTreated, @NonNull Button btnContinue,
      @NonNull ConstraintLayout eligibilityContainer,
      @NonNull ErrorMgNotEligibleBinding errorMgNotEligible,
      @NonNull MaterialRadioButton hospitalized, @NonNull MaterialRadioButton immediateService,
      @NonNull TextView mgSubTitleLabel, @NonNull TextView mgTitle,
      @NonNull MaterialRadioButton multipleMgs, @NonNull MaterialRadioButton noneApply,
      @NonNull RadioGroup radioGroup, @NonNull ScrollView scrollView,
      @NonNull MaterialRadioButton thirdTrimester) {
    this.rootView = rootView;
    this.beingTreated = beingTreated;
    this.btnContinue = btnContinue;
    this.eligibilityContainer = eligibilityContainer;
    this.errorMgNotEligible = errorMgNotEligible;
    this.hospitalized = hospitalized;
    this.immediateService = immediateService;
    this.mgSubTitleLabel = mgSubTitleLabel;
    this.mgTitle = mgTitle;
    this.multipleMgs = multipleMgs;
    this.noneApply = noneApply;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.thirdTrimester = thirdTrimester;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The inflater receives parent only for layout params, since attachToRoot is false; the root is
   * attached here only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentMgEligibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mg_eligibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ScrollView. It is cast twice, once for scrollView and once for the
   * constructor, and either cast throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentMgEligibilityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.being_treated;
      MaterialRadioButton beingTreated = ViewBindings.findChildViewById(rootView, id);
      if (beingTreated == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.eligibility_container;
      ConstraintLayout eligibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityContainer == null) {
        break missingId;
      }

      id = R.id.error_mg_not_eligible;
      View errorMgNotEligible = ViewBindings.findChildViewById(rootView, id);
      if (errorMgNotEligible == null) {
        break missingId;
      }
      // Found as a plain View and wrapped by ErrorMgNotEligibleBinding.bind; only the wrapper is
      // stored.
      ErrorMgNotEligibleBinding binding_errorMgNotEligible = ErrorMgNotEligibleBinding.bind(errorMgNotEligible);

      id = R.id.hospitalized;
      MaterialRadioButton hospitalized = ViewBindings.findChildViewById(rootView, id);
      if (hospitalized == null) {
        break missingId;
      }

      id = R.id.immediate_service;
      MaterialRadioButton immediateService = ViewBindings.findChildViewById(rootView, id);
      if (immediateService == null) {
        break missingId;
      }

      id = R.id.mg_sub_title_lbl;
      TextView mgSubTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (mgSubTitleLabel == null) {
        break missingId;
      }

      id = R.id.mg_title;
      TextView mgTitle = ViewBindings.findChildViewById(rootView, id);
      if (mgTitle == null) {
        break missingId;
      }

      id = R.id.multiple_mgs;
      MaterialRadioButton multipleMgs = ViewBindings.findChildViewById(rootView, id);
      if (multipleMgs == null) {
        break missingId;
      }

      id = R.id.none_apply;
      MaterialRadioButton noneApply = ViewBindings.findChildViewById(rootView, id);
      if (noneApply == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since ViewBindings.findChildViewById searches
      // only the children of rootView and would not match the root itself. This cast runs before
      // the third_trimester lookup, so a root that is not a ScrollView fails here first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.third_trimester;
      MaterialRadioButton thirdTrimester = ViewBindings.findChildViewById(rootView, id);
      if (thirdTrimester == null) {
        break missingId;
      }

      return new FragmentMgEligibilityBinding((ScrollView) rootView, beingTreated, btnContinue,
          eligibilityContainer, binding_errorMgNotEligible, hospitalized, immediateService,
          mgSubTitleLabel, mgTitle, multipleMgs, noneApply, radioGroup, scrollView,
          thirdTrimester);
    }
    // Example: if hospitalized and none_apply are both absent, the walk stops at hospitalized, the
    // first of the two in lookup order, and only that id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
