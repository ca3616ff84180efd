/*
 * Shows a list of care cards as reused rows, each with a title, an optional description and a
 * clickable link. The ListAdapter compares new and old lists with FindCareCardDiffUtilsCallback
 * and rebinds only the rows that changed. onCreateViewHolder inflates the row binding and saves
 * the parent's context. bind uses that context to turn the card's string resource ids into text.
 * Nurse line cards show a phone icon and a formatted number, while other cards show link text.
 * Every link click passes the card to the onClick lambda given to the constructor.
 */
package com.synozo.dep.digitalengagementplatform.findcare.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.CellFindCareListItemBinding
import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareCard
import com.synozo.dep.digitalengagementplatform.findcare.model.NurseLineCard
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils

/**
 * Adapter to convert card data to the respective views
 */
internal class FindCareAdapter(
    private val onClick: (card: FindCareCard) -> Unit
) : ListAdapter<FindCareCard, FindCareAdapter.FindCareViewHolder>(FindCareCardDiffUtilsCallback()) {

    /**
     * This is set from the parent each time a holder is created, so it is ready before any bind,
     * which reads it to look up strings.
     */
    private lateinit var context: Context;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindCareViewHolder {
        context = parent.context;
        val binding = CellFindCareListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FindCareViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: FindCareViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * This is an inner class so bind can read the adapter's saved context.
     */
    inner class FindCareViewHolder(
        private val binding: CellFindCareListItemBinding,
        private val onClick: (card: FindCareCard) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(findCareCard: FindCareCard) {
            with(binding) {
                title.text = context.getString(findCareCard.titleId)

                // Rows are reused, so visibility is set in both branches; otherwise a description
                // hidden for an earlier card would stay hidden.
                if (findCareCard.descriptionId == null) {
                    description.visibility = View.GONE
                } else {
                    description.visibility = View.VISIBLE
                    description.text = findCareCard.descriptionId?.let { context.getString(it) }
                }

                val link: String
                // A nurse line card shows the "speak to a nurse" text, puts a phone icon to the
                // left of the link and uses the phone number as the link text.
                if (findCareCard is NurseLineCard) {
                    binding.speakToANurseText.visibility = View.VISIBLE
                    with(binding.link) {
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0)
                        compoundDrawablePadding = 20
                        setOnClickListener { onClick(findCareCard) }
                    }

                    link = PhoneUtils.formatPhoneNumber(findCareCard.nurseLinePhoneNumber)

                } else {
                    // The nurse text is hidden again here, because a reused row may have shown it
                    // for a nurse line card.
                    binding.speakToANurseText.visibility = View.GONE
                    binding.link.apply {
                        //Explicitly set the drawable to null for all other cards as RecyclerView reuses the ViewHolder
                        // and previous drawable would remain if not set to null explicitly
                        if (findCareCard.cardType.isPunchOut().not())
                            setCompoundDrawables(null, null, null, null)

                        setOnClickListener { onClick(findCareCard) }
                    }
                    // The link text comes from linkDisplayTextId. The !! throws a
                    // NullPointerException if a card other than a nurse line card has no id.
                    link = binding.link.context.getString(findCareCard.linkDisplayTextId!!)
                }
                binding.link.text = link
            }
        }
    }
}
