/*
 * Shows a list of specialties in a RecyclerView, with each cell displaying only the specialty's
 * name. onCreateViewHolder inflates a cell binding and wraps it in SpecialitiesCellViewHolder, and
 * onBindViewHolder casts the holder back and passes it to bindSpecialityItem. Items are held as
 * Any, so every item submitted must be a SpecialtyDetails.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.synozo.dep.digitalengagementplatform.databinding.CellSpecialitiesListItemBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.SpecialtyDetails

class PCPViewDetailsSpecialitiesAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(PCPSpecialityResultsDiffCallback()) {

    /**
     * Binds appropriate speciality item to appropriate layout
     * */
    fun bindSpecialityItem(holder: SpecialitiesCellViewHolder, position: Int) {
        with(holder.binding) {
            // The cast throws if the item at this position is not a SpecialtyDetails, and a null
            // name leaves the cell's text empty.
            val item = getItem(position) as SpecialtyDetails?
            specialityName.text = item?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialitiesCellViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutBinding = CellSpecialitiesListItemBinding.inflate(inflater, parent, false)
        return SpecialitiesCellViewHolder(layoutBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only SpecialitiesCellViewHolder,
        // whatever the viewType.
        bindSpecialityItem(holder as SpecialitiesCellViewHolder, position)
    }

    class SpecialitiesCellViewHolder(val binding: CellSpecialitiesListItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
