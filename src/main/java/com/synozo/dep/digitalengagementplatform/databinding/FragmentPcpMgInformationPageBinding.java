/*
 * Binds the four TextViews of the fragment_pcp_mg_information_page layout below a ScrollView root.
 * inflate builds the tree and hands its root to bind. bind looks up each view by id and calls the
 * private constructor only when all four are found; otherwise it throws. As a result, any instance
 * holds a non-null view in every field.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentPcpMgInformationPageBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView only after all four children are found, so a root of
   * another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionMg;

  @NonNull
  public final TextView descriptionTerm;

  @NonNull
  public final TextView mgTerm;

  @NonNull
  public final TextView mgTitle;

  private FragmentPcpMgInformationPageBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionMg, @NonNull TextView descriptionTerm, @NonNull TextView mgTerm,
      @NonNull TextView mgTitle) {
    this.rootView = rootView;
    this.descriptionMg = descriptionMg;
    this.descriptionTerm = descriptionTerm;
    this.mgTerm = mgTerm;
    this.mgTitle = mgTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPcpMgInformationPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_description_mg;
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root would not satisfy this check.
      TextView descriptionMg = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMg == null) {
        break missingId;
      }

      id = R.id.tv_description_term;
      TextView descriptionTerm = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTerm == null) {
        break missingId;
      }

      id = R.id.tv_mg_term;
      TextView mgTerm = ViewBindings.findChildViewById(rootView, id);
      if (mgTerm == null) {
        break missingId;
      }

      id = R.id.tv_mg_title;
      TextView mgTitle = ViewBindings.findChildViewById(rootView, id);
      if (mgTitle == null) {
        break missingId;
      }

      return new FragmentPcpMgInformationPageBinding((ScrollView) rootView, descriptionMg,
          descriptionTerm, mgTerm, mgTitle);
    }
    // Example: with tv_description_mg and tv_description_term present but tv_mg_term absent, the
    // third check exits the block with id equal to R.id.tv_mg_term. The message then ends with
    // that resource's full name, and only this first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPcpMgInformationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is
    // deferred to the line below. When attachToParent is true, parent must be non-null, and the
    // root is added before bind runs.
    View root = inflater.inflate(R.layout.fragment_pcp_mg_information_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
