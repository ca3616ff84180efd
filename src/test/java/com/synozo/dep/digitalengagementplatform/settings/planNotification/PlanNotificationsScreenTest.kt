package com.synozo.dep.digitalengagementplatform.settings.planNotification

import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivityTest
import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Plan notifications (paperless) from settings: the stored choices load; ticking policy documents by email and saving stores it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class PlanNotificationsScreenTest {
    private val support = AccountServerSupport().apply { signInApp() }

    @After
    fun stop() = support.server.close()

    @Test
    fun memberGetsPolicyDocumentsByEmail() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val screen = SettingsActivityTest.openEntry<PlanNotificationsFragment>(settings, R.id.plan_notifications_button)
        support.await { screen.binding.dataView.visibility == View.VISIBLE }
        assertTrue(screen.binding.feedbackEmailCheckBox.isChecked)

        screen.binding.policyInfoAndDocumentsEmailCheckBox.performClick()
        screen.binding.savePlanNotificationsButton.performClick()
        support.await { support.server.member("jdoe", "policyDocuments") == "true,false" }
        assertEquals("true,false", support.server.member("jdoe", "memberFeedback"))
    }
}
