/*
 * Runs the sign-in screen: it loads a base resource through LoginViewModel, then takes typed
 * credentials, or credentials released by a biometric prompt, and passes them to
 * LoginViewModel.login. A login result either opens the OTP screen, whose answer comes back
 * through otpLauncher, or goes straight on; in both cases persistSession runs and
 * DashboardGatewayViewModel fetches the home screen, and its Success event builds the dashboard
 * task stack. Login errors go through loginGatewayHandler to snackbars, dialogs or other screens.
 * setViewState switches among the form, a spinner, an error view and a looping splash video shown
 * while a login is in flight, and deviceVerificationState stops onResume from reloading once OTP
 * has passed.
 */
package com.synozo.dep.digitalengagementplatform.login

import acoustic.UserDetails
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import co.ralbevio.mobile.push.sdk.api.PushSdk
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.baseResource.AppUpdateDialogFragment
import com.synozo.dep.digitalengagementplatform.blueElement.BlueElementActivity
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity
import com.synozo.dep.digitalengagementplatform.common.ApiError
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.dashboard.EnableBiometricActivity
import com.synozo.dep.digitalengagementplatform.dashboard.TechnicalHelpActivity
import com.synozo.dep.digitalengagementplatform.dashboard.model.DashboardResponse
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModel
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModelFactory
import com.synozo.dep.digitalengagementplatform.databinding.FragmentLoginBinding
import com.synozo.dep.digitalengagementplatform.databinding.LoginCustomMenuLayoutBinding
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricConfig
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService
import com.synozo.dep.digitalengagementplatform.fingerprint.FingerprintAuthenticationResponder
import com.synozo.dep.digitalengagementplatform.login.model.ServerAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.login.model.UserAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity
import com.synozo.dep.digitalengagementplatform.messages.acoustic.InboxActivity
import com.synozo.dep.digitalengagementplatform.preLogin.LoginMenuLauncherActivity
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordActivity
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.CacheUtils
import com.synozo.dep.digitalengagementplatform.utils.hideKeyboard
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords
import core.SdkManager
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import javax.inject.Inject

/**
 * The injected fields are filled by depApplication.depApplicationComponent.inject in onCreate. The
 * two view models are built lazily from injected factories, so neither may be touched before that
 * injection runs.
 */
