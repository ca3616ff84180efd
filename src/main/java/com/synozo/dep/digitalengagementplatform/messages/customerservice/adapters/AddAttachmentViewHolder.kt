/*
 * Binds one attachment cell: it shows the file name, a title tap passes the file to onClick, and a
 * remove tap passes the cell's position to onDeleteClick.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters

import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.CellAttachmentGridItemBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentFile

class AddAttachmentViewHolder(
    val binding: CellAttachmentGridItemBinding,
    val onClick: (AttachmentFile) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: AttachmentFile) {
        binding.attachmentTitle.text = attachment.fileName
        binding.attachmentTitle.setOnClickListener {
            onClick(attachment)
        }
        binding.removeAttachment.setOnClickListener {
            // The position is read when the click happens, not at bind time. It reflects moves
            // since binding and is -1 (NO_POSITION) if the item is already gone.
            onDeleteClick(adapterPosition)
        }
    }
}
