/*
 * Opens the spending tab of the app against BenefitsServer and checks the summary, the details per
 * tier and network, and the member's spending accounts. Every test starts through spendingTab,
 * which waits for the summary to load. Screens are read as flat lists of texts with server.texts
 * and driven with server.click on a visible text. SpendingRepository is cleared when each server
 * is created, because it is used without an instance and so its state outlives a test.
 */
package com.synozo.dep.digitalengagementplatform.spending

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.spending.data.model.AccountCodeDTO
import com.synozo.dep.digitalengagementplatform.spending.ui.SpendingActivity
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 6 to 8: the spending tab's summary per policy, its details by insurance and spending type,
 * and the member's spending accounts with their transactions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class SpendingScreenTest {
    /**
     * Clearing SpendingRepository here, during construction, runs it before any activity of the
     * test loads spending data.
     */
    private val server = BenefitsServer().also { SpendingRepository.clear() }

    @After
    fun stop() = server.close()

    /**
     * Waiting for "Medical deductible" makes sure the summary has loaded before any test reads or
     * clicks.
     */
    private fun spendingTab(): SpendingActivity =
        server.openTab(R.id.action_spending, SpendingActivity::class.java).also { a ->
            server.await { "Medical deductible" in server.texts(a) }
        }

    @Test
    fun summaryShowsTheFamilyDeductibleSpentOnTheMembersClaims() {
        val texts = server.texts(spendingTab())
        // Passing texts.toString() as the message prints every text on failure. Worked numbers:
        // $1,440.00 spent of $3,000 leaves $1,560.00 (3,000 − 1,440).
        assertTrue(texts.toString(), texts.containsAll(listOf("Medical deductible", "$1,440.00 of $3,000", "$1,560.00")))
    }

    @Test
    fun detailsListEachMembersSpendingPerTier() {
        val activity = spendingTab()
        server.click(activity, "INDIVIDUAL MEDICAL DEDUCTIBLE")
        server.await { "JANE DOE" in server.texts(activity) }
        // dropWhile discards every text before the member's name, so the indices count from that
        // row; entries 4 and 5 are spent-of-limit and remaining, with 1,500 − 1,440 = 60.
        val jane = server.texts(activity).dropWhile { it != "JANE DOE" }
        assertEquals(listOf("$1,440.00 of $1,500", "$60.00"), jane.subList(4, 6))

        server.click(activity, "OUT OF NETWORK")
        // Switching to OUT OF NETWORK shows the tier where nothing was spent against the $3,000
        // limit.
        server.await { "$0.00 of $3,000" in server.texts(activity) }
        assertTrue("$0.00 of $3,000" in server.texts(activity))
    }

    @Test
    fun accountsShowEachBalanceAndTheTransactions() {
        val activity = spendingTab()
        server.click(activity, activity.getString(R.string.view_spending_accounts).uppercase())
        // Waits until the accounts screen shows all four account tabs before anything is read.
        server.await { activity.findViewById<TabLayout>(R.id.activity_spending_tab_layout)?.tabCount == 4 }
        val tabs = activity.findViewById<TabLayout>(R.id.activity_spending_tab_layout)!!
        // single() fails the test if no account fragment, or more than one, is present.
        val accounts = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<SpendingAccountFragment>().single()
        // page looks up the tab fragment for the given account and returns its view only once the
        // account view inside it is visible.
        fun page(code: AccountCodeDTO): View {
            // tab is a lambda, so each call looks the fragment up afresh instead of holding on to
            // a lookup made before the fragment existed.
            val tab = { accounts.childFragmentManager.fragments.filterIsInstance<SpendingAccountTabFragment>().firstOrNull { it.accountCode == code }?.view }
            server.await { tab()?.findViewById<View>(R.id.spending_account_view)?.isVisible == true }
            return tab()!!
        }
        // The !! fails with a NullPointerException if the id is not inside that view.
        fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
        // The rows each list's adapter binds (the screen is too short to lay them all out).
        fun rows(list: RecyclerView): List<String> = list.adapter!!.let { a ->
            (0 until a.itemCount).map { i ->
                a.createViewHolder(list, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
                    .run { text(R.id.transaction_description) + " " + text(R.id.transaction_amount) }
            }
        }

        // Each account's tab shows the balance the server summed from its transactions.
        val balances = listOf(AccountCodeDTO.HSA to "$950.00", AccountCodeDTO.FSA to "$1,080.00", AccountCodeDTO.HRA to "$700.00", AccountCodeDTO.HCA to "$475.00")
        // Index i selects tab i, so the list must keep the tab order HSA, FSA, HRA, HCA.
        balances.forEachIndexed { i, (code, balance) ->
            tabs.getTabAt(i)!!.select()
            // code.name as the message names the failing account.
            assertEquals(code.name, balance, page(code).text(R.id.spending_account_available))
        }
        // The HCA tab also shows a maximum, checked after the loop has left that tab selected.
        assertEquals("$500.00", page(AccountCodeDTO.HCA).text(R.id.hca_maximum))

        // HSA: the newest three transactions inline, all four in the bottom sheet, which the title opens.
        tabs.getTabAt(0)!!.select()
        // The inline list holds three of the HSA's four transactions.
        val hsa = page(AccountCodeDTO.HSA)
        assertEquals(listOf("City Clinic -$40.00", "Payroll contribution $500.00", "Corner Pharmacy -$10.00"),
            rows(hsa.findViewById(R.id.first_three_transactions)!!))
        val sheet = hsa.findViewById<View>(R.id.spending_account_tab_bottom_sheet)!!
        sheet.findViewById<View>(R.id.spending_transactions_title)!!.performClick()
        // The first tap expands the sheet, and this happens before the sheet has been laid out.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        // Once laid out, the sheet slides when tapped shut and open again; the history chevron turns with it.
        val title = sheet.findViewById<View>(R.id.spending_transactions_title)!!
        // The later taps wait for layout first, as the comment above explains.
        server.await { sheet.isLaidOut }
        title.performClick()
        // The tap on the expanded title collapses the sheet; the wait covers the slide.
        server.await { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_COLLAPSED }
        title.performClick()
        // A rotation of 180 marks the chevron turned for the sheet expanded again by the second
        // tap.
        server.await { sheet.findViewById<View>(R.id.transaction_history_chevron)!!.rotation == 180f }
        // The full list ends with the payroll contribution, which is also one of the three inline
        // rows.
        assertEquals("Payroll contribution $500.00", rows(sheet.findViewById(R.id.full_transactions_list)!!).last())
    }
}
