/*
 * Shows the screen confirming that an email was sent, with text that depends on which screen
 * opened it, and lets the user open an email app, resend the email or return to login. onCreate
 * reads the intent extras, wires the three controls, fills the action bar and body text, then
 * subscribes to two view models. A resend shows a spinner dialog; the observers dismiss it and
 * show a success or error dialog when a matching state arrives. The isResumed flag, set in
 * onResume and cleared in onStop, keeps those result dialogs from being shown while the screen is
 * stopped.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActionBarRegistrationBinding
import com.synozo.dep.digitalengagementplatform.databinding.ActivityLinkPlanConfirmationBinding
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModel
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModelFactory
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationConfirmationViewModel
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationConfirmationViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import javax.inject.Inject

class RegistrationConfirmationActivity : DepAppCompatActivity() {

    private lateinit var binding: ActivityLinkPlanConfirmationBinding
    private lateinit var actionBarBinding: ActionBarRegistrationBinding
    @Inject
    lateinit var registrationViewModelFactory: RegistrationConfirmationViewModelFactory

    @Inject
    lateinit var forgotUsernameViewModelFactory: ForgotUsernameViewModelFactory

    /**
     * Created lazily with the injected factory, so neither view model may be touched before the
     * inject call in onCreate has filled the lateinit factories.
     */
    private val registrationViewModel: RegistrationConfirmationViewModel by viewModels {
        registrationViewModelFactory
    }
    private val forgotUsernameViewModel: ForgotUsernameViewModel by viewModels {
        forgotUsernameViewModelFactory
    }

    /**
     * All three come from intent extras and stay null when the extra is absent.
     */
    private var username: String? = null
    private var callingActivity: String? = null
    private var linkPlanEmail: String? = null
    private var spinnerDialog: AlertDialog? = null
    /**
     * True from onResume until onStop, so it stays true while the activity is only paused.
     */
    private var isResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DepApplication).depApplicationComponent.inject(this)

        binding = ActivityLinkPlanConfirmationBinding.inflate(layoutInflater)
        // Inflated here so setUpActionBar can install its root as the action bar's custom view.
        actionBarBinding = ActionBarRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.checkEmailButton.setOnClickListener {
            openEmailClientIfAvailable()
        }
        binding.continueToLoginButton.setOnClickListener { navigateToLogin() }
        binding.resendText.setOnClickListener { resendEmail() }

        linkPlanEmail = intent.getStringExtra("linkPlanEmail")
        callingActivity = intent.getStringExtra("CallingActivity")
        username = intent.getStringExtra("username")

        setUpActionBar()

        // Exact string match; a null or unrecognised caller keeps the layout's default title, body
        // and button text.
        callingActivity?.apply {
            when (this) {
                "RegistrationActivity" -> {
                    // The resource string is rendered as HTML after the email is substituted into
                    // it.
                    binding.verifyEmailText.text = Html.fromHtml(
                        getString(R.string.verify_email_body, linkPlanEmail),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
                "LoginActivity" -> {
                    binding.continueToLoginButton.text = getString(R.string.log_in)
                    binding.verifyEmailText.text = getString(R.string.verify_email_body_no_email)
                }
                "ForgotUsername" -> {
                    binding.continueToLoginButton.text = getString(R.string.log_in)
                    binding.checkYourEmailTitle.text =
                        getString(R.string.forgot_username_check_your_email)
                    binding.verifyEmailText.text = Html.fromHtml(
                        getString(
                            R.string.forgot_username_confirmation_body,
                            linkPlanEmail
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }

        setUpObservables()
    }

    private fun setUpActionBar() {
        supportActionBar?.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@RegistrationConfirmationActivity,
                        com.zalbetia.digital.mobilesdk.R.color.white
                    )
                )
            )
            updateActionBarTitle()
            customView = actionBarBinding.root
            // Replaces all display options with custom view only; the next call adds the
            // home-as-up option back.
            displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_blue_x)
        }
    }

    private fun updateActionBarTitle() {
        // Defaults to the step text, then clears it when the caller name contains either
        // substring, unlike the exact match in onCreate.
        actionBarBinding.actionBarText.text = getString(R.string.step_3_of_3)
        callingActivity?.apply {
            when {
                contains("LoginActivity") -> {
                    actionBarBinding.actionBarText.text = ""
                }
                contains("ForgotUsername") -> {
                    actionBarBinding.actionBarText.text = ""
                }
            }
        }
    }

    /**
     * Check email client availability
     * Opens the email client if one is installed, otherwise shows a snackbar
     */
    private fun openEmailClientIfAvailable() {
        openEmailClient(isEmailClientAvailable())
    }

    /**
     * Public so a test can drive either branch without depending on which packages are installed.
     */
    @VisibleForTesting
    fun openEmailClient(hasEmailClient: Boolean) {
        if (hasEmailClient) {
            // Opens the email app's main screen rather than a compose screen.
            Intent(Intent.ACTION_MAIN).let { intent ->
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                // Starts the email app in its own task instead of on top of this one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        } else {
            Snackbar.make(binding.mainView, R.string.no_email_client, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun isEmailClientAvailable(): Boolean {
        Intent(Intent.ACTION_MAIN).let { intent ->
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            // Availability means at least one activity matches this same main plus email-category
            // intent with the default category.
            return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isNotEmpty()
        }
    }

    /**
     * Navigates to LoginActivity
     */
    private fun navigateToLogin() {
        // If LoginActivity is already in the back stack, every activity above it, this one
        // included, is finished.
        val intent = Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    /**
     * Requests the username email when coming from forgot username, otherwise a verification email
     * Displays a spinner dialog while waiting for the result
     */
    private fun resendEmail() {
        // The spinner is dismissed only by the success or error dialog methods; the Default and
        // ResendingEmail states leave it showing.
        spinnerDialog = AlertDialog.Builder(this)
            .setView(R.layout.spinner_send_email)
            .show()
        // Forgot-username flows resend the username to the stored email; every other caller
        // resends the verification email.
        if (callingActivity?.contains("ForgotUsername") == true) {
            linkPlanEmail?.let { email ->
                forgotUsernameViewModel.requestUsername(email)
            }
        } else {
            // An absent username is sent as an empty string.
            registrationViewModel.resendEmail(username ?: "")
        }
    }

    /**
     * Sets up observers on the registration and forgot username view models
     * Displays corresponding dialogs (success dialog, failure dialog) based on their states.
     */
    private fun setUpObservables() {
        // Observed with this activity as lifecycle owner, so states are delivered only while it is
        // at least started.
        registrationViewModel.resendEmailViewState.observe(this) { viewState ->
            when (viewState) {
                RegistrationConfirmationViewModel.ViewState.ResendingEmailSuccess -> showEmailSentDialog()
                RegistrationConfirmationViewModel.ViewState.ResendingEmailError -> showErrorDialog(R.string.resend_email_failure)
                RegistrationConfirmationViewModel.ViewState.Default -> {
                }
                RegistrationConfirmationViewModel.ViewState.ResendingEmail -> {
                }
            }
        }
        // The state flow is adapted to LiveData so it shares the same lifecycle-bound observation;
        // Initial needs no UI change.
        forgotUsernameViewModel.forgotUsernameStateFlow.asLiveData().observe(this) { state ->
            when (state) {
                is ForgotUsernameViewModel.ForgotUserNameState.Error -> {
                    showForgotUsernameError(state.error)
                }
                ForgotUsernameViewModel.ForgotUserNameState.Initial -> {

                }
                ForgotUsernameViewModel.ForgotUserNameState.Success -> {
                    onForgotUsernameSuccess()
                }
            }
        }
    }

    private fun onForgotUsernameSuccess() {
        showEmailSentDialog()
    }

    /**
     * Reports the throwable under a fixed key before showing the generic username failure dialog.
     */
    fun showForgotUsernameError(error: Throwable) {
        Analytics.reportException("RESEND_USERNAME_ERROR", error)
        showErrorDialog(R.string.unable_send_username)
    }

    /**
     * Dismiss the spinner dialog and display the error dialog
     * @param message: string resource to be displayed with the title "Error Occurred"
     */
    private fun showErrorDialog(@StringRes message: Int) {
        // The spinner is dismissed in every case, but the error dialog is skipped when the screen
        // is stopped, so that result is never shown.
        spinnerDialog?.dismiss()
        if (isResumed) {
            AlertDialog.Builder(this)
                .setTitle(R.string.error_occurred)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    private fun showEmailSentDialog() {
        // Same rule as the error dialog: spinner always dismissed, success dialog shown only while
        // isResumed is true.
        spinnerDialog?.dismiss()
        if (isResumed) {
            AlertDialog.Builder(this)
                .setTitle(R.string.email_sent)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * Handle actionbar "back" event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only the close icon, goes to login and is reported as handled.
        navigateToLogin()
        return true
    }

    /**
     * Handle Android system "back" event.
     */
    override fun onBackPressed() {
        // super is not called, so back never just pops this screen; it always leads to login with
        // the back stack cleared above it.
        navigateToLogin()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStop() {
        super.onStop()
        // Cleared in onStop rather than onPause, matching when LiveData stops delivering to this
        // owner.
        isResumed = false
    }
}
