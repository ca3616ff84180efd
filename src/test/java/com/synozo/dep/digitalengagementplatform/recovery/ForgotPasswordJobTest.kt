package com.synozo.dep.digitalengagementplatform.recovery

import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel.OtpCodeState
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel.ResetPasswordState
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel.VerifyCodeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Reset a forgotten password: username, then the email method (position 1 of the method group),
 * a wrong code, the code that was sent, and a new password; the old password again is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ForgotPasswordJobTest {
    private val support = AccountServerSupport()

    @After
    fun stop() = support.server.close()

    @Test
    fun memberResetsPasswordWithTheCodeSentByEmail() {
        val viewModel = ForgotPasswordViewModel(support.api(), support.links, ObjectMapper())
        val otpStates = mutableListOf<OtpCodeState>()
        val verifyStates = mutableListOf<VerifyCodeState>()
        val resetStates = mutableListOf<ResetPasswordState>()
        viewModel.otpCodeStateLiveData.observeForever { otpStates += it }
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.verifyCodeStateLiveData.collect { verifyStates += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.resetPasswordStateLiveData.collect { resetStates += it } }

        viewModel.getOTPMethods("jdoe")
        support.await { otpStates.lastOrNull() is OtpCodeState.SelectMethodState }
        val methods = (otpStates.last() as OtpCodeState.SelectMethodState).otpMethods
        assertEquals("ja****************om", methods.email?.value)

        viewModel.selectOtpMethod(1)
        support.await { otpStates.last() == OtpCodeState.EnterOTP }
        val code = support.outbox("jane.doe@example.com").single().substringAfter("your code is ")

        viewModel.verifyOTP("000000".takeIf { it != code } ?: "111111")
        support.await { verifyStates.isNotEmpty() }
        assertEquals(VerifyCodeState.Error, verifyStates.last())
        viewModel.verifyOTP(code)
        support.await { verifyStates.size == 2 }
        assertEquals(VerifyCodeState.Success, verifyStates.last())

        viewModel.resetPassword("Sunny-Day-42")
        support.await { resetStates.lastOrNull() is ResetPasswordState.Error }
        assertEquals("IS_NEW", (resetStates.last() as ResetPasswordState.Error).error?.errors?.single()?.code)
        viewModel.resetPassword("Nw8@Ty3\$")
        support.await { resetStates.last() == ResetPasswordState.Success }
        assertEquals("Nw8@Ty3\$", support.server.member("jdoe", "password"))
    }
}
