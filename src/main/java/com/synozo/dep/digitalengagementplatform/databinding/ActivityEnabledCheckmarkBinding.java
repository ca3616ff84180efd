/*
 * Wraps a LinearLayout root without exposing any child views; bind rejects null with a
 * NullPointerException naming the argument and casts anything else, throwing ClassCastException
 * for a view that is not a LinearLayout.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityEnabledCheckmarkBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityEnabledCheckmarkBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEnabledCheckmarkBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEnabledCheckmarkBinding((LinearLayout) rootView);
  }
}
