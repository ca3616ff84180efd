package com.synozo.dep.digitalengagementplatform.spending

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.spending.ui.SpendingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 6 and 7: the spending tab's summary per policy, and its details by insurance and spending type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class SpendingScreenTest {
    private val server = BenefitsServer().also { SpendingRepository.clear() }

    @After
    fun stop() = server.close()

    private fun spendingTab(): SpendingActivity =
        server.openTab(R.id.action_spending, SpendingActivity::class.java).also { a ->
            server.await { "Medical deductible" in server.texts(a) }
        }

    @Test
    fun summaryShowsTheFamilyDeductibleSpentOnTheMembersClaims() {
        val texts = server.texts(spendingTab())
        assertTrue(texts.toString(), texts.containsAll(listOf("Medical deductible", "$1,440.00 of $3,000", "$1,560.00")))
    }

    @Test
    fun detailsListEachMembersSpendingPerTier() {
        val activity = spendingTab()
        server.click(activity, "INDIVIDUAL MEDICAL DEDUCTIBLE")
        server.await { "JANE DOE" in server.texts(activity) }
        val jane = server.texts(activity).dropWhile { it != "JANE DOE" }
        assertEquals(listOf("$1,440.00 of $1,500", "$60.00"), jane.subList(4, 6))

        server.click(activity, "OUT OF NETWORK HEADER")
        server.await { "$0.00 of $3,000" in server.texts(activity) }
        assertTrue("$0.00 of $3,000" in server.texts(activity))
    }
}
