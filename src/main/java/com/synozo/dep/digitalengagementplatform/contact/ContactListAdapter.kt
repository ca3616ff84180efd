/*
 * Shows Contact items in a RecyclerView, one inflated row binding per holder, with a title, a
 * description that only the nurse line shows, and a formatted phone number. Tapping the number
 * dials it through the hosting activity and renames the current monitoring user action after the
 * contact.
 */
package com.synozo.dep.digitalengagementplatform.contact

import monitoring.Monitoring
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.ActivityContactListItemBinding
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

open class ContactListAdapter : RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    var data: List<Contact> = listOf()

    class ContactViewHolder(binding: ActivityContactListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var binding: ActivityContactListItemBinding = binding
            private set

        init {
            // The listener is set once per holder and reads the row's text when tapped, so it
            // stays correct after the holder is rebound to another item.
            binding.contactPhoneNumber.setOnClickListener { callContact() }
        }

        private fun callContact() {
            // Dials the formatted text shown in the row, not the raw number. The cast below needs
            // the row's context to be a ContactUsActivity, or it throws ClassCastException.
            val phoneNumber: String = binding.contactPhoneNumber.text.toString()
            (binding.root.context as ContactUsActivity).callPhoneNumber(phoneNumber)
            // Label the current user action with the contact being called
            Monitoring.modifyUserAction { modifiableUserAction ->
                modifiableUserAction.setActionName("Call: " + binding.contactTitle.text)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ActivityContactListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding
        val context = holder.itemView.context
        binding.contactTitle.text = item.getLabelText(context)

        // Both branches set the visibility because a recycled holder keeps the previous item's
        // state.
        if (item.label == ContactLabel.NURSE_LINE) {
            binding.description.visibility = View.VISIBLE
        } else {
            binding.description.visibility = View.GONE
        }

        binding.contactPhoneNumber.text = if (item.phone != null) {
            PhoneUtils.formatPhoneNumber(item.phone.number)
        } else  {
            ""
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
