/*
 * Binds a LinearLayout layout with a header TextView and a RecyclerView to typed fields. inflate
 * builds the tree from R.layout.view_cost_share_info and delegates to bind. bind looks up the
 * header first and then the list, and returns a binding only when both exist.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ViewCostShareInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costShareHeader;

  @NonNull
  public final RecyclerView costShareInfoList;

  private ViewCostShareInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView costShareHeader, @NonNull RecyclerView costShareInfoList) {
    this.rootView = rootView;
    this.costShareHeader = costShareHeader;
    this.costShareInfoList = costShareInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCostShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it. addView below attaches it only on request.
    View root = inflater.inflate(R.layout.view_cost_share_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCostShareInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cost_share_header;
      TextView costShareHeader = ViewBindings.findChildViewById(rootView, R.id.cost_share_header);
      if (costShareHeader == null) {
        break missingId;
      }

      // The XML ID is cost_share_info_rv while the field is costShareInfoList, so searching the
      // layout for the field name will not find it.
      id = R.id.cost_share_info_rv;
      RecyclerView costShareInfoList = ViewBindings.findChildViewById(rootView, R.id.cost_share_info_rv);
      if (costShareInfoList == null) {
        break missingId;
      }

      return new ViewCostShareInfoBinding((LinearLayout) rootView, costShareHeader,
          costShareInfoList);
    }
    // id still holds whichever lookup failed. If the header is missing, the message names
    // cost_share_header and the list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
