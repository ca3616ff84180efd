/*
 * Lets a user ask for their username to be sent to an email address. onCreate injects the
 * view-model factory and inflates the binding, then wires the toolbar, the texts, the listeners
 * and the state observer in that order. The submit button is enabled only while the trimmed email
 * text matches the platform email pattern. A click hands the text to requestUsername, and the
 * activity reacts to the view model's state flow: on success it opens a confirmation screen, and
 * on failure it shows an error dialog that leads back to login.
 */
package com.synozo.dep.digitalengagementplatform.recovery

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityForgotUsernameBinding
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModel
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModelFactory
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationActivity
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity
import javax.inject.Inject

class ForgotUsernameActivity : DepAppCompatActivity() {

    @Inject
    lateinit var forgotUsernameViewModelFactory: ForgotUsernameViewModelFactory
    /**
     * Created lazily on first access, so the injected factory must already be set when viewModel
     * is first read.
     */
    private val viewModel: ForgotUsernameViewModel by viewModels { forgotUsernameViewModelFactory }
    private lateinit var binding: ActivityForgotUsernameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = application as DepApplication
        // Injection must come before observeViewModel, which is the first to touch the lazy
        // viewModel and thus the factory.
        application.depApplicationComponent.inject(this)

        binding = ActivityForgotUsernameBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        setupToolbar()
        applyCallingActivityTexts()
        setupListeners()
        observeViewModel()
    }

    private fun setupToolbar() {
        supportActionBar?.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@ForgotUsernameActivity,
                        com.zalbetia.digital.mobilesdk.R.color.white
                    )
                )
            )
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_blue_x)
        }
    }

    private fun applyCallingActivityTexts() {
        val callingActivity = intent.getStringExtra("CallingActivity")
        // The extra is compared case-insensitively with RegistrationActivity's canonical name. A
        // missing extra or any other value keeps the layout's default texts.
        if (callingActivity != null && callingActivity.equals(
                RegistrationActivity::class.java.canonicalName,
                ignoreCase = true
            )
        ) {
            // Opened from the registration screen: show the "Already Registered" texts
            binding.forgotUsernameTitle.setText(R.string.already_registered_title)
            binding.forgotUsernameText.setText(R.string.already_registered_text)
        }
    }

    private fun setupListeners() {
        binding.forgotUsernameSubmitButton.setOnClickListener { onSubmitClick() }
        binding.forgotUsernameEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // We do nothing here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // We do nothing here
            }

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before validation, so surrounding spaces do not disable the
                // button.
                onEmailTextChanged(s.toString().trim())
            }
        })
    }

    private fun observeViewModel() {
        // asLiveData ties collection to this activity's lifecycle, so state changes are handled
        // only while it is at least started.
        viewModel.forgotUsernameStateFlow.asLiveData().observe(this) {
            when (it) {
                is ForgotUsernameViewModel.ForgotUserNameState.Error -> onRequestFailed()
                ForgotUsernameViewModel.ForgotUserNameState.Success -> onRequestSucceeded()
                // Initial needs no change to the screen.
                ForgotUsernameViewModel.ForgotUserNameState.Initial -> {
                    /* do nothing */
                }
            }
        }
    }

    @androidx.annotation.VisibleForTesting
    private fun onSubmitClick() {
        viewModel.requestUsername(binding.forgotUsernameEmail.text.toString())
    }

    @androidx.annotation.VisibleForTesting
    private fun onEmailTextChanged(emailText: String) {
        val enabled = (emailText.isNotEmpty()) && Patterns.EMAIL_ADDRESS.matcher(emailText).matches()
        binding.forgotUsernameSubmitButton.isEnabled = enabled
    }

    @androidx.annotation.VisibleForTesting
    private fun onRequestSucceeded() {
        binding.spinnerBinding.root.visibility = View.GONE
        val intent = Intent(this, RegistrationConfirmationActivity::class.java)
        // The confirmation screen receives "ForgotUsername" as its caller tag and the field's
        // current email under linkPlanEmail. This activity is not finished, so back returns here.
        intent.putExtra("CallingActivity", "ForgotUsername")
        intent.putExtra("linkPlanEmail", binding.forgotUsernameEmail.getText().toString())
        startActivity(intent)
    }

    @androidx.annotation.VisibleForTesting
    private fun onRequestFailed() {
        // For any Error state the spinner is hidden and a fixed title and message are shown; the
        // error's own contents are not used.
        binding.spinnerBinding.root.visibility = View.GONE
        showErrorDialog(
            getString(R.string.unable_to_send),
            getString(R.string.forgot_username_error)
        )
    }

    private fun showErrorDialog(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                val intent = Intent(this, LoginActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the task so that the login screen becomes its
                // only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            .show()
    }

    /**
     * Every menu item, including the close icon set in setupToolbar, triggers back navigation
     * before the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
