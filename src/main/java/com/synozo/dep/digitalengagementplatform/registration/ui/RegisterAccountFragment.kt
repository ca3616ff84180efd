/*
 * Collects a username, password and email for account registration, sends every edit to the
 * activity-scoped RegistrationViewModel, and draws the screen from that model's LiveData states.
 * Text watchers push trimmed values and refresh the requirement checklists. Losing focus on a
 * username or password that passes the local check asks the server to validate it, and the
 * per-field states that come back drive the helper text and errors. The register button's enabled
 * state comes from the view model, and a click calls createAccount. The registration state then
 * shows the spinner, opens the confirmation activity, or routes each server error by field to an
 * inline message or by code to a snackbar or another activity.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.blueElement.BlueElementActivity
import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.common.ForgeRockErrorDetail
import com.synozo.dep.digitalengagementplatform.databinding.FragmentRegisterAccountBinding
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModel
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModel.ValidateCredentialsState
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.EmailValidator
import com.synozo.dep.digitalengagementplatform.utils.PasswordValidator
import com.synozo.dep.digitalengagementplatform.utils.UsernameValidator
import javax.inject.Inject
import tracing.Trace

class RegisterAccountFragment : DepFragment() {
    /**
     * Set only between onCreateView and onDestroyView, and nulled afterwards so the fragment,
     * which can outlive its view, keeps no references to views.
     */
    private var _binding: FragmentRegisterAccountBinding? = null
    /**
     * Throws if read while no view exists; observers are tied to viewLifecycleOwner, so they stop
     * together with the view they write to.
     */
    private val binding get() = _binding!!

    /**
     * Filled in by the inject call in onCreateView; it must be set before registrationViewModel is
     * first read, because the factory lambda reads this field at that moment.
     */
    @Inject
    lateinit var registrationViewModelFactory: RegistrationViewModelFactory

    /**
     * Scoped to the hosting activity, so values and states survive this fragment's view being
     * recreated and are shared with any other fragment of that activity.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels {
        registrationViewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before anything touches registrationViewModel; onViewCreated, where the model is
        // first used, comes after onCreateView.
        depApplication.depApplicationComponent.inject(this)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRegisterAccountBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        observeViewModel()
        setupRegisterButton()
        setupTextWatchers()
        setupFocusListeners()
    }

    private fun setupToolbar() {
        // The back arrow clears the validation states in the activity-scoped model before
        // navigating up, so they are not left behind there.
        binding.toolbar.setNavigationOnClickListener {
            // The finally block makes sure Trace.exit runs even if the handler throws, keeping
            // each enter paired with an exit.
            Trace.enter(it)
            try {
                registrationViewModel.resetValidationStates()
                findNavController().navigateUp()
            } finally {
                Trace.exit()
            }
        }
    }

    private fun observeViewModel() {
        // The overall submit result: Loading swaps the form for the spinner, and Success leaves
        // for the confirmation activity without hiding the spinner.
        registrationViewModel.registrationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ValidateCredentialsState.Loading -> showLoadingState()
                ValidateCredentialsState.Success -> navigateToConfirmation()
                is ValidateCredentialsState.Error -> {
                    // Cleared so a recreated view does not replay the same error.
                    registrationViewModel.resetValidationStates()
                    hideLoadingState()
                    // After the form is shown again, the first server error detail goes to its
                    // field; with no details a connectivity snackbar appears instead.
                    showConnectivityError(state.error)
                }

                // A LiveData value can be null before anything is posted; that case and Initial
                // leave the screen unchanged.
                ValidateCredentialsState.Initial, null -> {}
            }
        }

        // Results of the server check started by the username focus listener; the helper text
        // shows only while the state is Loading.
        registrationViewModel.validateUsernameState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ValidateCredentialsState.Loading -> {
                    showValidatingHelperText(binding.registerUsernameTil)
                }

                ValidateCredentialsState.Success -> {
                    clearHelperText(binding.registerUsernameTil)
                    clearError(binding.registerUsernameTil)
                }

                is ValidateCredentialsState.Error -> {
                    clearHelperText(binding.registerUsernameTil)
                    // Only the first detail is shown. If the error carries no details, nothing is
                    // shown, so the field ends with neither helper text nor a message.
                    showServerFieldErrors(state.error)
                }

                ValidateCredentialsState.Initial, null -> {}
            }
        }

        // Same handling as the username state, driven by the password focus listener.
        registrationViewModel.validatePasswordState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ValidateCredentialsState.Loading -> {
                    showValidatingHelperText(binding.registerPasswordTil)
                }

                ValidateCredentialsState.Success -> {
                    clearHelperText(binding.registerPasswordTil)
                    clearError(binding.registerPasswordTil)
                }

                is ValidateCredentialsState.Error -> {
                    clearHelperText(binding.registerPasswordTil)
                    showServerFieldErrors(state.error)
                }

                ValidateCredentialsState.Initial, null -> {}
            }
        }

        // The fragment never works out the button state itself; it only mirrors the boolean the
        // view model publishes.
        registrationViewModel.isRegisterButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.registerButton.isEnabled = enabled
        }
    }

    private fun setupRegisterButton() {
        binding.registerButton.setOnClickListener {
            Trace.enter(it)
            try {
                handleRegisterClick(it)
            } finally {
                Trace.exit()
            }
        }
    }

    private fun setupTextWatchers() {
        binding.registerUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Trimming means surrounding spaces never reach the view model; for example "  ab
                // " is stored and checked as "ab".
                val username = s.toString().trim()
                // Every trimmed value, including an empty one, is pushed to the view model.
                // Clearing the field also resets the checklist.
                registrationViewModel.setUsername(username)
                if (username.isNotEmpty()) {
                    binding.usernameRequirements.updateRequirements(username)
                } else {
                    binding.usernameRequirements.clearRequirements()
                }
            }
        })

        binding.registerPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val password = s.toString().trim()
                // Same flow as the username: " pass1 " is stored as "pass1", and an empty field
                // clears the checklist instead of evaluating it.
                registrationViewModel.setPassword(password)
                if (password.isNotEmpty()) {
                    binding.passwordRequirements.updateRequirements(password)
                } else {
                    binding.passwordRequirements.clearRequirements()
                }
            }
        })

        binding.registerEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val email = s.toString().trim()
                // The email reaches the view model only once EmailValidator accepts it. Any other
                // text clears it there, so the button is disabled, and shows the inline error.
                if (with(EmailValidator) { email.isValidEmail() }) {
                    clearError(binding.registerEmailTil)
                    registrationViewModel.setEmail(email)
                } else {
                    showInvalidEmailError(binding.registerEmailTil)
                    registrationViewModel.setEmail("")
                }
            }
        })
    }

    private fun setupFocusListeners() {
        // Reads the field's current text instead of the event. Gaining focus shows the checklist.
        // Losing focus with a value that passes UsernameValidator hides it and asks the server. A
        // value that fails keeps the checklist and makes no server call.
        binding.registerUsername.setOnFocusChangeListener { _, hasFocus ->
            val username: String = binding.registerUsername.text.toString().trim()
            if (username.isNotEmpty()) {
                if (hasFocus) {
                    binding.usernameRequirements.setRequirementsVisible(true)
                } else {
                    if (with(UsernameValidator) { username.isValidUsername() }) {
                        binding.usernameRequirements.setRequirementsVisible(false)
                        // If no validateUserName link is configured, the href is null and is
                        // passed on as is; the outcome comes back through validateUsernameState.
                        registrationViewModel.validateUsername(
                            linksResourceProvider.getLinks().validateUserName?.href,
                            username
                        )
                    }
                }
            } else {
                if (hasFocus) {
                    binding.usernameRequirements.setRequirementsVisible(true)
                }
                // Runs whether focus was gained or lost, so an empty field never shows checklist
                // entries left from earlier text.
                binding.usernameRequirements.clearRequirements()
            }
        }

        binding.registerPassword.setOnFocusChangeListener { _, hasFocus ->
            val password: String = binding.registerPassword.text.toString().trim()
            if (password.isNotEmpty()) {
                if (hasFocus) {
                    binding.passwordRequirements.setRequirementsVisible(true)
                } else {
                    // The server check runs only once the password passes the local
                    // PasswordValidator, so failing input never leaves the device on focus loss.
                    if (with(PasswordValidator) { password.isValidPassword() }) {
                        binding.passwordRequirements.setRequirementsVisible(false)
                        registrationViewModel.validatePassword(
                            linksResourceProvider.getLinks().validatePassword?.href,
                            password
                        )
                    }
                }
            } else {
                if (hasFocus) {
                    binding.passwordRequirements.setRequirementsVisible(true)
                }
                binding.passwordRequirements.clearRequirements()
            }
        }
    }

    private fun handleRegisterClick(view: View) {
        // Expands the registration link template, or passes null when no link exists; the outcome
        // is not returned here but arrives later through registrationState.
        registrationViewModel.createAccount(
            linksResourceProvider.getLinks().registrationLink?.fromTemplate()
        )
    }

    // Display the validating helper text while a username or password is being validated
    private fun showValidatingHelperText(layout: TextInputLayout) {
        // The helper line is switched on again each time because clearHelperText switches it off.
        layout.isHelperTextEnabled = true
        layout.helperText = getString(R.string.validating_spinner_text)
    }

    private fun showInvalidEmailError(layout: TextInputLayout) {
        layout.isErrorEnabled = true
        layout.error = getString(R.string.invalid_email)
    }

    private fun clearError(layout: TextInputLayout) {
        // The message is removed first, then error mode is switched off, which also drops the
        // space the layout kept for it.
        layout.error = null
        layout.isErrorEnabled = false
    }

    private fun clearHelperText(layout: TextInputLayout) {
        layout.helperText = null
        layout.isHelperTextEnabled = false
    }

    private fun showLoadingState() {
        // The spinner and the main form are shown one at a time; hideLoadingState reverses both.
        binding.progressSpinner.root.visibility = View.VISIBLE
        binding.mainView.visibility = View.GONE
    }

    private fun hideLoadingState() {
        binding.progressSpinner.root.visibility = View.GONE
        binding.mainView.visibility = View.VISIBLE
    }

    private fun showConnectivityError(error: ForgeRockError?) {
        // Only the first detail is used: with errors [username UNIQUE, password MIN_LENGTH], only
        // the username "taken" message appears.
        if (error != null && !error.errors.isNullOrEmpty()) {
            showFieldError(error.errors.first())
        } else {
            // No field errors to show: fall back to a generic connectivity message
            ActivityUtils.showSnackbar(
                requireActivity(),
                binding.mainView,
                getString(R.string.poor_connectivity_server_issue), true
            )
        }
    }

    /**
     * Unlike showConnectivityError, this shows nothing when there are no details.
     */
    private fun showServerFieldErrors(error: ForgeRockError?) {
        if (error != null && !error.errors.isNullOrEmpty()) {
            showFieldError(error.errors.first())
        }
    }

    private fun showFieldError(error: ForgeRockErrorDetail) {
        // The server's field names decide the target: "/user/username" and "username" both go to
        // the username field, and any other field is handled by its code instead.
        when (error.field) {
            "email" -> showEmailError(error)
            "/user/username" -> showUsernameError(error)
            "username" -> showUsernameError(error)
            "password" -> showPasswordError(error)
            else -> handleRegistrationError(error)
        }
    }

    private fun showEmailError(error: ForgeRockErrorDetail) {
        // Known codes map to string resources; any other code is shown raw, for example code FOO
        // with message bar shows "FOO : bar".
        binding.registerEmailTil.error = when {
            error.code == "VALID_EMAIL_ADDRESS_FORMAT" -> getString(R.string.email_not_valid)
            error.code == "UNIQUE" -> getString(R.string.email_not_unique)
            else -> "${error.code} : ${error.message}"
        }
    }

    private fun showUsernameError(error: ForgeRockErrorDetail) {
        binding.registerUsernameTil.error = when (error.code) {
            "CHARS_NOT_ALLOWED" -> getString(R.string.username_special_chars)
            "MIN_LENGTH" -> getString(R.string.username_min_length_error)
            "MAX_LENGTH" -> getString(R.string.user_max_len_message)
            "UNIQUE" -> getString(R.string.this_username_is_taken)
            else -> "${error.code} : ${error.message}"
        }
    }

    private fun showPasswordError(error: ForgeRockErrorDetail) {
        // Three codes, for repeated, sequential and consecutive characters, share one message;
        // unknown codes fall back to "code : message".
        binding.registerPasswordTil.error = when (error.code) {
            "MIN_LENGTH" -> getString(R.string.password_min_len_error)
            "MAX_LENGTH" -> getString(R.string.password_max_len_message)
            "REPEATED_CHARS_NOT_ALLOWED" -> getString(R.string.password_repeating_numbers)
            "SEQ_CHARS_NOT_ALLOWED" -> getString(R.string.password_repeating_numbers)
            "CONSECUTIVE_DIGITS_NOT_ALLOWED" -> getString(R.string.password_repeating_numbers)
            "CHARS_NOT_ALLOWED" -> getString(R.string.password_characters_special_allowed)
            "CANNOT_CONTAIN_OTHERS" -> getString(R.string.password_contains_user_info)
            "WEEK_DAY_ABBREVIATIONS" -> getString(R.string.password_weekday_abbreviations)
            "MONTH_ABBREVIATIONS" -> getString(R.string.password_month_abbreviations)
            "AT_LEAST_X_CHARACTER_TYPES" -> getString(R.string.password_char_types)
            "BLACKLISTED_TERMS" -> getString(R.string.password_contains_blacklisted_terms)
            "IS_NEW" -> getString(R.string.passwordapierrors_WBSM0026)
            else -> "${error.code} : ${error.message}"
        }
    }

    private fun handleRegistrationError(error: ForgeRockErrorDetail) {
        // One analytics action spans the whole branch; each case records exactly one error with
        // count 1 before leaveAction closes it.
        val errorAction = Analytics.enterAction(Analytics.Action.REGISTRATION_ERROR)
        // A null code becomes an empty string and falls to the default branch, which logs
        // "DEFAULT_ERROR" whatever the real code was.
        when (val code = error.code.orEmpty()) {
            "EXPIRED_POLICY", "LEGAL_GUARDIAN_INELIGIBLE",
            "MEMBER_NOT_FOUND", "MEMBER_FEP" -> {
                // For these four codes the actual code is logged, while all four show the same
                // snackbar.
                Analytics.addActionError(errorAction, code, 1)
                ActivityUtils.showSnackbar(
                    requireActivity(), binding.mainView,
                    getString(R.string.member_not_permitted_to_register), false
                )
            }
            "MEMBER_AGE_INELIGIBLE" -> {
                Analytics.addActionError(errorAction, "MEMBER_AGE_INELIGIBLE", 1)
                ActivityUtils.showSnackbar(
                    requireActivity(), binding.mainView,
                    getString(R.string.member_not_permitted_registration_under_18), false
                )
            }
            "CORE_SOURCE" -> {
                Analytics.addActionError(errorAction, "CORE_SOURCE", 1)
                // This code and ALREADY_REGISTERED leave the screen for another activity instead
                // of showing a snackbar.
                navigateToBlueElement()
            }
            "COVERAGE_LONG_EXPIRED" -> {
                Analytics.addActionError(errorAction, "COVERAGE_LONG_EXPIRED", 1)
                ActivityUtils.showSnackbar(
                    requireActivity(), binding.mainView,
                    getString(R.string.coverage_long_expired), false
                )
            }
            "ALREADY_REGISTERED" -> {
                Analytics.addActionError(errorAction, "ALREADY_REGISTERED", 1)
                navigateToForgotUsername()
            }
            else -> {
                Analytics.addActionError(errorAction, "DEFAULT_ERROR", 1)
                ActivityUtils.showSnackbar(
                    requireActivity(),
                    binding.mainView,
                    getString(R.string.something_went_wrong_please_try_again),
                    false
                )
            }
        }
        // startActivity returns without waiting, so the action is closed in the navigation
        // branches as well.
        Analytics.leaveAction(errorAction)
    }

    private fun navigateToForgotUsername() {
        val intent = Intent(requireActivity(), ForgotUsernameActivity::class.java).apply {
            // The caller is passed as RegistrationActivity's canonical class name.
            putExtra("CallingActivity", RegistrationActivity::class.java.canonicalName)
        }
        startActivity(intent)
    }

    private fun navigateToBlueElement() {
        val intent = Intent(requireActivity(), BlueElementActivity::class.java).apply {
            putExtra("CallingActivity", RegistrationActivity::class.java.canonicalName)
        }
        startActivity(intent)
    }

    private fun navigateToConfirmation() {
        val intent = Intent(requireActivity(), RegistrationConfirmationActivity::class.java).apply {
            // Here the caller is passed as the plain string "RegistrationActivity", not a class
            // name.
            putExtra("CallingActivity", "RegistrationActivity")
            // Email and username come from the view model, not the text fields, so they are the
            // values last pushed there; email is set only when it passed EmailValidator.
            putExtra("linkPlanEmail", registrationViewModel.getEmail())
            putExtra("username", registrationViewModel.getUsername())
        }
        startActivity(intent)
    }

}
