/*
 * Binds the twelve children of the fragment_messages_search layout to typed final fields, among
 * them a Toolbar, an EditText, a TabLayout, a ViewPager2 and a ConstraintLayout Group. inflate
 * produces the tree and calls bind. bind resolves the children in a fixed order and throws on the
 * first one it cannot find. No included sub-layouts are wrapped, so every field holds a view taken
 * straight from the tree. Nothing here connects the TabLayout to the ViewPager2; that is left to
 * callers.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.synozo.android.providerfinderil.R;

public final class FragmentMessagesSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentsFilter;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView clearTextButton;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View filterBackground;

  @NonNull
  public final TabLayout messagesBoxTabLayout;

  @NonNull
  public final ViewPager2 messagesBoxViewPager;

  /**
   * A ConstraintLayout Group is found like any other child, and changing its visibility also
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group recommendedSearchesGroup;

  @NonNull
  public final TextView recommendedSearchesLabel;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout searchInputContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unreadFilter;

  private FragmentMessagesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentsFilter, @NonNull ImageView backArrow,
      @NonNull ImageView clearTextButton, @NonNull View filterBackground,
      @NonNull TabLayout messagesBoxTabLayout, @NonNull ViewPager2 messagesBoxViewPager,
      @NonNull Group recommendedSearchesGroup, @NonNull TextView recommendedSearchesLabel,
      @NonNull EditText searchInput, @NonNull ConstraintLayout searchInputContainer,
      @NonNull Toolbar toolbar, @NonNull TextView unreadFilter) {
    this.rootView = rootView;
    this.attachmentsFilter = attachmentsFilter;
    this.backArrow = backArrow;
    this.clearTextButton = clearTextButton;
    this.filterBackground = filterBackground;
    this.messagesBoxTabLayout = messagesBoxTabLayout;
    this.messagesBoxViewPager = messagesBoxViewPager;
    this.recommendedSearchesGroup = recommendedSearchesGroup;
    this.recommendedSearchesLabel = recommendedSearchesLabel;
    this.searchInput = searchInput;
    this.searchInputContainer = searchInputContainer;
    this.toolbar = toolbar;
    this.unreadFilter = unreadFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToRoot false the inflater only borrows parent for layout params; the root is added
   * to parent here only on request, and that request needs a non-null parent.
   */
  @NonNull
  public static FragmentMessagesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, so a missing view is reported only once all earlier ones are
   * present. The root is cast rather than looked up because it is the container being searched.
   */
  @NonNull
  public static FragmentMessagesSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attachments_filter;
      TextView attachmentsFilter = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsFilter == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.clear_text_btn;
      ImageView clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.filter_background;
      View filterBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterBackground == null) {
        break missingId;
      }

      id = R.id.messages_box_tablayout;
      TabLayout messagesBoxTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesBoxTabLayout == null) {
        break missingId;
      }

      id = R.id.messages_box_viewpager;
      ViewPager2 messagesBoxViewPager = ViewBindings.findChildViewById(rootView, id);
      if (messagesBoxViewPager == null) {
        break missingId;
      }

      id = R.id.recommended_searches_group;
      Group recommendedSearchesGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSearchesGroup == null) {
        break missingId;
      }

      id = R.id.recommended_searches_label;
      TextView recommendedSearchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSearchesLabel == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_input_container;
      ConstraintLayout searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unread_filter;
      TextView unreadFilter = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilter == null) {
        break missingId;
      }

      // Reached only if all twelve lookups found a view; the root cast throws ClassCastException
      // for any root that is not a ConstraintLayout.
      return new FragmentMessagesSearchBinding((ConstraintLayout) rootView, attachmentsFilter,
          backArrow, clearTextButton, filterBackground, messagesBoxTabLayout, messagesBoxViewPager,
          recommendedSearchesGroup, recommendedSearchesLabel, searchInput, searchInputContainer,
          toolbar, unreadFilter);
    }
    // Example: if search_input is missing, the eight earlier lookups have already succeeded, id
    // holds R.id.search_input, and the NullPointerException names package:id/search_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
