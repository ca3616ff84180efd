/*
 * Binds the fragment_message_box_tab layout to typed fields: a RecyclerView, a LinearLayout, a
 * TextView and three included sub-layouts, each wrapped in its own binding class. inflate creates
 * the tree and hands it to bind. bind finds each child in a fixed order and throws on the first
 * missing id. The returned object's final fields stay tied to that one tree, so each newly
 * inflated view needs its own binding.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentMessageBoxTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by DepEmptyInboxViewBinding.bind from the view found under R.id.empty_message_view; the
   * raw View is not stored as a field here.
   */
  @NonNull
  public final DepEmptyInboxViewBinding emptyMessageView;

  @NonNull
  public final LinearLayout messagesListContainer;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final TextView noMoreMessages;

  @NonNull
  public final NoSearchResultsBinding noSearchResultsView;

  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  private FragmentMessageBoxTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull DepEmptyInboxViewBinding emptyMessageView,
      @NonNull LinearLayout messagesListContainer, @NonNull RecyclerView messagesRecyclerView,
      @NonNull TextView noMoreMessages, @NonNull NoSearchResultsBinding noSearchResultsView,
      @NonNull ProgressSpinnerBinding progressSpinner) {
    this.rootView = rootView;
    this.emptyMessageView = emptyMessageView;
    this.messagesListContainer = messagesListContainer;
    this.messagesRecyclerView = messagesRecyclerView;
    this.noMoreMessages = noMoreMessages;
    this.noSearchResultsView = noSearchResultsView;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater uses parent only for layout params since attachToRoot is false; attaching is done
   * by the addView below and only when attachToParent is true.
   */
  @NonNull
  public static FragmentMessageBoxTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_box_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBoxTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_message_view;
      View emptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageView == null) {
        break missingId;
      }
      DepEmptyInboxViewBinding binding_emptyMessageView = DepEmptyInboxViewBinding.bind(emptyMessageView);

      id = R.id.messages_list_container_ll;
      LinearLayout messagesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesListContainer == null) {
        break missingId;
      }

      id = R.id.messages_recycler_view;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_more_messages;
      TextView noMoreMessages = ViewBindings.findChildViewById(rootView, id);
      if (noMoreMessages == null) {
        break missingId;
      }

      // Looked up as a plain View because only NoSearchResultsBinding.bind needs it; a missing
      // view still stops the walk here before progress_spinner is tried.
      id = R.id.no_search_results_view;
      View noSearchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsView == null) {
        break missingId;
      }
      NoSearchResultsBinding binding_noSearchResultsView = NoSearchResultsBinding.bind(noSearchResultsView);

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      // Reached only after all six lookups succeed; the cast requires the root of the layout to be
      // a ConstraintLayout.
      return new FragmentMessageBoxTabBinding((ConstraintLayout) rootView,
          binding_emptyMessageView, messagesListContainer, messagesRecyclerView, noMoreMessages,
          binding_noSearchResultsView, binding_progressSpinner);
    }
    // Example: with no_more_messages absent but the first three ids found, id equals
    // R.id.no_more_messages when the block exits, so the message names that id and never a later
    // one such as progress_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
