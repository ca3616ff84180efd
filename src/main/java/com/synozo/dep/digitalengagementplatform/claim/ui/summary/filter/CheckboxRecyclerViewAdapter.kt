/*
 * Shows a list of filter option strings as checkbox rows in a RecyclerView. Each holder gets the
 * shared view model and the category, so every row reads and writes its own selection. A null list
 * becomes empty, which gives zero rows.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel

internal class CheckboxRecyclerViewAdapter(
    private val viewModel: ClaimSummariesViewModel,
    data: List<String>?,
    private val category: ClaimFilterCategories
) : RecyclerView.Adapter<CheckboxViewHolder>() {
    /**
     * Fixed at construction, and nothing here changes it, so showing different options needs a new
     * adapter.
     */
    private val items: List<String> = data ?: emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_view_checkbox_item, parent, false)
        return CheckboxViewHolder(viewModel, view, category)
    }

    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
        // RecyclerView reuses holders, so bind must fully reset the row for the item at this
        // position.
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