class LoginActivity : DepAppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or observer is set up, so every later method can
     * read it.
     */
    lateinit var binding: FragmentLoginBinding

    /**
     * Counts taps on the issuer verification title. countDemoTap opens the demo mode dialog on the
     * fifth tap, and the dialog's dismissal sets the count back to zero.
     */
    private var demoTapCount = 0

    /**
     * Holds the splash video player while a login is in flight. It is null when no video is
     * playing, and releaseMediaPlayer always sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    @Inject
    lateinit var loginViewModelFactory: LoginViewModelFactory

    @Inject
    lateinit var dashboardGatewayViewModelFactory: DashboardGatewayViewModelFactory


    @Inject
    lateinit var biometricService: BiometricService

    @Inject
    lateinit var securedPreferences: SecuredPreferences

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    private lateinit var depApplication: DepApplication

    /**
     * Assigned in prepareForBiometricPrompt. showBiometricPromptFor calls that first because the
     * authentication callback reports credential failures through this responder.
     */
    private lateinit var fingerprintAuthenticationResponder: FingerprintAuthenticationResponder

    /**
     * Becomes true when a biometric prompt releases stored credentials and is reset in
     * onLoginSuccess. While it is true, the TOU branch of loginGatewayHandler reads credentials
     * from securedPreferences instead of the form, and the login outcome is logged as a biometric
     * login.
     */
    private var biometricLogin = false

    /**
     * Starts as UNCHECKED and becomes SUCCESSFUL once the OTP screen returns without an error.
     * After that, onResume returns early, so coming back to this screen neither reloads the base
     * resource nor clears the form.
     */
    private var deviceVerificationState = DeviceVerificationState.UNCHECKED

    /**
     * The view model is created on first access through the injected factory, so it is only valid
     * after inject has run in onCreate.
     */
    private val loginViewModel: LoginViewModel by viewModels { loginViewModelFactory }
    private val dashboardGatewayViewModel: DashboardGatewayViewModel by viewModels { dashboardGatewayViewModelFactory }

    /**
     * Registered as a field because registerForActivityResult must be called before the activity
     * is started. If the user denies the permission, setupNotifications is never called.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                setupNotifications()
            }
        }

    /**
     * Receives the OTP screen's result. It is the only route by which a login that needed OTP
     * reaches persistSession and the dashboard request.
     */
    private val otpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        val data: Intent? = result.data
        // A result with no data intent is ignored entirely.
        if (data != null) {
            val otpError = data.getSerializableExtra("OTP_ERROR")

            // Only a LoginError stored under OTP_ERROR counts as a failure. Any other data,
            // including data with no such extra, is treated as a verified device.
            if (otpError is LoginError) {
                loginGatewayHandler(otpError)
            } else {
                // Marking the device as verified before navigating keeps onResume from reloading
                // the base resource and clearing the form while the dashboard request runs. The
                // dashboard answer arrives later through the gatewayResponse observer.
                deviceVerificationState = DeviceVerificationState.SUCCESSFUL
                setViewState(LoginViewState.LOADING_VIDEO)
                persistSession()
                navigateDependAfterLogin()
            }
        }
    }

    companion object {
        /**
         * Runs from setupNotifications once notifications are allowed, or directly when no runtime
         * permission is needed.
         */
        private fun createNotificationChannel(context: Context) {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notifChannel: NotificationChannel? =
                mNotificationManager.getNotificationChannel(
                    context.getString(R.string.notif_channel_id)
                )

            // The channel is only created when no channel exists under the configured id, so
            // repeated logins do not rebuild it.
            if (notifChannel == null) {

                val channelName = context.getString(R.string.notif_channel_name)
                val channelDescription =
                    context.getString(R.string.notif_channel_description)
                // High importance lets notifications on this channel appear as heads-up alerts,
                // and setShowBadge adds a launcher badge.
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel =
                    NotificationChannel(
                        context.getString(R.string.notif_channel_id),
                        channelName,
                        importance
                    )
                notificationChannel.description = channelDescription
                notificationChannel.setShowBadge(true)

                mNotificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * Opened from the registration terms link on the form.
     */
    fun openTermsOfUseScreen() {
        val termsOfUseIntent = Intent(this, TermsOfUseActivity::class.java).apply {
            putExtra(
                "CallingActivity",
                "RegistrationActivity"
            )
            // NO_HISTORY keeps the terms screen out of the back stack once the user leaves it.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        }
        startActivity(termsOfUseIntent)
    }

    private fun setupObservers() {

        // A successful login takes one of two paths, depending on which response type the view
        // model produced.
        loginViewModel.loginResult.observe(this) { result ->
            result.onSuccess { response ->
                when (response) {
                    is ServerAuthenticationResponse -> {
                        // The server asked for a one-time password, so control moves to
                        // OTPActivity. The rest of the login continues in otpLauncher's callback.
                        openOTPActivity(
                            username = loginViewModel.username,
                            response = response
                        )
                    }

                    is UserAuthenticationResponse -> {
                        // No OTP step is needed, so the session is stored and the home screen is
                        // requested right away.
                        persistSession()

                        navigateDependAfterLogin()
                    }
                }
            }

            // The form is shown again before the error is handled, so that snackbars anchored to
            // activityLoginView appear over the form instead of the video.
            result.onError { error ->
                setViewState(LoginViewState.LOGIN)
                loginGatewayHandler(error)
            }
        }
        loginViewModel.baseResourceResult.observe(
            this@LoginActivity
        ) { result ->
            when (result) {
                // The base resource loaded, so the form replaces the spinner.
                LoginViewModel.BaseResourceResult.Success -> {

                    setViewState(LoginViewState.LOGIN)

                    // A biometric prompt opens by itself only when biometric login is enabled and
                    // credentials are already stored. Otherwise the user has to press the
                    // biometric button.
                    if (depApplication.isBiometricLoginEnabled && biometricService.hasStoredCredentials()) {
                        showBiometricPromptFor()
                    }
                }

                // A load error shows the error view. Its retry button calls retryBaseResource.
                LoginViewModel.BaseResourceResult.Error -> {
                    setViewState(LoginViewState.ERROR)

                    binding.errorView.errorViewHeaderMessage.setText(R.string.cant_access_app)
                    binding.errorView.errorViewBodyMessage.setText(R.string.try_again_or_check_internet)
                }

                is LoginViewModel.BaseResourceResult.Failure -> showApiError(
                    result.apiError
                )

                else -> Unit
            }
        }


        // The gateway response stream is turned into LiveData so that it is observed only while
        // this activity's lifecycle is active, like the other observers.
        dashboardGatewayViewModel.gatewayResponse.asLiveData()
            .observe(this) { event ->
                when (event) {

                    is DashboardGatewayViewModel.GatewayResponse.Error -> {
                        onDashboardError(event.throwable)
                    }

                    DashboardGatewayViewModel.GatewayResponse.MobileExcludedError -> {
                        showMobileExcluded()
                    }

                    is DashboardGatewayViewModel.GatewayResponse.Success -> {
                        // Only this event completes a login. Error and MobileExcludedError return
                        // the user to the form.
                        onLoginSuccess(event.dashboardResponse)
                    }

                    else -> Unit
                }
            }
    }

    /**
     * Maps each LoginError to an analytics code followed by the matching UI. Both loginResult
     * errors and OTP screen errors come through here.
     */
    private fun loginGatewayHandler(error: LoginError?) {
        // A null error matches no enum case, so it falls to the else branch and is reported as
        // LOGIN_ERROR_UNKNOWN.
        when (error) {
            LoginError.TOKEN_USERNAME_MISMATCH -> {
                Analytics.reportErrorCode(
                    "LOGIN_DENIED_TOKEN_USERNAME_MISMATCH",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.poor_connectivity_server_issue),
                    true
                )
            }

            LoginError.TOU_ERROR -> {
                Analytics.reportErrorCode("LOGIN_REDIRECT_TO_TERMS_OF_USE", 1)
                // The session is stored before the terms screen opens, so the username is
                // remembered even though the login has not finished.
                persistSession()
                // A biometric login may leave the form fields empty, so its credentials are read
                // back from securedPreferences. A typed login uses the form fields.
                if (biometricLogin) {
                    try {
                        openTermsOfUse(
                            userId = securedPreferences.getUsername(),
                            password = securedPreferences.getPassword()
                        )
                    } catch (e: SecuredPreferences.CredentialRetrievalException) {
                        // If reading the stored credentials fails, the exception is only printed.
                        // The terms screen does not open, and the video view stays up until
                        // something else changes the view state.
                        e.printStackTrace()
                    }
                } else {
                    openTermsOfUse(
                        userId = binding.loginUsername.text.toString(),
                        password = binding.loginPassword.text.toString()
                    )
                }
            }

            LoginError.CORE_SOURCE -> {
                Analytics.reportErrorCode("LOGIN_ERROR_CORE_SOURCE", 1)
                // CORE_SOURCE only opens BlueElementActivity. It does not change the view state.
                startActivity(Intent(this, BlueElementActivity::class.java))
            }

            LoginError.FORCE_CHANGE_PASSWORD -> {
                Analytics.reportErrorCode(
                    "LOGIN_REDIRECT_TO_FORCE_CHANGE_PASSWORD",
                    1
                )
                // The session is stored before the forced password change screen opens.
                persistSession()
                launchForcePasswordChange()
            }

            LoginError.EMAIL_NOT_VERIFIED -> {
                Analytics.reportErrorCode("LOGIN_ERROR_EMAIL_NOT_VERIFIED", 1)
                val intent =
                    Intent(this, RegistrationConfirmationActivity::class.java)
                // The typed username is used when present. After a biometric login the field may
                // be empty, so the stored username is used instead.
                var username = binding.loginUsername.text.toString()
                if (username.isEmpty()) {
                    username = securedPreferences.getUsername()
                }
                intent.putExtra("username", username)
                intent.putExtra(
                    "CallingActivity",
                    "LoginActivity"
                )
                // The resend link is unwrapped with !!, so a missing resendEmailLink throws here
                // instead of opening the screen.
                intent.putExtra(
                    "targetUrl",
                    linksResourceProvider.getLinks().resendEmailLink!!.href
                )
                startActivity(intent)
            }

            LoginError.INVALID_CREDENTIALS -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_INVALID_CREDENTIALS",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.bad_creds_error_message),
                    true
                )
            }

            LoginError.ACCOUNT_REVOKED -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_ACCOUNT_REVOKED",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.account_revoked),
                    true
                )
            }

            LoginError.SERVICE_UNAVAILABLE -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_SERVICE_UNAVAILABLE",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.poor_connectivity_server_issue),
                    true
                )
            }


            LoginError.MAXIMUM_ATTEMPTS_EXCEEDED -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_MAXIMUM_ATTEMPTS_EXCEEDED",
                    1
                )
                showMaxAttemptsExceeded()
            }

            LoginError.MEMBER_NOT_FOUND -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_MEMBER_NOT_FOUND",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.member_not_found_error),
                    true
                )
            }


            // MID_NOT_ASSIGNED, MEMBER_AGE_INELIGIBLE, LEGAL_GUARDIAN_INELIGIBLE, RESTRICTED_GROUP
            // and MEMBER_FEP all show the same not-permitted message. Only their analytics codes
            // differ.
            LoginError.MID_NOT_ASSIGNED -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_MID_NOT_ASSIGNED",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.member_not_permitted_error),
                    true
                )
            }

            LoginError.MEMBER_AGE_INELIGIBLE -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_MEMBER_AGE_INELIGIBLE",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.member_not_permitted_error),
                    true
                )
            }

            LoginError.LEGAL_GUARDIAN_INELIGIBLE -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_LEGAL_GUARDIAN_INELIGIBLE",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.member_not_permitted_error),
                    true
                )
            }

            LoginError.RESTRICTED_GROUP -> {
                Analytics.reportErrorCode(
                    "LOGIN_ERROR_RESTRICTED_GROUP",
                    1
                )
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.member_not_permitted_error),
                    true
                )
            }

            LoginError.MEMBER_FEP -> {
                Analytics.reportErrorCode("LOGIN_ERROR_MEMBER_FEP", 1)
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.member_not_permitted_error),
                    true
                )
            }

            LoginError.COVERAGE_LONG_EXPIRED -> {
                Analytics.reportErrorCode("LOGIN_ERROR_EXPIRED_POLICY", 1)
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.coverage_long_expired),
                    true
                )
            }

            // This is the only branch that reports no analytics code. It shows a blocking dialog
            // that only its OK button closes.
            LoginError.OTP_METHOD_SELECT ->
                AlertDialog.Builder(this)
                    .setTitle(R.string.looks_like_we_encountered_an_error)
                    .setMessage(R.string.find_care_now_error_description)
                    .setPositiveButton(
                        R.string.untranslated_ok,
                        null
                    )
                    .setCancelable(false)
                    .create().show()

            else -> {
                // Covers any other LoginError and also null.
                Analytics.reportErrorCode("LOGIN_ERROR_UNKNOWN", 1)
                ActivityUtils.showSnackbar(
                    this@LoginActivity,
                    binding.activityLoginView,
                    getString(R.string.poor_connectivity_server_issue),
                    true
                )
            }
        }
    }

    /**
     * Called from submitCredentials each time a login starts. The player is created when the
     * texture view's surface becomes available.
     */
    private fun setupVideoSurface() {
        binding.demoTextureView.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    try {
                        // Any player left over from an earlier attempt is released first, so that
                        // two players never share the screen.
                        releaseMediaPlayer()

                        // A device language of "es" selects the Spanish splash video. Any other
                        // language gets the default one.
                        val isLangSpanish = (Locale.getDefault().language == "es")

                        val splashVideoResId: Int = if (isLangSpanish) {
                            R.raw.splash_spanish
                        } else {
                            R.raw.splash
                        }

                        val videoUri =
                            Uri.parse("android.resource://$packageName/$splashVideoResId")

                        // MediaPlayer.create returns null when the video cannot be opened. In that
                        // case mediaPlayer stays null and no video plays, without an exception.
                        mediaPlayer = MediaPlayer.create(applicationContext, videoUri)?.apply {
                            setSurface(Surface(surfaceTexture))
                            // Looping keeps the video running for however long the login request
                            // takes.
                            isLooping = true
                            setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                            setOnPreparedListener { it.start() }
                        }
                    } catch (e: Exception) {
                        // If the player cannot be set up, the form is shown with the spinner in
                        // place of the video.
                        setViewState(LoginViewState.LOGIN_AND_SPINNER)
                    }
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                // Returning false tells TextureView not to release the SurfaceTexture itself. The
                // player itself is only released through releaseMediaPlayer.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    return false
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
    }

    /**
     * Resets per-session state on every creation: caches, tokens, the demo flag and the
     * once-per-session dialog flags. It then wires up views, listeners and observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        binding = FragmentLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        depApplication = this.application as DepApplication
        // fidPromptShown is cleared here, and persistSession sets it to true again after a login.
        depApplication.fidPromptShown = false
        // Injection must come before setupObservers. Touching either view model would otherwise
        // read an uninitialized factory and throw.
        depApplication.depApplicationComponent.inject(this)
        setupObservers()
        requestNotificationPermission()
        CacheUtils.clearCaches()
        // listFiles returns null when the cache directory cannot be listed. requireNonNull then
        // throws and onCreate does not finish.
        for (cacheFile in Objects.requireNonNull(depApplication.cacheDir.listFiles())) {
            cacheFile.delete()
        }

        // Tokens from any earlier session are cleared before a new login can start.
        tokenManager.clear()

        dashboardGatewayViewModel.refresh()

        // Demo mode is switched off on every creation. Because apply updates the in-memory
        // preferences at once, onResume reads false and loads the normal base resource.
        getSharedPreferences("DEP_APPLICATION", MODE_PRIVATE).edit()
            .putBoolean("DEMO_MODE_ENABLED", false).apply()

        val logoutViaTimeOut = intent.getBooleanExtra("LogoutViaTimeOut", false)
        // Only set when the screen was opened because of a session timeout. It shows a one-off
        // notice over the form.
        if (logoutViaTimeOut) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.logout_title))
                .setMessage(getString(R.string.logout_message))
                .setPositiveButton(
                    R.string.ok,
                    null
                )
                .show()
        }
        // Resets the two coverage dialog flags, so that each dialog can show once again in the
        // next session.
        getSharedPreferences("DEP_APPLICATION", MODE_PRIVATE).edit()
            .putBoolean("COVERAGE_EXPIRED_DIALOG_SHOWN", false).apply()
        getSharedPreferences("DEP_APPLICATION", MODE_PRIVATE).edit()
            .putBoolean("FUTURE_COVERAGE_DIALOG_SHOWN", false).apply()

        setupTextFieldListeners()
        setupMenuListeners()
        showTurquoiseCareIfEligible()
        setFooterText()

        // The biometric button stays in its layout visibility unless biometrics are available. Its
        // click handler is attached either way.
        if (biometricService.isBiometricAvailable()) {
            binding.biometricLoginButton.visibility = View.VISIBLE
        }

        binding.biometricLoginButton.setOnClickListener { showBiometricPromptFor() }
        binding.mobileLoginButton.setOnClickListener { submitLogin() }
        binding.loginMobileToolbar.setNavigationOnClickListener { resetLoginScreen() }
        binding.registrationTermsLink.setOnClickListener { openTermsOfUseScreen() }
        binding.forgotPasswordLink.setOnClickListener { openForgotPassword() }
        binding.forgotUsernameLink.setOnClickListener { openForgotUsername() }
        binding.demoEnableButton.setOnClickListener { disableDemoMode() }
        binding.errorView.errorRetryButton.setOnClickListener { retryBaseResource() }

        // Toggling the remember checkbox saves or removes the username immediately, not only at
        // login.
        setBiometricLoginToggle()
    }

    /**
     * Any change to the checkbox runs saveUsernamePreference. Unchecking removes the saved
     * username; checking stores the typed username if it is not blank.
     */
    private fun setBiometricLoginToggle() {
        binding.rememberUsernameCheckBox.setOnCheckedChangeListener { _, _ ->
            saveUsernamePreference()
        }
    }

    /**
     * On Android 13 and later, when notifications are off, the user is asked for
     * POST_NOTIFICATIONS, and setup waits for a grant. On older versions, or when notifications
     * are already enabled, setup runs at once.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(this).areNotificationsEnabled()
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            setupNotifications()
        }
    }

    private fun setupNotifications() {
        // The notification channel is created before the push SDK call that follows.
        createNotificationChannel(applicationContext)
        PushSdk.notifications().b(this, false)
    }

    /**
     * Binds the footer menu items. Most of them open a URL from string resources in a browser
     * through openUrl.
     */
    private fun setupMenuListeners() {
        val menuBinding: LoginCustomMenuLayoutBinding = binding.loginCustomMenuLayoutInclude
        menuBinding.loginCareLink.setOnClickListener {
            openUrl(
                getString(R.string.MMAI_url)
            )
        }

        menuBinding.menuLegalAndPrivacy.setOnClickListener {
            openUrl(getString(R.string.legal_and_privacy_url))
        }
        menuBinding.menuMedicaidInformation.setOnClickListener {
            openUrl(getString(R.string.medicaid_url))
        }
        menuBinding.menuMedicareSupplemental.setOnClickListener {
            openUrl(getString(R.string.medicare_url))
        }
        menuBinding.menuNonDiscriminationNotice.setOnClickListener {
            openUrl(getString(R.string.non_discrimination_url))
        }
        menuBinding.menuHelp.setOnClickListener {
            openLoginMenu()
        }
        menuBinding.menuTechnicalHelp.setOnClickListener {
            openTechnicalHelp()
        }
        menuBinding.menuIssuerVerificationTitle.setOnClickListener {
            // The issuer verification title also serves as the hidden entry point to demo mode.
            countDemoTap()
        }
        menuBinding.menuTermsAndConditions.setOnClickListener {
            openUrl(
                getString(R.string.terms_of_use_url)
            )
        }
        // The Medicaid item is hidden unless isSupportedState returns true, and the care link is
        // hidden unless isIllinoisState returns true.
        if (!isSupportedState()) {
            menuBinding.menuMedicaidInformation.visibility = View.GONE
        }
        if (!isIllinoisState()) {
            menuBinding.loginCareLink.visibility = View.GONE
        }
    }

    /**
     * Relabels the Medicaid menu item only when the fixed state code equals NM. The feature flag
     * is only consulted when that comparison matches, because && short-circuits.
     */
    private fun showTurquoiseCareIfEligible() {
        val currentState = "IL".uppercase(Locale.ROOT)
        if (currentState.equals("NM", ignoreCase = true)
            && launchDarklyManager.isFeatureEnabled(Feature.SHOW_TURQUOISE_CARE)
        ) {
            binding.loginCustomMenuLayoutInclude.menuMedicaidInformation.setText(R.string.turquoise_care)
        }
    }

    /**
     * Runs at the end of each onResume that gets past the verification check. It clears both
     * fields, which through the text watchers also disables the login button, and then restores a
     * remembered username.
     */
    private fun populateForm() {
        binding.loginUsername.setText("")
        binding.loginPassword.setText("")
        binding.loginVersionNumber.text = getString(R.string.version, "5.34.0")

        val copyrightText: String = this.getString(R.string.login_legal)
        // The {YEAR} placeholder in the legal string is replaced with the current calendar year.
        val updatedCopyrightText: String = copyrightText
            .replace("{YEAR}", Calendar.getInstance().get(Calendar.YEAR).toString())
        binding.loginCopyrightText.text = this.getString(R.string.bcbs_states) + ", " + updatedCopyrightText

        val sharedPreference: SharedPreferences =
            applicationContext.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
        val savedUsername: String? = sharedPreference.getString("DEP_SAVED_USERNAME", null)
        // A stored username fills the field and ticks the checkbox. If that changes the checkbox
        // state, the checked listener runs and stores the same username again.
        if (savedUsername != null) {
            binding.loginUsername.setText(savedUsername)
            binding.rememberUsernameCheckBox.isChecked = true
        }
    }

    /**
     * Keeps the login button enabled only while both fields hold text. For example, username "a"
     * with an empty password leaves it disabled.
     */
    private fun setupTextFieldListeners() {
        binding.loginUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                // no ops
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // no ops
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each watcher checks its own field's new text together with the other field's
                // current text, so editing either field re-evaluates both.
                binding.mobileLoginButton.isEnabled = editable.toString()
                    .isNotEmpty() && binding.loginPassword.text.toString() != ""
            }
        })

        binding.loginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                // no ops
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // no ops
            }

            override fun afterTextChanged(editable: Editable?) {
                binding.mobileLoginButton.isEnabled = editable.toString()
                    .isNotEmpty() && binding.loginUsername.text.toString() != ""
            }
        })
    }

    /**
     * Called by the biometric button, and also by the base resource observer when stored
     * credentials exist. It reads the stored credentials only after the prompt succeeds.
     */
    private fun showBiometricPromptFor() {
        // The responder must be assigned before the callback below can run, because the callback
        // reports errors through it.
        prepareForBiometricPrompt()
        // If biometrics are available but nothing is stored yet, the user is told how to enable
        // biometric login, and the FID prompt is flagged for after the next password login. No
        // prompt is shown in that case.
        if (biometricService.isBiometricAvailable() && !biometricService.hasStoredCredentials()) {
            Snackbar.make(
                binding.activityLoginView,
                R.string.fingerprint_enabling_message,
                Snackbar.LENGTH_LONG
            ).show()
            depApplication.enableFidPrompt()
            return
        }
        // The main executor delivers the callback on the UI thread, so it can touch views and
        // start the login directly.
        val executor = ContextCompat.getMainExecutor(this)
        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                try {
                    val password = securedPreferences.getPassword()
                    val userId = securedPreferences.getUsername()
                    // securedPreferences signals a missing credential with the strings
                    // NO_PASSWORD_FOUND and NO_USERNAME_FOUND instead of null. Each check reports
                    // the failure, shows the generic error and stops.
                    if ("NO_PASSWORD_FOUND" == password) {
                        fingerprintAuthenticationResponder.onAuthenticationError(
                            SecuredPreferences.CredentialRetrievalException(
                                "NO_PASSWORD_FOUND",
                                UnsupportedOperationException()
                            )
                        )
                        showLoginError()
                        return
                    }
                    if ("NO_USERNAME_FOUND" == userId) {
                        fingerprintAuthenticationResponder.onAuthenticationError(
                            SecuredPreferences.CredentialRetrievalException(
                                "NO_PASSWORD_FOUND",
                                UnsupportedOperationException()
                            )
                        )
                        showLoginError()
                        return
                    }

                    // We now know who the user is before attempting login. So we save the username.
                    depApplication.setCurrentUsername(userId)

                    // Set before the request, so that a TOU redirect for this login reads the
                    // stored credentials instead of the possibly empty form.
                    biometricLogin = true
                    submitCredentials(userId, password)
                } catch (e: Exception) {
                    // Any failure while reading the stored credentials ends in the generic error,
                    // and the form is shown again.
                    Log.e("Credential Failure", "retrieveCredentialsFailed()")
                    showLoginError()
                }
            }
        }

        val biometricPrompt = BiometricPrompt(this, executor, authenticationCallback)
        // BiometricPrompt requires a negative button whenever device credentials are not allowed.
        // This one sends the user back to password entry.
        val promptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setDeviceCredentialAllowed(false)
                .setTitle(getString(R.string.log_in_with_fingerprint))
                .setNegativeButtonText(getString(R.string.use_account_password))
                .build()
        try {
            val cryptographer = SilentCryptographer(
                applicationContext
            )
            val biometricConfig =
                BiometricConfig(applicationContext, cryptographer)
            // The prompt is bound to the crypto object from BiometricConfig. If that object is
            // null, !! throws, the catch below reports it, and no prompt appears.
            biometricPrompt.authenticate(promptInfo, biometricConfig.cryptoObject!!)
        } catch (exception: Exception) {
            Analytics.reportException("FAILED TO GET CRYPTO OBJECT", exception)
        }
    }

    /**
     * Builds a fresh responder on each prompt. Its only job is to report credential errors to
     * Analytics.
     */
    private fun prepareForBiometricPrompt() {
        fingerprintAuthenticationResponder = object : FingerprintAuthenticationResponder {
            override fun onAuthenticationError(exception: Exception) {
                Analytics.reportException("FINGERPRINT_CREDENTIALS_ERROR", exception)
            }
        }
    }

    /**
     * The footer shows the powered-by text followed by the version string, separated by " | ".
     */
    private fun setFooterText() {
        binding.loginCustomMenuLayoutInclude.powerByBlueIqTextView.text =
            getString(R.string.powered_by_blue_iq) + " | " + getString(
                R.string.version,
                "5.34.0"
            )
    }

    private fun isIllinoisState(): Boolean {
        // Compares two fixed literals, so the result does not depend on the member or on any
        // runtime value.
        return "IL".equals("IL", ignoreCase = true)
    }

    private fun isSupportedState(): Boolean {
        return "IL".equals("IL", ignoreCase = true)
                || "IL".equals("TX", ignoreCase = true)
                || "IL".equals("NM", ignoreCase = true)
    }

    /**
     * Switches to the error view for any API failure. The app update dialog is added only when the
     * error type contains UPDATE_REQUIRED; a null type counts as false.
     */
    private fun showApiError(error: ApiError) {
        setViewState(LoginViewState.ERROR)

        if (error.type?.contains("UPDATE_REQUIRED") == true) {
            AppUpdateDialogFragment.newInstance().show(
                supportFragmentManager,
                "AppUpdateDialogFragment"
            )
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so it stays up until the user
     * presses OK.
     */
    private fun showMaxAttemptsExceeded() {
        AlertDialog.Builder(this)
            .setTitle(R.string.title_maximum_attempts_exceeded)
            .setMessage(R.string.message_maximum_attempts_exceeded)
            .setPositiveButton(R.string.untranslated_ok, null)
            .setCancelable(false).create().show()
    }

    private fun openLoginMenu() {
        startActivity(
            Intent(
                this,
                LoginMenuLauncherActivity::class.java
            )
        )
    }

    private fun openTechnicalHelp() {
        startActivity(
            Intent(
                this,
                TechnicalHelpActivity::class.java
            )
        )
    }

    /**
     * A null URL does nothing. Otherwise the URL is handed to whichever app handles ACTION_VIEW
     * for it.
     */
    private fun openUrl(url: String?) {
        url?.let {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }
    }

    /**
     * The recovery link is unwrapped with !!, so a missing usernameRecoveryLink throws instead of
     * opening the screen.
     */
    private fun openForgotUsername() {
        val forgotUsernameIntent = Intent(this, ForgotUsernameActivity::class.java)
        forgotUsernameIntent.putExtra(
            "forgot_username_url",
            linksResourceProvider.getLinks().usernameRecoveryLink!!.href
        )
        startActivity(forgotUsernameIntent)
    }

    /**
     * Passes both the password recovery link and the username recovery link. A missing value for
     * either one throws at its !!.
     */
    private fun openForgotPassword() {
        val forgotPasswordIntent = Intent(this, ForgotPasswordActivity::class.java)
        forgotPasswordIntent.putExtra(
            "recover_password_url",
            linksResourceProvider.getLinks().recoverPasswordOTPLink!!.href
        )
        forgotPasswordIntent.putExtra(
            "forgot_username_url",
            linksResourceProvider.getLinks().usernameRecoveryLink!!.href
        )
        startActivity(forgotPasswordIntent)
    }

    /**
     * Shows a one-time notice after a forced password change or forced terms acceptance, then
     * flags the FID prompt.
     */
    private fun showPasswordChangeNotice(
        flagName: String,
        titleResId: Int,
        messageResId: Int
    ) {
        // The extra is cleared on the activity's own intent, so the next onResume does not show
        // the same notice again.
        intent.putExtra(flagName, false)
        AlertDialog.Builder(this)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(R.string.ok, null)
            .show()
        depApplication.enableFidPrompt()
    }


    /**
     * Shared by typed and biometric logins. The result comes back through the loginResult
     * observer.
     */
    private fun submitCredentials(username: String, password: String) {
        // The video state is set first, which makes the texture view visible. The surface listener
        // set just after it starts playback once the surface exists.
        setViewState(LoginViewState.LOADING_VIDEO)
        binding.activityLoginView.hideKeyboard()

        setupVideoSurface()
        loginViewModel.login(username, password)
    }

    /**
     * Hides the soft keyboard using the window token of the root view, then submits whatever the
     * two fields hold.
     */
    private fun submitLogin() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.activityLoginView.windowToken, 0)
        submitCredentials(
            binding.loginUsername.text.toString(),
            binding.loginPassword.text.toString()
        )
    }


    /**
     * Runs on direct login success, OTP success, TOU redirects and forced password changes. It
     * stores the remembered-username choice and marks the FID prompt as handled for this session.
     */
    private fun persistSession() {
        saveUsernamePreference()

        val isUserNameEmpty: Boolean =
            binding.loginUsername.text.toString().isNotEmpty()
        // The current username is only overwritten when the field has text. That keeps the value a
        // biometric login set from the stored credentials.
        if (isUserNameEmpty) {
            depApplication.setCurrentUsername(
                binding.loginUsername.text.toString()
            )
        }

        depApplication.fidPromptPending = false
        depApplication.fidPromptShown = true
    }

    /**
     * The home screen request needs a home link from the links resource. Without one, the user
     * sees the generic error and the form comes back. A successful request ends in onLoginSuccess
     * through the gateway observer.
     */
    private fun navigateDependAfterLogin() {
        if (linksResourceProvider.getLinks().hasHomeLink()) {
            dashboardGatewayViewModel
                .getHomeScreenResponse()
        } else {
            showLoginError()
        }
    }


    /**
     * Tokens are cleared on a dashboard failure, so the next attempt starts without the session
     * that just failed.
     */
    private fun onDashboardError(throwable: Throwable) {
        Analytics.reportException("DASHBOARD_ERROR", throwable)
        tokenManager.clear()
        showLoginError()
    }

    /**
     * Started through otpLauncher rather than startActivity, so the OTP outcome returns to this
     * screen.
     */
    private fun openOTPActivity(username: String, response: ServerAuthenticationResponse) {
        val otpIntent = Intent(this, OTPActivity::class.java)
        otpIntent.putExtra("OTPRequestData", response)
        otpIntent.putExtra("OTPUserName", username)
        otpLauncher.launch(otpIntent)
    }

    /**
     * Reached when the gateway reports that this member is excluded from mobile access. It brings
     * the form back with the not-permitted message.
     */
    private fun showMobileExcluded() {
        Analytics.reportErrorCode("LOGIN_DENIED_MOBILE_EXCLUDED", 1)
        setViewState(LoginViewState.LOGIN)

        ActivityUtils.showSnackbar(
            this@LoginActivity,
            binding.activityLoginView,
            getString(R.string.member_not_permitted_error),
            true
        )
    }

    /**
     * Builds the task stack that replaces the login screen. Activities are added in order, and the
     * last one added ends up on top.
     */
    private fun onLoginSuccess(dashboardResponse: DashboardResponse) {
        // The outcome is logged before biometricLogin is reset, so the event still records whether
        // this was a biometric login.
        logLoginOutcome(dashboardResponse)
        if (biometricLogin) {
            Analytics.leaveAction(
                Analytics.enterAction(Analytics.Action.BIOMETRICS_LOGIN_SUCCESS)
            )
            biometricLogin = false
        }

        // For example, a notification launch plus a biometric offer stacks Dashboard, then Inbox,
        // then EnableBiometric, and the user sees EnableBiometric first.
        val task: TaskStackBuilder = TaskStackBuilder.create(this)
        task.addNextIntent(Intent(this, DashboardActivity::class.java))

        // if app launched from Push Notification Display Inbox
        val isNotification = intent.getBooleanExtra("notification", false)
        if (isNotification) {
            task.addNextIntent(Intent(this, InboxActivity::class.java))
        }

        // This runs before the check below, so that the FID flag it may set is taken into account
        // there. It applies when stored credentials belong to a user other than the one who just
        // logged in.
        if (isDifferentUser() && biometricService.hasStoredCredentials()) {
            depApplication.enableFidPrompt()
        }

        // Offer to enable biometric login
        if (isBiometricEnabledForUser()) {
            // The offer screen gets the typed credentials from the form fields.
            val fidoIntent = Intent(this, EnableBiometricActivity::class.java)
            fidoIntent.putExtra("username", binding.loginUsername.text.toString())
            fidoIntent.putExtra("password", binding.loginPassword.text.toString())
            task.addNextIntent(fidoIntent)
        }

        // The push session is recorded as started and active just before the device is registered.
        PushSdk.session().recordStart(this)
        PushSdk.session().recordActivity(this)
        registerPushDevice()

        // TaskStackBuilder starts the stack as a new task in place of the current one, so back
        // from the dashboard does not return to this screen. The fade animation then replaces the
        // default transition.
        task.startActivities()
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    /** Registers this install's push ids with the member's account, once the push SDK has registered it. */
    private fun registerPushDevice() {
        // A registration is only sent once the push SDK has both a user id and a channel id. If
        // either is missing, the method returns without calling the view model.
        val push = SdkManager.getInstance().getClientDetails(this)
        val userId = push.userId ?: return
        val channelId = push.channelId ?: return
        loginViewModel.registerDevice(UserDetails(userId, channelId), DepApplication.COLLECTOR_APP_KEY)
    }

    /**
     * Records a login outcome event with the line of business, whether biometrics were used, the
     * plan status and the plan state.
     */
    private fun logLoginOutcome(dashboardResponse: DashboardResponse) {
        // A missing health plan status is logged as "Unknown" instead of being left out.
        val healthPlan = dashboardResponse.healthPlanStatus ?: "Unknown"

        val extraMap = mutableMapOf<String, Any>()
        extraMap["lineofbusiness"] = dashboardResponse.lineOfBusiness
        extraMap["usingBiometricLogin"] = biometricLogin.toString().capitalizeWords()
        extraMap["healthPlanStatus"] = healthPlan
        extraMap["planState"] = "IL"
        Analytics.leaveAction(
            Analytics.addActionValues(
                Analytics.enterAction(Analytics.Action.LOGIN_OUTCOME_EVENT),
                extraMap
            )
        )
    }

    /**
     * Both the FID prompt flag and hardware availability must hold for the enable-biometric screen
     * to join the stack.
     */
    private fun isBiometricEnabledForUser(): Boolean =
        depApplication.isFidPromptEnabled() && biometricService.isBiometricAvailable()

    /**
     * Compares the username held in securedPreferences with the application's current username.
     */
    private fun isDifferentUser(): Boolean =
        securedPreferences.getUsername() != depApplication.getCurrentUsername()


    /**
     * Shows the generic retry message and returns from any in-flight state, such as the video, to
     * the form.
     */
    private fun showLoginError() {
        Snackbar.make(
            binding.activityLoginView,
            getString(R.string.something_went_wrong_please_try_again),
            Snackbar.LENGTH_LONG
        ).show()
        setViewState(LoginViewState.LOGIN)
    }

    /**
     * Back is ignored while the splash video is visible, which only happens during a login
     * request.
     */
    override fun onBackPressed() {
        if (binding.demoTextureView.visibility == View.GONE) {
            super.onBackPressed()
        }
    }

    /**
     * The player is released before the activity is torn down, so the video does not keep playing.
     */
    override fun onDestroy() {
        releaseMediaPlayer()
        super.onDestroy()
    }

    /**
     * Loads the base resource and prepares the form each time the screen returns, unless OTP has
     * already verified the device.
     */
    override fun onResume() {
        super.onResume()

        // After OTP success the dashboard request is already running. Returning here keeps the
        // form and view state as they are.
        if (deviceVerificationState != DeviceVerificationState.UNCHECKED) {
            return
        }

        val isDemoModeEnabled =
            getSharedPreferences("DEP_APPLICATION", MODE_PRIVATE)
                .getBoolean("DEMO_MODE_ENABLED", false)

        var loginViewState = LoginViewState.LOGIN

        // The base resource is only fetched when no earlier load succeeded. The demo flag decides
        // which source is used. While it loads, the form is shown under a spinner.
        if (!loginViewModel.isBaseResourceSuccess()) {
            if (isDemoModeEnabled) {
                loginViewModel.getDemoBaseResource()
            } else {
                loginViewModel.getBaseResource()
            }

            loginViewState = LoginViewState.LOGIN_AND_SPINNER
        }

        setViewState(loginViewState)
        // A forced password change notice takes precedence. The terms notice is only shown when no
        // password change flag is set.
        if (intent.getBooleanExtra("change_password_forced", false)) {
            showPasswordChangeNotice(
                "change_password_forced",
                R.string.password_updated,
                R.string.password_change_message
            )
        } else if (intent.getBooleanExtra("accept_tou_forced", false)) {
            showPasswordChangeNotice(
                "accept_tou_forced",
                R.string.tou_title,
                R.string.tou_message
            )
        }
        // The form is repopulated last, so any password typed before leaving the screen is cleared
        // on return.
        populateForm()
    }


    /**
     * Passes the calling screen, the biometric flag as text and the credentials to
     * TermsOfUseActivity.
     */
    private fun openTermsOfUse(userId: String, password: String) {
        val intent = Intent(this, TermsOfUseActivity::class.java)
        intent.putExtra("CallingActivity", "LoginActivity")
        intent.putExtra("IsBiometricLogin", biometricLogin.toString().capitalizeWords())
        intent.putExtra("userId", userId)
        intent.putExtra("password", password)
        // NO_HISTORY drops the terms screen from the back stack once it is left.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        startActivity(intent)
    }

    /**
     * Reports its own denial code in addition to the redirect code logged by loginGatewayHandler,
     * then opens the change password screen without keeping it in history.
     */
    private fun launchForcePasswordChange() {
        Analytics.reportErrorCode("LOGIN_DENIED_FORCE_CHANGE_PASSWORD", 1)
        val changePasswordIntent =
            Intent(this, ChangePasswordActivity::class.java)
        changePasswordIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        changePasswordIntent.putExtra("CallingActivity", "LoginActivity")
        startActivity(changePasswordIntent)
    }

    /**
     * Loads the demo base resource, shows the button that leaves demo mode, and stores the flag so
     * that onResume keeps using the demo source.
     */
    private fun enableDemoMode() {
        loginViewModel.getDemoBaseResource()
        setViewState(LoginViewState.LOGIN_AND_SPINNER)
        binding.demoEnableButton.visibility = View.VISIBLE
        binding.demoModeInc.close()
        getSharedPreferences("DEP_APPLICATION", MODE_PRIVATE).edit().putBoolean(
            "DEMO_MODE_ENABLED",
            true
        ).apply()
    }

    /**
     * The reverse of enableDemoMode: it reloads the normal base resource, hides the demo button
     * and clears the stored flag.
     */
    private fun disableDemoMode() {
        loginViewModel.getBaseResource()
        setViewState(LoginViewState.LOGIN_AND_SPINNER)
        binding.demoEnableButton.visibility = View.GONE
        getSharedPreferences("DEP_APPLICATION", MODE_PRIVATE).edit().putBoolean(
            "DEMO_MODE_ENABLED",
            false
        ).apply()
    }

    /**
     * Bound to the toolbar's navigation button. It hides the keyboard and opens demoModeInc.
     */
    private fun resetLoginScreen() {
        ActivityUtils.hideKeyboard(this)
        binding.demoModeInc.open()
    }

    /**
     * Hides all four views first, so exactly one state is visible afterwards. The exception is
     * LOGIN_AND_SPINNER, which shows both the form and the spinner over it.
     */
    private fun setViewState(state: LoginViewState) {
        binding.demoTextureView.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.loginContainer.visibility = View.GONE
        binding.loadingIndicator.root.visibility = View.GONE

        val viewToShow: View? = when (state) {
            LoginViewState.LOADING_VIDEO -> binding.demoTextureView
            LoginViewState.LOGIN -> binding.loginContainer
            LoginViewState.LOGIN_AND_SPINNER -> {
                binding.loginContainer.visibility = View.VISIBLE
                binding.loadingIndicator.root
            }
            LoginViewState.SPINNER -> binding.loadingIndicator.root
            LoginViewState.ERROR -> binding.errorView.root
        }
        // Every state currently maps to a view, so the null-safe call only matters if a state ever
        // yields none.
        viewToShow?.visibility = View.VISIBLE
    }

    /**
     * Checked with a non-blank username stores it. Checked with a blank field keeps whatever was
     * stored before. Unchecked removes the stored username.
     */
    private fun saveUsernamePreference() {
        val sharedPreference: SharedPreferences =
            applicationContext.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
        if (binding.rememberUsernameCheckBox.isChecked) {
            val username: String? = binding.loginUsername.text?.toString()
            if (!username.isNullOrBlank()) {
                sharedPreference
                    .edit()
                    .putString("DEP_SAVED_USERNAME", username)
                    .apply()
            }
        } else {
            sharedPreference
                .edit()
                .remove("DEP_SAVED_USERNAME")
                .apply()
        }
    }

    /**
     * Unlike onResume, a retry shows the spinner alone and always loads the non-demo base
     * resource.
     */
    private fun retryBaseResource() {
        setViewState(LoginViewState.SPINNER)
        loginViewModel.getBaseResource()
    }

    /**
     * The count is incremented before the comparison, so the fifth tap opens the dialog. Cancel,
     * OK and any dismissal all return the count to zero, because pressing a button also dismisses
     * the dialog.
     */
    private fun countDemoTap() {
        if (++demoTapCount >= 5) {
            android.app.AlertDialog.Builder(this)
                .setMessage(R.string.click_ok_to_enable_demo_mode)
                .setTitle(R.string.demo_setup)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.ok,
                    DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        enableDemoMode()
                    })
                .setNegativeButton(
                    R.string.cancel,
                    DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        demoTapCount = 0
                    })
                .setOnDismissListener(
                    DialogInterface.OnDismissListener { dialog: DialogInterface? -> demoTapCount = 0 })
                .create().show()
        }
    }

    /**
     * Safe to call repeatedly: a null player is skipped and the field ends up null either way.
     */
    private fun releaseMediaPlayer() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }
}
