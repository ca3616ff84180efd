/*
 * Runs a settings screen: it inflates a view binding, injects services and wires each row's click
 * to a traced handler. Each handler navigates within the nav graph, opens a URL, starts an
 * activity or logs out. Which rows are visible depends on the dashboard response held by
 * DashboardRepository and on a state-abbreviation check. A biometric switch ties the fragment to
 * BiometricService: a user tap either opens an enablement dialog or clears stored credentials, and
 * the service reports back through the FingerprintEnablementResponder callbacks once onViewCreated
 * registers this fragment. The binding exists only between onCreateView and onDestroyView, so
 * every getBinding call must fall inside that window.
 */
package com.synozo.dep.digitalengagementplatform.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity
import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity
import com.synozo.dep.digitalengagementplatform.dashboard.FingerprintIdEnablementDialogFragment
import com.synozo.dep.digitalengagementplatform.dashboard.model.isGroup
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.databinding.FragmentSettingsBinding
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService
import com.synozo.dep.digitalengagementplatform.fingerprint.FingerprintEnablementResponder
import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import tracing.Trace
import java.util.Locale
import javax.inject.Inject

/**
 * Implements FingerprintEnablementResponder so BiometricService can call onEnablementSucceeded and
 * onEnablementFailed after this fragment passes itself to setEnablementResponder.
 */
class SettingsFragment : DepFragment(), FingerprintEnablementResponder {

    /**
     * Filled by the application component in onCreateView; reading it before that injection throws
     * UninitializedPropertyAccessException, as with the other two lateinit services.
     */
    lateinit var biometricService: BiometricService
        @Inject set

    lateinit var launchDarklyManager: LaunchDarklyManager
        @Inject set

    lateinit var zalbetiaSurveyManager: ZalbetiaSurveyManager
        @Inject set

    /**
     * Non-null only from onCreateView until onDestroyView; it is cleared there so the fragment
     * does not keep the destroyed view hierarchy.
     */
    private var binding: FragmentSettingsBinding? = null
    /**
     * Taken from the "settingsBva" argument and forwarded unchanged to ContactUsActivity; it stays
     * null when no arguments or no such key were supplied.
     */
    private var bva: String? = null

    /**
     * A single listener instance reused for the biometric switch, routing every check change to
     * onBiometricToggled.
     */
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener(::onBiometricToggled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment would not receive onOptionsItemSelected for the home button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before any lifecycle step that reads the lateinit services
        // (onViewCreated, onResume), so it must stay ahead of them.
        depApplication.depApplicationComponent.inject(this)
        bva = arguments?.getString("settingsBva")
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Unchecks the switch programmatically; because the change is not a press, onBiometricToggled
     * returns early and stored credentials are left untouched.
     */
    fun resetBiometricToggle() {
        getBinding().allowSignOnFingerprintToggle.isChecked = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The toolbar home (up) item acts like the system back button; every other item falls through
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onEnablementFailed() {
    }

    /**
     * Checks the switch without a press, so onBiometricToggled ignores the change; enabling only
     * proceeds when a current username exists, otherwise nothing is sent to the service.
     */
    fun onPasswordConfirmed(password: String) {
        getBinding().allowSignOnFingerprintToggle.isChecked = true
        depApplication.getCurrentUsername()?.let {
            biometricService.enableFingerprint(it, password)
        }
    }

    /**
     * Shows the success banner and hides it 3000 ms later on the main thread.
     */
    override fun onEnablementSucceeded() {
        getBinding().successfulBiometrics.root.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            // Uses safe calls because the view may be destroyed within the 3 seconds; with binding
            // null the delayed hide does nothing.
            binding?.successfulBiometrics?.root?.visibility = HIDDEN_VISIBILITY
        }, 3000)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here means the switch mirrors the stored-credential state each time the
        // screen returns to the foreground.
        updateBiometricToggle()
    }

