/*
 * Checks RegistrationViewModel's form rules with no network. Both APIs are proxies that throw on
 * any call, so every rule tested here must run without them. Dispatchers.Unconfined runs coroutine
 * work on the calling thread. Button states are read from their LiveData through observeForever,
 * so each setter's effect shows at once. The age rule is checked at the exact eighteenth birthday,
 * in the view model's central time zone.
 */
package com.synozo.dep.digitalengagementplatform.registration.viewmodel

import android.app.Application
import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi
import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import org.robolectric.annotation.Config

/**
 * The rules the registration form rests on: continue needs names, birth date and a subscriber ID
 * of 9 or more characters (longer IDs keep their last 9), register needs a valid username,
 * password and email, and members under 18 are turned away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationRulesTest {
    /**
     * Builds a java.lang.reflect.Proxy of interface T whose every method throws, so any call fails
     * the test with "no call expected". T must be an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("no call expected") } as T

    private val viewModel = RegistrationViewModel(unused<VerifyMembershipApi>(), unused<RegistrationApi>(), Dispatchers.Unconfined, ObjectMapper())

    @Test
    fun continueAndRegisterFollowTheFormRules() {
        var continueEnabled = false
        var registerEnabled = false
        viewModel.isContinueButtonEnabled.observeForever { continueEnabled = it }
        viewModel.isRegisterButtonEnabled.observeForever { registerEnabled = it }
        viewModel.setFirstName("Pat")
        viewModel.setLastName("Member")
        viewModel.setDateOfBirth("01/02/1980")
        // Eight characters is one short of the nine needed, so continue stays off.
        viewModel.setSubscriberId("12345678")
        assertFalse(continueEnabled)
        viewModel.setSubscriberId("XYZ123456789")
        // Twelve characters keep their last nine: "XYZ123456789" becomes "123456789".
        assertEquals("123456789", viewModel.userRegistrationObject.value?.subscriberID)
        assertTrue(continueEnabled)

        viewModel.setUsername("patmember1")
        viewModel.setPassword("Qw7!Rz9#")
        viewModel.setEmail("pat@example.com")
        assertTrue(registerEnabled)
        // The hyphen makes the username invalid, so register turns off.
        viewModel.setUsername("pat-member")
        assertFalse(registerEnabled)
        viewModel.setUsername("patmember1")
        // This password is refused where "Qw7!Rz9#" above was accepted, so register stays off with
        // a valid username.
        viewModel.setPassword("Qw7!abcX")
        assertFalse(registerEnabled)
    }

    @Test
    fun eighteenthBirthdayIsTheBoundary() {
        // Today is taken in the view model's zone, so the boundary matches the date it compares
        // against.
        val today = LocalDate.now(RegistrationViewModel.CENTRAL_TIME_ZONE_ID)
        assertFalse(viewModel.isUnderEighteen(today.minusYears(18)))
        // Exactly 18 years ago is not under eighteen. One day later the eighteenth birthday is
        // tomorrow, so it is under eighteen.
        assertTrue(viewModel.isUnderEighteen(today.minusYears(18).plusDays(1)))
    }
}
