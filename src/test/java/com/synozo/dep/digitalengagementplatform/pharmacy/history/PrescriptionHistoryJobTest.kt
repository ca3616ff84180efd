package com.synozo.dep.digitalengagementplatform.pharmacy.history

import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModel
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModel.PrescriptionHistoryViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Prescription history per member (job 3), answered by the stand-in server from the member's data. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class PrescriptionHistoryJobTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    @Test
    fun membersPrescriptionsAreListedAndAdultDependentsOfAnotherMemberAreLeftOut() {
        val viewModel = care.viewModel<PrescriptionHistoryViewModel>()
        viewModel.loadPrescriptionHistory()
        val members = care.await { (viewModel.prescriptionHistoryViewState.value as? PrescriptionHistoryViewState.Success)?.data }

        // The spouse is an adult dependent and not the signed-in member: not shown.
        assertEquals(listOf("JANE DOE", "AMY DOE"), members.map { it.memberName })
        assertEquals("JANE DOE", viewModel.selectedMember.value?.memberName)
        assertEquals(listOf("ATORVASTATIN 20 MG", "AMOXICILLIN 500 MG"), members[0].prescriptionInformation.map { it.prescriptionName })

        viewModel.setSelectedMember(members[1].mid)
        assertEquals("ALBUTEROL INHALER", care.await { viewModel.selectedMember.value?.takeIf { it.mid == members[1].mid } }.prescriptionInformation.single().prescriptionName)
    }
}
