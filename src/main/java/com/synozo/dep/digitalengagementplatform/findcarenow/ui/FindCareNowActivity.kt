/*
 * Shows a spinner while the view model loads the find-care-now resource, then shows either the
 * error view or the cards. The URL comes from the caller's "Href" extra when there is one, and
 * otherwise from the member's base links. Each card appears only when its link carries an href,
 * and tapping it passes that href on to the card's screen.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityFindCareNowBinding
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.BaseFindCareNowViewModel
import com.synozo.dep.digitalengagementplatform.network.Link

/**
 * Find care now landing: loads the `find-care-now` resource and shows a card for each kind of care
 * whose link it holds. A card opens its screen with that link as the "Href" extra.
 */
class FindCareNowActivity : DepAppCompatActivity() {
    private lateinit var binding: ActivityFindCareNowBinding
    /**
     * Lazy, so the inherited viewModelFactory is first read on use in onCreate, after the base
     * class has set things up.
     */
    private val viewModel: BaseFindCareNowViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BaseFindCareNowViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFindCareNowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.find_care_now_title)
        // Hides the cards and the error view, so only the spinner shows until the first result
        // arrives.
        showCards(false)
        binding.progressSpinner.root.isVisible = true
        viewModel.result.observe(this) { result ->
            binding.progressSpinner.root.isVisible = false
            // A failed result, a missing body, or links that convert to null all lead to the error
            // view.
            val links = result.getOrNull()?.links?.toLinks()
            if (links == null) {
                binding.errorView.root.isVisible = true
                return@observe
            }
            showCards(true)
            bindCard(binding.emergencyCareCard, links.findCareNowEmergencyLink, FindCareNowEmergencyActivity::class.java)
            bindCard(binding.urgentCareCard, links.findCareNowUrgentLink, FindCareNowUrgentActivity::class.java)
            bindCard(binding.generalCareCard, links.findCareNowGeneralLink, FindCareNowGeneralActivity::class.java)
            bindCard(binding.virtualCareCard, links.findCareNowVirtualLink, FindCareNowVirtualActivity::class.java)
        }
        // The extra takes priority over the base link. If neither exists, null is passed on for
        // the view model to handle.
        viewModel.loadData(intent.getStringExtra("Href") ?: linksResourceProvider.getLinks().findCareNowLink?.href)
    }

    /**
     * Also hides the error view, so toggling the cards never leaves a stale error showing.
     */
    private fun showCards(visible: Boolean) {
        binding.findCareNowCards.isVisible = visible
        binding.errorView.root.isVisible = false
    }

    private fun bindCard(card: View, link: Link?, screen: Class<*>) {
        // A missing link or a null href keeps the card hidden, so its listener cannot be tapped
        // with a null extra.
        card.isVisible = link?.href != null
        card.setOnClickListener {
            startActivity(Intent(this, screen).putExtra("Href", link?.href))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is treated as the up arrow: it goes back and reports the event as
        // handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
