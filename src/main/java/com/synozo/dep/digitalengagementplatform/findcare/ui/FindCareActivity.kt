/*
 * Shows a list of care-option cards and sends each tap to the matching destination: an embedded
 * web view, the SSO screen, a custom tab, the phone dialer, a browser or another installed app.
 * onCreate injects dependencies, inflates the binding and sets up the action bar. It then starts
 * observing the view model's find-care data, asks it to load and attaches the adapter. Each
 * observed result drives setViewState, which shows exactly one of the spinner, data view or error
 * view. The adapter calls back into handleOnClick, and feature flags decide how the two SSO
 * destinations receive their link.
 */
package com.synozo.dep.digitalengagementplatform.findcare.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.claim.ui.custom_tabs.CustomTabActivityHelper
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityFindCareBinding
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareCard
import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareCardType
import com.synozo.dep.digitalengagementplatform.findcare.model.NurseLineCard
import com.synozo.dep.digitalengagementplatform.findcare.model.TeladocAppCard
import com.synozo.dep.digitalengagementplatform.findcare.ui.adapter.FindCareAdapter
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare.FindCareViewModel
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare.FindCareViewModelFactory
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber
import javax.inject.Inject

class FindCareActivity : DepAppCompatActivity() {

    /**
     * Built at construction with a reference to handleOnClick; clicks only arrive once onCreate
     * has injected fields and bound the list, so the lateinit fields are set by then.
     */
    private val adapter = FindCareAdapter(::handleOnClick)
    private lateinit var binding: ActivityFindCareBinding

    @Inject
    lateinit var findCareViewModelFactory: FindCareViewModelFactory

    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    /**
     * The delegate is lazy, so the factory is first read in setUpObservers, after injection in
     * onCreate; touching viewModel earlier would hit an uninitialised lateinit factory.
     */
    private val viewModel: FindCareViewModel by viewModels { findCareViewModelFactory }

    /**
     * Does nothing when the link or its href is null; the whole Link is forwarded, with a
     * localized title and a fixed label.
     */
    private fun openDentalLink(link: Link?) {
        link?.href?.let {
            EmbeddedWebViewActivity.start(
                this, link, getString(R.string.find_dental_title), "Dental"
            )
        }
    }

    private fun openDoctorOnDemand(link: Link?) {
        link?.href?.let {
            EmbeddedWebViewActivity.start(
                this,
                link,
                getString(R.string.virtual_visits),
                "Doctor On Demand"
            )
        }
    }

    /**
     * With MD_LIVE_SSO on, SsoActivity gets the source, href and the link's name as form data
     * under the sso_ keys; with it off, only the href under load_sso_link. Both paths add the
     * error message and title as resource ids.
     */
    private fun openMdLive(link: Link?) {
        val linkUrl = link?.href
        val linkFormData = link?.name
        val intent = Intent(this, SsoActivity::class.java)
        val ssoFeaturePresent = launchDarklyManager.isFeatureEnabled(Feature.MD_LIVE_SSO)
        if (ssoFeaturePresent) {
            intent.putExtra("sso_source", "MDLive")
            intent.putExtra("sso_link", linkUrl)
            intent.putExtra("sso_form_data", linkFormData)
        } else {
            intent.putExtra("load_sso_link", linkUrl)
        }
        intent.putExtra(
            "error-message",
            R.string.webview_error_mdlive
        )
        intent.putExtra("action_bar_title", R.string.virtual_visits)
        startActivity(intent)
    }

    /**
     * Same extras layout as openMdLive, gated by PROVIDER_FINDER_SSO instead and with
     * provider-finder strings.
     */
    private fun openProviderFinder(link: Link?) {
        val linkUrl = link?.href
        val linkFormData = link?.name
        val intent = Intent(this, SsoActivity::class.java)
        val ssoFeaturePresent =
            launchDarklyManager.isFeatureEnabled(Feature.PROVIDER_FINDER_SSO)
        if (ssoFeaturePresent) {
            intent.putExtra("sso_source", "Provider Finder")
            intent.putExtra("sso_link", linkUrl)
            intent.putExtra("sso_form_data", linkFormData)
        } else {
            intent.putExtra("load_sso_link", linkUrl)
        }
        intent.putExtra(
            "error-message",
            R.string.webview_error_provider_finder
        )
        intent.putExtra("action_bar_title", R.string.provider_finder)
        startActivity(intent)
    }

    private fun openTeladocWeb(link: Link?) {
        // Skipped entirely when the link or href is null; otherwise a default custom-tabs intent
        // and the parsed href go to the helper, which uses the fallback below when it cannot open
        // a tab.
        link?.href?.let { href ->
            val customTabsIntent = CustomTabsIntent.Builder().build()
            // Opens the link in a browser when no custom tab provider is available
            val fallback = object : CustomTabActivityHelper.CustomTabFallback {
                override fun launchFallback(activity: Activity?, uri: Uri?) {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    // Started from this activity, not from the activity argument the helper passes
                    // in.
                    startActivity(browserIntent)
                }
            }
            CustomTabActivityHelper.openCustomTab(
                this,
                customTabsIntent,
                Uri.parse(href),
                fallback
            )
        }
    }

