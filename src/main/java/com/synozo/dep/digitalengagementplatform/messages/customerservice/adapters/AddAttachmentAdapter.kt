/*
 * Lays out attachments the user is adding as fixed-width grid cells. A tap on a title hands that
 * AttachmentFile to one callback, and a tap on remove hands the item's position to another. Width
 * comes from the screen width recorded in onCreateViewHolder, which always runs before any bind of
 * that holder.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.CellAttachmentGridItemBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentFile
import kotlin.math.roundToInt

class AddAttachmentAdapter(
    data: MutableList<AttachmentFile>?,
    private val onAttachmentClick: (AttachmentFile) -> Unit,
    private val removeAttachmentClick : (Int) -> Unit
) : RecyclerView.Adapter<AddAttachmentViewHolder>() {

    /**
     * A null list is shown as empty. The list is read at bind time, so later changes to it only
     * appear after a notify call.
     */
    private val attachments: List<AttachmentFile> = data ?: emptyList()
    private var screenWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddAttachmentViewHolder {
        val binding = CellAttachmentGridItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Re-read on each holder creation, so a rotation picks up the new width for new holders.
        screenWidth = parent.context.resources.displayMetrics.widthPixels
        return AddAttachmentViewHolder(binding, onAttachmentClick, removeAttachmentClick)
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: AddAttachmentViewHolder, position: Int) {
        bindAttachment(holder, position)
    }

    private fun bindAttachment(holder: AddAttachmentViewHolder, position: Int) {
        // For example, 1080 px / 2.3 = 469.57, which rounds to 470 px, so a little over two cells
        // fit across the screen.
        val gridWidth : Double = screenWidth.div(2.3)
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = gridWidth.roundToInt()
        holder.itemView.layoutParams = layoutParams
        holder.bind(attachments[position])
    }

    interface OnAttachmentClickListener {
        fun getOnAttachmentClick(): (AttachmentFile) -> Unit
        fun getOnRemoveAttachmentClick(): (Int) -> Unit
    }
}
