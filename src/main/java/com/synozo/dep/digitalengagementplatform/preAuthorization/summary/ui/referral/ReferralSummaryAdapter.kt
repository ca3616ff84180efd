/*
 * Binds a fixed list of referral summaries to ReferralSummaryViewHolder rows and passes each
 * holder the shared click callback that receives a detail URL.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.referral

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.ReferralSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummary

/**
 * The list cannot be changed after construction, so callers show new data by creating a new
 * adapter.
 */
class ReferralSummaryAdapter(
    private val referralList: List<PreAuthReferralSummary>,
    private val onClick: (url: String) -> Unit
) :
    RecyclerView.Adapter<ReferralSummaryViewHolder>() {

    override fun getItemCount(): Int {
        return referralList.size
    }

    /**
     * The parent's context is passed on so the holder can resolve strings and colours.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralSummaryViewHolder =
        ReferralSummaryViewHolder(
            ReferralSummaryListItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context,
            onClick
        )

    override fun onBindViewHolder(holder: ReferralSummaryViewHolder, position: Int) {
        holder.bind(referralList[position])
    }
}
