/*
 * Checks the plan notifications screen of SettingsActivity: the stored choices load, one ticked
 * checkbox is saved, and pressing back with edits brings up an unsaved-changes dialog. The server
 * stores each notification kind as a comma-separated pair of flags, which the tests read back with
 * support.server.member. The second test takes postData from the activity's SettingsViewModel to
 * tell when a save has finished. It then checks that a save does not leave the screen and that
 * saving from the dialog stores every pending edit.
 */
package com.synozo.dep.digitalengagementplatform.settings.planNotification

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivityTest
import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModel
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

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
        // Read together with the second test, each pair is email then text: ticking email gives
        // "true,false", and ticking text as well gives "true,true".
        support.await { support.server.member("jdoe", "policyDocuments") == "true,false" }
        // memberFeedback loaded with email ticked (checked above) and was not edited, so it is
        // stored unchanged.
        assertEquals("true,false", support.server.member("jdoe", "memberFeedback"))
    }

    /** Back with edits asks first; cancelling it and saving later keeps the screen, and a later save from the dialog stores the new edit. */
    @Test
    fun savingAfterTheUnsavedChangesDialogStoresTheLatestEdit() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val screen = SettingsActivityTest.openEntry<PlanNotificationsFragment>(settings, R.id.plan_notifications_button)
        // The activity-scoped ViewModelProvider gives the test the SettingsViewModel whose
        // postData reports the save's result.
        val postData = ViewModelProvider(settings)[SettingsViewModel::class.java].postData
        support.await { screen.binding.dataView.visibility == View.VISIBLE }

        screen.binding.policyInfoAndDocumentsEmailCheckBox.performClick()
        settings.onBackPressedDispatcher.onBackPressed()
        // Cancelling the dialog drops the back press, so the screen stays open with the edit still
        // pending.
        ShadowDialog.getLatestDialog().cancel()
        screen.binding.savePlanNotificationsButton.performClick()
        // Once the save has succeeded, the destination must still be PlanNotificationsFragment, so
        // saving by itself does not navigate away.
        support.await { postData.value is DepResult.Success }
        assertEquals(R.id.PlanNotificationsFragment, Navigation.findNavController(settings, R.id.nav_host_fragment).currentDestination?.id)

        // A second edit after the first save, so the dialog's save must store this newer state.
        screen.binding.policyInfoAndDocumentsTextCheckBox.performClick()
        settings.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button saves; the stored pair must hold both the earlier email
        // tick and this text tick.
        support.await { support.server.member("jdoe", "policyDocuments") == "true,true" }
    }
}
