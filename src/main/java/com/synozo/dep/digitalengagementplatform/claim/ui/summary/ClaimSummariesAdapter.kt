/*
 * Shows a list of claim summaries in a RecyclerView, one row per ClaimSummaryModel, and forwards a
 * row's claimDetailLink to the constructor callback when the row is tapped. The owner replaces
 * data and must then notify the adapter itself. The context saved in onCreateViewHolder is what
 * onBindViewHolder uses to look up status colors and localized text.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimSummaryModel
import com.synozo.dep.digitalengagementplatform.claim.util.ClaimUtils
import com.synozo.dep.digitalengagementplatform.databinding.CellClaimSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import com.synozo.dep.digitalengagementplatform.utils.formatCurrency

open class ClaimSummariesAdapter(
    private val onDetailsClickListener: (detailsUrl: String) -> Unit
) : RecyclerView.Adapter<ClaimSummariesAdapter.ClaimViewHolder>() {
    /**
     * Setting this does not refresh the list; the caller must call a notify method afterwards, as
     * the fragment does with notifyDataSetChanged.
     */
    open var data: List<ClaimSummaryModel>? = null
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any holder is bound, so it is
     * set by the time onBindViewHolder reads it.
     */
    private var context: Context? = null

    override fun onBindViewHolder(holder: ClaimSummariesAdapter.ClaimViewHolder, position: Int) {
        // The position is below getItemCount, which is the size of this same list as of the last
        // notify.
        val claim = data!![position]
        holder.binding.apply {
            memberName.text = claim.patientName
            claimNumber.text = claim.documentControlNumber
            provider.text = claim.billingProviderName

            // The same claimStatusDescription picks three things: the localized label, the text
            // color and the tint of the label's background.
            statusText.run {
                text = ClaimUtils.getLocalizedStatus(claim.claimStatusDescription, context)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        ClaimUtils.getStatusTextColor(claim.claimStatusDescription)))
                background.setTint(
                    ContextCompat.getColor(
                        context,
                        ClaimUtils.getStatusColor(claim.claimStatusDescription)))
            }

            claimTotal.text = claim.totalBilled.formatCurrency()
            amountOwed.text = claim.patientShareAmount.formatCurrency()

            // A null billingBeginDate leaves the text null, so the row shows no date.
            serviceDate.text = claim.billingBeginDate?.let { with(DateFormatter) { it.formatDate("MMM dd, yyyy") } }
            root.setOnClickListener {
                // The link captured for this row's claim is the one passed on, even after the
                // holder is rebound.
                onDetailsClickListener(claim.claimDetailLink)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClaimSummariesAdapter.ClaimViewHolder {
        context = parent.context
        val binding = CellClaimSummaryListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ClaimViewHolder(binding)
    }

    /**
     * A null list gives zero rows, so nothing is bound before data arrives.
     */
    override fun getItemCount(): Int = this.data?.count() ?: 0

    inner class ClaimViewHolder(val binding: CellClaimSummaryListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
}
