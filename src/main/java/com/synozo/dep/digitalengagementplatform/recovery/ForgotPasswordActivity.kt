/*
 * Shows the forgot-password screen. After dependency injection it sets the layout and styles the
 * action bar with a white background and a close icon in the up position, and tapping that icon
 * ends the activity.
 */
package com.synozo.dep.digitalengagementplatform.recovery

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity

class ForgotPasswordActivity : DepAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = application as DepApplication
        // Injection runs right after super.onCreate and before the layout is set.
        application.depApplicationComponent.inject(this)

        setContentView(R.layout.activity_forgot_password)
        supportActionBar?.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@ForgotPasswordActivity,
                        com.zalbetia.digital.mobilesdk.R.color.white
                    )
                )
            )
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_blue_x)
        }
    }

    /**
     * The up (close) button finishes this activity rather than navigating to a parent, and false
     * is returned after finish().
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }
}
