/*
 * Gathers the views of one spending account tab under a CoordinatorLayout root: text fields,
 * LinearLayout groups, plain View members, a RecyclerView and four nested bindings for included
 * layouts. inflate reads fragment_spending_account_tab and passes its root to bind. bind looks up
 * every id in a fixed order, wraps each included layout in its own binding class as soon as it is
 * found, and throws naming the first absent id. The private constructor is reached only with all
 * twenty-seven public members in hand, so none of them is null on a returned instance.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentSpendingAccountTabBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CoordinatorLayout, so a root of another class fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final LinearLayout effectiveDateContainer;

  /**
   * Holds a nested binding built from the view under error_spending_summary_locked_view. The field
   * name does not match that id.
   */
  @NonNull
  public final ErrorViewSpendingSummaryGroupLockedBinding errorViewSpendingSummaryLocked;

  /**
   * This class only finds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView firstThreeTransactions;

  @NonNull
  public final TextView fundingFrequency;

  @NonNull
  public final TextView hcaContribution;

  @NonNull
  public final LinearLayout hcaData;

  @NonNull
  public final TextView hcaMaximum;

  @NonNull
  public final LinearLayout hsaData;

  /**
   * Declared as plain View, so any view class under interest_line satisfies the lookup without a
   * cast failure. The same holds for ytdLine.
   */
  @NonNull
  public final View interestLine;

  @NonNull
  public final TextView rolloverAmount;

  @NonNull
  public final TextView spendingAccountAvailable;

  @NonNull
  public final TextView spendingAccountCurrent;

  @NonNull
  public final TextView spendingAccountInterest;

  @NonNull
  public final TextView spendingAccountNumber;

  @NonNull
  public final TextView spendingAccountPlanYear;

  @NonNull
  public final TextView spendingAccountStatus;

  /**
   * Built from the view under spending_account_tab_bottom_sheet, whose name differs from this
   * field's.
   */
  @NonNull
  public final SpendingTransactionsBottomSheetBinding spendingTransactionsBottomSheet;

  /**
   * Built from the view under spending_account_tab_empty_error_view.
   */
  @NonNull
  public final EmptyErrorViewSpendingBinding spendingEmptyErrorView;

  /**
   * Built from the view under spending_account_tab_progress_spinner. It shares the
   * ProgressSpinnerBinding type with the spinner on the account screen, but this is a separate
   * instance.
   */
  @NonNull
  public final ProgressSpinnerBinding spendingProgressSpinner;

  @NonNull
  public final LinearLayout spendingAccountView;

  @NonNull
  public final TextView spendingAccountYtd;

  @NonNull
  public final LinearLayout spendingAccountsInterestContainer;

  @NonNull
  public final LinearLayout spendingAccountsYtdContainer;

  @NonNull
  public final LinearLayout transactionHistoryContainer;

  @NonNull
  public final TextView transactionHistoryHeader;

  @NonNull
  public final View ytdLine;

  /**
   * Arguments are positional and must match the order in bind's return statement. The six
   * consecutive spendingAccount TextViews from Available to Status are a run where swapping two
   * would compile and bind the wrong text.
   */
  private FragmentSpendingAccountTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountTitle, @NonNull LinearLayout effectiveDateContainer,
      @NonNull ErrorViewSpendingSummaryGroupLockedBinding errorViewSpendingSummaryLocked,
      @NonNull RecyclerView firstThreeTransactions, @NonNull TextView fundingFrequency,
      @NonNull TextView hcaContribution, @NonNull LinearLayout hcaData,
      @NonNull TextView hcaMaximum, @NonNull LinearLayout hsaData, @NonNull View interestLine,
      @NonNull TextView rolloverAmount, @NonNull TextView spendingAccountAvailable,
      @NonNull TextView spendingAccountCurrent, @NonNull TextView spendingAccountInterest,
      @NonNull TextView spendingAccountNumber, @NonNull TextView spendingAccountPlanYear,
      @NonNull TextView spendingAccountStatus,
      @NonNull SpendingTransactionsBottomSheetBinding spendingTransactionsBottomSheet,
      @NonNull EmptyErrorViewSpendingBinding spendingEmptyErrorView,
      @NonNull ProgressSpinnerBinding spendingProgressSpinner,
      @NonNull LinearLayout spendingAccountView, @NonNull TextView spendingAccountYtd,
      @NonNull LinearLayout spendingAccountsInterestContainer,
      @NonNull LinearLayout spendingAccountsYtdContainer,
      @NonNull LinearLayout transactionHistoryContainer,
      @NonNull TextView transactionHistoryHeader, @NonNull View ytdLine) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.effectiveDateContainer = effectiveDateContainer;
    this.errorViewSpendingSummaryLocked = errorViewSpendingSummaryLocked;
    this.firstThreeTransactions = firstThreeTransactions;
    this.fundingFrequency = fundingFrequency;
    this.hcaContribution = hcaContribution;
    this.hcaData = hcaData;
    this.hcaMaximum = hcaMaximum;
    this.hsaData = hsaData;
    this.interestLine = interestLine;
    this.rolloverAmount = rolloverAmount;
    this.spendingAccountAvailable = spendingAccountAvailable;
    this.spendingAccountCurrent = spendingAccountCurrent;
    this.spendingAccountInterest = spendingAccountInterest;
    this.spendingAccountNumber = spendingAccountNumber;
    this.spendingAccountPlanYear = spendingAccountPlanYear;
    this.spendingAccountStatus = spendingAccountStatus;
    this.spendingTransactionsBottomSheet = spendingTransactionsBottomSheet;
    this.spendingEmptyErrorView = spendingEmptyErrorView;
    this.spendingProgressSpinner = spendingProgressSpinner;
    this.spendingAccountView = spendingAccountView;
    this.spendingAccountYtd = spendingAccountYtd;
    this.spendingAccountsInterestContainer = spendingAccountsInterestContainer;
    this.spendingAccountsYtdContainer = spendingAccountsYtdContainer;
    this.transactionHistoryContainer = transactionHistoryContainer;
    this.transactionHistoryHeader = transactionHistoryHeader;
    this.ytdLine = ytdLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must head a tree containing all twenty-seven ids below. Lookups search
   * beneath rootView, and the first null result ends the search.
   */
  @NonNull
  public static FragmentSpendingAccountTabBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by name.
    int id;
    // Every failed check breaks to the error code after this block. The return at its end is the
    // only successful exit.
    missingId: {
      // id is updated before each lookup so the error path can name the view that was not found.
      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, R.id.account_title);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.effective_date_container;
      LinearLayout effectiveDateContainer = ViewBindings.findChildViewById(rootView, R.id.effective_date_container);
      if (effectiveDateContainer == null) {
        break missingId;
      }

      id = R.id.error_spending_summary_locked_view;
      // Included layouts are fetched as a plain View, and their inner views are resolved by the
      // nested binding on the next step.
      View errorViewSpendingSummaryLockedView = ViewBindings.findChildViewById(rootView, R.id.error_spending_summary_locked_view);
      if (errorViewSpendingSummaryLockedView == null) {
        break missingId;
      }
      // This is created before the next lookup, so an exception it raises leaves bind directly,
      // ahead of the missing-id path and any later checks.
      ErrorViewSpendingSummaryGroupLockedBinding binding_errorViewSpendingSummaryLocked = ErrorViewSpendingSummaryGroupLockedBinding.bind(errorViewSpendingSummaryLockedView);

      id = R.id.first_three_transactions;
      RecyclerView firstThreeTransactions = ViewBindings.findChildViewById(rootView, R.id.first_three_transactions);
      if (firstThreeTransactions == null) {
        break missingId;
      }

      id = R.id.funding_frequency;
      TextView fundingFrequency = ViewBindings.findChildViewById(rootView, R.id.funding_frequency);
      if (fundingFrequency == null) {
        break missingId;
      }

      id = R.id.hca_contribution;
      TextView hcaContribution = ViewBindings.findChildViewById(rootView, R.id.hca_contribution);
      if (hcaContribution == null) {
        break missingId;
      }

      id = R.id.hca_data;
      LinearLayout hcaData = ViewBindings.findChildViewById(rootView, R.id.hca_data);
      if (hcaData == null) {
        break missingId;
      }

      id = R.id.hca_maximum;
      TextView hcaMaximum = ViewBindings.findChildViewById(rootView, R.id.hca_maximum);
      if (hcaMaximum == null) {
        break missingId;
      }

      id = R.id.hsa_data;
      LinearLayout hsaData = ViewBindings.findChildViewById(rootView, R.id.hsa_data);
      if (hsaData == null) {
        break missingId;
      }

      id = R.id.interest_line;
      // The lookup result is inferred as View here, so no narrowing cast can fail for this id.
      View interestLine = ViewBindings.findChildViewById(rootView, R.id.interest_line);
      if (interestLine == null) {
        break missingId;
      }

      id = R.id.rollover_amount;
      TextView rolloverAmount = ViewBindings.findChildViewById(rootView, R.id.rollover_amount);
      if (rolloverAmount == null) {
        break missingId;
      }

      id = R.id.spending_account_available;
      TextView spendingAccountAvailable = ViewBindings.findChildViewById(rootView, R.id.spending_account_available);
      if (spendingAccountAvailable == null) {
        break missingId;
      }

      id = R.id.spending_account_current;
      TextView spendingAccountCurrent = ViewBindings.findChildViewById(rootView, R.id.spending_account_current);
      if (spendingAccountCurrent == null) {
        break missingId;
      }

      id = R.id.spending_account_interest;
      TextView spendingAccountInterest = ViewBindings.findChildViewById(rootView, R.id.spending_account_interest);
      if (spendingAccountInterest == null) {
        break missingId;
      }

      id = R.id.spending_account_number;
      TextView spendingAccountNumber = ViewBindings.findChildViewById(rootView, R.id.spending_account_number);
      if (spendingAccountNumber == null) {
        break missingId;
      }

      id = R.id.spending_account_plan_year;
      TextView spendingAccountPlanYear = ViewBindings.findChildViewById(rootView, R.id.spending_account_plan_year);
      if (spendingAccountPlanYear == null) {
        break missingId;
      }

      id = R.id.spending_account_status;
      TextView spendingAccountStatus = ViewBindings.findChildViewById(rootView, R.id.spending_account_status);
      if (spendingAccountStatus == null) {
        break missingId;
      }

      id = R.id.spending_account_tab_bottom_sheet;
      // The id is spending_account_tab_bottom_sheet while the field is
      // spendingTransactionsBottomSheet; a layout rename must update this line.
      View spendingTransactionsBottomSheet = ViewBindings.findChildViewById(rootView, R.id.spending_account_tab_bottom_sheet);
      if (spendingTransactionsBottomSheet == null) {
        break missingId;
      }
      SpendingTransactionsBottomSheetBinding binding_spendingTransactionsBottomSheet = SpendingTransactionsBottomSheetBinding.bind(spendingTransactionsBottomSheet);

      id = R.id.spending_account_tab_empty_error_view;
      View spendingEmptyErrorView = ViewBindings.findChildViewById(rootView, R.id.spending_account_tab_empty_error_view);
      if (spendingEmptyErrorView == null) {
        break missingId;
      }
      EmptyErrorViewSpendingBinding binding_spendingEmptyErrorView = EmptyErrorViewSpendingBinding.bind(spendingEmptyErrorView);

      id = R.id.spending_account_tab_progress_spinner;
      View spendingProgressSpinner = ViewBindings.findChildViewById(rootView, R.id.spending_account_tab_progress_spinner);
      if (spendingProgressSpinner == null) {
        break missingId;
      }
      // This is the last nested binding. The remaining lookups are plain views.
      ProgressSpinnerBinding binding_spendingProgressSpinner = ProgressSpinnerBinding.bind(spendingProgressSpinner);

      id = R.id.spending_account_view;
      LinearLayout spendingAccountView = ViewBindings.findChildViewById(rootView, R.id.spending_account_view);
      if (spendingAccountView == null) {
        break missingId;
      }

      id = R.id.spending_account_ytd;
      TextView spendingAccountYtd = ViewBindings.findChildViewById(rootView, R.id.spending_account_ytd);
      if (spendingAccountYtd == null) {
        break missingId;
      }

      id = R.id.spending_accounts_interest_container;
      LinearLayout spendingAccountsInterestContainer = ViewBindings.findChildViewById(rootView, R.id.spending_accounts_interest_container);
      if (spendingAccountsInterestContainer == null) {
        break missingId;
      }

      id = R.id.spending_accounts_ytd_container;
      LinearLayout spendingAccountsYtdContainer = ViewBindings.findChildViewById(rootView, R.id.spending_accounts_ytd_container);
      if (spendingAccountsYtdContainer == null) {
        break missingId;
      }

      id = R.id.transaction_history_container;
      LinearLayout transactionHistoryContainer = ViewBindings.findChildViewById(rootView, R.id.transaction_history_container);
      if (transactionHistoryContainer == null) {
        break missingId;
      }

      id = R.id.transaction_history_header;
      TextView transactionHistoryHeader = ViewBindings.findChildViewById(rootView, R.id.transaction_history_header);
      if (transactionHistoryHeader == null) {
        break missingId;
      }

      id = R.id.ytd_line;
      View ytdLine = ViewBindings.findChildViewById(rootView, R.id.ytd_line);
      if (ytdLine == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The cast requires the root to be a
      // CoordinatorLayout.
      return new FragmentSpendingAccountTabBinding((CoordinatorLayout) rootView, accountTitle,
          effectiveDateContainer, binding_errorViewSpendingSummaryLocked, firstThreeTransactions,
          fundingFrequency, hcaContribution, hcaData, hcaMaximum, hsaData, interestLine,
          rolloverAmount, spendingAccountAvailable, spendingAccountCurrent, spendingAccountInterest,
          spendingAccountNumber, spendingAccountPlanYear, spendingAccountStatus,
          binding_spendingTransactionsBottomSheet, binding_spendingEmptyErrorView,
          binding_spendingProgressSpinner, spendingAccountView, spendingAccountYtd,
          spendingAccountsInterestContainer, spendingAccountsYtdContainer,
          transactionHistoryContainer, transactionHistoryHeader, ytdLine);
    }
    // Worked case: if the tree has everything up to rollover_amount but lacks
    // spending_account_available, eleven lookups succeed. id then holds
    // R.id.spending_account_available, the message names it, and the remaining fifteen ids are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSpendingAccountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the inflated root, with parent used
    // only for layout params. The attachToParent branch below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spending_account_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the addView above, the view stays attached to parent.
    return bind(root);
  }
}
