/*
 * Shows a list of general-care entries fetched from an href passed in the launching intent, where
 * each row is either a named primary care provider or a medical group. onCreate reads the href,
 * attaches an empty adapter and starts observing the view model's result. Each result picks which
 * of three views (list, spinner, error) is visible through showViewState. Successful results are
 * filtered to entries with a usable name and handed to a newly built adapter. Each row binds a
 * name, a description, the first address and a formatted phone, and tapping the phone or address
 * dials the raw number or opens a map query built from the shown address text.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityFindGeneralCareBinding
import com.synozo.dep.digitalengagementplatform.databinding.FindCareNowGeneralListItem2Binding
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowPCProviderEntity
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowPrimaryCareProvider
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.MedicalGroup
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.ProviderAddress
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowGeneralCareViewModel
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

class FindCareNowGeneralActivity : DepAppCompatActivity() {
    private val viewModel: FindCareNowGeneralCareViewModel by lazy {
         ViewModelProvider(this, viewModelFactory)[FindCareNowGeneralCareViewModel::class.java]
    }
    private var href: String? = null
    private lateinit var binding:ActivityFindGeneralCareBinding
    /**
     * Starts empty so the RecyclerView has an adapter before any result arrives; updateAdapter
     * replaces the whole adapter rather than changing its items.
     */
    private var adapter = GeneralCareAdapter(emptyList())
    /**
     * Set from the parent's context whenever a row view is created, so it stays null until the
     * first row exists and dialPhone dials nothing before then.
     */
    private var context:Context? = null
    private fun joinAddress(
        adr1: String?,
        adr2: String?,
        city: String?,
        state: String?,
        zipcode: String?
    ): String {
        // Missing parts become empty strings but their separators stay, e.g. ("1 Main St", null,
        // "Springfield", "IL", "62701") gives "1 Main St , Springfield, IL 62701".
        return "${adr1 ?: ""}" +
            " ${adr2 ?: ""}, " +
            "${city ?: ""}, " +
            "${state ?: ""} " +
            (zipcode ?: "")
    }

    private fun joinName(firstName: String?, middleName: String?, lastName: String?): String {
        return "$firstName ${lastName}"
    }

    private fun loadProviders() {
        // With no href the view model is never called and the error view is shown instead.
        href?.let {href -> viewModel.loadGeneralResponse(href) } ?: showViewState(ViewState.ERROR)
    }

    /**
     * Keeps an entry if it has a non-empty group name, or a provider with both a first and a last
     * name; e.g. a provider with only a first name and no group is dropped.
     */
    private fun filterNamedProviders(providers: List<FindCareNowPCProviderEntity>) = providers.filter {
        it.medicalGroup?.groupName.isNullOrEmpty().not() ||
            (
                it.primaryCareProvider?.firstName.isNullOrEmpty().not() &&
                    it.primaryCareProvider?.lastName.isNullOrEmpty().not()
            )
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.general_care)
        }
    }

    /**
     * Hides all three views first so that at most one is visible afterwards; EMPTY shares the
     * error view, and any other ViewState leaves all three hidden.
     */
    private fun showViewState(state: ViewState) {
        with(binding) {
            generalCareRecyclerView.visibility = View.GONE
            generalCareProgressSpinnerBinding.root.visibility = View.GONE
            generalCareErrorBinding.root.visibility = View.GONE
            when (state) {
                ViewState.DATA -> generalCareRecyclerView
                ViewState.LOADING -> generalCareProgressSpinnerBinding.root
                ViewState.ERROR, ViewState.EMPTY -> generalCareErrorBinding.root
                else -> null
            }?.visibility = View.VISIBLE
        }
    }

    private fun observeResult() {
        // The request is started before the observer is attached, and its outcome arrives through
        // viewModel.result.
        loadProviders()
        viewModel.result.observe(this@FindCareNowGeneralActivity) { result ->
            result.onSuccess {
                // A null body, a null provider list, or a list that filtering empties all end in
                // the error view rather than an empty list.
                val providers = it?.providers?.let { filterNamedProviders(it) }
                if (providers.isNullOrEmpty()) showViewState(ViewState.ERROR)
                else {
                    showViewState(ViewState.DATA)
                    updateAdapter(providers)
                }
            }
            result.onFailure {
                showViewState(ViewState.ERROR)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.generalCareRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.generalCareRecyclerView.adapter = adapter
    }

    /**
     * Builds a new adapter over the filtered list and attaches it in place of the previous one.
     */
    private fun updateAdapter(providers:List<FindCareNowPCProviderEntity>) {
        adapter = GeneralCareAdapter( providers)
        adapter.notifyDataSetChanged()
        binding.generalCareRecyclerView.adapter = adapter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        binding = ActivityFindGeneralCareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be read before observeResult, which passes it to loadProviders.
        href = intent.getStringExtra("Href")
        setupRecyclerView()
        observeResult()
    }

    /**
     * Every menu item, not only home, goes back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private inner class GeneralCareAdapter(private val items:List<FindCareNowPCProviderEntity>) : RecyclerView.Adapter<GeneralCareViewHolder>() {
        /**
         * Listeners are set again on each bind, so a recycled row acts on its current entry and
         * address text.
         */
        private fun bindHolder(holder: GeneralCareViewHolder, position: Int) {
            val entity = items[position]
            val phoneNumberView: View = holder.listItem2Binding.findCareGeneralPcpPhoneNumber
            val addressView: TextView = holder.listItem2Binding.findCareGeneralAddress
            holder.bind(items[position])
            phoneNumberView.setOnClickListener { view ->
                dialPhone(entity, this@FindCareNowGeneralActivity, view)
            }
            addressView.setOnClickListener { view ->
                openMap(addressView, this@FindCareNowGeneralActivity, view)
            }
        }
        private fun dialPhone(entity: FindCareNowPCProviderEntity, activity: FindCareNowGeneralActivity, view:View) {
            // Dials the unformatted number of the provider or group shown in the row, not the
            // formatted text.
            val provider = entity.primaryCareProvider
            // Uses the same first-and-last-name test as GeneralCareViewHolder.bind, so the choice
            // between provider and group always agrees with the row.
            val phoneNumber = if (provider?.firstName.isNullOrEmpty().not() && provider?.lastName.isNullOrEmpty().not()) provider?.phoneNumber else entity.medicalGroup?.phoneNumber
            // Nothing is dialed if the chosen number is null or the activity's context field has
            // not been set yet.
            phoneNumber?.let {phone -> activity.context?.let { context -> context.callPhoneNumber(phone) } }
        }
        private fun openMap(addressView: TextView, activity: FindCareNowGeneralActivity, view:View) {
            // The query is the displayed address text, URL-encoded, e.g. "1 Main St" becomes
            // geo:0,0?q=1%20Main%20St.
            val gmmIntentUri = Uri.parse( "geo:0,0?q=${Uri.encode(addressView.text.toString())}")

            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            try {
                activity.startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                // No app can show the map, so nothing is started.
            }
        }
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GeneralCareViewHolder {
            return GeneralCareViewHolder(
                FindCareNowGeneralListItem2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).also {
                    // Stores the parent's context in the activity's field for dialPhone.
                    context = parent.context
                }
            )
        }

        override fun onBindViewHolder(holder: GeneralCareViewHolder, position: Int) {
            bindHolder(holder, position)
        }
    }

    private inner class GeneralCareViewHolder(val listItem2Binding: FindCareNowGeneralListItem2Binding) :
        RecyclerView.ViewHolder(listItem2Binding.root) {
        private var entity: FindCareNowPCProviderEntity? = null

        fun bind(findCareNowPCPEntity: FindCareNowPCProviderEntity) {
            entity = findCareNowPCPEntity
            // The provider is shown only when both its first and last names are non-empty;
            // otherwise the row shows the medical group, with empty text wherever the group or its
            // fields are null.
            when {
                findCareNowPCPEntity.primaryCareProvider?.firstName.isNullOrEmpty()
                    .not() && findCareNowPCPEntity.primaryCareProvider?.lastName.isNullOrEmpty()
                    .not() -> bindPrimaryCare(findCareNowPCPEntity.primaryCareProvider)

                else -> bindMedicalGroup(findCareNowPCPEntity.medicalGroup)
            }
        }

        private fun bindMedicalGroup(medicalGroup: MedicalGroup?) {
            listItem2Binding.apply {
                findCareGeneralName.text = medicalGroup?.groupName
                findCareNowGeneralDescription.text =
                    getString(R.string.medical_group)
                bindAddresses(medicalGroup?.providerAddresses)
                bindPhone(medicalGroup?.phoneNumber)
            }
        }

        private fun bindPrimaryCare(primaryCareProvider: FindCareNowPrimaryCareProvider?) {
            listItem2Binding.apply {
                findCareGeneralName.text = joinName(
                    primaryCareProvider?.firstName,
                    primaryCareProvider?.middleName,
                    primaryCareProvider?.lastName
                )
                findCareNowGeneralDescription.text =
                    getString(R.string.primary_care_physician)
                bindAddresses(primaryCareProvider?.addresses)
                bindPhone(primaryCareProvider?.phoneNumber)
            }
        }

        private fun bindAddresses(addresses: List<ProviderAddress>?) {
            // Only the first address is shown; with no addresses the view is hidden, so there is
            // nothing to tap for a map.
            if (addresses.isNullOrEmpty()) {
                listItem2Binding.findCareGeneralAddress.visibility = View.GONE
            } else {
                listItem2Binding.findCareGeneralAddress.apply {
                    visibility = View.VISIBLE
                    text = with(addresses.firstOrNull()) {
                        joinAddress(this?.addrLine1,
                            this?.addrLine2,
                            this?.city,
                            this?.state,
                            this?.zipCode)
                    }
                }
            }
        }

        private fun bindPhone(phoneNumber: String?) {
            // The row shows the formatted number, while dialPhone reads the raw number from the
            // entity.
            val formattedPhoneNumber = PhoneUtils.formatPhoneNumber(phoneNumber)
            listItem2Binding.findCareGeneralPcpPhoneNumber.text = formattedPhoneNumber
        }
    }
}
