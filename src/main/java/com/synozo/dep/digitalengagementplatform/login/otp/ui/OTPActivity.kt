/*
 * Shows the one-time-password screen. onCreate injects the view model factory, sets the layout and
 * action bar, then hands the parceled ServerAuthenticationResponse and the user name from the
 * launching intent to OTPViewModel. The activity finishes itself when either extra is missing, and
 * the action bar's close icon also finishes it.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.login.model.ServerAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OTPViewModel
import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OtpViewModelFactory
import javax.inject.Inject

class OTPActivity : DepAppCompatActivity() {

    @Inject
    lateinit var otpViewModelFactory: OtpViewModelFactory

    /**
     * Created lazily on first access, so otpViewModelFactory must already be injected by then,
     * which onCreate does before any use.
     */
    private val otpViewModel by viewModels<OTPViewModel> { otpViewModelFactory }

    /**
     * setting up the action bar
     */
    private fun setupActionBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@OTPActivity, R.color.white))
            setHomeAsUpIndicator(R.drawable.ic_close_blue_x)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as? DepApplication)?.depApplicationComponent?.inject(this)
        setContentView(R.layout.activity_otp)
        setupActionBar()

        // The key "OTPRequestData" must match the launching side. If the extra is missing, finish
        // is called, but onCreate still continues to the user name check.
        intent.getParcelableExtra<ServerAuthenticationResponse>("OTPRequestData")?.run {
            otpViewModel.updateAuthResponse(this)
        } ?: run {
            finish()
        }

        // The key "OTPUserName" must match the launching side; a missing name also finishes the
        // activity.
        val userName = intent?.getStringExtra("OTPUserName")
        userName?.let {
            otpViewModel.setUserName(it)
        } ?: run {
            finish()
        }
    }

    /**
     * The up button shows a close icon, so it simply finishes this activity instead of navigating
     * to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }
}
