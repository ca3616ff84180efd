/*
 * Fills one referral row from a ReferralSummary. Member name and request id are copied as text.
 * Both status labels and the card colour are looked up from resource ids through the context. The
 * referred-to, referred-by and date-range fields each fall back to setNotListedStyle with a
 * placeholder string when null. The details label and separator appear only when a detail URL
 * exists, and a click hands that URL to onClick.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.synozo.dep.digitalengagementplatform.R
import com.synozo.dep.digitalengagementplatform.databinding.ReferralSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.ReferralSummary
import com.synozo.dep.digitalengagementplatform.utils.setNotListedStyle

class ReferralSummaryViewHolder(
    private val binding: ReferralSummaryListItemBinding,
    private val context: Context,
    private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(referral: ReferralSummary) {
        binding.memberValue.text = referral.memberName
        binding.requestIdValue.text = referral.requestedId
        binding.overallStatusValue.text = context.getString(referral.overallStatusStringId)
        binding.referralListItemStatusCode.text = context.getString(referral.statusStringId)
        binding.referralSummaryListItemStatusCardView.setCardBackgroundColor(ContextCompat.getColor(context, referral.statusColorId))
        with(binding){
            // The elvis chain picks the branch by nullness. For example, if referredTo is null,
            // the value gets the provider-not-listed placeholder through setNotListedStyle.
            referral.referredTo
                ?.let { referredToValue.text = it }
                ?: setNotListedStyle(referredToValue, context.getString(R.string.provider_not_listed))

            referral.referredBy
                ?.let { binding.referredByValue.text = it }
                ?: setNotListedStyle(binding.referredByValue, context.getString(R.string.provider_not_listed))

            referral.dateRange
                ?.let { binding.validValue.text = it }
                ?: setNotListedStyle(binding.validValue, context.getString(R.string.dates_not_listed))

            // Both branches set visibility explicitly, because recycled holders keep state from
            // earlier rows. In the else branch, the listener captures the non-null URL for
            // onClick.
            if (referral.detailUrl == null) {
                viewDetailsLabel.isGone = true
                lineSeparatorView.isGone = true
            }
            else{
                viewDetailsLabel.isGone = false
                lineSeparatorView.isGone = false
                viewDetailsLabel.setOnClickListener { onClick(referral.detailUrl) }
            }
        }
    }
}
