/*
 * Shows a list of EapResourceDTO items, each row as either a web link or a phone link, and callers
 * feed it with submitList so EapItemCallback can diff the rows. onCreateViewHolder inflates the
 * row and keeps the parent's context. onBindViewHolder picks the row's form from its webTitle. The
 * click handlers then use the kept context to open the link or dial the number.
 */
package com.synozo.dep.digitalengagementplatform.eap.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.synozo.dep.digitalengagementplatform.databinding.CellEapDetailBinding
import com.synozo.dep.digitalengagementplatform.eap.model.EapResourceDTO
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

class EapAdapter : ListAdapter<EapResourceDTO, EapAdapter.EapListDetailViewHolder>(EapItemCallback()) {

    class EapListDetailViewHolder(val binding: CellEapDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Set in onCreateViewHolder and read by both click handlers, so a click only works once a
     * holder has been created.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EapListDetailViewHolder {
        val binding = CellEapDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.context = parent.context
        return EapListDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EapListDetailViewHolder, position: Int) {
        val item = getItem(position)

        // Each branch sets the visibility of all four views because a recycled holder keeps the
        // state of its previous item. A null or empty webTitle selects the phone form.
        with(holder.binding) {
            // If this is a web link result, show that, otherwise show the phone link
            if (item.webTitle.isNullOrEmpty()) {
                webTitle.visibility = View.GONE
                webLinkLabel.visibility = View.GONE
                phoneTitle.visibility = View.VISIBLE
                phoneNumber.visibility = View.VISIBLE
                phoneTitle.text = item.phoneTitle
                phoneNumber.text = item.phoneLink

                phoneNumber.setOnClickListener { view -> dialPhone(this@EapAdapter, item, view) }
            } else {
                phoneTitle.visibility = View.GONE
                phoneNumber.visibility = View.GONE
                webTitle.visibility = View.VISIBLE
                webLinkLabel.visibility = View.VISIBLE
                webTitle.text = item.resourceTitle
                webLinkLabel.text = item.webTitle

                webLinkLabel.setOnClickListener { view -> openWebLink(item, this@EapAdapter, view) }
            }
        }
    }

    /**
     * Opens webLink, parsed as a URI, with an ACTION_VIEW intent through the context kept from
     * onCreateViewHolder.
     */
    private fun openWebLink(dto: EapResourceDTO, adapter: EapAdapter, view: View?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dto.webLink))
        adapter.context.startActivity(intent)
    }

    /**
     * A null phoneLink is passed on as an empty string.
     */
    private fun dialPhone(adapter: EapAdapter, dto: EapResourceDTO, view: View?) {
        adapter.context.callPhoneNumber(dto.phoneLink ?: "")
    }
}
