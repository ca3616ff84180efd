/*
 * Implements ViewBinding with one ConstraintLayout field, rootView, which getRoot returns
 * unchanged; the class declares nothing else.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPcpBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
