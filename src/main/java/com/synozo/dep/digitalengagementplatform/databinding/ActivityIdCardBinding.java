/*
 * Binds the ID-card screen, a ConstraintLayout root with an app bar, a toolbar, a tab layout, a
 * guideline, two RecyclerViews, a request text, a custom bottom navigation view, and nested error
 * and progress-spinner bindings. bind finds ten child ids one after another and wraps the error
 * screen and spinner in their own bindings. It builds the object only when all ten are present.
 * The first absent id ends the search and is named in a NullPointerException. inflate inflates the
 * layout without attaching, optionally adds it to a parent, and then calls bind, so both entry
 * points share the same checks.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;

public final class ActivityIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A project view class from the common package, found by id in the same way as the platform
   * widgets.
   */
  @NonNull
  public final BottomNavView idCardBottomNav;

  @NonNull
  public final IdCardErrorScreenBinding idCardErrorBinding;

  @NonNull
  public final ProgressSpinnerBinding idCardProgressSpinnerBinding;

  /**
   * Distinct from itemListView, which is found under item_list_view. The two share a type, so only
   * the id tells them apart.
   */
  @NonNull
  public final RecyclerView idCardsRecyclerView;

  @NonNull
  public final TabLayout idCardsTabLayout;

  @NonNull
  public final RecyclerView itemListView;

  @NonNull
  public final TextView requestNewIdCardText;

  /**
   * A Guideline is a view in the hierarchy, so it is found by id like the others and must be
   * present.
   */
  @NonNull
  public final Guideline tabGuideline;

  @NonNull
  public final Toolbar toolbar;

  private ActivityIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavView idCardBottomNav,
      @NonNull IdCardErrorScreenBinding idCardErrorBinding,
      @NonNull ProgressSpinnerBinding idCardProgressSpinnerBinding,
      @NonNull RecyclerView idCardsRecyclerView, @NonNull TabLayout idCardsTabLayout,
      @NonNull RecyclerView itemListView, @NonNull TextView requestNewIdCardText,
      @NonNull Guideline tabGuideline, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.idCardBottomNav = idCardBottomNav;
    this.idCardErrorBinding = idCardErrorBinding;
    this.idCardProgressSpinnerBinding = idCardProgressSpinnerBinding;
    this.idCardsRecyclerView = idCardsRecyclerView;
    this.idCardsTabLayout = idCardsTabLayout;
    this.itemListView = itemListView;
    this.requestNewIdCardText = requestNewIdCardText;
    this.tabGuideline = tabGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the return value. Attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.id_card_bottom_nav;
      BottomNavView idCardBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (idCardBottomNav == null) {
        break missingId;
      }

      id = R.id.id_card_error_screen;
      View idCardErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (idCardErrorScreen == null) {
        break missingId;
      }
      // The error screen's own bind runs as soon as its container is found. A view missing later
      // in the sequence still throws, and this binding is dropped.
      IdCardErrorScreenBinding idCardErrorBinding = IdCardErrorScreenBinding.bind(idCardErrorScreen);

      id = R.id.id_card_progress_spinner;
      View idCardProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (idCardProgressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding idCardProgressSpinnerBinding = ProgressSpinnerBinding.bind(idCardProgressSpinner);

      id = R.id.id_cards_recycler_view;
      RecyclerView idCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.id_cards_tab_layout;
      TabLayout idCardsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardsTabLayout == null) {
        break missingId;
      }

      id = R.id.item_list_view;
      RecyclerView itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.request_new_id_card_text;
      TextView requestNewIdCardText = ViewBindings.findChildViewById(rootView, id);
      if (requestNewIdCardText == null) {
        break missingId;
      }

      id = R.id.tab_guideline;
      Guideline tabGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tabGuideline == null) {
        break missingId;
      }

      // This is the last lookup. If only the toolbar is missing, nine lookups and both nested
      // binds have already run before the throw.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires a ConstraintLayout root.
      return new ActivityIdCardBinding((ConstraintLayout) rootView, appBarLayout, idCardBottomNav,
          idCardErrorBinding, idCardProgressSpinnerBinding, idCardsRecyclerView, idCardsTabLayout,
          itemListView, requestNewIdCardText, tabGuideline, toolbar);
    }
    // Example: with id_cards_tab_layout absent, id equals R.id.id_cards_tab_layout, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
