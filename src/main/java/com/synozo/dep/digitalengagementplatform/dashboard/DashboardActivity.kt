/*
 * Wires the home screen. After injection in onCreate, it observes DashboardViewModel for the name,
 * plan line, tiles and spending, and shows the chat and payment buttons only when the links
 * resource has those links. Tile taps flow from DashboardAdapter to openTile, which opens a link
 * or starts the tile's activity. A "plan_info" fragment result with a home URL reloads the home
 * screen. Paperless state from PaperlessPreferencesViewModel drives a Compose prompt. Feature
 * flags gate the multi-plan dialog, the paperless fetch and the update-app dialog.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.dashboard.adapter.DashboardAdapter
import com.synozo.dep.digitalengagementplatform.dashboard.ui.PlanTypeDialogFragment
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel.DashboardType
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModelFactory
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.PaperlessPreferencesViewModel
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.PaperlessPreferencesViewModel.UpdatePaperlessPrefState
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.PaperlessPreferencesViewmodelFactory
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.SpendingProgressData
import com.synozo.dep.digitalengagementplatform.databinding.DashboardActivityBinding
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModel
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesActivity
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.spending.ui.SpendingActivity
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager
import javax.inject.Inject

/**
 * The home hub: member name and plan, spending bars, the tiles whose links the home answer carries,
 * the ID card and messages shortcuts, live chat, payments, and the plan switch, paperless and
 * update-app prompts.
 */
class DashboardActivity : DepAppCompatActivity() {

    /**
     * These fields are set only by the inject call in onCreate, so nothing that reads them may run
     * before that call.
     */
    @Inject
    lateinit var dashboardViewModelFactory: DashboardViewModelFactory

    @Inject
    lateinit var idCardViewModelFactory: IdCardViewModelFactory

    @Inject
    lateinit var paperlessPreferencesViewmodelFactory: PaperlessPreferencesViewmodelFactory

    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    @Inject
    lateinit var featureManager: FeatureManager

    lateinit var binding: DashboardActivityBinding

    /**
     * The viewModels delegates are lazy and read their factories on first access, which happens in
     * the observe calls after injection.
     */
    private val viewModel: DashboardViewModel by viewModels { dashboardViewModelFactory }
    private val paperlessViewModel: PaperlessPreferencesViewModel by viewModels {
        paperlessPreferencesViewmodelFactory
    }
    /**
     * The adapter is built at construction, but its lambda calls openTile only on a tap, after
     * onCreate has run.
     */
    private val dashboardAdapter = DashboardAdapter { type -> openTile(type) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DepApplication).depApplicationComponent.inject(this)
        zalbetiaSurveyManager.setUpInterceptSurvey()
        binding = DashboardActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.itemList.adapter = dashboardAdapter
        viewModel.memberName.observe(this) { binding.memberName.text = it }
        // A null plan clears the text. Otherwise the non-null parts are joined, e.g. "Gold" and
        // "PPO" give "Gold · PPO", and "Gold" with a null plan type gives "Gold".
        viewModel.planInfo.observe(this) { plan ->
            binding.planInfo.text = plan?.let { listOfNotNull(it.accountName, it.planType).joinToString(" · ") }
        }
        viewModel.dashboardItemsLiveData.observe(this) { dashboardAdapter.submitList(it) }
        viewModel.spendingProgressData.observe(this) { showSpending(it) }

        binding.planInfo.setOnClickListener {
            // The plan dialog opens only with more than one plan and MULTI_PLAN_VIEW on; in every
            // other case the tap does nothing.
            if (viewModel.planCount > 1 && launchDarklyManager.isFeatureEnabled(Feature.MULTI_PLAN_VIEW)) {
                PlanTypeDialogFragment.newInstance().show(supportFragmentManager, PLAN_TYPE_TAG)
            }
        }
        // Registered with the activity as lifecycle owner. A reload needs both the has_plan_info
        // flag and a non-null URL.
        supportFragmentManager.setFragmentResultListener("plan_info", this) { _, result ->
            val homeUrl = result.getString("home_screen_url")
            if (result.getBoolean("has_plan_info") && homeUrl != null) {
                // The lambda passed to loadHomeScreen clears the ID card view model's cached info.
                viewModel.loadHomeScreen(homeUrl) { IdCardViewModel.clearCachedInfo() }
            }
        }

        binding.idCardButton.setOnClickListener { startActivity(Intent(this, IdCardActivity::class.java)) }
        binding.messagesButton.setOnClickListener {
            startActivity(Intent(this, CustomerServiceMessagesActivity::class.java))
        }
        // Both bars open the same spending screen.
        binding.spendingBar1.setOnClickListener { startActivity(Intent(this, SpendingActivity::class.java)) }
        binding.spendingBar2.setOnClickListener { startActivity(Intent(this, SpendingActivity::class.java)) }

