/*
 * Binds one filter option string to a reused checkbox row. Status and type options get localized
 * labels, and other categories get a capitalized form of the raw string. On each bind the checked
 * state is read from the view model for this category. Each later toggle is written back through
 * setFilterSelected as a BasicFilter built from the same string.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.BasicFilter
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel
import com.synozo.dep.digitalengagementplatform.claim.util.ClaimUtils
import java.util.Locale

internal class CheckboxViewHolder(
    private val viewModel: ClaimSummariesViewModel,
    itemView: View,
    private val category: ClaimFilterCategories
) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(item: String) {
        itemView.findViewById<CheckBox>(R.id.checkbox_item)!!.apply {
            // One instance serves both the selection lookup below and every later toggle of this
            // row.
            val filterItem = BasicFilter(item)
            // Categories other than status and type lowercase the whole string, then uppercase its
            // first character, so "JOHN SMITH" becomes "John smith".
            text = when (category) {
                ClaimFilterCategories.STATUS -> ClaimUtils.getLocalizedStatus(item, context)
                ClaimFilterCategories.TYPE -> ClaimUtils.getLocalizedClaimType(item, context)
                else -> item.lowercase(Locale.ROOT)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            }
            // A recycled holder still carries the previous row's listener, so it is removed first.
            // Otherwise setting isChecked would fire setFilterSelected for the old item.
            setOnCheckedChangeListener(null)
            isChecked = viewModel.isFilterSelected(category, filterItem)
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.setFilterSelected(
                    isSelected = isChecked,
                    category = category,
                    item = filterItem
                )
            }
        }
    }
}
