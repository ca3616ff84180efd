/*
 * Shows a list of emergency-care providers near the device's current location. On create,
 * getLocation from LocationActivity leads to either onLocationReceived or onLocationUnavailable. A
 * received location is merged with the "Href" intent extra by TemplateLinkUtils, and the resulting
 * link goes to the view model. The view model's result LiveData then drives showState and the
 * adapter. The retry button on the location-error panel restarts the lookup through
 * refreshLocation.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.ui

import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.ActivityFindCareNowEmergencyBinding
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.Coordinates
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.ProviderWrapper
import com.synozo.dep.digitalengagementplatform.findcarenow.location.LocationActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.utils.TemplateLinkUtils
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowEmergencyCareViewModel
import com.synozo.dep.digitalengagementplatform.utils.ViewState

class FindCareNowEmergencyActivity : LocationActivity() {
    lateinit var binding: ActivityFindCareNowEmergencyBinding


    private var adapter = EmergencyCareAdapter(listOf())
    /**
     * Created on first use with viewModelFactory, so it must not be touched before the activity
     * can back a ViewModelProvider.
     */
    private val viewModel: FindCareNowEmergencyCareViewModel by lazy {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(FindCareNowEmergencyCareViewModel::class.java)
        viewModel
    }
    /**
     * Read once from the launching intent and may be null; it is the template that coordinates are
     * merged into.
     */
    private val href:String? by lazy{
       intent.getStringExtra("Href")
    }

    private fun loadProviders(href:String?) {
        viewModel.loadEmergencyLinks(href)
    }

    private fun onRetryClick(view: View) {
        refreshLocation()
    }


    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.find_care_now_emergency_care_title)

    }

    /**
     * Every panel is hidden first so nothing from the previous state lingers. DATA then reveals
     * both the recycler and the call-911 header, and any other state reveals one panel. Unlisted
     * ViewState values return early, leaving everything hidden.
     */
    private fun showState(viewState: ViewState) {
        binding.emergencyCareRecycler.visibility = View.GONE
        binding.progressSpinner.root.visibility = View.GONE
        binding.findCareNowError.root.visibility = View.GONE
        binding.locationError.root.visibility = View.GONE

        binding.call911HeaderText.visibility = View.GONE

        val view: View? = when (viewState) {
            ViewState.DATA -> {
                binding.emergencyCareRecycler.visibility = View.VISIBLE
                binding.call911HeaderText
            }
            ViewState.LOADING -> {
                binding.progressSpinner.root
            }
            ViewState.ERROR -> {
                binding.findCareNowError.root
            }
            ViewState.EMPTY -> {
                binding.locationError.root
            }
            else -> {
                return
            }
        }

        view?.visibility = View.VISIBLE
    }

    /**
     * The parameter is the coordinate-filled link and shadows the href property. The observer is
     * attached before the load starts, so the first result is not missed.
     */
    private fun observeProviders(href: String) {
        val result = viewModel.result
        result.observe(this,  {
            val providers = it.getOrNull()

            // A success with a null wrapper, null list or empty list is all shown as ERROR, just
            // like a failure.
            if (it.isSuccess) {
                providers?.providers?.let { provider ->
                    if (provider.isNullOrEmpty()) {
                        showState(ViewState.ERROR)
                    } else {
                        showState(ViewState.DATA)
                        showProviders(provider)
                    }
                } ?: showState(ViewState.ERROR)
            }

            // A failed result carries an exception and is shown as ERROR.
            it.exceptionOrNull()?.let { _ ->
                showState(ViewState.ERROR)
            }
        })

        // load template links
        loadProviders(href)
    }

    private fun setupRecycler() {
        binding.emergencyCareRecycler.layoutManager = LinearLayoutManager(this)
        binding.emergencyCareRecycler.adapter = adapter
    }

    /**
     * A fresh adapter replaces the old one rather than updating its data; a null list leaves the
     * current adapter in place.
     */
    private fun showProviders(locations: List<ProviderWrapper>?) {
        locations?.let {
            adapter = EmergencyCareAdapter(it)
            adapter.notifyDataSetChanged()
            binding.emergencyCareRecycler.adapter = adapter
        }
    }

    override fun onLocationUnavailable() {
        showState(ViewState.EMPTY)
        // The retry hint and the call-911 advice are joined with a single space into one message.
        binding.locationError.tryAgainOrLaterDescription.text = getString(R.string.please_try_again_or_come_back_later) + " " + getString(R.string.find_care_now_emergency_call_911)
    }

    override fun onLocationReceived(location: Location) {

        val coordinates = Coordinates(location.latitude,location.longitude)
        // If no link can be built from the template and coordinates, the screen goes straight to
        // ERROR without calling the view model.
        val templateLink = TemplateLinkUtils.buildLinkWithCoordinates(href,coordinates)
        if (templateLink != null) {
           observeProviders(templateLink)
        } else {
            showState(ViewState.ERROR)
        }
    }


    /**
     * The spinner is shown before the request, so it stays up until a location callback changes
     * the state.
     */
    fun refreshLocation() {
        showState(ViewState.LOADING)
        getCurrentLocation()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        binding = ActivityFindCareNowEmergencyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecycler()
        getLocation()
        // Retry goes through refreshLocation, which shows LOADING first, unlike the initial
        // getLocation call.
        binding.locationError.errorRetryButton.setOnClickListener(::onRetryClick)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the up arrow, is treated as back navigation.
        super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
