/*
 * Binds provider search results into cards, with one flag chosen at construction. When the flag is
 * set, the card shows the provider name and puts the specialty in front of the distance. Otherwise
 * it shows the medical group line and the distance alone. The phone, address and details views
 * each get a click handler wrapped in Trace enter/exit. These handlers dial the number, open a map
 * search for the address, or navigate to the details screen with the provider.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.CellPcpSearchResultItemBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPProvider
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchResultsFragmentDirections
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.addVirtualProviderBadge
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber
import tracing.Trace

/**
 * isPcp is fixed for the adapter's lifetime and controls which name line is visible and how the
 * subtitle is built.
 */
class PCPSearchResultsAdapter(private val isPcp: Boolean) :
        ListAdapter<PCPProvider, PCPSearchResultsAdapter.ResultCellViewHolder>(PCPSearchResultsDiffCallback()) {

        private fun bindCell(holder: ResultCellViewHolder, position: Int) {
                val provider = getItem(position)
                with(holder.binding) {
                        pcpName.text = provider.providerNameAndDegree
                        // When the group name is empty, the PCP variant fills the placeholder
                        // string with the group number, and the other variant joins the provider
                        // name and the group number with one space. The group text is set either
                        // way, even when the view is hidden below.
                        medicalGroupName.text = if (provider.medicalGroupName.isEmpty()) {
                                if (isPcp) root.context.getString(R.string.medical_group_number_placeholder, provider.medicalGroupNumber)
                                else "${provider.providerNameAndDegree} ${provider.medicalGroupNumber}"
                        } else {
                                provider.medicalGroupNameAndNumber
                        }

                        // Exactly one of the two name views is visible, chosen only by isPcp.
                        if(isPcp) {
                                pcpName.visibility = View.VISIBLE
                                medicalGroupName.visibility = View.GONE
                        } else {
                                pcpName.visibility = View.GONE
                                medicalGroupName.visibility = View.VISIBLE
                        }

                        // The address shows fullAddress only when addressLine1 is non-null.
                        // Otherwise it is cleared and disabled, so a recycled card keeps no
                        // earlier address and a disabled view ignores taps.
                        provider.addressLine1?.let { pcpAddress.text = provider.fullAddress; pcpAddress.isEnabled = true } ?: run { pcpAddress.text = ""; pcpAddress.isEnabled = false }

                        // The formatted number, not the raw phone, decides the state: a blank
                        // result clears the phone view and disables it.
                        val phone = PhoneUtils.formatPhoneNumber(provider.phone)
                        if (phone.isNotBlank()) {
                                pcpPhone.text = phone
                                pcpPhone.isEnabled = true
                        } else {
                                pcpPhone.text = ""
                                pcpPhone.isEnabled = false
                        }

                        // Suppose isPcp is set, the specialty is "Family Medicine" and a distance
                        // is present: the subtitle becomes "Family Medicine · " plus the miles
                        // text. If the distance is null, miles is "", so the dot is dropped and
                        // only the specialty shows. Without isPcp, only the miles text is used.
                        var miles = provider.distanceFormatted?.let {
                                root.context.getString(R.string.pcp_search_results_miles,it)
                        } ?: ""
                        val dot = if (isPcp && provider.specialty.isNotEmpty() && miles.isNotBlank()) " · " else ""
                        miles = if(isPcp) "${provider.specialty}$dot$miles" else miles
                        pcpSubtitle.text = miles

                        // The label text and its background colour are both keyed on
                        // acceptingNewPatients, so they always agree.
                        newPatients.text = root.context.getString(
                                if (provider.acceptingNewPatients)
                                        R.string.pcp_search_accepting_new_patients
                                else R.string.pcp_search_not_accepting_new_patients
                        )

                        newPatients.setBackgroundColor(
                                ContextCompat.getColor(
                                        root.context,
                                        if (provider.acceptingNewPatients)
                                                R.color.green
                                        else R.color.backgroundRed
                                )
                        )

                        // Old badge views are removed before new ones are added, so rebinding a
                        // recycled card does not stack duplicate badges.
                        if(provider.isSlpcpBadge()) {
                            pcpBadges.visibility = View.VISIBLE
                            provider.badges?.let {
                                pcpBadges.removeAllViews()
                                pcpBadges.addVirtualProviderBadge(it)
                            }
                        } else {
                            pcpBadges.visibility = View.GONE
                            pcpBadges.removeAllViews()
                        }

                        // Each click is reported to the tracing hooks around the actual handler.
                        pcpPhone.setOnClickListener {
                                Trace.enter(it)
                                try {
                                        dialPhone(provider, it)
                                } finally {
                                        Trace.exit()
                                }
                        }
                        // These listeners are replaced on every bind, so they always act on the
                        // provider of the row currently shown.
                        pcpAddress.setOnClickListener {
                                Trace.enter(it)
                                try {
                                        openMap(provider, it)
                                } finally {
                                        Trace.exit()
                                }
                        }
                        pcpViewDetails.setOnClickListener {
                                Trace.enter(it)
                                try {
                                        navigateToProviderDetails(holder, provider, it)
                                } finally {
                                        Trace.exit()
                                }
                        }
                }
        }

        private fun dialPhone(provider: PCPProvider, view: View) {
                // Dialing happens only when the provider has a phone, and it uses the raw number
                // rather than the formatted text.
                provider.phone?.let { phone ->
                        view.context?.let { context ->
                                callPhoneNumber(context, phone)
                        }
                }
        }

        private fun openMap(provider: PCPProvider, view: View) {
                // A geo URI at 0,0 with a q query asks a map app to search for the text.
                // Uri.encode escapes the spaces, commas and other reserved characters in the
                // address.
                val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(provider.fullAddress)}")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                try {
                        view.context?.startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                        // No app can show the map, so nothing is started.
                }
        }

        private fun navigateToProviderDetails(holder: ResultCellViewHolder, provider: PCPProvider, view: View) {
                // The nav controller is found from the card's own view, which ties navigation to
                // the graph hosting this list. The whole provider travels as the argument of the
                // details destination.
                Navigation.findNavController(holder.itemView).navigate(

                        PCPSearchResultsFragmentDirections.actionPCPSearchResultsFragmentToPCPViewDetailsFragment(provider)
                )
        }

        class ResultCellViewHolder(
                val binding: CellPcpSearchResultItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ResultCellViewHolder, position: Int) {
                bindCell(holder, position)
        }

        /**
         * The cell is inflated without attaching it to the parent, because RecyclerView adds the
         * view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultCellViewHolder =
                ResultCellViewHolder(CellPcpSearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
