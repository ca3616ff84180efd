package com.synozo.dep.digitalengagementplatform.recovery

import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModel
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModel.ForgotUserNameState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forgot username: the member's email gets the username; an unknown email is an error. */
@RunWith(RobolectricTestRunner::class)
class ForgotUsernameJobTest {
    private val support = AccountServerSupport()

    @After
    fun stop() = support.server.stop()

    @Test
    fun usernameGoesToTheMembersEmail() {
        val viewModel = ForgotUsernameViewModel(support.api(), support.links)
        viewModel.requestUsername("pat@example.com")
        support.await { viewModel.forgotUsernameStateFlow.value != ForgotUserNameState.Initial }
        assertEquals(ForgotUserNameState.Success, viewModel.forgotUsernameStateFlow.value)
        assertEquals(listOf("pat@example.com: your username is patmember1"), support.server.outbox)

        val other = ForgotUsernameViewModel(support.api(), support.links)
        other.requestUsername("nobody@example.com")
        support.await { other.forgotUsernameStateFlow.value != ForgotUserNameState.Initial }
        assertTrue(other.forgotUsernameStateFlow.value is ForgotUserNameState.Error)
    }
}
