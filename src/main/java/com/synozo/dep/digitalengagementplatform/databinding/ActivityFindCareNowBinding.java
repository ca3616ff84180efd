/*
 * Holds typed references to the activity_find_care_now layout, whose root is a LinearLayout
 * holding care cards, an error view and a progress spinner. Both inflate overloads end in bind,
 * which checks seven ids in a fixed order. It stops at the first absent id with a
 * NullPointerException carrying that id's resource name. The error view and the spinner are
 * wrapped in their own binding classes instead of being exposed as raw views.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFindCareNowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView emergencyCareCard;

  /**
   * Bound from the child with id find_care_error_view; other bindings here type that same id name
   * differently, so only this layout's meaning applies in this class.
   */
  public final FindCareLandingErrorViewBinding errorView;

  /**
   * A LinearLayout container looked up among the root's children, so it is a separate view from
   * the one getRoot() returns.
   */
  public final LinearLayout findCareNowCards;

  public final CardView generalCareCard;

  public final ProgressSpinnerBinding progressSpinner;

  public final CardView urgentCareCard;

  public final CardView virtualCareCard;

  private ActivityFindCareNowBinding(LinearLayout rootView, CardView emergencyCareCard,
      FindCareLandingErrorViewBinding errorView, LinearLayout findCareNowCards,
      CardView generalCareCard, ProgressSpinnerBinding progressSpinner, CardView urgentCareCard,
      CardView virtualCareCard) {
    this.rootView = rootView;
    this.emergencyCareCard = emergencyCareCard;
    this.errorView = errorView;
    this.findCareNowCards = findCareNowCards;
    this.generalCareCard = generalCareCard;
    this.progressSpinner = progressSpinner;
    this.urgentCareCard = urgentCareCard;
    this.virtualCareCard = virtualCareCard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A failed lookup leaves later ids unchecked, so adding one missing view can surface the next.
   * For example, if both general_care_card_view and urgent_care_card_view are absent, only the
   * general card is named, because it is looked up first.
   */
  public static ActivityFindCareNowBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.emergency_care_card_view;
      CardView emergencyCareCard = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCareCard == null) {
        break missingId;
      }

      id = R.id.find_care_error_view;
      View findCareErrorView = ViewBindings.findChildViewById(rootView, id);
      if (findCareErrorView == null) {
        break missingId;
      }
      FindCareLandingErrorViewBinding errorView = FindCareLandingErrorViewBinding.bind(findCareErrorView);

      id = R.id.find_care_now_cards;
      LinearLayout findCareNowCards = ViewBindings.findChildViewById(rootView, id);
      if (findCareNowCards == null) {
        break missingId;
      }

      id = R.id.general_care_card_view;
      CardView generalCareCard = ViewBindings.findChildViewById(rootView, id);
      if (generalCareCard == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Named with a Binding suffix because the local progressSpinner already holds the raw view
      // that is passed in.
      ProgressSpinnerBinding progressSpinnerBinding = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.urgent_care_card_view;
      CardView urgentCareCard = ViewBindings.findChildViewById(rootView, id);
      if (urgentCareCard == null) {
        break missingId;
      }

      id = R.id.virtual_care_card_view;
      CardView virtualCareCard = ViewBindings.findChildViewById(rootView, id);
      if (virtualCareCard == null) {
        break missingId;
      }

      return new ActivityFindCareNowBinding((LinearLayout) rootView, emergencyCareCard, errorView,
          findCareNowCards, generalCareCard, progressSpinnerBinding, urgentCareCard,
          virtualCareCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityFindCareNowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent
   * afterwards, so a null parent with true throws NullPointerException.
   */
  public static ActivityFindCareNowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_care_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
