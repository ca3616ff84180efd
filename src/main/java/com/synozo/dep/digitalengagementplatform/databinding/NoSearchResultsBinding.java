/*
 * Wraps a LinearLayout root with no child references. bind rejects a null view with a
 * NullPointerException whose message is rootView, and rejects a view that is not a LinearLayout
 * with a ClassCastException.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class NoSearchResultsBinding implements ViewBinding {
  private final LinearLayout rootView;

  private NoSearchResultsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NoSearchResultsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoSearchResultsBinding((LinearLayout) rootView);
  }
}
