/*
 * Wraps a layout whose entire content is one RadioButton and exposes it both as root and as
 * button. inflate builds it and bind casts the root directly, so there are no child lookups and no
 * missing-view case.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;

public final class CellPcpChangeReasonListItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton root;

  @NonNull
  public final RadioButton button;

  private CellPcpChangeReasonListItemBinding(@NonNull RadioButton root,
      @NonNull RadioButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return root;
  }

  @NonNull
  public static CellPcpChangeReasonListItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and yield a binding whose root and
    // button are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; button and root end up as the same
    // object.
    RadioButton button = (RadioButton) rootView;

    return new CellPcpChangeReasonListItemBinding((RadioButton) rootView, button);
  }

  @NonNull
  public static CellPcpChangeReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_pcp_change_reason_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
