/*
 * Lists hospital affiliations, with a name and address on each row. Tapping the address sends a
 * map search intent for that address, wrapped in Trace enter/exit. If no installed app can handle
 * the intent, the tap does nothing.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.CellPcpHospitalsListItemBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.Affiliation
import tracing.Trace

class PCPViewDetailsHospitalsAdapter :
        ListAdapter<Affiliation, PCPViewDetailsHospitalsAdapter.HospitalCellViewHolder>(PCPHospitalAffiliationResultsDiffCallback()) {

        private fun bindCell(holder: HospitalCellViewHolder, position: Int) {
                // The item is treated as nullable, so a null entry sets null text on both views
                // instead of failing.
                val item = getItem(position)
                with(holder.binding) {
                        hospitalName.text = item?.name

                        hospitalAddress.text = item?.fullAddress
                        // The click is reported to the tracing hooks around the actual handler.
                        hospitalAddress.setOnClickListener {
                                Trace.enter(it)
                                try {
                                        openMap(item, it)
                                } finally {
                                        Trace.exit()
                                }
                        }
                }
        }

        private fun openMap(hospital: Affiliation?, view: View) {
                // The same geo search as the search results list is used: the address is encoded
                // into the q parameter at coordinates 0,0 and handed to any map app.
                val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(hospital?.fullAddress)}")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                try {
                        view.context?.startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                        // No app can show the map, so nothing is started.
                }
        }

        class HospitalCellViewHolder(
                val binding: CellPcpHospitalsListItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: HospitalCellViewHolder, position: Int) {
                bindCell(holder, position)
        }

        /**
         * The cell is inflated without attaching it to the parent, because RecyclerView adds the
         * view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HospitalCellViewHolder =
                HospitalCellViewHolder(CellPcpHospitalsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