    /**
     * Needs both values non-null; opens the installed app when the package manager has a launch
     * intent for it, else a view intent on the store link.
     */
    private fun launchTeladocApp(packageName: String?, storeLink: String?) {
        packageName?.let { pckg ->
            storeLink?.let { str ->
                var intent: Intent? = packageManager.getLaunchIntentForPackage(pckg)
                if (intent == null) {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(str)
                }
                // Applies to whichever intent was chosen, the app launch or the store view.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // When no activity can handle the store link either, startActivity throws and the
                // exception is only logged, so the tap has no visible effect.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.d("TELADOC", "Google Play Not Installed")
                }
            }
        }
    }

    /**
     * Dispatches on cardType; unknown types fall through to the empty else branch.
     */
    private fun handleOnClick(card: FindCareCard) {
        when (card.cardType) {
            FindCareCardType.PROVIDER_FINDER -> openProviderFinder(card.linkUrl)
            FindCareCardType.NURSE_LINE -> {
                // Relies on NURSE_LINE cards being NurseLineCard instances; any other class here
                // throws ClassCastException. No call is placed when the number is null.
                val nurseLineCard = card as NurseLineCard
                nurseLineCard.nurseLinePhoneNumber?.let { callPhoneNumber(it) }
            }
            FindCareCardType.MD_LIVE -> openMdLive(card.linkUrl)
            FindCareCardType.DOCTOR_ON_DEMAND -> openDoctorOnDemand(card.linkUrl)
            FindCareCardType.TELA_DOC -> openTeladocWeb(card.linkUrl)
            // Both Medicare types share one path: the href goes straight to whatever app handles
            // ACTION_VIEW.
            FindCareCardType.MEDICARE, FindCareCardType.MEDICARE_SELECT -> {
                card.linkUrl?.let { link ->
                    link.href?.let { href ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
                    }
                }
            }
            FindCareCardType.DENTAL -> openDentalLink(card.linkUrl)
            FindCareCardType.TELA_DOC_APP -> {
                // Same cast rule as the nurse line: TELA_DOC_APP cards must be TeladocAppCard.
                val teladocCard = card as TeladocAppCard
                launchTeladocApp(
                    teladocCard.teladocAppPackageName,
                    teladocCard.teladocAppStoreLink
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun setUpActionBar() {
        // The !! throws if the activity's theme supplies no action bar.
        supportActionBar!!.let {
            it.setTitle(R.string.find_care_title)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUpObservers() {
        // The spinner is shown before observing so it stays up until the first result arrives.
        setViewState(ViewState.LOADING)
        viewModel.findCareData.observe(this) { result ->
            result.onSuccess { response ->
                setViewState(ViewState.DATA)
                // Only the success branch changes the list; an error keeps whatever list was
                // submitted before and hides it behind the error view.
                adapter.submitList(response)
            }
            result.onError {
                setViewState(ViewState.ERROR)
            }
        }
    }

    private fun setUpRecyclerView() {
        binding.recyclerView.adapter = adapter
        // Vertical divider between rows; the drawable replaces the default only when it resolves.
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable =
            ContextCompat.getDrawable(
                this,
                R.drawable.divider_grey_1dp
            )
        if (dividerDrawable != null) {
            itemDecoration.setDrawable(dividerDrawable)
        }
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun showData() {
        binding.spinner.root.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.dataView.visibility = View.VISIBLE
    }

    private fun showError() {
        binding.spinner.root.visibility = View.GONE
        binding.dataView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        // The retry button is hidden, so an error stays on screen until the user leaves.
        binding.errorView.setRetryButtonVisible(false)
        binding.errorView.setHeaderText(getString(R.string.find_care_error_header))
        binding.errorView.setBodyText(getString(R.string.find_care_error_body))
        binding.errorView.setImageResource(R.drawable.ic_find_doctor)
    }

    private fun showLoading() {
        binding.spinner.root.visibility = View.VISIBLE
        binding.dataView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    /**
     * Any ViewState other than these three leaves visibility as it is.
     */
    fun setViewState(state: ViewState) {
        when (state) {
            ViewState.LOADING -> showLoading()
            ViewState.DATA -> showData()
            ViewState.ERROR -> showError()
            else -> {
                // do nothing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? DepApplication)?.depApplicationComponent?.inject(this)
        binding = ActivityFindCareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setUpObservers()
        // The load is requested after the observer is registered, and the adapter is attached to
        // the RecyclerView afterwards; submitList works on the adapter either way.
        viewModel.getFindCareData()
        setUpRecyclerView()
    }

    /**
     * Every menu item, including the home/up arrow, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
