/*
 * Shows urgent-care providers for the device's current location. The location callbacks inherited
 * from LocationActivity drive the screen. When no location is available, onLocationUnavailable
 * shows the location-error view. When one arrives, onLocationReceived puts the coordinates into
 * the template link from the "Href" intent extra and passes the result to observeProviders, which
 * subscribes to the view model's result and then starts the load. showState decides which single
 * view is visible, and the retry button starts the cycle again through requestLocation.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.ui

import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.ActivityFindCareNowUrgentBinding
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.Coordinates
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.ProviderWrapper
import com.synozo.dep.digitalengagementplatform.findcarenow.location.LocationActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.utils.TemplateLinkUtils
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowUrgentCareViewModel
import com.synozo.dep.digitalengagementplatform.utils.ViewState

class FindCareNowUrgentActivity : LocationActivity() {
    lateinit var binding: ActivityFindCareNowUrgentBinding
    /**
     * Starts with an empty list so the RecyclerView has an adapter before any results arrive;
     * showProviders later replaces this instance.
     */
    private var adapter = EmergencyCareAdapter(listOf())
    private val urgentCareViewModel: FindCareNowUrgentCareViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FindCareNowUrgentCareViewModel::class.java)
    }
    /**
     * Read once on first use; it is null when the launching intent carried no "Href" extra.
     */
    private val hrefLink: String? by lazy {
        intent.getStringExtra("Href")
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = getString(R.string.find_care_now_urgent_care_title)
    }

    private fun fetchProviders(href: String) {
        urgentCareViewModel.loadUrgentLinks(href)
    }

    /**
     * Hides all four views first, so that after the when exactly one of them is visible, whatever
     * was shown before.
     */
    private fun showState(state: ViewState) {
        binding.urgentCareRecycler.isVisible = false
        binding.progressSpinner.root.isVisible = false
        binding.urgentCareError.root.isVisible = false
        binding.locationError.root.isVisible = false
        when (state) {
            ViewState.LOADING -> binding.progressSpinner.root.isVisible = true
            ViewState.ERROR -> binding.urgentCareError.root.isVisible = true
            ViewState.EMPTY -> binding.locationError.root.isVisible = true
            ViewState.DATA -> binding.urgentCareRecycler.isVisible = true
        }
    }

    private fun setupRecyclerView() {
        binding.urgentCareRecycler.layoutManager = LinearLayoutManager(this)
        binding.urgentCareRecycler.adapter = adapter
    }

    /**
     * A null list is ignored and keeps the current adapter; a non-null list builds a new adapter
     * and attaches it, rather than updating the existing one.
     */
    private fun showProviders(providers: List<ProviderWrapper>?) {
        providers?.let {
            adapter = EmergencyCareAdapter(providers)
            adapter.notifyDataSetChanged()
            binding.urgentCareRecycler.adapter = adapter
        }
    }

    override fun onLocationUnavailable() {
        showState(ViewState.EMPTY)
    }

    override fun onLocationReceived(location: Location) {
        val coordinates = Coordinates(location.latitude, location.longitude)
        // If buildLinkWithCoordinates returns null, no load is started and the error view is shown
        // instead.
        TemplateLinkUtils.buildLinkWithCoordinates(hrefLink, coordinates)?.let {
            observeProviders(it)
        } ?: showState(ViewState.ERROR)
    }

    fun requestLocation() {
        showState(ViewState.LOADING)
        getCurrentLocation()
    }

    /**
     * The observer is attached before fetchProviders runs. A success whose providers are null or
     * empty counts as an error, the same as a failed result.
     */
    fun observeProviders(link: String) {
        urgentCareViewModel.result.observe(this) { result ->
            if (result.isSuccess) {
                val successResult = result.getOrNull()
                if (successResult != null && !successResult.providers.isNullOrEmpty()) {
                    showState(ViewState.DATA)
                    showProviders(successResult.providers)
                } else {
                    showState(ViewState.ERROR)
                }
            }
            if (result.exceptionOrNull() != null) {
                showState(ViewState.ERROR)
            }
        }
        fetchProviders(link)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        binding = ActivityFindCareNowUrgentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecyclerView()
        getLocation()
        // Retrying shows the spinner before it asks for the location again.
        binding.locationError.errorRetryButton.setOnClickListener {
            requestLocation()
        }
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
