/*
 * Implements ViewBinding by handing back its LinearLayout root field from getRoot; it holds no
 * child views.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RichInboxActivityBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
