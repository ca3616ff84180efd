/*
 * Binds the fragment_pcp_member layout, a LinearLayout with a member dropdown, a RecyclerView, a
 * button and four nested bindings, into final fields. inflate builds the layout and passes it to
 * bind. bind looks up each id, wraps four of the views it finds in their own binding classes: the
 * empty view, the confirmed banner, the error panel and the spinner. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;

public final class FragmentPcpMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectNewPcp;

  /**
   * Nested binding for the view under empty_pcp_list_view, made with
   * PcpMemberEmptyViewBinding.bind.
   */
  @NonNull
  public final PcpMemberEmptyViewBinding emptyPcpListView;

  /**
   * The Material TextInputLayout bound to members_dropdown_layout; the AutoCompleteTextView in
   * membersDropdownList is looked up separately under members_dropdown, and bind checks that id
   * first.
   */
  @NonNull
  public final TextInputLayout membersDropdownLayout;

  @NonNull
  public final AutoCompleteTextView membersDropdownList;

  @NonNull
  public final BannerPcpConfirmedBinding messagePcpConfirmedView;

  @NonNull
  public final FragmentPcpErrorsBinding pcpShowError;

  /**
   * Bound to the id pcp_label.
   */
  @NonNull
  public final TextView pcpTitle;

  @NonNull
  public final RecyclerView recyclerViewPcpCurrentFuture;

  @NonNull
  public final ProgressSpinnerBinding spinnerLayout;

  /**
   * Keeps fields in declared order, where membersDropdownLayout comes before membersDropdownList
   * even though bind finds the list first; the return in bind must pass arguments in this order.
   */
  private FragmentPcpMemberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectNewPcp, @NonNull PcpMemberEmptyViewBinding emptyPcpListView,
      @NonNull TextInputLayout membersDropdownLayout,
      @NonNull AutoCompleteTextView membersDropdownList,
      @NonNull BannerPcpConfirmedBinding messagePcpConfirmedView,
      @NonNull FragmentPcpErrorsBinding pcpShowError, @NonNull TextView pcpTitle,
      @NonNull RecyclerView recyclerViewPcpCurrentFuture,
      @NonNull ProgressSpinnerBinding spinnerLayout) {
    this.rootView = rootView;
    this.btnSelectNewPcp = btnSelectNewPcp;
    this.emptyPcpListView = emptyPcpListView;
    this.membersDropdownLayout = membersDropdownLayout;
    this.membersDropdownList = membersDropdownList;
    this.messagePcpConfirmedView = messagePcpConfirmedView;
    this.pcpShowError = pcpShowError;
    this.pcpTitle = pcpTitle;
    this.recyclerViewPcpCurrentFuture = recyclerViewPcpCurrentFuture;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root by hand, so parent only supplies layout params;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentPcpMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pcp_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPcpMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the alphabetical order of the id names and each sets id first, so the first
    // missing one in that order is what the exception reports.
    missingId: {
      id = R.id.btn_select_new_pcp;
      Button btnSelectNewPcp = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNewPcp == null) {
        break missingId;
      }

      id = R.id.empty_pcp_list_view;
      View emptyPcpListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPcpListView == null) {
        break missingId;
      }
      // Binding here means a missing child inside the empty view throws from
      // PcpMemberEmptyViewBinding.bind, before the dropdown lookups run.
      PcpMemberEmptyViewBinding binding_emptyPcpListView = PcpMemberEmptyViewBinding.bind(emptyPcpListView);

      id = R.id.members_dropdown;
      AutoCompleteTextView membersDropdownList = ViewBindings.findChildViewById(rootView, id);
      if (membersDropdownList == null) {
        break missingId;
      }

      id = R.id.members_dropdown_layout;
      TextInputLayout membersDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersDropdownLayout == null) {
        break missingId;
      }

      id = R.id.message_pcp_confirmed_view;
      View messagePcpConfirmedView = ViewBindings.findChildViewById(rootView, id);
      if (messagePcpConfirmedView == null) {
        break missingId;
      }
      BannerPcpConfirmedBinding binding_messagePcpConfirmedView = BannerPcpConfirmedBinding.bind(messagePcpConfirmedView);

      id = R.id.pcp_error_show;
      View pcpShowError = ViewBindings.findChildViewById(rootView, id);
      if (pcpShowError == null) {
        break missingId;
      }
      // The same error-panel binding class is used by the review-and-submit binding, so a change
      // to the error layout's required ids affects both screens.
      FragmentPcpErrorsBinding binding_pcpShowError = FragmentPcpErrorsBinding.bind(pcpShowError);

      id = R.id.pcp_label;
      TextView pcpTitle = ViewBindings.findChildViewById(rootView, id);
      if (pcpTitle == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_spinnerLayout = ProgressSpinnerBinding.bind(spinnerLayout);

      id = R.id.rv_pcp_current_future;
      RecyclerView recyclerViewPcpCurrentFuture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPcpCurrentFuture == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type fails with
      // ClassCastException, not the missing-id message.
      return new FragmentPcpMemberBinding((LinearLayout) rootView, btnSelectNewPcp,
          binding_emptyPcpListView, membersDropdownLayout, membersDropdownList,
          binding_messagePcpConfirmedView, binding_pcpShowError, pcpTitle,
          recyclerViewPcpCurrentFuture, binding_spinnerLayout);
    }
    // Worked case: with rv_pcp_current_future absent, all eight earlier lookups pass, id holds
    // R.id.rv_pcp_current_future, and the message ends with the resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
