/*
 * Fills one summary row from a PreAuthReferralSummary, turning its string and color resource ids
 * into text and a card color through the supplied context. RecyclerView reuses holders, so each
 * branch in bind sets both the content and its style or visibility. That way nothing from a
 * previously bound item carries over. The View details label appears only when a detail URL
 * exists, and it forwards that URL to onClick.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.PreAuthSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummary
import com.synozo.dep.digitalengagementplatform.utils.setItalicText

/**
 * View holder used by Pre-Auth Summary list items.
 */
class PreAuthSummaryViewHolder(
    private val binding: PreAuthSummaryListItemBinding,
    private val context: Context,
    private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(preAuthReferralSummary: PreAuthReferralSummary) {
        binding.memberValue.text = preAuthReferralSummary.memberName
        binding.requestIdValue.text = preAuthReferralSummary.requestedId
        binding.overallStatusValue.text = context.getString(preAuthReferralSummary.overallStatusStringId)
        // The style is chosen by comparing the resolved text: a status that reads as the
        // unavailable string is shown in italics, and any other status in normal style.
        if (binding.overallStatusValue.text == context.getString(R.string.unavailable)) {
            binding.overallStatusValue.setTypeface(
                Typeface.create(binding.overallStatusValue.typeface, Typeface.ITALIC)
            )
        } else {
            // Resetting to normal undoes italics left by an earlier item bound to this recycled
            // holder.
            binding.overallStatusValue.setTypeface(
                Typeface.create(binding.overallStatusValue.typeface, Typeface.NORMAL)
            )
        }
        binding.preAuthListItemStatusCode.text = context.getString(preAuthReferralSummary.statusStringId)
        binding.preAuthSummaryListItemStatusCardView.setCardBackgroundColor(
            ContextCompat.getColor(context, preAuthReferralSummary.statusColorId)
        )
        // A missing provider or date range shows a placeholder through setItalicText. A present
        // value resets the typeface to normal, for the same recycling reason.
        if (preAuthReferralSummary.requestingProvider != null) {
            binding.requestingProviderValue.text = preAuthReferralSummary.requestingProvider
            binding.requestingProviderValue.setTypeface(
                Typeface.create(binding.requestingProviderValue.typeface, Typeface.NORMAL)
            )
        } else {
            binding.requestingProviderValue.setItalicText(context.getString(R.string.provider_not_listed))
        }

        if (preAuthReferralSummary.dateRange != null) {
            binding.validValue.text = preAuthReferralSummary.dateRange
            binding.validValue.setTypeface(
                Typeface.create(binding.validValue.typeface, Typeface.NORMAL)
            )
        } else {
            binding.validValue.setItalicText(context.getString(R.string.dates_not_listed))
        }
        // Without a URL, the label and separator are hidden, so a listener left from an earlier
        // bind cannot be reached. With a URL, a new listener replaces the old one and captures
        // this item's URL.
        if (preAuthReferralSummary.detailUrl == null) {
            binding.viewDetailsLabel.visibility = View.GONE
            binding.lineSeparatorView.visibility = View.GONE
        } else {
            binding.viewDetailsLabel.visibility = View.VISIBLE
            binding.lineSeparatorView.visibility = View.VISIBLE
            binding.viewDetailsLabel.setOnClickListener {
                onClick(preAuthReferralSummary.detailUrl)
            }
        }
    }
}
