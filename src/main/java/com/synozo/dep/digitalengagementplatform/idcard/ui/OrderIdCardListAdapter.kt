/*
 * Shows each AvailableIdCard as one title row: the card type is turned into a localized label,
 * then styled by the card's suppressed and requestExists flags as plain, greyed, or greyed with an
 * italic "request pending" suffix. Callers assign idCardList directly. getItemCount and
 * onBindViewHolder both read it and treat null as an empty list. Every row uses the same view
 * holder type.
 */
package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.AvailableIdCardsItemBinding
import com.synozo.dep.digitalengagementplatform.idcard.models.AvailableIdCard
import java.util.Locale

class OrderIdCardListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means zero rows. This is a plain property, so assigning it does not notify the adapter.
     */
    var idCardList: MutableList<AvailableIdCard>? = null

    inner class RequestIdCardViewHolder(val binding: AvailableIdCardsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(availableIdCard: AvailableIdCard) {
            with(binding) {
                // cardType must be non-null, or the !! throws.
                val availableCardType = localizeCardType(availableIdCard.cardType!!)
                when {
                    // Both flags are nullable Booleans, and null never equals false. A null in
                    // either flag therefore falls through to the pending branch below.
                    availableIdCard.suppressed == false && availableIdCard.requestExists == false -> title.text = availableCardType
                    // A suppressed card with no request keeps its label but is greyed out.
                    availableIdCard.suppressed == true && availableIdCard.requestExists == false -> {
                        title.text = availableCardType
                        title.setTextColor(ContextCompat.getColor(context, R.color.unavailableGrey))
                    }
                    else -> {
                        // Card type followed by an italic "request pending" note
                        val txtType = SpannableStringBuilder().append(availableCardType)
                        // The start is recorded before the suffix is appended, so the italic span
                        // begins at the space. For example, with card type "Other", the span runs
                        // from 5 to the end.
                        val pendingStart = txtType.length
                        txtType.append(" ${context.getString(R.string.request_pending)}")
                        // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the
                        // italic style, but text added at its end does not.
                        txtType.setSpan(StyleSpan(Typeface.ITALIC), pendingStart, txtType.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        title.text = txtType
                        title.setTextColor(ContextCompat.getColor(context, R.color.unavailableGrey))
                    }
                }
            }
        }
    }

    /**
     * Lowercasing with Locale.ROOT makes "MEDICAL" or "Medical" match "medical" whatever the
     * device locale is. Any unknown type is returned unchanged, with its original casing.
     */
    fun localizeCardType(cardType: String): String = when (cardType.lowercase(Locale.ROOT)) {
        "medical" -> context.getString(R.string.medical_id_card)
        "dental" -> context.getString(R.string.dental_id_card)
        "vision" -> context.getString(R.string.vision_id_card)
        "pharmacy" -> context.getString(R.string.pharmacy_id_card)
        else -> cardType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = AvailableIdCardsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RequestIdCardViewHolder(binding)
    }

    override fun getItemCount(): Int = idCardList?.size ?: 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // With a null list nothing is bound. The cast holds because onCreateViewHolder creates
        // only RequestIdCardViewHolder.
        idCardList?.get(position)?.let {
            (viewHolder as RequestIdCardViewHolder).bind(it)
        }
    }
}
