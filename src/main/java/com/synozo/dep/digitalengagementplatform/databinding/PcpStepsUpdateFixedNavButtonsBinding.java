/*
 * Binds a LinearLayout root holding cancel and continue buttons. bind looks up btn_pcp_cancel then
 * btn_pcp_continue and throws a NullPointerException naming the first one absent. It casts the
 * root to LinearLayout only once both are found.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PcpStepsUpdateFixedNavButtonsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button cancelButton;

  public final Button continueButton;

  /**
   * Reached only from bind, so both buttons are non-null when stored.
   */
  private PcpStepsUpdateFixedNavButtonsBinding(LinearLayout rootView, Button cancelButton,
      Button continueButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PcpStepsUpdateFixedNavButtonsBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.btn_pcp_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_pcp_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new PcpStepsUpdateFixedNavButtonsBinding((LinearLayout) rootView, cancelButton,
          continueButton);
    }
    // Only a break from the labelled block reaches here; a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
