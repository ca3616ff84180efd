/*
 * Shows one row per CostShareInfo entry, each with a header label and a nested list of that
 * entry's values. onCreateViewHolder saves the parent's context in the shared context field, and
 * the inner view holder reads it when it builds labels, so binding relies on a holder having been
 * created first. Each bind sets up a new IdCardCostShareInfoAdapter for the row's nested list with
 * that entry's costShare values.
 */
package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.ViewCostShareInfoBinding
import com.synozo.dep.digitalengagementplatform.idcard.models.CostShareInfo
import com.synozo.dep.digitalengagementplatform.idcard.models.CostShareType

/**
 * Adapter for displaying the cost share information on the back of an ID card.
 * Each item displays the cost share type and its list of values in the cost share info list.
 */
internal class IdCardCostShareAdapter(private val costShareInfo: List<CostShareInfo>) :
    RecyclerView.Adapter<IdCardCostShareAdapter.IdCardCostShareViewHolder>() {
    /**
     * Set only in onCreateViewHolder, so reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdCardCostShareViewHolder {
        context = parent.context
        val binding = ViewCostShareInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IdCardCostShareViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IdCardCostShareViewHolder, position: Int) =
        holder.bind(costShareInfo[position])

    override fun getItemCount(): Int = costShareInfo.count()

    inner class IdCardCostShareViewHolder(val binding: ViewCostShareInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Medical and RX labels share two format strings and differ only in the argument. For
        // example, MEDICAL_DEDUCTIBLE formats the deductible string with "Medical". The when
        // covers all four types, so adding a CostShareType fails to compile until a branch is
        // added here.
        private fun getCostShareLabel(costShareType: CostShareType): String =
            when (costShareType) {
                CostShareType.MEDICAL_DEDUCTIBLE ->
                    context.getString(R.string.label_id_card_back_deductible_info, "Medical")
                CostShareType.MEDICAL_OUT_OF_POCKET ->
                    context.getString(R.string.label_ic_card_back_out_of_pocket, "Medical")
                CostShareType.RX_DEDUCTIBLE ->
                    context.getString(R.string.label_id_card_back_deductible_info, "RX")
                CostShareType.RX_OUT_OF_POCKET ->
                    context.getString(R.string.label_ic_card_back_out_of_pocket, "RX")
            }

        fun bind(costShareInfo: CostShareInfo) {
            binding.costShareHeader.text = getCostShareLabel(costShareInfo.costShareType)
            // A new adapter is made on every bind, so a recycled holder never shows the values of
            // the entry it displayed before.
            binding.costShareInfoList.adapter =
                IdCardCostShareInfoAdapter().apply {
                    costShareInfoList = costShareInfo.costShare
                }
        }
    }
}
