/*
 * Shows a list of referral summaries in a RecyclerView. Each inflated row binding gets a view
 * holder with the click callback that receives a detail URL, and binding passes the entry at the
 * given position to that holder.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.ReferralSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.ReferralSummary

class ReferralSummaryAdapter(
  private val referralList: List<ReferralSummary>,
  private val onClick: (String) -> Unit
) : RecyclerView.Adapter<ReferralSummaryViewHolder>() {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = ReferralSummaryViewHolder(
    ReferralSummaryListItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    ),
    parent.context,
    onClick
  )

  override fun getItemCount() = referralList.size

  override fun onBindViewHolder(
    holder: ReferralSummaryViewHolder,
    position: Int
  ) {
    // The position indexes the list directly, so it must be below getItemCount.
    val referral = referralList[position]
    holder.bind(referral)
  }
}
