/*
 * Shows one side of an ID card as an image decoded from the card's base64 string, with the side
 * chosen by IdCardImageType.
 */
package com.synozo.dep.digitalengagementplatform.idcard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.FiServeIdCardBinding
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCard
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardImageType
import com.synozo.dep.digitalengagementplatform.utils.base64ToDrawable

class IdCardImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var fiServeIdCardBinding: FiServeIdCardBinding

    /**
     * Only this constructor sets the binding used by bindImage.
     */
    constructor(binding: FiServeIdCardBinding) : this(binding.root) {
        fiServeIdCardBinding = binding
    }

    fun bindImage(cardData: IdCard, cardImageType: IdCardImageType) {
        // A null image string for the chosen side leaves image null, and setImageDrawable(null)
        // then clears any drawable left from a recycled use.
        val image = when (cardImageType){
            IdCardImageType.FRONT -> cardData.frontImage?.let {
                it.base64ToDrawable(
                    itemView.context
                )
            }
            IdCardImageType.BACK -> cardData.backImage?.let {
                it.base64ToDrawable(
                    itemView.context
                )
            }
        }
        fiServeIdCardBinding.fiServeIdCardImage.setImageDrawable(image)
    }
}
