package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details

import androidx.recyclerview.widget.DiffUtil
import com.synozo.dep.digitalengagementplatform.claim.data.model.ServiceLine

/**
 * Service lines carry no id, so a row is the same item only when all its fields are equal.
 */
internal class ServiceCostDiffCallback : DiffUtil.ItemCallback<ServiceLine>() {
    override fun areItemsTheSame(oldItem: ServiceLine, newItem: ServiceLine) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ServiceLine, newItem: ServiceLine) = oldItem == newItem
}
