/*
 * Holds the spending account screen's tab strip, pager, data container, error view, toolbar and a
 * nested spinner binding, all found once under a FrameLayout root. inflate reads
 * fragment_spending_account and passes the root to bind. bind checks each id in turn and throws,
 * naming the first one missing. Only after all six are found does the private constructor run.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

public final class FragmentSpendingAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout spendingAccountData;

  @NonNull
  public final DepErrorView spendingAccountErrorView;

  /**
   * Holds a nested binding, built from the view found under spending_account_spinner, rather than
   * that view itself.
   */
  @NonNull
  public final ProgressSpinnerBinding spendingAccountSpinner;

  @NonNull
  public final Toolbar spendingAccountToolbar;

  private FragmentSpendingAccountBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull LinearLayout spendingAccountData,
      @NonNull DepErrorView spendingAccountErrorView,
      @NonNull ProgressSpinnerBinding spendingAccountSpinner,
      @NonNull Toolbar spendingAccountToolbar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.spendingAccountData = spendingAccountData;
    this.spendingAccountErrorView = spendingAccountErrorView;
    this.spendingAccountSpinner = spendingAccountSpinner;
    this.spendingAccountToolbar = spendingAccountToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendingAccountBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Field names differ from the ids here: tabLayout comes from activity_spending_tab_layout
      // and viewPager from activity_spending_view_pager. Renaming either id in the layout
      // therefore means changing these lookups.
      id = R.id.activity_spending_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.activity_spending_tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.activity_spending_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.activity_spending_view_pager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.spending_account_data;
      LinearLayout spendingAccountData = ViewBindings.findChildViewById(rootView, R.id.spending_account_data);
      if (spendingAccountData == null) {
        break missingId;
      }

      id = R.id.spending_account_error_view;
      DepErrorView spendingAccountErrorView = ViewBindings.findChildViewById(rootView, R.id.spending_account_error_view);
      if (spendingAccountErrorView == null) {
        break missingId;
      }

      id = R.id.spending_account_spinner;
      View spendingAccountSpinner = ViewBindings.findChildViewById(rootView, R.id.spending_account_spinner);
      if (spendingAccountSpinner == null) {
        break missingId;
      }
      // The spinner binding is created before the toolbar is looked up, so an exception from it
      // leaves bind before the toolbar check runs.
      ProgressSpinnerBinding binding_spendingAccountSpinner = ProgressSpinnerBinding.bind(spendingAccountSpinner);

      id = R.id.spending_account_toolbar;
      Toolbar spendingAccountToolbar = ViewBindings.findChildViewById(rootView, R.id.spending_account_toolbar);
      if (spendingAccountToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root handed to bind is a FrameLayout.
      return new FragmentSpendingAccountBinding((FrameLayout) rootView, tabLayout, viewPager,
          spendingAccountData, spendingAccountErrorView, binding_spendingAccountSpinner,
          spendingAccountToolbar);
    }
    // id holds the last id tried, which is the one whose lookup returned null. For example, a tree
    // lacking only spending_account_toolbar is reported by that name after five successful
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSpendingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated FrameLayout is returned, and parent only supplies
    // layout params. Attachment, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spending_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
