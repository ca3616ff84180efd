/*
 * Fills one referral row from a PreAuthReferralSummary. The member, request ID, two status labels
 * and the status card colour come directly from the summary, with the label and colour values
 * resolved as resources through the given context. The nullable provider and date fields fall back
 * to placeholder text. The details link appears only when a detail URL exists.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.referral

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.ReferralSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummary
import com.synozo.dep.digitalengagementplatform.utils.setItalicText

class ReferralSummaryViewHolder(
    private val binding: ReferralSummaryListItemBinding,
    private val context: Context,
    private val onClick: (url: String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holders are recycled, so each call rewrites every field and visibility rather than relying
     * on earlier state.
     */
    fun bind(referral: PreAuthReferralSummary) {
        binding.memberValue.text = referral.memberName

        binding.requestIdValue.text = referral.requestedId

        // overallStatusStringId, statusStringId and statusColorId are resource IDs, not text or
        // colour values.
        binding.overallStatusValue.text = context.getString(referral.overallStatusStringId)
        binding.referralListItemStatusCode.text = context.getString(referral.statusStringId)

        binding.referralSummaryListItemStatusCardView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                referral.statusColorId
            )
        )

        // Both branches set the text and style, so a recycled holder never shows the previous
        // item's value or italics. A null provider shows an italic placeholder.
        if (referral.referredTo != null) {
            binding.referredToValue.text = referral.referredTo
            // Creating from the current typeface with NORMAL keeps its family and clears any
            // italic left by a placeholder.
            binding.referredToValue.typeface = Typeface.create(binding.referredToValue.typeface, Typeface.NORMAL)
        } else {
            binding.referredToValue.setItalicText(context.getString(R.string.provider_not_listed))
        }

        // Same reset-or-placeholder pattern as the referred-to field.
        if (referral.referredBy != null) {
            binding.referredByValue.text = referral.referredBy
            binding.referredByValue.typeface = Typeface.create(binding.referredByValue.typeface, Typeface.NORMAL)
        } else {
            binding.referredByValue.setItalicText(context.getString(R.string.provider_not_listed))
        }

        // A missing date range shows the dates placeholder instead of the provider one.
        if (referral.dateRange != null) {
            binding.validValue.text = referral.dateRange
            binding.validValue.typeface = Typeface.create(binding.validValue.typeface, Typeface.NORMAL)
        } else {
            binding.validValue.setItalicText(context.getString(R.string.dates_not_listed))
        }

        // A null URL hides both the label and its separator so no dead link is shown.
        if (referral.detailUrl == null) {
            binding.viewDetailsLabel.isVisible = false
            binding.lineSeparatorView.isVisible = false
        } else {
            binding.viewDetailsLabel.isVisible = true
            binding.lineSeparatorView.isVisible = true
            // The lambda captures this row's URL; rebinding replaces the listener with one for the
            // new item.
            binding.viewDetailsLabel.setOnClickListener {
                onClick(referral.detailUrl)
            }
        }
    }
}
