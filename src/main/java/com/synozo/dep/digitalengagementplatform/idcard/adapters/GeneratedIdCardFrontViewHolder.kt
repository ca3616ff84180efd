/*
 * Fills the front of a generated ID card from an IdCardFront: the member name, the ID and group
 * numbers, the product type, and the rxBin and rxPcn values together with their titles.
 */
package com.synozo.dep.digitalengagementplatform.idcard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.IdCardFrontBinding
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCard
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardFront

class GeneratedIdCardFrontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var binding: IdCardFrontBinding

    /**
     * Only this constructor sets binding; bindCard on a holder made with the primary constructor
     * throws because binding is lateinit.
     */
    constructor(binding: IdCardFrontBinding) : this(binding.root) {
        this.binding = binding
    }

    fun bindCard(cardData: IdCard) {
        // The cast throws ClassCastException for any other IdCard type, so the adapter must route
        // only front cards here.
        val idCardFront = cardData as IdCardFront
        binding.idCardMemberNameValue.text = idCardFront.name
        binding.idCardIdNumberValue.text = idCardFront.identificationNumber
        binding.idCardGroupNumberValue.text = idCardFront.groupNumber
        binding.idCardProductType.text = idCardFront.productType

        // Text is set even when the value is null or empty; the visibility checks below hide such
        // rows.
        binding.idCardRxBinValue.text = idCardFront.rxBin
        binding.idCardRxPcnValue.text = idCardFront.rxPcn


        // The Rx title and value are shown only when the value is non-empty, and hidden
        // otherwise so a recycled holder does not keep them visible.
        if (!idCardFront.rxBin.isNullOrEmpty()) {
            binding.idCardRxBinTitle.visibility = View.VISIBLE
            binding.idCardRxBinValue.visibility = View.VISIBLE
        } else {
            binding.idCardRxBinTitle.visibility = View.GONE
            binding.idCardRxBinValue.visibility = View.GONE
        }

        if (!idCardFront.rxPcn.isNullOrEmpty()) {
            binding.idCardRxPcnTitle.visibility = View.VISIBLE
            binding.idCardRxPcnValue.visibility = View.VISIBLE
        } else {
            binding.idCardRxPcnTitle.visibility = View.GONE
            binding.idCardRxPcnValue.visibility = View.GONE
        }

    }
}
