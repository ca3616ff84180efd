package com.synozo.dep.digitalengagementplatform.dashboard.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel
import com.synozo.dep.digitalengagementplatform.databinding.DashboardItemBinding
import com.synozo.dep.digitalengagementplatform.utils.Analytics

/**
 * Creates the holder for the dashboard's item views.
 * This constructor receives a DashboardItemBinding and uses it with
 * data binding to set the dashboard item's text and icon.
 *
 * @constructor
 * @param binding The view binding that handles text and icon with data binding
 * @param clickListener callback lambda function for when an item is clicked
 *     on the RecyclerView.
 */
class DashboardItemViewHolder(
    val binding: DashboardItemBinding,
    private val clickListener: (DashboardViewModel.DashboardType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the item's title, or its text resource when there is no title,
     * and sets its content description, click listener and icon.
     *
     * @param item the dashboard item to show
     */
    fun bind(item: DashboardViewModel.DashboardUIItem) {
        binding.text.apply {
            // The title wins over the text resource; with neither set, the text is cleared.
            text = item.title ?: item.textResource?.let { id -> context.getString(id) }
            // The content description is set only when there is a title, and then it also says a
            // web browser opens.
            contentDescription = null
            item.title?.let { title ->
                contentDescription = title + "" + context.getString(R.string.opens_web_browser)
            }
            setOnClickListener { dispatchItemClick(item, this@DashboardItemViewHolder, it) }
            // The drawable sits at the end side: right in left-to-right layouts and left in
            // right-to-left ones.
            item.src?.let { drawableResId ->
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableResId, 0)
            } ?: setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    // Reports the touch and passes the item type to the click listener
    private fun dispatchItemClick(item: DashboardViewModel.DashboardUIItem, holder: DashboardItemViewHolder, v: View) {
        // A touch event is reported only for items that have an analytics name.
        item.analyticsName?.let {
            Analytics.reportActionEvent(Analytics.Action.TOUCH, item.analyticsName)
        }
        // The listener gets the item's type, not the whole UI item.
        holder.clickListener.invoke(item.type)
    }
}
