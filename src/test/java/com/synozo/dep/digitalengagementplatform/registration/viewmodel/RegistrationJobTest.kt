package com.synozo.dep.digitalengagementplatform.registration.viewmodel

import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationConfirmationViewModel.ViewState
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModel.ValidateCredentialsState
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Register an account: membership is verified (someone else's details are refused with the
 * server's reason), the username is checked, the account is created, and the verification email
 * can be sent again from the confirmation screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class RegistrationJobTest {
    private val support = AccountServerSupport()

    @After
    fun stop() = support.server.close()

    @Test
    fun memberRegistersAndGetsTheVerificationEmailAgain() {
        val links = support.links.getLinks()
        val viewModel = RegistrationViewModel(support.api(), support.api(), Dispatchers.IO, ObjectMapper())
        viewModel.setFirstName("Sam")
        viewModel.setLastName("Other")
        viewModel.setDateOfBirth("03/04/1985")
        viewModel.setSubscriberId("987654321")
        viewModel.verifyMembership(links.verifyMembership?.href)
        support.await { viewModel.verifyMembershipState.value is ValidateCredentialsState.Error }
        assertEquals("MEMBER_NOT_FOUND", (viewModel.verifyMembershipState.value as ValidateCredentialsState.Error).error?.errors?.single()?.code)

        viewModel.setLastName("Rivera")
        viewModel.verifyMembership(links.verifyMembership?.href)
        support.await { viewModel.verifyMembershipState.value == ValidateCredentialsState.Success }

        viewModel.setUsername("srivera")
        viewModel.setPassword("Qw7!Rz9#")
        viewModel.setEmail("sam.rivera@example.com")
        viewModel.validateUsername(links.validateUserName?.href, "srivera")
        support.await { viewModel.validateUsernameState.value == ValidateCredentialsState.Success }
        viewModel.createAccount(links.registrationLink?.href)
        support.await { viewModel.registrationState.value == ValidateCredentialsState.Success }
        assertEquals("Qw7!Rz9#", support.server.member("srivera", "password"))

        val confirmation = RegistrationConfirmationViewModel(support.api(), Dispatchers.IO, support.links)
        confirmation.resendEmail("srivera")
        support.await { confirmation.resendEmailViewState.value == ViewState.ResendingEmailSuccess }
        assertEquals(listOf("verify your email", "verify your email"), support.outbox("sam.rivera@example.com"))
    }
}
