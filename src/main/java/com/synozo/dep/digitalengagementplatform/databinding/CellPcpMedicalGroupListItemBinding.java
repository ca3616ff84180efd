/*
 * Binds a medical group list row whose whole layout is a single TextView, so getRoot and
 * medicalGroupName return the same view. inflate builds it from cell_pcp_medical_group_list_item
 * and hands it to bind.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.synozo.android.providerfinderil.R;

public final class CellPcpMedicalGroupListItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView medicalGroupName;

  private CellPcpMedicalGroupListItemBinding(TextView rootView,
      TextView medicalGroupName) {
    this.rootView = rootView;
    this.medicalGroupName = medicalGroupName;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * No child lookup is needed because the root itself is the text view. A null root is rejected
   * first with a NullPointerException whose message is just the parameter name.
   */
  public static CellPcpMedicalGroupListItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a TextView.
    TextView medicalGroupName = (TextView) rootView;

    return new CellPcpMedicalGroupListItemBinding((TextView) rootView, medicalGroupName);
  }

  public static CellPcpMedicalGroupListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_pcp_medical_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
