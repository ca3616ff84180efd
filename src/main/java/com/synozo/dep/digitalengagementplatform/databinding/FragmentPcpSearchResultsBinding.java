/*
 * Binds the views of the fragment_pcp_search_results layout below a ConstraintLayout root. This
 * includes three sub-layouts that are exposed through their own binding classes instead of as
 * plain views. inflate builds the tree and passes its root to bind. bind finds each view by id in
 * a fixed order and breaks out to throw at the first missing one. For each sub-layout, bind hands
 * the found view to that binding's bind before moving on. Only after all eleven lookups succeed
 * does the private constructor store the root, the views and the nested bindings in final fields.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentPcpSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextPag;

  /**
   * Holds a nested binding rather than a View; callers reach that sub-layout's views through this
   * object.
   */
  @NonNull
  public final PcpSearchNoResultsViewBinding noSearchResultsView;

  @NonNull
  public final BannerErrorViewBinding pageErrorView;

  @NonNull
  public final ConstraintLayout paginationContainer;

  @NonNull
  public final PcpMgSearchResultErrorViewBinding pcpMgSearchErrorView;

  @NonNull
  public final RecyclerView pcpResultsRv;

  @NonNull
  public final TextView previousPag;

  @NonNull
  public final View resultsDivider;

  /**
   * Typed as a ConstraintLayout Group, a helper in the layout found by id like any other view.
   */
  @NonNull
  public final Group resultsGroup;

  @NonNull
  public final TextView selectPag;

  @NonNull
  public final TextView totalResultsTv;

  private FragmentPcpSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextPag, @NonNull PcpSearchNoResultsViewBinding noSearchResultsView,
      @NonNull BannerErrorViewBinding pageErrorView,
      @NonNull ConstraintLayout paginationContainer,
      @NonNull PcpMgSearchResultErrorViewBinding pcpMgSearchErrorView,
      @NonNull RecyclerView pcpResultsRv, @NonNull TextView previousPag,
      @NonNull View resultsDivider, @NonNull Group resultsGroup, @NonNull TextView selectPag,
      @NonNull TextView totalResultsTv) {
    this.rootView = rootView;
    this.nextPag = nextPag;
    this.noSearchResultsView = noSearchResultsView;
    this.pageErrorView = pageErrorView;
    this.paginationContainer = paginationContainer;
    this.pcpMgSearchErrorView = pcpMgSearchErrorView;
    this.pcpResultsRv = pcpResultsRv;
    this.previousPag = previousPag;
    this.resultsDivider = resultsDivider;
    this.resultsGroup = resultsGroup;
    this.selectPag = selectPag;
    this.totalResultsTv = totalResultsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPcpSearchResultsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.next_pag;
      TextView nextPag = ViewBindings.findChildViewById(rootView, id);
      if (nextPag == null) {
        break missingId;
      }

      id = R.id.no_search_results_view;
      // Found as a plain View first, because the nested binding's bind takes the sub-layout's
      // root. The null check here reports a missing include under this layout's id.
      View noSearchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsView == null) {
        break missingId;
      }
      // Bound at once, before the next id is looked up, so anything this nested bind does happens
      // before the remaining lookups.
      PcpSearchNoResultsViewBinding binding_noSearchResultsView = PcpSearchNoResultsViewBinding.bind(noSearchResultsView);

      id = R.id.page_error_view;
      View pageErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pageErrorView == null) {
        break missingId;
      }
      BannerErrorViewBinding binding_pageErrorView = BannerErrorViewBinding.bind(pageErrorView);

      id = R.id.pagination_container;
      ConstraintLayout paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      id = R.id.pcp_mg_search_error_view;
      View pcpMgSearchErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pcpMgSearchErrorView == null) {
        break missingId;
      }
      // Same pattern as the other two nested bindings: find the sub-layout's root by id, then bind
      // it before continuing.
      PcpMgSearchResultErrorViewBinding binding_pcpMgSearchErrorView = PcpMgSearchResultErrorViewBinding.bind(pcpMgSearchErrorView);

      id = R.id.pcp_results_rv;
      RecyclerView pcpResultsRv = ViewBindings.findChildViewById(rootView, id);
      if (pcpResultsRv == null) {
        break missingId;
      }

      id = R.id.previous_pag;
      TextView previousPag = ViewBindings.findChildViewById(rootView, id);
      if (previousPag == null) {
        break missingId;
      }

      id = R.id.results_divider;
      // Kept as a plain View, so no cast is applied, and any view class at this id is accepted.
      View resultsDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultsDivider == null) {
        break missingId;
      }

      id = R.id.results_group;
      Group resultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultsGroup == null) {
        break missingId;
      }

      id = R.id.select_pag;
      TextView selectPag = ViewBindings.findChildViewById(rootView, id);
      if (selectPag == null) {
        break missingId;
      }

      id = R.id.total_results_tv;
      TextView totalResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalResultsTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eleven lookups and the three
      // nested binds have succeeded.
      return new FragmentPcpSearchResultsBinding((ConstraintLayout) rootView, nextPag,
          binding_noSearchResultsView, binding_pageErrorView, paginationContainer,
          binding_pcpMgSearchErrorView, pcpResultsRv, previousPag, resultsDivider, resultsGroup,
          selectPag, totalResultsTv);
    }
    // id holds the first id in lookup order whose view was absent. Example: if next_pag is present
    // but no_search_results_view is missing, id is R.id.no_search_results_view, and no nested
    // binding is made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPcpSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachToParent true needs a
    // non-null parent, and the root is added before bind checks the children.
    View root = inflater.inflate(R.layout.fragment_pcp_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
