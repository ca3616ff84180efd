/*
 * Lists the string values of one cost share entry, one row each. A null list gives zero rows, and
 * a null value is shown as empty text.
 */
package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.synozo.dep.digitalengagementplatform.databinding.IdcardCostShareListItemBinding

/**
 * Adapter for displaying the cost share information in the list.
 */
internal class IdCardCostShareInfoAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var costShareInfoList: List<String?>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val binding = IdcardCostShareListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IdCardCostShareInfo(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only reached when getItemCount returned more than zero, so the list is non-null here. A
        // null element is bound as "".
        costShareInfoList?.get(position).let { text ->
            (viewHolder as IdCardCostShareInfo).bindText(text ?: "")
        }
    }

    override fun getItemCount() = costShareInfoList?.count() ?: 0

    inner class IdCardCostShareInfo(val binding: IdcardCostShareListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindText(text: String) {
            binding.valueText.text = text
        }
    }
}