    /**
     * Each click wrapper brackets its handler with Trace.enter and Trace.exit; exit sits in
     * finally so the trace is closed even when the handler throws.
     */
    private fun clickSurvey(view: View) {
        Trace.enter(view)
        try {
            onSurveyClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickContactInformation(view: View) {
        Trace.enter(view)
        try {
            onContactInformationClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickTermsOfUse(view: View) {
        Trace.enter(view)
        try {
            onTermsOfUseClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickActivityUtils(view: View) {
        Trace.enter(view)
        try {
            onActivityUtilsClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickMedicare(view: View) {
        Trace.enter(view)
        try {
            onMedicareClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickMedSupPlanNotice(view: View) {
        Trace.enter(view)
        try {
            onMedSupPlanNoticeClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickMmai(view: View) {
        Trace.enter(view)
        try {
            onMmaiClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickLanguagePreferences(view: View) {
        Trace.enter(view)
        try {
            onLanguagePreferencesClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickAboutYou(view: View) {
        Trace.enter(view)
        try {
            onAboutYouClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickMedicareOptOut(view: View) {
        Trace.enter(view)
        try {
            onMedicareOptOutClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickPlanNotifications(view: View) {
        Trace.enter(view)
        try {
            onPlanNotificationsClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickChangePassword(view: View) {
        Trace.enter(view)
        try {
            onChangePasswordClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickContactUs(view: View) {
        Trace.enter(view)
        try {
            onContactUsClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickLegalAndPrivacy(view: View) {
        Trace.enter(view)
        try {
            onLegalAndPrivacyClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickNonDiscrimination(view: View) {
        Trace.enter(view)
        try {
            onNonDiscriminationClick(view)
        } finally {
            Trace.exit()
        }
    }

    private fun clickMedicaid(view: View) {
        Trace.enter(view)
        try {
            onMedicaidClick(view)
        } finally {
            Trace.exit()
        }
    }

    /**
     * Each on*Click handler ignores the clicked view and returns Unit, delegating to a single
     * action method.
     */
    private fun onSurveyClick(view: View) = Unit.also {
        showSurvey()
    }

    private fun onContactInformationClick(view: View) = Unit.also {
        navigateToContactInformation()
    }

    private fun onTermsOfUseClick(view: View) = Unit.also {
        openTermsOfUse()
    }

    private fun onActivityUtilsClick(view: View) = Unit.also {
        showActivityUtils()
    }

    private fun onMedicareClick(view: View) = Unit.also {
        openMedicare()
    }

    private fun onMedSupPlanNoticeClick(view: View) = Unit.also {
        navigateToMedSupPlanNotice()
    }

    private fun onMmaiClick(view: View) = Unit.also {
        openMmai()
    }

    private fun onLanguagePreferencesClick(view: View) = Unit.also {
        navigateToLanguagePreferences()
    }

    private fun onAboutYouClick(view: View) = Unit.also {
        navigateToAboutYou()
    }

    private fun onMedicareOptOutClick(view: View) = Unit.also {
        navigateToMedicareOptOut()
    }

    private fun onPlanNotificationsClick(view: View) = Unit.also {
        navigateToPlanNotifications()
    }

    private fun onChangePasswordClick(view: View) = Unit.also {
        launchChangePassword()
    }

    private fun onContactUsClick(view: View) = Unit.also {
        launchContactUs()
    }

    private fun onLegalAndPrivacyClick(view: View) = Unit.also {
        openLegalAndPrivacy()
    }

    private fun onNonDiscriminationClick(view: View) = Unit.also {
        openNonDiscrimination()
    }

    private fun onMedicaidClick(view: View) = Unit.also {
        openMedicaid()
    }

    private fun showSurvey() {
        zalbetiaSurveyManager.showFeedbackSurvey()
    }

    private fun updateIllinoisVisibility(binding: FragmentSettingsBinding) {
        // The result decides whether the MMAI row is shown or removed from the layout.
        val showMMAI = "IL".equals("IL", ignoreCase = true)
        binding.mmaiButton.visibility = if (showMMAI) View.VISIBLE else View.GONE
    }

    private fun configureTurquoiseCare(binding: FragmentSettingsBinding) {
        if ("IL".uppercase().equals("NM", ignoreCase = true) &&
            launchDarklyManager.isFeatureEnabled(Feature.SHOW_TURQUOISE_CARE)
        ) {
            binding.stateMedicaidButton.setText(R.string.turquoise_care)
        }

        // Only IL, NM and TX keep the Medicaid row and get a click listener; for any other
        // abbreviation the row is removed and no listener is set.
        val stateAbbreviation = "IL".uppercase(Locale.getDefault())
        if (stateAbbreviation != "IL" && stateAbbreviation != "NM" && stateAbbreviation != "TX") {
            binding.stateMedicaidButton.visibility = View.GONE
        } else {
            binding.stateMedicaidButton.setOnClickListener {
                clickMedicaid(it)
            }
        }
    }

    /**
     * The "CallingActivity" extra tells the target where it was opened from; the transition shares
     * the host's bottom_nav_bar under the name "bottom_nav", and requireViewById throws if the
     * host activity has no such view.
     */
    private fun launchChangePassword() {
        val intent = Intent(requireActivity(), ChangePasswordActivity::class.java).apply {
            putExtra("CallingActivity", "SettingsActivity")
        }

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            ActivityCompat.requireViewById<View>(requireActivity(), R.id.bottom_nav_bar),
            "bottom_nav"
        )
        startActivity(intent, options.toBundle())
    }

    /**
     * Each open* method hands a URL from string resources to whatever app handles ACTION_VIEW.
     */
    private fun openMedicaid() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.medicaid_url))))
    }

    /**
     * Each navigate* method does nothing when getNavController returns null, so a tap then has no
     * effect.
     */
    private fun navigateToContactInformation() {
        val navController = getNavController()
        if (navController != null) {
            navController.navigate(R.id.action_SettingsFragment_to_ContactInformationFragment)
        }
    }

    private fun navigateToAboutYou() {
        val navController = getNavController()
        if (navController != null) {
            navController.navigate(R.id.toAboutYouFragment)
        }
    }

    /**
     * This only ever makes the label and switch visible; when no biometrics are available, they
     * keep whatever visibility the layout gives them.
     */
    private fun updateBiometricToggle() {
        val binding = getBinding()

        if (biometricService.isBiometricAvailable()) {
            binding.allowSignOnFingerprintLabel.visibility = View.VISIBLE
            binding.allowSignOnFingerprintToggle.visibility = View.VISIBLE
        }

        // Setting isChecked here fires the change listener, but without a press onBiometricToggled
        // exits early, so refreshing cannot clear credentials or open the dialog.
        binding.allowSignOnFingerprintToggle.isChecked =
            biometricService.hasStoredCredentials()
    }

    /**
     * Reads the current dashboard value once; the opt-out row is shown only when
     * marketingSalesCallOptOut is exactly true, and a null dashboard or a false flag leaves the
     * layout's visibility unchanged.
     */
    private fun showMarketingOptOut() {
        val binding = getBinding()
        val dashboard = DashboardRepository.getDashboardResponse().value
        if (dashboard?.marketingSalesCallOptOut == true) {
            binding.marketingSalesCallsButton.visibility = View.VISIBLE
        }
    }

    /**
     * The live_chat_enabled extra is true when the links include a pre-chat link and false
     * otherwise, for example false when preChatLink is null.
     */
    private fun launchContactUs() {
        val intent = Intent(requireActivity(), ContactUsActivity::class.java).apply {
            putExtra("bva", bva)
            putExtra("live_chat_enabled", linksResourceProvider.getLinks().preChatLink != null)
        }

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            ActivityCompat.requireViewById<View>(requireActivity(), R.id.bottom_nav_bar),
            "bottom_nav"
        )
        startActivity(intent, options.toBundle())
    }

    /**
     * Reads the switch's own checked state, which matches the checked argument for this listener.
     */
    private fun onBiometricToggled(button: CompoundButton, checked: Boolean) {
        val binding = getBinding()

        // Only react to changes made by the user, not programmatic ones
        if (!button.isPressed) {
            return
        }

        // A tap that turns the switch on opens the enablement dialog; a tap that turns it off
        // immediately clears the stored credentials.
        if (binding.allowSignOnFingerprintToggle.isChecked) {
            val bioDialogFragment = FingerprintIdEnablementDialogFragment()
            bioDialogFragment.show(parentFragmentManager, "FingerprintIdEnablementDialogFragment")
        } else {
            biometricService.clearStoredCredentials()
        }
    }

    private fun navigateToLanguagePreferences() {
        val navController = getNavController()
        if (navController != null) {
            navController.navigate(R.id.action_SettingsFragment_to_LanguagePreferencesFragment)
        }
    }

    private fun openLegalAndPrivacy() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.legal_and_privacy_url))))
    }

    private fun openMmai() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.MMAI_url))))
    }

    private fun navigateToMedSupPlanNotice() {
        val navController = getNavController()
        if (navController != null) {
            navController.navigate(R.id.action_SettingsFragment_to_MedSupPlanNoticeFragment)
        }
    }

    private fun navigateToMedicareOptOut() {
        val navController = getNavController()
        if (navController != null) {
            navController.navigate(R.id.toMedicareOptOut)
        }
    }

    private fun openTermsOfUse() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_use_url))))
    }

    private fun openNonDiscrimination() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.non_discrimination_url))))
    }

    private fun navigateToPlanNotifications() {
        val navController = getNavController()
        if (navController != null) {
            navController.navigate(R.id.action_SettingsFragment_to_PlanNotificationsFragment)
        }
    }

    private fun openMedicare() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.medicare_url))))
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView; the
     * delayed banner hide avoids it by reading binding directly.
     */
    private fun getBinding() = binding!!
    
    /**
     * Bound to the log-out row; calls the ActivityUtils handleLogout extension on the host
     * activity.
     */
    private fun showActivityUtils() {
        with(ActivityUtils) { requireActivity().handleLogout() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses whatever dashboard value is cached at view creation; later updates do not re-run
        // this logic.
        val dashboard = DashboardRepository.getDashboardResponse().value
        // The branches are checked in order: accountMatchesDefault true hides the row even for a
        // group; otherwise a group shows it; a null dashboard makes both earlier checks false and
        // shows it; any other dashboard hides it. For example, a non-null, non-group dashboard
        // with accountMatchesDefault false ends in else and hides About You.
        val shouldHideSomeItems =
            when {
                dashboard?.accountMatchesDefault ?: false -> true // true - hide the profile related items
                dashboard?.isGroup() ?: false -> false // false - show the profile related items
                dashboard == null -> false // false - show the profile related items
                else -> true
            }
        val binding = getBinding()
        binding.leaveFeedbackButton.setOnClickListener { clickSurvey((it)) }
        binding.contactInformationButton.setOnClickListener {clickContactInformation(it)}
        binding.languagePreferencesButton.setOnClickListener { clickLanguagePreferences(it)}
        binding.aboutYouButton.visibility = if (shouldHideSomeItems) View.GONE else View.VISIBLE
        binding.aboutYouButton.setOnClickListener { clickAboutYou(it)}
        binding.marketingSalesCallsButton.setOnClickListener { clickMedicareOptOut(it) }
        binding.planNotificationsButton.setOnClickListener {clickPlanNotifications(it)}
        binding.changePasswordButton.setOnClickListener {clickChangePassword(it)}
        binding.contactButton.setOnClickListener {clickContactUs(it)}
        binding.legalAndPrivacyButton.setOnClickListener {clickLegalAndPrivacy(it) }
        binding.nonDiscriminationButton.setOnClickListener {clickNonDiscrimination(it)}
        binding.mobileTouButton.setOnClickListener {clickTermsOfUse(it)}
        binding.logOutView.setOnClickListener {clickActivityUtils(it)}
        binding.stateMedicareButton.setOnClickListener { clickMedicare(it) }
        binding.medSupPlanNoticeButton.setOnClickListener { clickMedSupPlanNotice(it) }
        binding.mmaiButton.setOnClickListener {  clickMmai(it) }

        // Runs after the shared listeners are set, so it may override the Medicaid row's
        // visibility and text and adds its click listener only for the allowed states.
        configureTurquoiseCare(binding)
        updateIllinoisVisibility(binding)

        showMarketingOptOut()
        // The listener is attached here and onResume sets the checked state later; that
        // programmatic change still reaches onBiometricToggled, which ignores it because it is not
        // a press.
        getBinding().allowSignOnFingerprintToggle.setOnCheckedChangeListener(onCheckedChangeListener)
        // Registers this fragment for the enablement callbacks, which touch the binding.
        biometricService.setEnablementResponder(this)
    }

    companion object {
        /**
         * The visibility the success banner is given when its delayed hide runs.
         */
        const val HIDDEN_VISIBILITY = View.GONE
    }
}
