/*
 * Builds and drives a search form for primary care providers, collecting a member, location,
 * distance, effective date, specialty or medical group details, and a name filter, then opening
 * the results screen. Every input is written straight into an activity-scoped PCPViewModel, so the
 * chosen values outlive this fragment and are read by the results screen. The location row
 * switches between typing a five-digit ZIP code and a device location that passes through
 * permission, GPS-settings and Play Services checks before LocationUtils reports back through two
 * callbacks into the view model. A LiveData observer on the view model's location state then
 * closes the progress dialog and switches the row's mode. The search button is re-enabled only
 * when distance, date and a valid location are all present, and it is re-checked from text
 * watchers, the observer and each mode reset.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.datepicker.MaterialDatePicker
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.SingleSelectionDialog
import com.synozo.dep.digitalengagementplatform.components.showProgressDialog
import com.synozo.dep.digitalengagementplatform.dashboard.model.isGovernment
import com.synozo.dep.digitalengagementplatform.dashboard.model.isRetail
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpSearchBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.LocationUtils
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import com.synozo.dep.digitalengagementplatform.utils.hideKeyboard
import com.synozo.dep.digitalengagementplatform.utils.showAlertDialog
import com.synozo.dep.digitalengagementplatform.utils.focusAndShowKeyboard
import com.synozo.android.providerfinderil.R
import java.util.Calendar
import javax.inject.Inject

/**
 * Hosts the search form; the hosting activity must be a PCPActivity, because the member-dropdown
 * clicks cast to it.
 */
class PCPSearchFragment : DepFragment() {

    /**
     * Injected in onCreateView; pcpViewModel's lazy delegate reads this factory, so the view model
     * must not be touched before injection.
     */
    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    @Inject
    lateinit var gpsUtils: GpsUtils

    /**
     * Assigned in onCreateView; every setup method and listener reads it, so none may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentPcpSearchBinding
    /**
     * Shared with the hosting activity, so values set here survive this fragment and are seen by
     * the results fragment.
     */
    private val pcpViewModel: PCPViewModel by activityViewModels { pcpViewModelFactory }
    /**
     * Holds the dialog from the latest showProgressDialog call; the location observer dismisses it
     * when any location state arrives.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Written by gpsListener and by locationSettingsLauncher on success.
     */
    private var gpsEnabled = false
    private val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * Built in onCreateView with onLocationSuccess and onLocationError; getLocation or
     * getLocationByLocationManager are the entry points.
     */
    private lateinit var locationUtils: LocationUtils

