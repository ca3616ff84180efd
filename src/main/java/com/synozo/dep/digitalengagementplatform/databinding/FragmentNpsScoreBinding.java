/*
 * Exposes a ScrollView field as the root view required by the ViewBinding interface.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentNpsScoreBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
