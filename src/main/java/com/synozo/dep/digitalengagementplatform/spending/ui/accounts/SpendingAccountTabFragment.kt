/*
 * Shows one spending account's summary and recent transactions inside a tab; the account comes
 * from the AccountCodeDTO that newInstance stores in the arguments. After the view exists,
 * onViewCreated sets up the bottom sheet and observes the account details that the activity-scoped
 * view model holds. Each emission runs refreshContent, which looks up this tab's summary and
 * transactions and either binds them or shows the locked error view. Binding branches by account
 * code into HSA, HCA or other layouts. A list longer than three shows its first three rows inline
 * and the full list in a bottom sheet, whose slide rotates a chevron and which the back key
 * collapses.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.accounts

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentSpendingAccountTabBinding
import com.synozo.dep.digitalengagementplatform.spending.data.model.AccountCodeDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountSummaryDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountTransactionDTO
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModel
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import javax.inject.Inject

class SpendingAccountTabFragment : DepFragment() {
    @Inject
    lateinit var spendingViewModelFactory: SpendingViewModelFactory

    /**
     * Scoped to the activity, so every tab shares one SpendingViewModel; the factory must already
     * be injected when this delegate is first read in onViewCreated.
     */
    private val viewModel: SpendingViewModel by activityViewModels { spendingViewModelFactory }

    private lateinit var binding: FragmentSpendingAccountTabBinding

    private lateinit var bottomSheet: BottomSheetBehavior<View>

    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // No need to perform any action on state change
            }

            // The offset runs from 0 when collapsed to 1 when expanded, so the chevron turns from
            // 0 to 180 degrees; halfway, 0.5 gives 90. Negative offsets, below collapsed, turn it
            // the other way.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Rotate the arrow along with the sliding sheet
                binding.spendingTransactionsBottomSheet.transactionHistoryChevron.rotation = slideOffset * 180
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs before the view model delegate is first used, which supplies
        // spendingViewModelFactory in time.
        depApplicationComponent.inject(this)
        binding = FragmentSpendingAccountTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads the value that newInstance put under "type", using the typed overload on API 33 and
     * later. requireArguments throws if there is no bundle, and the !! throws if the key is
     * missing or holds another type.
     */
    val accountCode: AccountCodeDTO
        get() {
            val args = requireArguments()

            val accountCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("type", AccountCodeDTO::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("type") as? AccountCodeDTO
            }
            return accountCode!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from throws unless the sheet root's layout params carry a
        // BottomSheetBehavior, as in a CoordinatorLayout child; the sheet always starts collapsed.
        bottomSheet = BottomSheetBehavior.from(binding.spendingTransactionsBottomSheet.root)
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheet.addBottomSheetCallback(bottomSheetCallback)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. The emitted
        // value is ignored, because refreshContent asks the view model again by account code.
        viewModel.spendingAccountDetails.asLiveData().observe(viewLifecycleOwner) {
            refreshContent()
        }
        binding.spendingTransactionsBottomSheet.spendingTransactionsTitle.setOnClickListener { toggleBottomSheet() }
    }

    private fun refreshContent() {
        val summary = viewModel.getLatestSpendingAccountSummary(accountCode)
        val transactions = viewModel.getTransactions(accountCode)

        // Removing the callback before adding it keeps a single registration, however many times
        // refreshContent runs.
        bottomSheet.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheet.addBottomSheetCallback(bottomSheetCallback)

        // Only a null summary counts as an error, and it shows the locked group. Transactions
        // alone never produce the DATA state.
        val state: ViewState = if (summary == null) {
            ViewState.ERROR
        } else {
            bindAccountHeader(transactions, summary)
            bindAccountDetails(accountCode, summary)
            showTransactions(transactions)
            ViewState.DATA
        }

        showState(state)
    }

    /**
     * Hides all four state views first so that at most one is visible. The empty-error view is
     * only ever hidden here, and any other state leaves everything hidden.
     */
    private fun showState(state: ViewState) {
        binding.spendingProgressSpinner.root.visibility = View.GONE
        binding.spendingEmptyErrorView.root.visibility = View.GONE
        binding.errorViewSpendingSummaryLocked.lockedGroup.visibility = View.GONE
        binding.spendingAccountView.visibility = View.GONE

        when (state) {
            ViewState.DATA -> binding.spendingAccountView.visibility = View.VISIBLE
            ViewState.LOADING -> binding.spendingProgressSpinner.root.visibility = View.VISIBLE
            ViewState.ERROR -> binding.errorViewSpendingSummaryLocked.lockedGroup.visibility = View.VISIBLE
            else -> {
                // Other states show nothing
            }
        }
    }

    /**
     * For each field, a null summary or null value hides its view; this method never sets these
     * views back to VISIBLE.
     */
    private fun bindInterestAndBalance(summary: SpendingAccountSummaryDTO?) {
        summary?.interestRate?.let { interestRate -> binding.spendingAccountInterest.text = interestRate }
            ?: run { binding.spendingAccountInterest.visibility = View.GONE }
        summary?.yearToDateInterest?.let { yearToDateInterest -> binding.spendingAccountYtd.text = yearToDateInterest }
            ?: run { binding.spendingAccountYtd.visibility = View.GONE }
        summary?.currentBalance?.let { currentBalance -> binding.spendingAccountCurrent.text = currentBalance }
            ?: run { binding.spendingAccountCurrent.visibility = View.GONE }
    }

    /**
     * A null or empty list hides the inline list. Up to three items show inline with no bottom
     * sheet. For five items, the inline adapter gets items 0 to 2 through subList, the sheet
     * adapter gets all five, and back-key handling is turned on.
     */
    private fun showTransactions(transactions: List<SpendingAccountTransactionDTO>?) {
        if (transactions.isNullOrEmpty()) {
            binding.firstThreeTransactions.visibility = View.GONE
        } else {
            binding.firstThreeTransactions.apply {
                itemAnimator = DefaultItemAnimator()
                layoutManager = LinearLayoutManager(activity)
                if (transactions.size <= 3){
                    adapter = SpendingTransactionAdapter(transactions)
                } else {
                    adapter = SpendingTransactionAdapter(transactions.subList(0,3))
                    binding.spendingTransactionsBottomSheet.root.visibility = View.VISIBLE
                    binding.spendingTransactionsBottomSheet.fullTransactionsList.apply {
                        layoutManager = LinearLayoutManager(activity)
                        itemAnimator = DefaultItemAnimator()
                        adapter = SpendingTransactionAdapter(transactions)
                    }
                    enableBackKeyHandling()
                }
            }
        }
    }

    /**
     * The root view must hold focus to receive key events, so it is made focusable in touch mode
     * and requests focus.
     */
    private fun enableBackKeyHandling() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Back collapses an open bottom sheet before leaving the screen
        view?.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The action of the key event is not checked. Back is consumed only while the
                // sheet is not collapsed; returning false otherwise lets normal back handling go
                // on.
                if (bottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    private fun bindAccountHeader(
        transactions: List<SpendingAccountTransactionDTO>?,
        summary: SpendingAccountSummaryDTO?
    ) {
        // The account number and available balance are set only when present. A summary with a
        // null status shows the unavailable string instead.
        binding.spendingAccountView.visibility = View.VISIBLE
        summary?.accountNumber?.let { accountNumber -> binding.spendingAccountNumber.text = accountNumber }
        summary?.let {
            binding.spendingAccountStatus.text = it.accountStatus ?: getString(R.string.unavailable)
        }
        summary?.availableBalance?.let { availableBalance ->
            binding.spendingAccountAvailable.text = availableBalance
        }

        // The history container and header are only made visible here, when transactions exist;
        // nothing in this method hides them.
        if (!transactions.isNullOrEmpty()) {
            binding.transactionHistoryContainer.visibility = View.VISIBLE
            binding.transactionHistoryHeader.visibility = View.VISIBLE
        }
    }

    private fun bindAccountDetails(accountCode: AccountCodeDTO, summary: SpendingAccountSummaryDTO?) {
        // HSA and HCA have their own binders; every other code, FSA included, goes to
        // bindOtherAccountDetails.
        when (accountCode) {
            AccountCodeDTO.HSA -> {
                bindHsaDetails(summary)
            }
            AccountCodeDTO.HCA -> {
                bindHcaDetails(summary)
            }
            else -> {
                bindOtherAccountDetails(summary)
            }
        }
    }

    /**
     * Shows the HSA block and the plan year, whose container appears only when the year is
     * present. Interest, year-to-date and current balance then go through bindInterestAndBalance.
     */
    private fun bindHsaDetails(summary: SpendingAccountSummaryDTO?) {
        binding.hcaData.visibility = View.GONE
        binding.hsaData.visibility = View.VISIBLE
        binding.accountTitle.setText(R.string.spending_hsa)
        summary?.planYear?.let { planYear ->
            binding.spendingAccountPlanYear.text = planYear
            binding.effectiveDateContainer.visibility = View.VISIBLE
        }
        bindInterestAndBalance(summary)
    }

    /**
     * Shows the HCA block. Null values leave their views unchanged instead of hiding them.
     */
    private fun bindHcaDetails(summary: SpendingAccountSummaryDTO?) {
        binding.hcaData.visibility = View.VISIBLE
        binding.hsaData.visibility = View.GONE
        binding.accountTitle.setText(R.string.spending_hca)
        summary?.fundingFrequency?.let { fundingFrequency -> binding.fundingFrequency.text = fundingFrequency }
        summary?.currentPeriodYear?.let { currentPeriodYear ->
            binding.spendingAccountPlanYear.text = currentPeriodYear.toInt().toString()
            binding.effectiveDateContainer.visibility = View.VISIBLE
        }
        summary?.yearlyMaximum?.let { yearlyMaximum ->
            if (yearlyMaximum.isEmpty()) {
                binding.hcaMaximum.setText(R.string.hca_unlimited_max)
            } else {
                binding.hcaMaximum.text = yearlyMaximum
            }
        }
        summary?.yearlyContribution?.let { yearlyContribution -> binding.hcaContribution.text = yearlyContribution }
        summary?.rolloverAmount?.let { rolloverAmount -> binding.rolloverAmount.text = rolloverAmount }
    }

    /**
     * Other accounts reuse the HSA block but hide the interest and year-to-date rows and their
     * divider lines, so only the current balance remains or is hidden.
     */
    private fun bindOtherAccountDetails(summary: SpendingAccountSummaryDTO?) {
        binding.hcaData.visibility = View.GONE
        binding.hsaData.visibility = View.VISIBLE
        summary?.planYear?.let { planYear ->
            binding.spendingAccountPlanYear.text = planYear
            binding.effectiveDateContainer.visibility = View.VISIBLE
        }
        // Uses the fragment's accountCode property, the same value that bindAccountDetails
        // received. FSA gets its own title, and every other code gets the HRA title.
        val titleResId = when (accountCode) {
            AccountCodeDTO.FSA -> R.string.spending_fsa
            else -> R.string.spending_hra
        }
        binding.accountTitle.setText(titleResId)
        summary?.currentBalance?.let { currentBalance ->
            binding.spendingAccountCurrent.text = currentBalance
        } ?: run {
            binding.spendingAccountCurrent.visibility = View.GONE
        }
        binding.spendingAccountsInterestContainer.visibility = View.GONE
        binding.interestLine.visibility = View.GONE
        binding.spendingAccountsYtdContainer.visibility = View.GONE
        binding.ytdLine.visibility = View.GONE
    }

    private fun toggleBottomSheet() {
        // Any state other than collapsed, such as expanded, dragging or settling, collapses the
        // sheet.
        if (bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    companion object {
        /**
         * Stores the code under "type", the key that accountCode reads. Fragment arguments are
         * restored when the fragment is recreated, so the tab keeps its account.
         */
        fun newInstance(type: AccountCodeDTO): SpendingAccountTabFragment {
            val fragment = SpendingAccountTabFragment()
            val args = Bundle()
            args.putSerializable("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
