/*
 * Gives typed access to the two TextViews of the fragment_med_sup_plan_notice layout, whose root
 * must be a ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up
 * both children by id and throws, naming the first missing one, if either is absent.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentMedSupPlanNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView medSupHeader;

  @NonNull
  public final TextView medSupParagraph;

  private FragmentMedSupPlanNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView medSupHeader, @NonNull TextView medSupParagraph) {
    this.rootView = rootView;
    this.medSupHeader = medSupHeader;
    this.medSupParagraph = medSupParagraph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false gives root layout params for parent without adding it,
   * so the addView below is the only attach and happens only when asked.
   */
  @NonNull
  public static FragmentMedSupPlanNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_med_sup_plan_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedSupPlanNoticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.med_sup_header;
      TextView medSupHeader = ViewBindings.findChildViewById(rootView, id);
      if (medSupHeader == null) {
        break missingId;
      }

      id = R.id.med_sup_paragraph;
      TextView medSupParagraph = ViewBindings.findChildViewById(rootView, id);
      if (medSupParagraph == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // another view type.
      return new FragmentMedSupPlanNoticeBinding((ConstraintLayout) rootView, medSupHeader,
          medSupParagraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
