/*
 * Binds the order-ID-card activity layout: a list, a submit button, text views, a separator, a
 * scroll view, the bottom navigation, and two included sub-layouts wrapped in their own bindings.
 * inflate creates the tree and calls bind, which looks up nine children in declaration order. For
 * the two included children, it passes the found view to ActivityOrderIdCardErrorBinding.bind or
 * ProgressSpinnerBinding.bind before continuing. Any lookup that returns null ends in a
 * NullPointerException naming that ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;

public final class ActivityOrderIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView availableIdCards;

  /**
   * This is a nested binding rather than a view. Its views are reached through this object, and
   * its own root is the view found under id_card_error_screen.
   */
  @NonNull
  public final ActivityOrderIdCardErrorBinding idCardErrorScreen;

  @NonNull
  public final ProgressSpinnerBinding idCardProgressSpinner;

  @NonNull
  public final Button idCardSubmitButton;

  @NonNull
  public final TextView idCardUnavailableText;

  @NonNull
  public final TextView orderIdCardAddress;

  @NonNull
  public final BottomNavView orderIdCardBottomNav;

  /**
   * Held as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View orderIdCardSeparator;

  @NonNull
  public final ScrollView orderIdCardsTopView;

  private ActivityOrderIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView availableIdCards,
      @NonNull ActivityOrderIdCardErrorBinding idCardErrorScreen,
      @NonNull ProgressSpinnerBinding idCardProgressSpinner, @NonNull Button idCardSubmitButton,
      @NonNull TextView idCardUnavailableText, @NonNull TextView orderIdCardAddress,
      @NonNull BottomNavView orderIdCardBottomNav, @NonNull View orderIdCardSeparator,
      @NonNull ScrollView orderIdCardsTopView) {
    this.rootView = rootView;
    this.availableIdCards = availableIdCards;
    this.idCardErrorScreen = idCardErrorScreen;
    this.idCardProgressSpinner = idCardProgressSpinner;
    this.idCardSubmitButton = idCardSubmitButton;
    this.idCardUnavailableText = idCardUnavailableText;
    this.orderIdCardAddress = orderIdCardAddress;
    this.orderIdCardBottomNav = orderIdCardBottomNav;
    this.orderIdCardSeparator = orderIdCardSeparator;
    this.orderIdCardsTopView = orderIdCardsTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    // bind always receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_order_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderIdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.available_id_cards;
      RecyclerView availableIdCards = ViewBindings.findChildViewById(rootView, id);
      if (availableIdCards == null) {
        break missingId;
      }

      id = R.id.id_card_error_screen;
      // Found as a plain View because the included layout's own binding handles its type in the
      // next step.
      View idCardErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (idCardErrorScreen == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If the included error layout lacks one
      // of its own children, the exception names that inner ID and the later outer lookups never
      // run.
      ActivityOrderIdCardErrorBinding binding_idCardErrorScreen = ActivityOrderIdCardErrorBinding.bind(idCardErrorScreen);

      id = R.id.id_card_progress_spinner;
      View idCardProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (idCardProgressSpinner == null) {
        break missingId;
      }
      // The included spinner layout follows the same pattern: the found view is handed to its
      // binding's bind, and that call returns before the submit button is looked up.
      ProgressSpinnerBinding binding_idCardProgressSpinner = ProgressSpinnerBinding.bind(idCardProgressSpinner);

      id = R.id.id_card_submit_button;
      Button idCardSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (idCardSubmitButton == null) {
        break missingId;
      }

      id = R.id.id_card_unavailable_text;
      TextView idCardUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (idCardUnavailableText == null) {
        break missingId;
      }

      id = R.id.order_id_card_address;
      TextView orderIdCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderIdCardAddress == null) {
        break missingId;
      }

      id = R.id.order_id_card_bottom_nav;
      BottomNavView orderIdCardBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (orderIdCardBottomNav == null) {
        break missingId;
      }

      id = R.id.order_id_card_separator;
      View orderIdCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderIdCardSeparator == null) {
        break missingId;
      }

      id = R.id.order_id_cards_top_view;
      ScrollView orderIdCardsTopView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdCardsTopView == null) {
        break missingId;
      }

      return new ActivityOrderIdCardBinding((ConstraintLayout) rootView, availableIdCards,
          binding_idCardErrorScreen, binding_idCardProgressSpinner, idCardSubmitButton,
          idCardUnavailableText, orderIdCardAddress, orderIdCardBottomNav, orderIdCardSeparator,
          orderIdCardsTopView);
    }
    // Example: the first three lookups succeed and id_card_submit_button is absent. Then id holds
    // that ID, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
