/*
 * Binds a claim filter title: a LinearLayout root holding one TextView found by tv_title. The
 * class offers bind only, so the caller must supply an already inflated view containing that id.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ClaimFilterTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  private ClaimFilterTitleBinding(LinearLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If tv_title is absent, control leaves the block and an exception names the id. A root that is
   * not a LinearLayout fails the cast with ClassCastException instead.
   */
  public static ClaimFilterTitleBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ClaimFilterTitleBinding((LinearLayout) rootView, title);
    }
    // Resolves the int id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
