package com.synozo.dep.digitalengagementplatform.recovery

import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModel
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModel.ForgotUserNameState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Forgot username: the member's email gets the username; an unknown email is an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ForgotUsernameJobTest {
    private val support = AccountServerSupport()

    @After
    fun stop() = support.server.close()

    @Test
    fun usernameGoesToTheMembersEmail() {
        val viewModel = ForgotUsernameViewModel(support.api(), support.links)
        viewModel.requestUsername("jane.doe@example.com")
        support.await { viewModel.forgotUsernameStateFlow.value != ForgotUserNameState.Initial }
        assertEquals(ForgotUserNameState.Success, viewModel.forgotUsernameStateFlow.value)
        assertEquals(listOf("your username is jdoe"), support.outbox("jane.doe@example.com"))

        val other = ForgotUsernameViewModel(support.api(), support.links)
        other.requestUsername("nobody@example.com")
        support.await { other.forgotUsernameStateFlow.value != ForgotUserNameState.Initial }
        assertTrue(other.forgotUsernameStateFlow.value is ForgotUserNameState.Error)
    }
}
