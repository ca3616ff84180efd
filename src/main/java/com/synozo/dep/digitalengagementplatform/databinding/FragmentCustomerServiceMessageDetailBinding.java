/*
 * Gives a message-detail screen typed access to six views: a RecyclerView inside a
 * NestedScrollView, a reply button, a toolbar, and two included sub-layouts held as their own
 * bindings. inflate creates the layout and passes the root to bind. bind checks the six children
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerServiceMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final NestedScrollView detailsListContainer;

  @NonNull
  public final Button replyButton;

  /**
   * Nested binding wrapped from the view found under message_download_attachment_error_view. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final BannerErrorViewBinding messageDownloadAttachmentError;

  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCustomerServiceMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailRecyclerView, @NonNull NestedScrollView detailsListContainer,
      @NonNull Button replyButton,
      @NonNull BannerErrorViewBinding messageDownloadAttachmentError,
      @NonNull ProgressSpinnerBinding progressSpinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailRecyclerView = detailRecyclerView;
    this.detailsListContainer = detailsListContainer;
    this.replyButton = replyButton;
    this.messageDownloadAttachmentError = messageDownloadAttachmentError;
    this.progressSpinner = progressSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout parameters to the inflater. It is attached separately through
   * addView when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentCustomerServiceMessageDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_service_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.detail_recycler_view;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.details_list_container_sv;
      NestedScrollView detailsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsListContainer == null) {
        break missingId;
      }

      id = R.id.message_detail_reply_btn;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.message_download_attachment_error_view;
      View messageDownloadAttachmentError = ViewBindings.findChildViewById(rootView, id);
      if (messageDownloadAttachmentError == null) {
        break missingId;
      }
      // Only the include's outer view was null-checked. The wrapper built from it is what the
      // constructor stores.
      BannerErrorViewBinding binding_messageDownloadAttachmentError = BannerErrorViewBinding.bind(messageDownloadAttachmentError);

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore fails with ClassCastException only once every child has been found.
      return new FragmentCustomerServiceMessageDetailBinding((ConstraintLayout) rootView,
          detailRecyclerView, detailsListContainer, replyButton,
          binding_messageDownloadAttachmentError, binding_progressSpinner, toolbar);
    }
    // Converts the failing numeric id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
