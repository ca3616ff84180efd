/*
 * Binds a tabbed inbox screen whose root is a CoordinatorLayout. It holds an AppBarLayout, a
 * toolbar, a TabLayout, a ViewPager2 for the pages, a floating action button, and two included
 * layouts wrapped in their own bindings. inflate builds the layout and hands the root to bind.
 * bind looks up each id under the root, stops at the first that is absent, and reports that view's
 * resource name in a NullPointerException.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.salesforce.android.chat.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerServiceMessagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding wrapped in bind from the view found under customer_service_error_view, not the
   * raw view itself.
   */
  @NonNull
  public final DepEmptyInboxViewBinding customerServiceErrorView;

  @NonNull
  public final TabLayout messagesBoxTabLayout;

  @NonNull
  public final ViewPager2 messagesBoxViewPager;

  @NonNull
  public final FloatingActionButton newMessageFab;

  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCustomerServiceMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull DepEmptyInboxViewBinding customerServiceErrorView,
      @NonNull TabLayout messagesBoxTabLayout, @NonNull ViewPager2 messagesBoxViewPager,
      @NonNull FloatingActionButton newMessageFab,
      @NonNull ProgressSpinnerBinding progressSpinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customerServiceErrorView = customerServiceErrorView;
    this.messagesBoxTabLayout = messagesBoxTabLayout;
    this.messagesBoxViewPager = messagesBoxViewPager;
    this.newMessageFab = newMessageFab;
    this.progressSpinner = progressSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater uses parent only for layout parameters, and addView attaches the root when asked.
   * parent must therefore be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentCustomerServiceMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced through the fully qualified R class because the simple name R in
    // this file refers to the imported class.
    View root = inflater.inflate(
        com.synozo.android.providerfinderil.R.layout.fragment_customer_service_messages, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block exited by break on the first null lookup. id is always set before each
    // search, so it names the missing view afterwards.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = com.synozo.android.providerfinderil.R.id.customer_service_error_view;
      View customerServiceErrorView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceErrorView == null) {
        break missingId;
      }
      // The found view is wrapped before the next lookup, and the wrapper is what the constructor
      // receives.
      DepEmptyInboxViewBinding binding_customerServiceErrorView = DepEmptyInboxViewBinding.bind(customerServiceErrorView);

      id = com.synozo.android.providerfinderil.R.id.messages_box_tablayout;
      TabLayout messagesBoxTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesBoxTabLayout == null) {
        break missingId;
      }

      id = com.synozo.android.providerfinderil.R.id.messages_box_viewpager;
      ViewPager2 messagesBoxViewPager = ViewBindings.findChildViewById(rootView, id);
      if (messagesBoxViewPager == null) {
        break missingId;
      }

      id = com.synozo.android.providerfinderil.R.id.new_message_fab;
      FloatingActionButton newMessageFab = ViewBindings.findChildViewById(rootView, id);
      if (newMessageFab == null) {
        break missingId;
      }

      id = com.synozo.android.providerfinderil.R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Spinner include wrapped the same way as the error view above.
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = com.synozo.android.providerfinderil.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout happens only after all seven lookups succeed. A root
      // of another class then throws ClassCastException instead of the missing-view exception.
      return new FragmentCustomerServiceMessagesBinding((CoordinatorLayout) rootView, appBar,
          binding_customerServiceErrorView, messagesBoxTabLayout, messagesBoxViewPager,
          newMessageFab, binding_progressSpinner, toolbar);
    }
    // Only reached through a break. The name comes from the last id written before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
