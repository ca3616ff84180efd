/*
 * Binds a list item whose ConstraintLayout root holds a plain divider view and a PCPComponent.
 * inflate builds pcp_view_current_future_list_item and passes it to bind. bind finds the divider
 * and then the component by id, and throws a NullPointerException naming the first one missing.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.PCPComponent;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PcpViewCurrentFutureListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Left as a plain View, so any view type under future_pcp_divider is accepted.
   */
  public final View divider;

  public final PCPComponent pcpComponent;

  private PcpViewCurrentFutureListItemBinding(ConstraintLayout rootView, View divider,
      PCPComponent pcpComponent) {
    this.rootView = rootView;
    this.divider = divider;
    this.pcpComponent = pcpComponent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PcpViewCurrentFutureListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards attaches the view at most once; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pcp_view_current_future_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcpViewCurrentFutureListItemBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.future_pcp_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pcp_component;
      // A view under pcp_component that is not a PCPComponent fails here with ClassCastException.
      PCPComponent pcpComponent = ViewBindings.findChildViewById(rootView, id);
      if (pcpComponent == null) {
        break missingId;
      }

      return new PcpViewCurrentFutureListItemBinding((ConstraintLayout) rootView, divider,
          pcpComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
