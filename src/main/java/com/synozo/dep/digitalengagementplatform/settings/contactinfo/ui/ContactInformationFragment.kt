/*
 * Shows the member's email, phone numbers and mailing address from the activity-shared settings
 * view model, and opens an edit screen when one of these fields is tapped. onCreateView injects
 * dependencies and inflates the binding. onViewCreated subscribes to contactInfo, shows the
 * spinner, wires the click handlers and builds the footer links. Each result then replaces the
 * spinner with either the data view or the error view. Because the view model is activity-scoped,
 * other fragments in the same activity see the same contactInfo.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.common.BottomNavView
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.databinding.FragmentContactInformationBinding
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.ContactInformationDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.EditContactType
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModel
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords
import javax.inject.Inject

class ContactInformationFragment : DepFragment() {

    private lateinit var binding: FragmentContactInformationBinding

    @Inject
    lateinit var settingsViewModelFactory: SettingsViewModelFactory
    /**
     * Created lazily on first access using the injected factory, so it must not be read before the
     * injection in onCreateView.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels { settingsViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before settingsViewModel is touched, or the lateinit factory throws
        // UninitializedPropertyAccessException.
        depApplication.depApplicationComponent.inject(this)
        setHasOptionsMenu(true)
        binding = FragmentContactInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves like back, and returning true marks the item as
            // handled.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation is visible again whenever this screen
        // comes back to the foreground.
        activity?.findViewById<BottomNavView>(R.id.bottom_nav)?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers values only once the view lifecycle is started, so the loading state
        // set just below shows first and is then replaced by renderContactInfo.
        settingsViewModel.contactInfo.observe(viewLifecycleOwner) { result ->
            renderContactInfo(result)
        }
        showLoadingState()
        bindEditActions()
        setupTermsLinks()
    }

    private fun showLoadingState() {
        binding.dataView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.progressSpinner.root.visibility = View.VISIBLE
    }

    private fun bindEditActions() {
        // One directions object is built once and reused. Each click overwrites its arguments
        // before navigating, so the edit screen gets the values of the field that was tapped.
        val action = ContactInformationFragmentDirections.actionToEditContactInformationFragment(
            getString(R.string.edit_contact)
        )
        binding.emailAddress.setOnClickListener {
            action.apply {
                setContactToEdit(binding.emailAddress.text.toString())
                setEditContactType(EditContactType.EMAIL)
            }
            getNavController()?.navigate(action)
        }
        binding.primaryPhoneNumber.setOnClickListener {
            action.apply {
                setContactToEdit(binding.primaryPhoneNumber.text.toString())
                setEditContactType(EditContactType.PRIMARY_PHONE)
            }
            getNavController()?.navigate(action)
        }
        binding.mobilePhoneNumber.setOnClickListener {
            action.apply {
                // When the field shows the placeholder label, the edit screen gets an empty string
                // instead of that label.
                if (binding.mobilePhoneNumber.text.toString() != getString(R.string.no_mobile_number)) {
                    setContactToEdit(binding.mobilePhoneNumber.text.toString())
                } else {
                    setContactToEdit("")
                }
                setEditContactType(EditContactType.MOBILE_PHONE)
            }
            getNavController()?.navigate(action)
        }
    }

    private fun renderContactInfo(result: DepResult<*, *>) {
        when (result) {
            is DepResult.Success -> {
                // Assumes a successful result always carries a ContactInformationDTO; any other
                // payload throws ClassCastException here.
                val data = result.data as ContactInformationDTO
                binding.emailAddress.setText(data.email)
                binding.primaryPhoneNumber.setText(data.phoneNumber)
                // A null or empty mobile number shows the no_mobile_number placeholder, which the
                // mobile click handler checks for.
                binding.mobilePhoneNumber.text = if (data.textPhoneNumber.isNullOrEmpty()) {
                    getString(R.string.no_mobile_number)
                } else {
                    data.textPhoneNumber
                }
                // The member name comes from the dashboard repository's current value, not from
                // the contact result, and the view is hidden when that value is null or empty.
                if (DashboardRepository.dashboardResponse.value?.memberName.isNullOrEmpty())
                    binding.memberName.visibility = View.GONE
                else
                    binding.memberName.text =
                        DashboardRepository.dashboardResponse.value?.memberName.toString()
                if (data.hasAddress) {
                    binding.addressLine1.text = data.street?.capitalizeWords()
                    // Missing parts become empty text. For example, city null, state "IL" and zip
                    // "62701" give ", IL 62701".
                    binding.addressLine2.text =
                        data.city?.capitalizeWords().orEmpty() + ", " + data.state.orEmpty() + " " + data.zipCode.orEmpty()
                } else {
                    binding.noMailingAddressOnFile.visibility = View.VISIBLE
                    // With no address on file, the member name is hidden too, even if it was
                    // filled in just above.
                    binding.memberName.visibility = View.GONE
                    binding.addressLine1.visibility = View.GONE
                    binding.addressLine2.visibility = View.GONE
                }
                // Asks the activity to rebuild the options menu now that the data has loaded.
                setHasOptionsMenu(true)
                activity?.invalidateOptionsMenu()
                binding.dataView.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
                binding.progressSpinner.root.visibility = View.GONE
            }
            is DepResult.Error -> {
                binding.dataView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.progressSpinner.root.visibility = View.GONE
            }
        }
    }

    /**
     * Makes two phrases in the phone terms footer clickable links to their URLs.
     */
    private fun setupTermsLinks() {
        val source = getString(R.string.contact_info_phone_terms)
        val spannableString = SpannableString(source)
        val termsOfUse =
            URLSpan(getString(com.synozo.android.providerfinderil.R.string.terms_of_use_url)) // span for calling an URL
        val legalPrivacy =
            URLSpan(getString(com.synozo.android.providerfinderil.R.string.legal_and_privacy_url))
        val legalAndPrivacy = getString(R.string.terms_of_use_span)
        val termsOfUseSpan = getString(R.string.privacy_policy_span)
        // Both phrases must occur in the footer text. Otherwise indexOf returns -1 and setSpan
        // rejects the negative start. The terms of use URL goes over the terms_of_use_span text,
        // and the legal URL goes over the privacy_policy_span text.
        val termsOfUseStart: Int = source.indexOf(legalAndPrivacy)
        val legalPrivacyStart: Int = source.indexOf(termsOfUseSpan)
        // The end is the start plus the phrase length. For example, a phrase of 12 characters
        // found at 30 covers indices 30 to 41.
        spannableString.setSpan(
            termsOfUse,
            termsOfUseStart,
            termsOfUseStart + legalAndPrivacy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // add span 1
        spannableString.setSpan(
            legalPrivacy,
            legalPrivacyStart,
            legalPrivacyStart + termsOfUseSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // add span 2
        binding.phoneFooter.text = spannableString
        // Without LinkMovementMethod, taps on URLSpan text are not dispatched and the links do
        // nothing.
        binding.phoneFooter.movementMethod = LinkMovementMethod.getInstance()
        binding.phoneFooter.setClickable(true)
    }
}
