/*
 * Wraps the views of one hospital list row: inflate builds the row from
 * cell_pcp_hospitals_list_item and passes it to bind, which finds the address and name TextViews
 * under the ConstraintLayout root and returns them together. If either child is absent, bind
 * throws one exception naming that id, so a returned binding always has both fields non-null.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

/**
 * Class representing Medical Center List Item Binding
 */

public final class CellPcpHospitalsListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView hospitalAddress;

  public final TextView hospitalName;

  private CellPcpHospitalsListItemBinding(ConstraintLayout rootView,
      TextView hospitalAddress, TextView hospitalName) {
    this.rootView = rootView;
    this.hospitalAddress = hospitalAddress;
    this.hospitalName = hospitalName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path after it. The root
   * cast throws ClassCastException if the row's top view is not a ConstraintLayout.
   */
  public static CellPcpHospitalsListItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_pcp_hospital_address;
      TextView hospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddress == null) {
        break missingId;
      }

      id = R.id.tv_pcp_hospital_name;
      TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      return new CellPcpHospitalsListItemBinding((ConstraintLayout) rootView, hospitalAddress,
          hospitalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellPcpHospitalsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the row's layout parameters be resolved against parent
    // without adding it yet. Adding happens only when asked, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.cell_pcp_hospitals_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
