/*
 * Exposes a LinearLayout root through getRoot to satisfy ViewBinding, and declares no inflate or
 * bind methods and no child view fields.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySpendingBinding implements ViewBinding {

  /**
   * The root view of this binding.
   */
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
