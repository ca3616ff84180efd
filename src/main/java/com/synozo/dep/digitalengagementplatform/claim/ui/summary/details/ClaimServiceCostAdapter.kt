/*
 * Lists a claim's service lines in a RecyclerView, one row per line showing its description,
 * billed amount and patient share. ListAdapter diffs each submitted list with
 * ServiceCostDiffCallback, and onBindViewHolder fills the row's cell binding from the item at that
 * position.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.claim.data.model.ServiceLine
import com.synozo.dep.digitalengagementplatform.databinding.CellClaimDetailsServiceDetailsBinding

internal class ClaimServiceCostAdapter : ListAdapter<ServiceLine, ClaimServiceCostAdapter.ServiceCostViewHolder>(
    ServiceCostDiffCallback(),
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceCostViewHolder =
        ServiceCostViewHolder(
            CellClaimDetailsServiceDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ServiceCostViewHolder, position: Int) {
        val item: ServiceLine = getItem(position)
        // A null, empty or whitespace-only description shows a fixed fallback label, so the title
        // is never left blank.
        holder.binding.title.text =
            if (item.serviceDescription.isNullOrBlank()) "Description Unavailable" else item.serviceDescription
        // The amount is the format argument of the dollar string resource, so that resource
        // decides how it is displayed.
        holder.binding.billed.text = holder.binding.root.context.getString(R.string.dollar, item.billedAmount)
        holder.binding.yourResponsibility.text =
            holder.binding.root.context.getString(R.string.dollar, item.patientShareAmount)
    }

    class ServiceCostViewHolder(val binding: CellClaimDetailsServiceDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
