/*
 * Shows a list of pre-authorization summaries in a RecyclerView. It creates one view holder per
 * inflated row binding and hands each holder the click callback that receives a detail URL.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.PreAuthSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthSummary

class PreAuthSummaryAdapter(
  private val preAuthList: List<PreAuthSummary>,
  private val onClick: (String) -> Unit
) : RecyclerView.Adapter<PreAuthSummaryViewHolder>() {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = PreAuthSummaryViewHolder(
    PreAuthSummaryListItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    ),
    parent.context,
    onClick
  )

  override fun getItemCount() = preAuthList.size

  override fun onBindViewHolder(
    holder: PreAuthSummaryViewHolder,
    position: Int
  ) {
    // The list is held as given, so positions index it directly and the row count is its size.
    val preAuth = preAuthList[position]
    holder.bind(preAuth)
  }
}
