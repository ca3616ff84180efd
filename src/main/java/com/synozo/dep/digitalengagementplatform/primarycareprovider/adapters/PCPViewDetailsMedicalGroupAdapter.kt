/*
 * Shows a list of medical-group affiliations in a RecyclerView, with each cell displaying only the
 * group's name. onCreateViewHolder inflates a cell binding and wraps it in
 * MedicalGroupCellViewHolder, and onBindViewHolder casts the holder back and passes it to
 * bindMedicalGroupItem. Items are held as Any, so every item submitted must be an Affiliation.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.synozo.dep.digitalengagementplatform.databinding.CellPcpMedicalGroupListItemBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.Affiliation

class PCPViewDetailsMedicalGroupAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(PCPMedicalGroupAffiliationResultsDiffCallback()) {

    /**
     * Binds appropriate medicalGroup item to appropriate layout
     * */
    fun bindMedicalGroupItem(holder: MedicalGroupCellViewHolder, position: Int) {
        with(holder.binding) {
            // The cast throws if the item at this position is not an Affiliation, and a null name
            // leaves the cell's text empty.
            val item = getItem(position) as Affiliation?
            medicalGroupName.text = item?.name
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalGroupCellViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutBinding = CellPcpMedicalGroupListItemBinding.inflate(inflater, parent, false)
        return MedicalGroupCellViewHolder(layoutBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only MedicalGroupCellViewHolder,
        // whatever the viewType.
        bindMedicalGroupItem(holder as MedicalGroupCellViewHolder, position)
    }

    class MedicalGroupCellViewHolder(val binding: CellPcpMedicalGroupListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
