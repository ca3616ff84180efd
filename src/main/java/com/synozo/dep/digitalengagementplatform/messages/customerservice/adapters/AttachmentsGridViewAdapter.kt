/*
 * Shows a list of attachment requests as cells about half the screen wide. Each cell is bound
 * read-only through AttachmentViewHolder, with title taps passed to the supplied callback. The
 * screen width is recorded in onCreateViewHolder before any bind uses it. A null list shows
 * nothing.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.CellAttachmentGridItemBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentRequest

class AttachmentsGridViewAdapter(
    data: List<AttachmentRequest>?,
    private val onAttachmentClick: (AttachmentRequest) -> Unit
) : RecyclerView.Adapter<AttachmentViewHolder>() {

    private val attachments: List<AttachmentRequest> = data ?: emptyList()
    private var screenWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = CellAttachmentGridItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        screenWidth = parent.context.resources.displayMetrics.widthPixels
        return AttachmentViewHolder(binding, onAttachmentClick)
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        bindAttachment(holder, position)
    }

    private fun bindAttachment(holder: AttachmentViewHolder, position: Int) {
        // Integer division: 1080 px gives 540 px. The 32 px start margin below is added on top, so
        // each cell plus its margin is 572 px.
        val gridWidth : Int = screenWidth.div(2)
        // The cast requires the item's layout params to be MarginLayoutParams, which
        // RecyclerView.LayoutParams extends.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // This is raw pixels, not dp, so the gap looks narrower on dense screens.
        layoutParams.marginStart = 32
        layoutParams.width = gridWidth
        holder.itemView.layoutParams = layoutParams
        holder.bind(attachments[position])
    }
}
