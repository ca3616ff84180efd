/*
 * Binds a read-only attachment cell: it shows the request's file name and passes the request to
 * onClick when the title is tapped.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.CellAttachmentGridItemBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentRequest

class AttachmentViewHolder(
    val binding: CellAttachmentGridItemBinding,
    val onClick: (AttachmentRequest) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: AttachmentRequest) {
        // The cell layout is shared with the removable grid, so the remove button is hidden on
        // every bind.
        binding.removeAttachment.visibility = View.GONE
        binding.attachmentTitle.text = attachment.fileName
        binding.attachmentTitle.setOnClickListener {
            onClick(attachment)
        }
    }
}
