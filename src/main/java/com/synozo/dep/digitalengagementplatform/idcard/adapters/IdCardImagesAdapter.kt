/*
 * Shows a list of IdCard items, rendering each front or back card either as a supplied image or as
 * a generated layout. getItemViewType picks one of four view types from the card's class and
 * whether it has an image for that side. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder repeats the same tests so each cast matches the holder that was created. The
 * companion object is the DiffUtil callback handed to ListAdapter for list updates.
 */
package com.synozo.dep.digitalengagementplatform.idcard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.FiServeIdCardBinding
import com.synozo.dep.digitalengagementplatform.databinding.IdCardBackBinding
import com.synozo.dep.digitalengagementplatform.databinding.IdCardFrontBinding
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCard
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardBack
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardFront
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardImageType

class IdCardImagesAdapter :
    ListAdapter<IdCard, RecyclerView.ViewHolder>(IdCardDiffCallback) {

    /**
     * Values 1 to 4 only need to be distinct; -1 marks a card that is neither front nor back.
     */
    private val viewTypeFrontImage: Int = 1
    private val viewTypeFrontGenerated: Int = 2
    private val viewTypeBackImage: Int = 3
    private val viewTypeBackGenerated: Int = 4

    override fun getItemViewType(position: Int): Int {
        val card = getItem(position)
        return when {
            card is IdCardFront -> {
                // Example: a front card with a null frontImage gets type 2 and a
                // GeneratedIdCardFrontViewHolder; a back card with a non-null backImage gets type
                // 3.
                if (card.frontImage != null) viewTypeFrontImage else viewTypeFrontGenerated
            }
            card is IdCardBack -> {
                if (card.backImage != null) viewTypeBackImage else viewTypeBackGenerated
            }
            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = getItem(position)
        // Cards of neither class are not bound, matching the EmptyViewHolder created for type -1.
        when (card) {
            is IdCardFront -> {
                // This frontImage check must agree with getItemViewType, or the cast fails on a
                // holder of the other kind.
                if (card.frontImage != null)
                    (holder as IdCardImageViewHolder).bindImage(card, IdCardImageType.FRONT)
                else {
                    (holder as GeneratedIdCardFrontViewHolder).bindCard(card)
                    return
                }
                return
            }
            is IdCardBack -> {
                if (card.backImage != null)
                    (holder as IdCardImageViewHolder).bindImage(card, IdCardImageType.BACK)
                else {
                    (holder as GenerateIdCardBackViewHolder).bindCard(card)
                    return
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == viewTypeFrontImage -> {
            // Front and back image types share the same layout and holder; bindImage is told which
            // side to decode.
            IdCardImageViewHolder(
                FiServeIdCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        viewType == viewTypeFrontGenerated -> {
            GeneratedIdCardFrontViewHolder(
                IdCardFrontBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        viewType == viewTypeBackImage -> {
            IdCardImageViewHolder(
                FiServeIdCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        viewType == viewTypeBackGenerated -> {
            GenerateIdCardBackViewHolder(
                IdCardBackBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        else -> {
            EmptyViewHolder(parent.rootView)
        }
    }

    /**
     * The companion object serves as the ItemCallback passed to the ListAdapter constructor.
     */
    companion object IdCardDiffCallback : DiffUtil.ItemCallback<IdCard>() {

        /**
         * DiffUtil calls areContentsTheSame only for pairs this reports as the same item.
         */
        override fun areItemsTheSame(oldItem: IdCard, newItem: IdCard) =
            isSameItem(oldItem, newItem)

        override fun areContentsTheSame(oldItem: IdCard, newItem: IdCard) =
            isSameContent(oldItem, newItem)

        /**
         * Cards count as the same item only when they are of the same class and plan type and
         * frontImage, backImage and name are all equal.
         */
        fun isSameItem(oldItem: IdCard, newItem: IdCard) =
            oldItem.javaClass == newItem.javaClass && oldItem.planTypeStringId == newItem.planTypeStringId &&
                    oldItem.frontImage == newItem.frontImage && oldItem.backImage == newItem.backImage &&
                    oldItem.name == newItem.name

        /**
         * Relies on IdCard's equals; a false result makes ListAdapter rebind that row.
         */
        fun isSameContent(oldItem: IdCard, newItem: IdCard) =
            oldItem == newItem
    }
}
