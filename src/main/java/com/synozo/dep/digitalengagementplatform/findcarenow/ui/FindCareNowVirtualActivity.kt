/*
 * Shows the virtual-care options: a nurse phone line and two external link cards, loaded from the
 * link in the "Href" intent extra. onCreate reads the extra, and setupObservers asks the view
 * model to load it and subscribes to the result. A usable response is stored in phoneNumber and
 * links, and showState then reveals only the cards whose data is present. The click listeners read
 * those stored fields, so taps before a response arrives do nothing. One link opens in a custom
 * tab with a browser fallback, and the other opens in the embedded web view.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.claim.ui.custom_tabs.CustomTabActivityHelper
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityFindCareNowVirtualBinding
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowVirtualCareViewModel
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.Links
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

class FindCareNowVirtualActivity : DepAppCompatActivity() {
    private lateinit var binding: ActivityFindCareNowVirtualBinding
    private val virtualCareViewModel: FindCareNowVirtualCareViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FindCareNowVirtualCareViewModel::class.java)
    }
    /**
     * Set from the intent in onCreate, before setupObservers reads it.
     */
    private var href: String? = null
    /**
     * Holds the dash-formatted number only when it passed validation. Otherwise it is null, which
     * hides the nurse card and makes its click do nothing.
     */
    private var phoneNumber: String? = null
    /**
     * Converted from the latest response. It stays null until then, so the link click listeners
     * ignore taps.
     */
    private var links: Links? = null

    /**
     * With no href, the error view is shown and no request is made.
     */
    private fun loadVirtualCare() {
        href?.let {
            virtualCareViewModel.loadFindCareNowVirtualLinks(it)
        } ?: showState(ViewState.ERROR)
    }

    /**
     * The only caller checks links?.hasDrOnDemandLink() first, so links is non-null whenever this
     * runs.
     */
    private fun openDrOnDemand() {
        if (links!!.hasDrOnDemandLink()) {
            val drOnDemandLink = links!!.drOnDemandLink
            val customTabIntent = CustomTabsIntent.Builder().build()
            // Opens the link in the default browser when custom tabs are unavailable
            val fallback = object : CustomTabActivityHelper.CustomTabFallback {
                override fun launchFallback(activity: Activity?, uri: Uri?) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    startActivity(intent)
                }
            }
            CustomTabActivityHelper.openCustomTab(
                this,
                customTabIntent,
                Uri.parse(drOnDemandLink!!.href),
                fallback,
            )
        }
    }

    /**
     * The link comes from linksResourceProvider, not from the response's links, although the click
     * listener checks hasMdLiveLink on the response first. A null telehealthLink opens nothing.
     */
    private fun openMdLive() {
        if (linksResourceProvider.getLinks().hasTelehealthLink()) {
            val telehealthLWebURL = linksResourceProvider.getLinks().telehealthLink
            telehealthLWebURL?.let {
                EmbeddedWebViewActivity.start(
                    this,
                    it,
                    getString(R.string.virtual_visits),
                    "MDLive",
                )
            }
        }
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = getString(R.string.virtual_care)
    }

    private fun setupObservers() {
        // Starts the load, or shows the error view when there is no href, before the observer is
        // attached.
        loadVirtualCare()
        virtualCareViewModel.result.observe(this) { result ->
            result.getOrNull()?.let { virtualCareResponse ->
                val links: Map<String, Link>? = virtualCareResponse.links?.links
                val phoneNumber = virtualCareResponse.nurseLineEntity.phoneNumber

                // The error view is shown only when there is neither a phone number nor any link.
                // For example, an empty number with one link still takes the data branch.
                if (phoneNumber.isNullOrEmpty() && (virtualCareResponse.links == null || links.isNullOrEmpty())) {
                    showState(ViewState.ERROR)
                } else {
                    // An invalid number is dropped here, so only the link cards can appear.
                    this.phoneNumber = if (PhoneUtils.isValidPhoneNumber(phoneNumber)) {
                        PhoneUtils.formatDashes(phoneNumber)
                    } else {
                        null
                    }
                    this.links = virtualCareResponse.links?.toLinks()
                    showState(ViewState.DATA, this.links, this.phoneNumber)
                }
            }
            // This is checked separately from the success branch, so any failed result shows the
            // error view.
            if (result.exceptionOrNull() != null) {
                showState(ViewState.ERROR)
            }
        }
    }

    private fun setupClickListeners() {
        binding.findCareNowNurselinePhoneNumber.setOnClickListener {
            phoneNumber?.let { phone ->
                it.context.callPhoneNumber(phone)
            }
        }

        binding.findCareNowMdliveLink.setOnClickListener {
            if (links?.hasMdLiveLink() == true) {
                openMdLive()
            }
        }

        binding.findCareNowDrOnDemandLink.setOnClickListener {
            if (links?.hasDrOnDemandLink() == true) {
                openDrOnDemand()
            }
        }
    }

    /**
     * Hides the spinner, the error view and all three cards first. DATA then shows the nurse card
     * only when phoneNumber is set, and each link card only when its link exists. ERROR and EMPTY
     * share one error view.
     */
    private fun showState(state: ViewState, links: Links? = null, phoneNumber: String? = null) {
        binding.virtualCareProgressSpinnerBinding.root.isVisible = false
        binding.virtualCareErrorBinding.root.isVisible = false
        binding.mdliveCardView.isVisible = false
        binding.drOnDemandCardView.isVisible = false
        binding.nurseLineCard.isVisible = false

        when (state) {
            ViewState.DATA -> {
                phoneNumber?.let {
                    binding.findCareNowNurselinePhoneNumber.text = it
                    binding.nurseLineCard.isVisible = true
                } ?: run {
                    binding.nurseLineCard.isVisible = false
                }

                links?.let {
                    if (links.hasMdLiveLink()) {
                        binding.mdliveCardView.isVisible = true
                    }
                    if (links.hasDrOnDemandLink()) {
                        binding.drOnDemandCardView.isVisible = true
                    }
                }
            }

            ViewState.LOADING -> binding.virtualCareProgressSpinnerBinding.root.isVisible = true

            ViewState.ERROR, ViewState.EMPTY -> binding.virtualCareErrorBinding.root.isVisible = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFindCareNowVirtualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.href = intent.getStringExtra("Href")
        setupActionBar()
        setupObservers()
        setupClickListeners()
    }

    /**
     * Every menu item, not only the Up arrow, triggers back navigation before the default handling
     * runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
