/*
 * Shows the update dialog over a plain AppCompatActivity and checks three things: its title text,
 * the store intent that Update starts, and that Remind me later dismisses it.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.synozo.android.providerfinderil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateAppDialogFragmentTest {

    @Test
    fun updatePromptOpensTheStoreAndRemindLaterCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpdateAppDialogFragment.newInstance().show(activity.supportFragmentManager, "update")
        // Showing a DialogFragment commits a transaction that runs on the main looper, so idling
        // the looper creates the dialog before getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()

        // The title resource is formatted with the upper-case state code that the dialog is
        // expected to use.
        assertEquals(
            activity.getString(R.string.new_app_is_here, "IL"),
            dialog.findViewById<TextView>(R.id.dialog_title)!!.text.toString()
        )
        dialog.findViewById<View>(R.id.button_update)!!.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link resource takes the same code in lower case.
        assertEquals(activity.getString(R.string.provider_finder_play_store_link, "il"), store.dataString)

        dialog.findViewById<View>(R.id.button_remind_me_later)!!.performClick()
        // Dismissal is also posted, so the looper is idled again before checking isShowing.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
