package com.synozo.dep.digitalengagementplatform.registration.viewmodel

import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationConfirmationViewModel.ViewState
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModel.ValidateCredentialsState
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.account.AccountServer

/**
 * Register an account: membership is verified (someone else's details are refused with the
 * server's reason), the username is checked, the account is created, and the verification email
 * can be sent again from the confirmation screen.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobTest {
    private val support = AccountServerSupport(AccountServer.Member(userName = null))

    @After
    fun stop() = support.server.stop()

    @Test
    fun memberRegistersAndGetsTheVerificationEmailAgain() {
        val links = support.links.getLinks()
        val viewModel = RegistrationViewModel(support.api(), support.api(), Dispatchers.IO, ObjectMapper())
        viewModel.setFirstName("Pat")
        viewModel.setLastName("Other")
        viewModel.setDateOfBirth("01/02/1980")
        viewModel.setSubscriberId("123456789")
        viewModel.verifyMembership(links.verifyMembership?.href)
        support.await { viewModel.verifyMembershipState.value is ValidateCredentialsState.Error }
        assertEquals("MEMBER_NOT_FOUND", (viewModel.verifyMembershipState.value as ValidateCredentialsState.Error).error?.errors?.single()?.code)

        viewModel.setLastName("Member")
        viewModel.verifyMembership(links.verifyMembership?.href)
        support.await { viewModel.verifyMembershipState.value == ValidateCredentialsState.Success }

        viewModel.setUsername("patmember1")
        viewModel.setPassword("Qw7!Rz9#")
        viewModel.setEmail("pat@example.com")
        viewModel.validateUsername(links.validateUserName?.href, "patmember1")
        support.await { viewModel.validateUsernameState.value == ValidateCredentialsState.Success }
        viewModel.createAccount(links.registrationLink?.href)
        support.await { viewModel.registrationState.value == ValidateCredentialsState.Success }
        assertEquals("patmember1", support.server.member.userName)

        val confirmation = RegistrationConfirmationViewModel(support.api(), Dispatchers.IO, support.links)
        confirmation.resendEmail("patmember1")
        support.await { confirmation.resendEmailViewState.value == ViewState.ResendingEmailSuccess }
        assertEquals(2, support.server.outbox.count { it == "pat@example.com: verify your email" })
    }
}
