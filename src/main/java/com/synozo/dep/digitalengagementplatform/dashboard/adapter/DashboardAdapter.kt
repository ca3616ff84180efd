package com.synozo.dep.digitalengagementplatform.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel
import com.synozo.dep.digitalengagementplatform.databinding.DashboardItemBinding

/**
 * Public constructor to create the dashboard adapter
 *
 * @constructor
 * @param clickListener callback lambda function for when an item is clicked
 *     on the RecyclerView.
 */
class DashboardAdapter(private val clickListener: (DashboardViewModel.DashboardType) -> Unit) :
    ListAdapter<DashboardViewModel.DashboardUIItem, DashboardItemViewHolder>(DashboardItemsDiffCallback()) {

    /**
     * Passing the parent with attach set to false applies its layout params, and RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DashboardItemBinding.inflate(inflater, parent, false)

        return DashboardItemViewHolder(binding, clickListener)
    }

    /**
     * Item changes are found by DashboardItemsDiffCallback, so updates go through submitList.
     */
    override fun onBindViewHolder(holder: DashboardItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
