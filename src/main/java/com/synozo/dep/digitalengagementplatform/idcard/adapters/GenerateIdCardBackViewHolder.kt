/*
 * Binds the back side of a generated ID card, showing its cost share rows and its contacts, each
 * through its own list adapter.
 */
package com.synozo.dep.digitalengagementplatform.idcard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.IdCardBackBinding
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCard
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardBack
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardContactListAdapter
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardCostShareAdapter

class GenerateIdCardBackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var binding: IdCardBackBinding

    /**
     * Only this constructor sets binding; a holder built from the primary constructor throws on
     * bindCard.
     */
    constructor(binding: IdCardBackBinding) : this(binding.root) {
        this.binding = binding
    }

    fun bindCard(cardData: IdCard) {
        val backCard = cardData as IdCardBack
        binding.costShareRv.adapter = IdCardCostShareAdapter(backCard.costShareInfo)

        binding.contactInfoRecyclerView.also {
            // A fresh adapter is attached on each bind, and null contacts become an empty list.
            it.adapter =
                IdCardContactListAdapter().apply { contactList = backCard.contacts ?: listOf() }
        }
    }
}
