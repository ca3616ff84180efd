/*
 * Shows the terms of use as HTML in a WebView and lets the user accept them or leave by logging
 * out. onCreate injects dependencies, reads the "CallingActivity" extra, wires the click listeners
 * and observers, and then requests the terms. Every view-state change goes through hideAllViews
 * first and then shows only what that state needs. Accepting either forwards to registration or
 * posts the acceptance. A successful post requests the home screen response from the dashboard
 * gateway view model, and a Success from that launches the dashboard and possibly the biometric
 * enrolment screen.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.dashboard.EnableBiometricActivity
import com.synozo.dep.digitalengagementplatform.dashboard.model.DashboardResponse
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModel
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModelFactory
import com.synozo.dep.digitalengagementplatform.databinding.ActivityTermsOfUseBinding
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationActivity
import com.synozo.dep.digitalengagementplatform.termsofuse.model.TermsOfUseDTO
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModel
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import tracing.Trace
import java.util.Locale
import javax.inject.Inject

class TermsOfUseActivity : DepAppCompatActivity() {

    @Inject
    lateinit var termsOfUseViewModelFactory: TermsOfUseViewModelFactory

    @Inject
    lateinit var dashboardGatewayViewModelFactory: DashboardGatewayViewModelFactory

    @Inject
    lateinit var biometricService: BiometricService

    @Inject
    lateinit var securedPreferences: SecuredPreferences


    /**
     * Both view models are lazy, so each factory is read on first access, in setupObservers, which
     * runs after injection; touching them before inject would hit an uninitialized lateinit
     * factory.
     */
    private val termsOfUseViewModel: TermsOfUseViewModel by viewModels { termsOfUseViewModelFactory }
    private val dashboardGatewayViewModel: DashboardGatewayViewModel by viewModels { dashboardGatewayViewModelFactory }
    private lateinit var binding: ActivityTermsOfUseBinding
    private lateinit var depApplication: DepApplication
    /**
     * Becomes null when the extra is missing. Only "RegistrationActivity" and "LoginActivity"
     * change behaviour; any other value, including null, takes the posting path in acceptTerms and
     * passes false as the login flag in loadTermsOfUse.
     */
    private var callingActivity: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        depApplication = application as DepApplication
        // Must run before setupObservers and any use of the injected fields, since all four are
        // lateinit and filled here.
        depApplication.depApplicationComponent.inject(this)
        binding = ActivityTermsOfUseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        callingActivity = intent.getStringExtra("CallingActivity")
        setupActionBar()
        setUpClickListeners()
        setupObservers()
        loadTermsOfUse()
    }

    /**
     * Every menu item, including the close icon set as home-as-up in setupActionBar, opens the
     * leave dialog and reports the event as handled; the finally block closes the trace even if
     * the dialog throws.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Trace.enterMenuItem(item)
        return try {
            // Handle close button
            showLeaveDialog()
            true
        } finally {
            Trace.exitMenuItem()
        }
    }

    /**
     * Used when posting acceptance fails: the terms stay visible under the banner, and with cancel
     * and try-again hidden, pressing accept again is the way to retry.
     */
    private fun showErrorBanner() {
        hideAllViews()
        binding.content.visibility = View.VISIBLE
        with(binding.touErrorView) {
            messageBody.text = getString(R.string.tou_error_message)
            cancelButton.visibility = View.GONE
            tryAgainButton.visibility = View.GONE
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * Back never simply finishes this screen; it goes through the same confirmation as the close
     * icon.
     */
    override fun onBackPressed() {
        showLeaveDialog()
    }

    /**
     * The dialog is not cancelable, so only its buttons dismiss it; cancel does nothing and leaves
     * the screen as it was, while the positive button logs out.
     */
    private fun showLeaveDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.leave_terms_of_use))
            setMessage(R.string.are_you_sure_you_want_to_log_out)
            setPositiveButton(R.string.return_to_login) { _, _ ->
                ActivityUtils.logout(false, this@TermsOfUseActivity)
            }
            setNegativeButton(R.string.cancel) { _, _ -> }
            setCancelable(false)
            show()
        }
    }

    private fun acceptTerms() {
        // Clears a banner left by an earlier failed accept before retrying.
        binding.touErrorView.layout.visibility = View.GONE
        // The registration flow does not post acceptance here; it hands the loaded terms version
        // to RegistrationActivity instead.
        if (callingActivity == "RegistrationActivity") {
            startRegistration()
        } else {
            // Link values may be null through the safe calls, and userId and password are null
            // when the launching intent lacks them; the view model receives them as they are.
            termsOfUseViewModel.acceptTou(
                linksResourceProvider.getLinks().acceptTouLink?.fromTemplate(),
                linksResourceProvider.getLinks().selfServiceTokenLink?.href,
                intent.getStringExtra("userId"),
                intent.getStringExtra("password")
            )
        }
    }

    private fun loadTermsOfUse() {
        // Also called by the retry button; the third argument is true only when launched from
        // LoginActivity.
        termsOfUseViewModel.getTOU(
            linksResourceProvider.getLinks().termsOfUseLink?.href,
            Locale.getDefault().language,
            callingActivity == "LoginActivity"
        )
    }

    /**
     * Builds one back stack with the dashboard at the bottom and, when needed, biometric enrolment
     * on top, so leaving enrolment returns to the dashboard.
     */
    private fun navigateToDashboard(dashboardResponse: DashboardResponse) {
        val stackBuilder = TaskStackBuilder.create(this)
        val dashboardActivityIntent = Intent(
            this,
            DashboardActivity::class.java
        )
        logLoginOutcome(dashboardResponse)
        stackBuilder.addNextIntent(dashboardActivityIntent)
        // Must come before shouldEnableBiometric: enabling the prompt here for a newly signed-in
        // user with stored credentials can make that check true.
        if (isDifferentUser() && biometricService.hasStoredCredentials()) {
            depApplication.enableFidPrompt()
        }
        if (shouldEnableBiometric()) {
            val enableBiometricActivityIntent = Intent(
                this,
                EnableBiometricActivity::class.java
            )
            enableBiometricActivityIntent.putExtra("username", intent.getStringExtra("userId"))
            enableBiometricActivityIntent.putExtra("password", intent.getStringExtra("password"))
            stackBuilder.addNextIntent(enableBiometricActivityIntent)
        } else {
            // The forced-acceptance flag reaches the dashboard only when no enrolment screen is
            // stacked above it.
            dashboardActivityIntent.putExtra("accept_tou_forced", true)
        }
        stackBuilder.startActivities()
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    private fun showTermsOfUseContent(touDto: TermsOfUseDTO) {
        hideAllViews()
        binding.content.visibility = View.VISIBLE
        // The accept button stays disabled from setUpClickListeners until this point, so terms
        // cannot be accepted before content arrives.
        binding.acceptButton.isEnabled = true
        binding.title.text = touDto.touTitle
        setupWebView(touDto)
    }

    /**
     * Resets all four areas so each state method starts from a blank screen and turns on only its
     * own views.
     */
    private fun hideAllViews() {
        binding.touProgressSpinner.root.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.touErrorView.layout.visibility = View.GONE
        binding.content.visibility = View.GONE
    }

    /**
     * True whenever the stored username differs from the userId extra, including when exactly one
     * of them is null; false when both are null.
     */
    private fun isDifferentUser() =
        securedPreferences.getUsername() != intent.getStringExtra("userId")

    private fun startRegistration() {
        // This local intent shadows the activity's intent for the rest of the method.
        val intent = Intent(this, RegistrationActivity::class.java).also {
            it.putExtra("accept_tou_forced", true)
            it.putExtra("tou_version", termsOfUseViewModel.touVersion)
        }
        startActivity(intent)
    }

    private fun setupActionBar() {
        supportActionBar?.let { actionBar ->
            actionBar.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            )
            actionBar.setCustomView(R.layout.actionbar_terms_of_use)
            // Assigning the options replaces all other display flags with the custom view only, so
            // the next call adds home-as-up back to show the close icon.
            actionBar.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_x)
        }
    }

    private fun setUpClickListeners() {
        binding.acceptButton.apply {
            isEnabled = false
            setOnClickListener { view ->
                Trace.enter(view)
                try {
                    acceptTerms()
                } finally {
                    Trace.exit()
                }
            }
        }
        binding.errorView.setRetryButtonOnClick {
            loadTermsOfUse()
        }
    }

    private fun setupObservers() {
        // Fetch states: Loading shows the full spinner, an error shows the retry view, success
        // shows the content, and null or other states are ignored.
        termsOfUseViewModel.getTermsOfUse.observe(
            this
        ) { touDto ->
            when (touDto) {
                TermsOfUseViewModel.TermsOfUseViewState.Loading -> {
                    showLoadingView()
                }

                is TermsOfUseViewModel.TermsOfUseViewState.TermsOfUseError -> {
                    showRetryView()
                }

                is TermsOfUseViewModel.TermsOfUseViewState.GetTermsOfUseSuccess -> {
                    showTermsOfUseContent(touDto.data)
                }

                null -> {
                    // DO NOTHING
                }

                else -> {}
            }
        }
        // Acceptance states: an error shows the banner over the still-visible terms rather than
        // the retry view used for fetch failures.
        termsOfUseViewModel.acceptTermsOfUse.observe(
            this
        ) { touDto ->
            when (touDto) {
                TermsOfUseViewModel.TermsOfUseViewState.Loading -> {
                    showLoadingView()
                }

                is TermsOfUseViewModel.TermsOfUseViewState.PostTermsOfUseSuccess -> {
                    // A successful accept loads the home answer; the gateway observer then
                    // navigates on Success or shows a connectivity error.
                    dashboardGatewayViewModel.getHomeScreenResponse()
                }

                is TermsOfUseViewModel.TermsOfUseViewState.TermsOfUseError -> {
                    showErrorBanner()
                }

                else -> {}
            }
        }

        // The gateway response is a Flow turned into lifecycle-bound LiveData; states other than
        // Error and Success leave the screen unchanged.
        dashboardGatewayViewModel.gatewayResponse.asLiveData().observe(
            this
        ) { touResponse ->
            when (touResponse) {
                is DashboardGatewayViewModel.GatewayResponse.Error -> {
                    showConnectivityError()
                }

                is DashboardGatewayViewModel.GatewayResponse.Success -> {
                    navigateToDashboard(touResponse.dashboardResponse)
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    private fun setupWebView(touDto: TermsOfUseDTO) {
        with(binding.webView) {
            // This spinner tracks page rendering inside the WebView and is separate from the
            // full-screen touProgressSpinner used while fetching.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.webViewProgressSpinner.root.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.webViewProgressSpinner.root.visibility = View.VISIBLE
                }
            }
            // The content is loaded as a data string, not a URL, with UTF-8 declared in both the
            // MIME type and the encoding argument.
            loadData(touDto.touContent, "text/html; charset=utf-8", "UTF-8")
        }
    }

    /**
     * Enrolment is offered only when the app-wide prompt flag is on and the device reports
     * biometrics available.
     */
    private fun shouldEnableBiometric(): Boolean {
        return ((application as DepApplication).isFidPromptEnabled() &&
                biometricService.isBiometricAvailable())
    }

    private fun showRetryView() {
        hideAllViews()
        binding.errorView.visibility = View.VISIBLE
    }

    private fun showLoadingView() {
        hideAllViews()
        binding.touProgressSpinner.root.visibility = View.VISIBLE
    }

    /**
     * A missing health plan status is logged as "Unknown" and a missing IsBiometricLogin extra as
     * "False"; planState is always "IL".
     */
    private fun logLoginOutcome(dashboardResponse: DashboardResponse) {
        val healthPlanStatus = dashboardResponse.healthPlanStatus ?: "Unknown"
        val usingBiometricLogin = intent.getStringExtra("IsBiometricLogin") ?: "False"
        val customMetrics = Analytics.enterAction(Analytics.Action.LOGIN_OUTCOME_EVENT)
        Analytics.leaveAction(
            Analytics.addActionValues(
                customMetrics,
                mapOf(
                    "lineofbusiness" to dashboardResponse.lineOfBusiness,
                    "usingBiometricLogin" to usingBiometricLogin,
                    "healthPlanStatus" to healthPlanStatus,
                    "planState" to "IL"
                )
            )
        )
    }

    /**
     * Keeps the terms visible under the snackbar so the user can press accept again.
     */
    private fun showConnectivityError() {
        hideAllViews()
        binding.content.visibility = View.VISIBLE
        ActivityUtils.showSnackbar(
            this,
            binding.root,
            getString(R.string.poor_connectivity_server_issue),
            true
        )
    }

}
