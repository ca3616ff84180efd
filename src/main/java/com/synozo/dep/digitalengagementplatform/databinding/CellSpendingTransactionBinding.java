/*
 * Binds a spending transaction row: a ConstraintLayout root holding four TextViews for activity
 * date, amount, description and process date. inflate creates the row from
 * cell_spending_transaction and passes it to bind, which resolves each child by its transaction_
 * id. The binding is built only when every child is found; otherwise an exception names the first
 * absent id.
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

public final class CellSpendingTransactionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The two date fields are separate views with separate ids, transaction_activity_date and
   * transaction_process_date, so filling one never fills the other.
   */
  public final TextView activityDate;

  public final TextView amount;

  public final TextView description;

  public final TextView processDate;

  private CellSpendingTransactionBinding(ConstraintLayout rootView,
      TextView activityDate, TextView amount, TextView description,
      TextView processDate) {
    this.rootView = rootView;
    this.activityDate = activityDate;
    this.amount = amount;
    this.description = description;
    this.processDate = processDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in this order: activity date, amount, description, process date. With
   * amount and process date both absent, the error names transaction_amount, because the search
   * stops there.
   */
  public static CellSpendingTransactionBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.transaction_activity_date;
      TextView activityDate = ViewBindings.findChildViewById(rootView, id);
      if (activityDate == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.transaction_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.transaction_process_date;
      TextView processDate = ViewBindings.findChildViewById(rootView, id);
      if (processDate == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // row's top view is not a ConstraintLayout.
      return new CellSpendingTransactionBinding((ConstraintLayout) rootView, activityDate, amount,
          description, processDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellSpendingTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is a separate
    // step, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.cell_spending_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
