/*
 * Shows ID card fields as a list of rows: each IdCardItem is bound to a view holder that sets an
 * uppercased title, the value (formatted and given a phone icon when it is a phone number) and an
 * optional info button. Behaviour is decided through view state set at bind time. Tapping a row
 * dials when the phone icon is visible and otherwise copies the value. The info button hands the
 * shown title, the shown value and the holder's description to the listener passed in.
 */
package com.synozo.dep.digitalengagementplatform.idcard.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.IdCardListItemBinding
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardItem
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

/**
 * Lists are given through submitList and diffed with IdCardDiffCallback; onInfoIconClicked is
 * shared by every holder this adapter creates.
 */
class IdCardListAdapter(
    private val onInfoIconClicked: OnInfoItemClickListener
) : ListAdapter<IdCardItem, RecyclerView.ViewHolder>(IdCardDiffCallback) {

    //Title Constants
    private val identificationNumberTitle = "IDENTIFICATION NUMBER"
    private val groupNumberTitle = "GROUP NUMBER"
    private val rxBinTitle = "RXBIN"
    private val rxPcnTitle = "RXPCN"

    /**
     * There is only one view type, so viewType is ignored; the binding is inflated with
     * attachToParent false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            IdCardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IdCardItemViewHolder(view, onInfoIconClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns IdCardItemViewHolder.
        val holder = holder as IdCardItemViewHolder
        val item = getItem(position)
        // Titles match case-insensitively through uppercasing: "Identification Number" becomes
        // "IDENTIFICATION NUMBER" and is replaced by the localized identification_number_hint,
        // uppercased; a null title falls to else and leaves the title text null.
        when (item.title?.uppercase()) {
            identificationNumberTitle -> {
                holder.binding.itemTitle.text =
                    holder.itemView.context.getString(R.string.identification_number_hint).uppercase()
            }
            groupNumberTitle -> {
                holder.binding.itemTitle.text =
                    holder.itemView.context.getString(R.string.group_number).uppercase()
            }
            else -> {
                holder.binding.itemTitle.text = item.title?.uppercase()
            }
        }

        // The phone icon's visibility set here is what copyOrShareValue later reads to choose
        // dialing over copying, so both branches must set it on every bind.
        if (item.isPhoneNumber) {
            holder.binding.itemValue.text = PhoneUtils.formatPhoneNumber(item.value)
            holder.binding.itemPhoneIcon.visibility = View.VISIBLE
        } else {
            holder.binding.itemValue.text = item.value
            holder.binding.itemPhoneIcon.visibility = View.GONE
        }

        // Visibility is reset to VISIBLE on each bind because holders are recycled; only
        // identification number, RXBIN and RXPCN rows keep the button and get a description, and
        // every other row hides it, group number included.
        holder.binding.idCardInfoButton.visibility = View.VISIBLE
        when (item.title?.uppercase()) {
            identificationNumberTitle ->
                holder.description = holder.itemView.context.getString(R.string.id_number_info)
            rxBinTitle ->
                holder.description = holder.itemView.context.getString(R.string.rxbin_info)
            rxPcnTitle ->
                holder.description = holder.itemView.context.getString(R.string.rxpcn_info)
            else ->
                holder.binding.idCardInfoButton.visibility = View.GONE
        }
    }

    inner class IdCardItemViewHolder(
        val binding: IdCardListItemBinding,
        private val onInfoIconListener: IdCardListAdapter.OnInfoItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Text sent to the info listener; onBindViewHolder sets it only for rows whose info button
         * stays visible.
         */
        var description = ""

        /**
         * Listeners are attached once per holder and read the bound views at click time, so they
         * act on whichever item was bound last.
         */
        init {
            binding.itemLayout.setOnClickListener {
                copyOrShareValue()
            }
            binding.idCardInfoButton.setOnClickListener {
                onInfoIconListener.onInfoItemClicked(
                    binding.itemTitle.text.toString(),
                    binding.itemValue.text.toString(),
                    description
                )
            }
        }

        // Phone entries are dialed; any other value is copied to the clipboard
        private fun copyOrShareValue() {
            if (binding.itemPhoneIcon.visibility == View.VISIBLE) {
                // The dialed number is the displayed text, which for phone items is the value
                // already formatted by PhoneUtils.
                callPhoneNumber(binding.root.context, binding.itemValue.text.toString())
            } else {
                val clipboard =
                    binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The row's displayed title becomes the clip label and its displayed value becomes
                // the copied text.
                val clip = ClipData.newPlainText(
                    binding.itemTitle.text.toString(),
                    binding.itemValue.text.toString()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    binding.root.context,
                    "${binding.itemValue.text} was copied to the clipboard",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Two items count as the same when their titles match. Contents
     * are compared with IdCardItem equality.
     */
    companion object IdCardDiffCallback : DiffUtil.ItemCallback<IdCardItem>() {
        override fun areItemsTheSame(oldItem: IdCardItem, newItem: IdCardItem): Boolean {
            // Because title is the identity, a changed value under the same title is treated as an
            // update of that row, not as a removal and an insert.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: IdCardItem, newItem: IdCardItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Receives the title and value as displayed, meaning the title uppercased and a phone value
     * formatted, plus the row's description.
     */
    interface OnInfoItemClickListener {
        fun onInfoItemClicked(title: String, value: String, description: String)
    }
}
