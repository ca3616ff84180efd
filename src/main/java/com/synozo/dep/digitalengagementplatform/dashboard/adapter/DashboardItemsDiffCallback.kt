package com.synozo.dep.digitalengagementplatform.dashboard.adapter

import androidx.recyclerview.widget.DiffUtil
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel

/**
 * A tile is the same item when its type matches; its contents are the same when all its fields are.
 */
class DashboardItemsDiffCallback : DiffUtil.ItemCallback<DashboardViewModel.DashboardUIItem>() {
    override fun areItemsTheSame(
        oldItem: DashboardViewModel.DashboardUIItem,
        newItem: DashboardViewModel.DashboardUIItem
    ) = oldItem.type == newItem.type

    override fun areContentsTheSame(
        oldItem: DashboardViewModel.DashboardUIItem,
        newItem: DashboardViewModel.DashboardUIItem
    ) = oldItem == newItem
}
