/*
 * Binds one selected filter row and turns a tap on its text into a removal request to the view
 * model for this holder's category.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.BasicFilter
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel
import tracing.Trace

class CustomRemovableFiltersViewHolder(
    private val vm: ClaimSummariesViewModel,
    itemView: View,
    private val category: ClaimFilterCategories,
) : RecyclerView.ViewHolder(itemView) {
    fun bind(mainText: String, treatmentCategory: String?) {
        val filterListText: TextView = itemView.findViewById<TextView>(R.id.selected_filter_list_text)!!
        // A non-null treatmentCategory adds a second line, so X with Y shows as "X" above "Y".
        filterListText.text =
            if (treatmentCategory == null) mainText else "$mainText\n$treatmentCategory"
        filterListText.setOnClickListener {
            Trace.enter(it)
            try {
                // Only mainText becomes the BasicFilter; adapterPosition is read at tap time,
                // giving the row's current place, which the fragment passes to notifyItemRemoved.
                vm.removeFilter(category, BasicFilter(mainText), adapterPosition)
            } finally {
                Trace.exit()
            }
        }
    }
}
