/*
 * Fills one pre-authorization summary row. Text fields are copied directly, and the status strings
 * and status card color are read from resource ids on the summary. A missing provider or date
 * range is shown with the not-listed style. The details label and separator appear only when the
 * summary has a detail URL, and a click on the label then passes that URL to the callback.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.R
import com.synozo.dep.digitalengagementplatform.databinding.PreAuthSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthSummary
import com.synozo.dep.digitalengagementplatform.utils.setNotListedStyle

class PreAuthSummaryViewHolder(
  private val binding: PreAuthSummaryListItemBinding,
  private val context: Context,
  private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(summary: PreAuthSummary) {
    binding.memberValue.text = summary.memberName
    binding.requestIdValue.text = summary.requestedId
    binding.overallStatusValue.text = context.getString(summary.overallStatusStringId)
    // The shown status text is compared with the unavailable string to decide on italics. The else
    // branch resets the style to normal, because a recycled holder may still carry italics from an
    // earlier row.
    if (binding.overallStatusValue.text == context.getString(R.string.unavailable)) {
      binding.overallStatusValue.setTypeface(
        Typeface.create(binding.overallStatusValue.typeface, Typeface.ITALIC)
      )
    } else {
      binding.overallStatusValue.setTypeface(
        Typeface.create(binding.overallStatusValue.typeface, Typeface.NORMAL)
      )
    }
    binding.preAuthListItemStatusCode.text = context.getString(summary.statusStringId)
    binding.preAuthSummaryListItemStatusCardView
      .setCardBackgroundColor(ContextCompat.getColor(context, summary.statusColorId))
    if (summary.requestingProvider != null) {
      binding.requestingProviderValue.text = summary.requestingProvider
    } else {
      binding.requestingProviderValue.setNotListedStyle(context.getString(R.string.provider_not_listed))
    }
    if (summary.dateRange != null) {
      binding.validValue.text = summary.dateRange
    } else {
      binding.validValue.setNotListedStyle(context.getString(R.string.dates_not_listed))
    }
    // Both branches set visibility because one holder is reused for rows with and without a URL.
    if (summary.detailUrl == null) {
      binding.viewDetailsLabel.visibility = View.GONE
      binding.lineSeparatorView.visibility = View.GONE
    } else {
      binding.viewDetailsLabel.visibility = View.VISIBLE
      binding.lineSeparatorView.visibility = View.VISIBLE
      binding.viewDetailsLabel.setOnClickListener {
        onClick(summary.detailUrl)
      }
    }
  }
}
