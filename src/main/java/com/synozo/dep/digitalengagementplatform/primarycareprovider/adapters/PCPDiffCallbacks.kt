/*
 * Gives each PCP list a DiffUtil callback based on equality alone. Because of this, any field
 * change makes DiffUtil treat the row as removed and inserted, not as changed in place.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.Affiliation
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPChangeReasonCode
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPProvider
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PrimaryCareProviderUIModel

/**
 * Item callbacks of the PCP lists: rows are value objects, so an item is the same row, with the
 * same content, when it is equal.
 */
open class EqualityDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    /**
     * Silences Android lint's warning about == on types it can't prove define equals. Rows typed
     * Any rely on whatever equals their runtime classes have.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

class PCPSearchResultsDiffCallback : EqualityDiffCallback<PCPProvider>()

class PCPReasonSelectionDiffCallback : EqualityDiffCallback<PCPChangeReasonCode>()

class PCPViewCurrentFutureDiffCallback : EqualityDiffCallback<PrimaryCareProviderUIModel>()

class PCPHospitalAffiliationResultsDiffCallback : EqualityDiffCallback<Affiliation>()

/**
 * Typed Any, so these lists can hold rows of mixed classes, each compared by its own equals.
 */
class PCPMedicalGroupAffiliationResultsDiffCallback : EqualityDiffCallback<Any>()

class PCPSpecialityResultsDiffCallback : EqualityDiffCallback<Any>()