        // Links are read once here, so button visibility reflects the links at creation, while
        // openTile reads them again on each tap.
        val links = linksResourceProvider.getLinks()
        binding.liveChatFab.visibility = if (links.hasPreChatLink()) View.VISIBLE else View.GONE
        binding.liveChatFab.setOnClickListener { startActivity(Intent(this, ChatActivity::class.java)) }
        binding.paymentPortalConstraint.visibility =
            if (links.hasPaymentPortalLink()) View.VISIBLE else View.GONE
        // The click uses the links read above, and a null href does nothing.
        binding.paymentPortalButton.setOnClickListener { openInBrowser(links.paymentPortalLink?.href) }

        if (launchDarklyManager.isFeatureEnabled(Feature.SHOW_PAPERLESS)) {
            // Without the flag no fetch starts here, and the paperless dialog stays hidden while
            // contactPreferences is null.
            paperlessViewModel.getPaperlessDialogFlag()
        }
        binding.paperlessPopup.setContent { PaperlessPrompt() }

        // Checking savedInstanceState limits the update dialog to a fresh start; after recreation
        // the fragment manager restores the one already shown.
        if (savedInstanceState == null && launchDarklyManager.isFeatureEnabled(Feature.APP_UPDATE_MODAL)) {
            UpdateAppDialogFragment.newInstance().show(supportFragmentManager, UPDATE_APP_TAG)
        }

        // The spinner shows until the first spendingProgressData arrives, and showSpending then
        // hides it.
        binding.spendingProgress.visibility = View.VISIBLE
        viewModel.loadSpendingData()
    }

    /**
     * At most two bars are shown. With one item, bar2 is gone. With an empty list, bar1 is bound
     * with null and shows the unavailable note. bar2 is bound even when it is hidden.
     */
    private fun showSpending(progress: List<SpendingProgressData>) {
        binding.spendingProgress.visibility = View.GONE
        binding.spendingBar1.bind(progress.getOrNull(0))
        binding.spendingBar2.visibility = if (progress.size > 1) View.VISIBLE else View.GONE
        binding.spendingBar2.bind(progress.getOrNull(1))
    }

    private fun openTile(type: DashboardType) {
        val links = linksResourceProvider.getLinks()
        when (type) {
            DashboardType.AccountCustomLink -> openInBrowser(links.accountCustomLink?.href)
            DashboardType.PharmacyBenefitLink -> openInBrowser(links.pharmacyBenefitManagerLink?.href)
            // The current planState value is passed as PLAN_STATE and is null if it has not loaded
            // yet.
            DashboardType.DigitalHealth -> startActivity(
                Intent(this, type.cls).putExtra("PLAN_STATE", viewModel.planState.value)
            )
            else -> type.cls?.let { startActivity(Intent(this, it)) }
        }
    }

    private fun openInBrowser(href: String?) {
        // A null href is ignored; otherwise the URL goes to whichever app handles ACTION_VIEW.
        href?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    @Composable
    private fun PaperlessPrompt() {
        val preferences by paperlessViewModel.contactPreferences.observeAsState()
        val updateState by paperlessViewModel.updatePaperlessPrefs.observeAsState()
        // rememberSaveable keeps these flags across recreation, so an answered prompt does not
        // come back after rotation.
        var answered by rememberSaveable { mutableStateOf(false) }
        var confirmationVisible by rememberSaveable { mutableStateOf(false) }

        // The dialog needs unanswered state, loaded preferences, and policyDocuments.email not
        // already true; a null there counts as not true.
        PaperlessDialog(
            userEmail = preferences?.email.orEmpty(),
            onGoPaperlessClick = {
                answered = true
                paperlessViewModel.postPaperlessPreferences()
            },
            onNotNowClick = {
                answered = true
                confirmationVisible = true
            },
            visible = !answered && preferences != null && preferences?.policyDocuments?.email != true,
        )
        // The confirmation appears only after "not now", and confirming opens settings with the
        // paperlessPreferences extra.
        PaperlessConfirmation(
            visible = confirmationVisible,
            onConfirmClick = {
                confirmationVisible = false
                startActivity(Intent(this, SettingsActivity::class.java).putExtra("paperlessPreferences", "paperlessPreferences"))
            },
            onCancelClick = { confirmationVisible = false },
        )
        // Loading shows the enrolling dialog. Success shows a confirmation that the user can
        // dismiss. Any other state shows nothing.
        when (updateState) {
            UpdatePaperlessPrefState.Loading -> DashboardComposableSingletons.DashboardActivityKt.enrollingLoadingDialog()
            UpdatePaperlessPrefState.Success -> {
                // This state lives inside the Success branch, so it is forgotten when the branch
                // leaves composition and starts as true again on the next Success.
                var shown by rememberSaveable { mutableStateOf(true) }
                if (shown) {
                    AlertDialog(
                        onDismissRequest = { shown = false },
                        title = DashboardComposableSingletons.PaperlessDialogKt.accountNowPaperlessTitle,
                        text = DashboardComposableSingletons.PaperlessDialogKt.paperlessConfirmMessage,
                        confirmButton = {
                            TextButton(onClick = { shown = false }) { Text(stringResource(R.string.ok)) }
                        },
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * These tags name the dialog fragments in the fragment manager.
     */
    private companion object {
        const val PLAN_TYPE_TAG = "plan_type_dialog"
        const val UPDATE_APP_TAG = "update_app_dialog"
    }
}
