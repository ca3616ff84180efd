package com.synozo.dep.digitalengagementplatform.findcare.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareCard

/**
 * DiffUtilsCallback for [androidx.recyclerview.widget.ListAdapter] that determines if the 2 items or their content is same.
 * This callback is used asynchronously by [androidx.recyclerview.widget.ListAdapter] to calculate the difference between
 * the new list and old list.
 */
internal class FindCareCardDiffUtilsCallback : DiffUtil.ItemCallback<FindCareCard>() {

    /**
     * Cards are identified by titleId alone, so two cards with the same title count as the same
     * item. buildCards adds at most one provider finder card.
     */
    override fun areItemsTheSame(oldItem: FindCareCard, newItem: FindCareCard) =
        oldItem.titleId == newItem.titleId

    /**
     * This relies on FindCareCard's equals to detect changed content.
     */
    override fun areContentsTheSame(oldItem: FindCareCard, newItem: FindCareCard) = oldItem == newItem
}
