/*
 * Binds a LinearLayout-rooted bottom sheet layout to typed fields for a transaction RecyclerView,
 * a title ConstraintLayout and a chevron ImageView. Callers pass an already inflated root to bind.
 * It looks up each child by ID in a fixed order. It either returns a binding that holds all three
 * or throws an error naming the first ID it could not find.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class SpendingTransactionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fullTransactionsList;

  @NonNull
  public final ConstraintLayout spendingTransactionsTitle;

  @NonNull
  public final ImageView transactionHistoryChevron;

  private SpendingTransactionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fullTransactionsList,
      @NonNull ConstraintLayout spendingTransactionsTitle,
      @NonNull ImageView transactionHistoryChevron) {
    this.rootView = rootView;
    this.fullTransactionsList = fullTransactionsList;
    this.spendingTransactionsTitle = spendingTransactionsTitle;
    this.transactionHistoryChevron = transactionHistoryChevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendingTransactionsBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the missing child.
    // For example, if the list and title are found but the chevron is not, id still equals
    // R.id.transaction_history_chevron.
    int id;
    missingId: {
      id = R.id.full_transactions_list;
      RecyclerView fullTransactionsList = ViewBindings.findChildViewById(rootView, R.id.full_transactions_list);
      if (fullTransactionsList == null) {
        break missingId;
      }

      id = R.id.spending_transactions_title;
      ConstraintLayout spendingTransactionsTitle = ViewBindings.findChildViewById(rootView, R.id.spending_transactions_title);
      if (spendingTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.transaction_history_chevron;
      ImageView transactionHistoryChevron = ViewBindings.findChildViewById(rootView, R.id.transaction_history_chevron);
      if (transactionHistoryChevron == null) {
        break missingId;
      }

      // The root is cast without a check. A view that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-ID error.
      return new SpendingTransactionsBottomSheetBinding((LinearLayout) rootView, fullTransactionsList,
          spendingTransactionsTitle, transactionHistoryChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