    /**
     * Set when a settings dialog sends the user to system settings; onResume consumes it once to
     * retry the location request.
     */
    private var returnedFromSettings = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs first so that pcpViewModelFactory and gpsUtils exist before any later
        // step reads them.
        depApplicationComponent.inject(this)
        binding = FragmentPcpSearchBinding.inflate(inflater, container, false)
        // The callbacks are property initializers, so they already exist here even though they are
        // declared further down.
        locationUtils = LocationUtils(
            depApplication.applicationContext,
            onLocationSuccess,
            onLocationError
        )
        // Caches the Play Services status; onPermissionGranted compares it with
        // ConnectionResult.SUCCESS to choose the location source.
        locationProvider = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
        binding.locationZipCodeToggleTv.paint?.isUnderlineText = true
        return binding.root
    }

    override fun onDestroyView() {
        // The view model is activity-scoped, so update state and the selected date are reset here,
        // otherwise they would carry over into the next visit to this form.
        pcpViewModel.resetUpdatePcpState()
        pcpViewModel.setSelectedDate(pcpViewModel.createDefaultSelectedDate())
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only a return from a settings screen opened by this fragment retries the request, and
        // the flag is cleared first so later resumes do not repeat it.
        if (returnedFromSettings) {
            returnedFromSettings = false
            requestLocation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupViews so that medical group users start with cleared filters before
        // fields are bound and watchers attached.
        loadDefaultSearch()
        setupToolbar()
        setupViews()
        setupObservers()
        setupTextWatchers()
        hideModeViews()
    }

    /**
     * Forwards a fix to the view model, which publishes it through its location LiveData that
     * setupObservers watches.
     */
    private val onLocationSuccess: (Location) -> Unit = { location ->
        pcpViewModel.onLocationReceived(location)
    }

    /**
     * Forwards a failure, which arrives in the location observer as LocationError and drops back
     * to ZIP code entry.
     */
    private val onLocationError: () -> Unit = {
        pcpViewModel.onLocationError()
    }

    private fun setupToolbar() {
        val labels = pcpViewModel.labels
        val binding = binding

        (activity)?.findViewById<Toolbar>(R.id.toolbar)?.setTitle(labels.searchLabelToolbar)

        // The members dropdown hint comes from a string resource id held in the view model's
        // labels.
        binding.membersDropdownLayout.hint = getString(labels.labelFor)
    }

    private fun hideModeViews() {
        // Medical group users never see the accepting-new-patients switch or its label.
        if (pcpViewModel.isMedicalGroupUser()) {
            val binding = binding

            binding.acceptingNewPatients.visibility = View.GONE
            binding.acceptingNewPatientsSwitch.visibility = View.GONE
        }
    }

    /**
     * Order matters: updateSearchByMode runs last, so its hint and visibility choices replace
     * those set earlier by setupProviderField, setupSpecialtyField and setupMedicalGroupField.
     */
    private fun setupViews() {
        bindMemberLabels()
        setLocationClickListener()
        setupToggleClick()
        setupLocationClicks()
        setupStartDateCalendar()
        setupMgOptionViews()
        setupProviderField()
        setupSpecialtyField()
        setupSearchModeListener()
        setupSearchButtonClick()
        setupMedicalGroupField()
        updateSearchByMode()
    }

    private fun bindMemberLabels() {
        val binding = binding

        val labels = pcpViewModel.labels
        // Medical group users get no member picker; with more than one member the label is the
        // search label followed by " for " and the selected member's name, otherwise the plain
        // label.
        if (pcpViewModel.isMedicalGroupUser()) {
            binding.membersDropdownLayout.visibility = View.GONE
            val label = getString(labels.searchLabelFor)
            binding.pcpForLabel.text =
                if (pcpViewModel.hasMultipleMembers()) label + " for " + pcpViewModel.getSelectedMemberName() else label
        } else {
            binding.pcpForLabel.text = getString(labels.searchLabelFor)
            setupMemberClicks()
        }
    }

    private fun setupMemberClicks() {
        val binding = binding

        // The dropdown and its end icon both open the activity's member dialog and hide the
        // keyboard opened by the location field.
        binding.membersDropdown.setOnClickListener {
            (requireActivity() as PCPActivity).showMemberSelectionDialog()
            binding.locationEt.hideKeyboard()
        }
        binding.membersDropdownLayout.setEndIconOnClickListener {
            (requireActivity() as PCPActivity).showMemberSelectionDialog()
            binding.locationEt.hideKeyboard()
        }
    }

    private fun setLocationClickListener() {
        val binding = binding
        // When the view model's ready flag is set, the field retries the device location;
        // otherwise it returns to ZIP mode and pushes the field's current text as the ZIP code.
        binding.locationEt.setClickAction {
            if (pcpViewModel.isReady()) {
                requestLocation()
            } else {
                resetToCurrentLocation()
                pcpViewModel.setZipCode(binding.locationEt.text.toString())
            }
            binding.locationZipCodeToggleTv.visibility = View.VISIBLE
        }
    }

    private fun setupToggleClick() {
        val binding = binding

        binding.locationZipCodeToggleTv.setOnClickListener {
            // The ready flag records which location mode the user asked for, so the toggle flips
            // it and then acts on the new value.
            pcpViewModel.setReady(!pcpViewModel.isReady())

            if (pcpViewModel.isReady()) {
                // Entering device-location mode clears any ZIP text and its error so the hidden
                // field leaves nothing stale behind.
                requestLocation()
                binding.locationTil.error = null
                binding.locationEt.text?.clear()
            } else {
                resetToCurrentLocation()
            }
        }
    }

    /**
     * Either coarse or fine permission is enough; GPS must also be on, otherwise GpsUtils is asked
     * to turn it on, and its result returns through locationSettingsLauncher or locationSettings.
     */
    private fun requestLocation() {
        if (
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (gpsUtils.isGpsEnabled()) {
                onPermissionGranted()
            } else {
                gpsUtils.turnGPSOn(
                    locationSettingsLauncher,
                    gpsListener,
                    locationSettings
                )
            }
        } else if (
            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            showAppSettingsDialog()
        }
    }

    private fun onPermissionGranted() {
        // The spinner stays up until the location observer receives any state, success or error.
        showProgressDialog()
        // Fused location needs Play Services; otherwise fall back to the platform LocationManager
        if (locationProvider == ConnectionResult.SUCCESS) {
            locationUtils.getLocation()
        } else {
            locationUtils.getLocationByLocationManager()
        }
    }

    private fun setupLocationClicks() {
        val binding = binding

        binding.distanceDropdown.setOnClickListener { showDistanceDialog() }
        binding.distanceDropdownLayout.setEndIconOnClickListener { showDistanceDialog() }
    }

    private fun setupSearchModeListener() {
        val binding = binding

        // The switch value goes straight to the view model's in-network filter.
        binding.acceptingNewPatientsSwitch.setOnCheckedChangeListener { _, isChecked ->
            pcpViewModel.setInNetworkFilter(isChecked)
        }
    }

    private fun setupSearchButtonClick() {
        val binding = binding

        binding.searchBtn.setOnClickListener {
            // The search index is set to 1 before navigating, so the results screen, which shares
            // this view model, starts from that index.
            pcpViewModel.setSearchIndex(1)
            getNavController()?.navigate(
                PCPSearchFragmentDirections.actionPCPSearchFragmentToPCPSearchResultsFragment()
            )
        }
    }

    private fun loadDefaultSearch() {
        // Medical group users start each visit with cleared search filters.
        if (pcpViewModel.isMedicalGroupUser()) {
            pcpViewModel.clearSearchFilters()
        }
    }

    private fun setupMgOptionViews() {
        val binding = binding

        // The search-by picker exists only for medical group users.
        binding.searchByDropdownLayout.visibility =
            if (pcpViewModel.isMedicalGroupUser()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.searchByDropdown.setOnClickListener { showSearchByDialog() }
        binding.searchByDropdownLayout.setEndIconOnClickListener { showSearchByDialog() }
    }

    private fun setupSpecialtyField() {
        val binding = binding

        // Hidden for medical group users here, though updateSearchByMode later sets this
        // visibility again from the search-by option.
        binding.specialtyDropdownLayout.visibility =
            if (pcpViewModel.isMedicalGroupUser()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.specialtyDropdown.setOnClickListener { showSpecialtyDialog() }
        binding.specialtyDropdownLayout.setEndIconOnClickListener { showSpecialtyDialog() }
    }

    private fun setupTextWatchers() {
        val binding = binding

        // Distance and date changes only re-check the search button; their values are stored by
        // the dialog and picker that set the text.
        binding.distanceDropdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSearchButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.effectiveDateDropdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSearchButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.locationEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val zip = s.toString()

                // Only an exact five-character value is stored as the ZIP code; any other length
                // disables the button, and one to four characters also show the error, while six
                // or more disable it with no error.
                if (zip.length == 5) {
                    pcpViewModel.setZipCode(zip)
                    updateSearchButton()
                } else {
                    binding.searchBtn.isEnabled = false
                }
                setZipCodeError(zip.isNotEmpty() && zip.length < 5)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun updateSearchByMode() {
        // Option 0 is medical group name search: filters are cleared, the group number field shows
        // and specialty hides; any other option resets the search for provider name search with
        // specialty shown.
        if (pcpViewModel.getMgSearchByOption() == 0) {
            pcpViewModel.clearSearchFilters()
            binding.providerMedicalNameLayout.hint =
                getString(R.string.mg_search_medical_group_name)
            binding.medicalGroupNumberLayout.visibility = View.VISIBLE
            binding.specialtyDropdownLayout.visibility = View.GONE
        } else {
            pcpViewModel.resetSearch()
            binding.providerMedicalNameLayout.hint = getString(R.string.mg_search_provider_name)
            binding.medicalGroupNumberLayout.visibility = View.GONE
            binding.specialtyDropdownLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Government and retail dashboards get a fixed start date on the first of a later month with a
     * borderless box and no picker; other dashboards, including a missing dashboard value, get a
     * picker and no preset date.
     */
    private fun setupStartDateCalendar() {
        val dashboard =
            DashboardRepository.getDashboardResponse().value
        // Government example: today the 15th of March adds one month, giving the 1st of April; the
        // 25th of March adds two, giving the 1st of May.
        val cal = when {
            dashboard?.isGovernment() == true -> {
                binding.effectiveDateDropdownLayout.setBoxStrokeWidth(0)
                Calendar.getInstance().apply {
                    val currentDay = get(Calendar.DAY_OF_MONTH)
                    if (currentDay in 1..20) {
                        add(Calendar.MONTH, 1)
                    } else {
                        add(Calendar.MONTH, 2)
                    }
                }
            }

            dashboard?.isRetail() == true -> {
                binding.effectiveDateDropdownLayout.setBoxStrokeWidth(0)
                Calendar.getInstance().apply {
                    add(Calendar.MONTH, 1)
                }
            }

            else -> {
                binding.effectiveDateDropdown.setOnClickListener {
                    showEffectiveDatePicker("MMM d, yyyy")
                }
                // Returns early so the shared date-setting lines below never run without a
                // computed calendar.
                return
            }
        }
        // Snapping to the first day after adding months keeps a month-end date such as January 31
        // from carrying over: add one month gives February 28, then the day becomes February 1.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
        binding.effectiveDateDropdown.setText(
            with(DateFormatter) { cal.time.formatDate("MMM d, yyyy") })
        pcpViewModel.setFormattedStartDate(with(DateFormatter) { cal.time.formatDate("MMM d, yyyy") })
    }

    /**
     * The picker opens on the selected member's earliest allowed date, limited by the view model's
     * calendar constraints.
     */
    private fun showEffectiveDatePicker(datePattern: String) {
        val calendarConstraints = pcpViewModel.getEffectiveDateCalendarConstraints()
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setSelection(pcpViewModel.selectedMember.value?.effectiveChangeDateRule?.earliestDateMillis)
                .setCalendarConstraints(calendarConstraints)
                .build()

        // MaterialDatePicker reports the selection as UTC-midnight milliseconds; the text and
        // formatted start date use that instant plus one day, then the calendar is moved back a
        // day so setSelectedDate receives the picked instant itself.
        datePicker.addOnPositiveButtonClickListener { selection ->

            val calendarSelected = Calendar.getInstance()
            calendarSelected.timeInMillis = selection
            calendarSelected.add(Calendar.DATE, 1)

            binding.effectiveDateDropdown.setText(
                with(DateFormatter) { calendarSelected.time.formatDate(datePattern) })
            pcpViewModel.setFormattedStartDate(with(DateFormatter) { calendarSelected.time.formatDate(datePattern) })
            calendarSelected.add(Calendar.DATE, -1)
            pcpViewModel.setSelectedDate(calendarSelected)
        }

        datePicker.show(parentFragmentManager, "")
    }

    private fun setupMedicalGroupField() {
        val binding = binding

        // Shown only for medical group users, though updateSearchByMode later sets this visibility
        // from the search-by option.
        binding.medicalGroupNumberLayout.visibility =
            if (pcpViewModel.isMedicalGroupUser()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.medicalGroupNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every keystroke stores the raw text as the group number, with no length check.
                pcpViewModel.setGroupNumber(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Analytics fire each time the field gains focus, not once per screen.
        binding.medicalGroupNumberEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Analytics.reportActionEvent(Analytics.Action.TOUCH, "Medical Group Number")
            }
        }
    }

    /**
     * Overwritten in onCreateView with the Play Services status, which is before any location
     * request can reach onPermissionGranted.
     */
    private var locationProvider: Int = 0
    /**
     * Records the GPS state that GpsUtils reports while trying to turn GPS on.
     */
    private val gpsListener = object : GpsUtils.OnGpsListener {
        override fun onGpsState(isGpsEnabled: Boolean) {
            gpsEnabled = isGpsEnabled
        }
    }
    /**
     * Called by GpsUtils when location settings cannot be resolved in place, so the user is
     * offered the system location settings.
     */
    private val locationSettings = object : GpsUtils.LocationSettingsListener {
        override fun onLocationSettingsUnavailable() {
            showLocationSettingsDialog()
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val hasLocationPermission =
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
                        permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)

            // A grant of either permission goes straight to fetching the location without
            // re-checking GPS; denial of both returns to ZIP entry.
            if (hasLocationPermission) {
                onPermissionGranted()
            } else {
                resetToCurrentLocation()
            }
        }

    /**
     * Receives the result of the GPS resolution dialog; on success requestLocation runs again,
     * otherwise the form returns to ZIP entry.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                gpsEnabled = true
                requestLocation()
            } else {
                resetToCurrentLocation()
            }
        }

    private fun setupObservers() {
        // Null members are ignored, so the dropdown keeps its last text.
        pcpViewModel.selectedMember.observe(viewLifecycleOwner) { member ->
            member?.let {
                binding.membersDropdown.setText(
                    getString(
                        R.string.label_member_name_and_birthday,
                        it.fullName(),
                        it.formatDateOfBirth()
                    ))
            }
        }

        // The progress dialog closes on any state; a success is applied only while the ready flag
        // is still set, so a fix arriving after the user switched to ZIP mode does not change the
        // row.
        pcpViewModel.location.observe(viewLifecycleOwner) { location ->
            dismissProgressDialog()
            if (location == PCPViewModel.LocationState.LocationError) {
                resetToCurrentLocation()
                showLocationErrorDialog()
            } else if (location is PCPViewModel.LocationState.LocationSuccess && pcpViewModel.isReady()) {
                showCurrentLocationMode()
                updateSearchButton()
            }
        }
    }

    /**
     * The search button needs distance text, date text and a valid location; an empty text counts
     * as missing.
     */
    private fun updateSearchButton() {
        val binding = binding


        val hasDistance = !binding.distanceDropdown.text.isNullOrEmpty()
        val hasDate = !binding.effectiveDateDropdown.text.isNullOrEmpty()
        binding.searchBtn.isEnabled = hasDistance && hasDate && isSearchInputValid()
    }

    private fun isSearchInputValid(): Boolean {
        val binding = binding

        // The ZIP field counts only while its layout is VISIBLE; current-location mode makes it
        // INVISIBLE, so then the GPS text field must be non-empty instead.
        return if (binding.locationTil.visibility == View.VISIBLE) {
            !binding.locationEt.text.isNullOrEmpty()
                    && binding.locationEt.text.toString().trim().length == 5
        } else {
            !binding.gpsEt.text.isNullOrEmpty()
        }
    }

    private fun setZipCodeError(isError: Boolean) {
        val binding = binding

        binding.locationTil.run {
            if (isError) {
                error = getString(R.string.pcp_mg_search_invalid_zipcode)
                isErrorEnabled = true
            } else {
                error = null
                isErrorEnabled = false
            }
        }
    }

    /**
     * The holder starts at the index of the current radius among the integer option values, and
     * confirming stores that value and shows the matching label at the same index.
     */
    private fun showDistanceDialog() {
        val binding = binding

        binding.locationEt.hideKeyboard()

        val distanceOptions =
            resources.getIntArray(R.array.pcp_search_distance_options_values)
        val selectedDistance = intArrayOf(
            distanceOptions.indexOf(pcpViewModel.getSearchRequest().radius.toInt())
        )
        SingleSelectionDialog(
            context = requireContext(),
            title = getString(R.string.pcp_search_dialog_title_distance),
            options = resources.getStringArray(R.array.pcp_search_distance_options)
                .toList(),
            onConfirm = { dialog, _ ->
                pcpViewModel.setDistance(distanceOptions[selectedDistance[0]])
                binding.distanceDropdown.setText(
                    resources.getStringArray(R.array.pcp_search_distance_options)[selectedDistance[0]])
                dialog.dismiss()
            },
            onOptionSelected = { _, which ->
                selectedDistance[0] = which
            },
            selectedIndex = distanceOptions.indexOf(pcpViewModel.getSearchRequest().radius.toInt())
        )
    }

    private fun showSearchByDialog() {
        val binding = binding

        binding.locationEt.hideKeyboard()

        // The holder starts at the current option. Confirming without picking keeps that option.
        val selectedOption = intArrayOf(pcpViewModel.getMgSearchByOption())

        // Confirming clears both name fields, which fires their watchers so the provider name
        // becomes "*" and the group number becomes empty, then reapplies the search-by mode.
        SingleSelectionDialog(
            context = requireContext(),
            title = getString(R.string.mg_search_search_by),
            options = resources.getStringArray(R.array.mg_search_by_options).toList(),
            onConfirm = { dialog, _ ->
                pcpViewModel.setMgSearchByOption(selectedOption[0])
                binding.providerMedicalNameEt.setText("")
                binding.medicalGroupNumberEt.setText("")
                binding.searchByDropdown.setText(
                    resources.getStringArray(R.array.mg_search_by_options)[pcpViewModel.getMgSearchByOption()]
                )
                updateSearchByMode()
                dialog.dismiss()
            },
            onOptionSelected = { _, which ->
                selectedOption[0] = which
            },
            selectedIndex = pcpViewModel.getMgSearchByOption()
        )
    }

    /**
     * A missing specialty id is treated as 0; the holder and the dialog both start at that value's
     * index in the integer options.
     */
    private fun showSpecialtyDialog() {
        val binding = binding

        binding.locationEt.hideKeyboard()

        val specialtyOptions =
            resources.getIntArray(R.array.pcp_specialties_values)
        val selectedSpecialty = intArrayOf(0)
        selectedSpecialty[0] = specialtyOptions.indexOf(
            pcpViewModel.getSearchRequest().searchSpecialtyId?.toInt() ?: 0
        )
        SingleSelectionDialog(
            context = requireContext(),
            title = getString(R.string.pcp_search_specialty),
            options = resources.getStringArray(R.array.pcp_specialties_options)
                .toList(),
            selectedIndex = specialtyOptions.indexOf(
                pcpViewModel.getSearchRequest().searchSpecialtyId?.toInt() ?: 0
            ),
            onConfirm = { dialog, _ ->
                pcpViewModel.setNetworkId(specialtyOptions[selectedSpecialty[0]])
                val specialtyName = if (selectedSpecialty[0] > 0) {
                    resources.getStringArray(R.array.pcp_specialties_options)[selectedSpecialty[0]]
                } else ""
                binding.specialtyDropdown.setText(specialtyName)
                dialog.dismiss()
            },
            onOptionSelected = { _, which ->
                selectedSpecialty[0] = which
            }
        )
    }

    private fun setupProviderField() {
        val binding = binding

        // Kept as a lambda and called once here; updateSearchByMode later sets the same hint from
        // the search-by option.
        val updateHint = {
            binding.providerMedicalNameLayout.hint =
                if (pcpViewModel.isMedicalGroupUser())
                    getString(R.string.mg_search_medical_group_name)
                else
                    getString(R.string.pcp_search_provider_name)
        }

        updateHint()

        // A blank name is sent as "*", so for example "   " becomes "*" while "Lee" stays "Lee";
        // the watcher below applies the same rule on every change.
        val providerName = binding.providerMedicalNameEt.text.toString()
        pcpViewModel.setProviderName(
            if (providerName.trim().isEmpty()) "*" else providerName
        )

        binding.providerMedicalNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pcpViewModel.setProviderName(
                    if (s != null && s.trim()
                            .isNotEmpty()
                    ) s.toString() else "*"
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The analytics label depends on whether the user is a medical group user, not on the
        // current search-by option.
        binding.providerMedicalNameEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val label =
                    if (pcpViewModel.isMedicalGroupUser())
                        "Medical Group Name"
                    else
                        "Provider Name"
                Analytics.reportActionEvent(Analytics.Action.TOUCH, label)
            }
        }
    }

    /**
     * Offered when GpsUtils reports unresolvable settings; going to settings sets the flag that
     * makes onResume retry the request, while dismissing returns to ZIP entry.
     */
    private fun showLocationSettingsDialog() {
        requireContext().showAlertDialog(
            title = getString(R.string.title_location_access_needed),
            message = getString(R.string.message_go_to_settings),
            positiveText = getString(R.string.button_go_to_settings),
            negativeText = getString(R.string.label_dismiss),
            positiveListener = { _, _ ->
                activity?.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                returnedFromSettings = true
            },
            negativeListener = { dialog, _ ->
                dialog.dismiss()
                resetToCurrentLocation()
            }
        )
    }

    /**
     * Shown after a location error; pressing OK closes it and returns to ZIP entry.
     */
    private fun showLocationErrorDialog() {
        requireContext().showAlertDialog(
            null,
            getString(R.string.mg_trouble_finding_location_use_zip),
            getString(R.string.ok),
            null,
            { dialog, _ ->
                dialog.dismiss()
                resetToCurrentLocation()
            },
            null,
            false
        )
    }

    /**
     * Calls the top-level showProgressDialog helper, which is chosen by its different parameters,
     * and keeps the returned dialog.
     */
    private fun showProgressDialog() {
        progressDialog =
            showProgressDialog(requireActivity(), getString(R.string.label_location_spinner))
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun showLocationKeyboard() {
        binding.locationEt.focusAndShowKeyboard()
    }

    /**
     * Opens this app's system details page so location permission can be granted there; onResume
     * then retries the request.
     */
    private fun showAppSettingsDialog() {
        requireContext().showAlertDialog(
            title = getString(R.string.title_location_access_needed),
            message = getString(R.string.message_go_to_settings),
            positiveText = getString(R.string.button_go_to_settings),
            negativeText = getString(R.string.label_dismiss),
            positiveListener = { _, _ ->
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context?.packageName, null)
                )
                returnedFromSettings = true
                activity?.startActivity(intent)
            },
            negativeListener = { dialog, _ ->
                dialog.dismiss()
                resetToCurrentLocation()
            }
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the ZIP field's space, and isSearchInputValid treats any
     * non-VISIBLE state as current-location mode.
     */
    private fun showCurrentLocationMode() {
        val binding = binding

        binding.locationTil.hideKeyboard()
        binding.locationTil.visibility = View.INVISIBLE
        binding.gpsLayout.visibility = View.VISIBLE
        binding.locationZipCodeToggleTv.visibility = View.VISIBLE
        binding.locationZipCodeToggleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.locationZipCodeToggleTv.text = getString(R.string.pcp_search_enter_zip_code_instead)
    }

    /**
     * Despite the name, this switches the row to ZIP entry: the ready flag is cleared, the ZIP
     * field shows, and the toggle offers the current location with an icon.
     */
    private fun resetToCurrentLocation() {
        pcpViewModel.setReady(false)
        val binding = binding

        binding.locationTil.visibility = View.VISIBLE
        binding.gpsLayout.visibility = View.GONE
        binding.locationZipCodeToggleTv.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.location_icon),
            null,
            null,
            null
        )
        binding.locationZipCodeToggleTv.visibility = View.VISIBLE
        // The padding value is in pixels, since compoundDrawablePadding takes a raw pixel count.
        binding.locationZipCodeToggleTv.compoundDrawablePadding = 12
        binding.locationZipCodeToggleTv.text = getString(R.string.pcp_search_use_my_current_location)
        showLocationKeyboard()
        // Re-checked last, because the visible location field changed and with it the rule in
        // isSearchInputValid.
        updateSearchButton()
    }
}
