package com.synozo.dep.digitalengagementplatform.settings.planNotification

import android.view.View
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Plan notifications (paperless): the stored choices load; ticking policy documents by email and saving stores it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class PlanNotificationsScreenTest {
    private val support = AccountServerSupport().apply { signInApp() }

    @After
    fun stop() = support.server.close()

    @Test
    fun memberGetsPolicyDocumentsByEmail() {
        val screen = support.show(PlanNotificationsFragment())
        support.await { screen.binding.dataView.visibility == View.VISIBLE }
        assertTrue(screen.binding.feedbackEmailCheckBox.isChecked)

        screen.binding.policyInfoAndDocumentsEmailCheckBox.performClick()
        screen.binding.savePlanNotificationsButton.performClick()
        support.await { support.server.member("jdoe", "policyDocuments") == "true,false" }
        assertEquals("true,false", support.server.member("jdoe", "memberFeedback"))
    }
}
