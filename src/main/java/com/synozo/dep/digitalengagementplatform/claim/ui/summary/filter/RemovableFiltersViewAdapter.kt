/*
 * Shows one RecyclerView row per BasicFilter, each inflated from claim_filter_select_list_item.
 * Every row holder gets the shared view model and this adapter's category, while binding hands it
 * only the filter's filterText and extraText.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.BasicFilter
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel

// The adapter that lists the removable filters of one filter category
class RemovableFiltersViewAdapter(
    private val viewModel: ClaimSummariesViewModel,
    data: MutableList<BasicFilter>?,
    private val category: ClaimFilterCategories
) :
    RecyclerView.Adapter<CustomRemovableFiltersViewHolder>() {

    /**
     * A null list becomes an empty list, giving zero rows; a given list is kept as the same
     * object, so later changes to it appear only after the adapter is notified.
     */
    private var filters: MutableList<BasicFilter> = data ?: arrayListOf()

    private fun bindFilter(vh: CustomRemovableFiltersViewHolder, i: Int) {
        vh.bind(this.filters[i].filterText, this.filters[i].extraText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomRemovableFiltersViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.claim_filter_select_list_item, parent, false)
        return CustomRemovableFiltersViewHolder(viewModel, view, this.category)
    }

    override fun getItemCount(): Int = this.filters.size

    override fun onBindViewHolder(holder: CustomRemovableFiltersViewHolder, position: Int) {
        bindFilter(holder, position)
    }

}
