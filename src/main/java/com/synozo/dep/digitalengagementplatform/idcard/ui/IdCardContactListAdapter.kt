package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.synozo.dep.digitalengagementplatform.contact.Contact
import com.synozo.dep.digitalengagementplatform.databinding.ActivityIdcardListItemBinding
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils

/**
 * Adapter for a list of contacts for an ID card.
 */
internal class IdCardContactListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The contacts shown in this list.
     */
    var contactList: List<Contact> = emptyList()

    /**
     * Inflates the layout for this adapter's list items and creates a ViewHolder
     * for each instance of this view based on the inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Not attached to the parent, because RecyclerView adds the item view itself. The parent
        // is passed only so the root's layout params are resolved.
        val listItemBinding: ActivityIdcardListItemBinding =
            ActivityIdcardListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )

        return IdCardContactViewHolder(listItemBinding)
    }

    /**
     * Returns the number of list items in this Adapter.
     */
    override fun getItemCount(): Int {
        return contactList.size
    }

    /**
     * Sets the text for an item in the list based on the view holder and index position given.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Replacing contactList does not notify the adapter. Callers must trigger a refresh, or
        // position may not match the list.
        val contact = contactList[position]
        val context = viewHolder.itemView.context
        val contactTitle = contact.getLabelText(context)
        // The phone number may be null and is passed to formatDashes as it is.
        val phoneNumber = PhoneUtils.formatDashes(contact.phone?.number)
        
        (viewHolder as IdCardContactViewHolder).bindContact(contactTitle, phoneNumber)
    }

    /**
     * ViewHolder for an IdCardContactList item.
     */
    inner class IdCardContactViewHolder(val binding: ActivityIdcardListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the contact info to the layout binding.
         */
        fun bindContact(title: String, number: String) {
            binding.idcardContactListTitle.text = title
            binding.idcardContactListNumber.text = number
        }
    }
}
