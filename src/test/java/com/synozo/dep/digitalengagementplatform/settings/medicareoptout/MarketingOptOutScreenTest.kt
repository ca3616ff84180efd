package com.synozo.dep.digitalengagementplatform.settings.medicareoptout

import android.view.View
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui.MarketingOptOutFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Marketing opt-out: the member, not opted out yet, taps the switch and the server records the opt-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class MarketingOptOutScreenTest {
    private val support = AccountServerSupport().apply { signInApp() }

    @After
    fun stop() = support.server.close()

    @Test
    fun memberOptsOutOfSalesCalls() {
        val screen = support.show(MarketingOptOutFragment())
        support.await { screen.binding.medicareContentConstraintLayout.visibility == View.VISIBLE }

        screen.binding.medicareOptOutSwitch.performClick()
        support.await { support.server.member("jdoe", "marketingSalesCallOptOut") == "true" }
    }
}
