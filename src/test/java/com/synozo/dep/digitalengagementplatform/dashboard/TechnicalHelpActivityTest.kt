/*
 * Checks that tapping the help number starts a dial intent whose tel URI carries that number with
 * its dashes removed.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import android.content.Intent
import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class TechnicalHelpActivityTest {

    @Test
    fun tappingTheNumberDialsSupportWithoutDashes() {
        val activity = Robolectric.buildActivity(TechnicalHelpActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.activity_technical_help_phone_number)!!.performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected value is built from the same string resource, so a changed number keeps the
        // test valid; only dashes are stripped, so any other separator would stay in the URI.
        assertEquals("tel:" + activity.getString(R.string.help_phone_number).replace("-", ""), dial.dataString)
    }
}
