package com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.CellMessageListItemBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.CustomerServiceMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.getEventTypeLabelRes
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import com.synozo.dep.digitalengagementplatform.utils.fromHtml
import java.time.LocalDate

/**
 * Lists customer service messages. Tapping a cell reports its position and message to
 * onSelectMessage, then opens the message detail screen.
 */
class MessagesAdapter(private val onSelectMessage: (Int, CustomerServiceMessage) -> Unit) :
        ListAdapter<CustomerServiceMessage, MessagesAdapter.MessageCellViewHolder>(
                CustomerServiceMessageDiffCallback) {

    class MessageCellViewHolder(itemView: View) :
            RecyclerView.ViewHolder(
                    itemView
            ) {

        /**
         * Nullable because the primary constructor takes a plain View. onCreateViewHolder always
         * uses the binding constructor, so it is set for every holder this adapter creates.
         */
        var cellMessageBinding: CellMessageListItemBinding? = null
            private set

        constructor(cellMessageBinding: CellMessageListItemBinding) : this(cellMessageBinding.root) {
            this.cellMessageBinding = cellMessageBinding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageCellViewHolder =
            MessageCellViewHolder(
                    CellMessageListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )

    override fun onBindViewHolder(holder: MessageCellViewHolder, position: Int) {
        this.bindMessage(holder, position)
    }

    override fun getItemCount(): Int = currentList.size

    private fun bindMessage(holder: MessageCellViewHolder, position: Int) {
        val message: CustomerServiceMessage = getItem(position)

        holder.let {

            it.cellMessageBinding?.run {
                messageSubject.text = message.msgSubjectLine
                sender.text = it.cellMessageBinding?.root?.context?.getString(
                        message.eventType.getEventTypeLabelRes()
                )

                // IN messages are shown as plain text. Any other value, including a null
                // responseType, is rendered as HTML.
                when (message.responseType) {
                    CustomerServiceMessage.ResponseType.IN -> messagePreview.text = message.msgBody
                    else -> messagePreview.text = message.msgBody.fromHtml()
                }

                val messageDate = DateFormatter.parseDateTime(message.createdAt)
                val dateReceivedText = when  {
                    // A createdAt that cannot be parsed gives null, which never equals today, so
                    // it falls through to the "MMM d" format (e.g. "Mar 5"). Only a message dated
                    // today shows the today string.
                    messageDate?.toLocalDate() != LocalDate.now() -> DateFormatter.formatParsedDate(message.createdAt, "MMM d")
                    else -> it.cellMessageBinding?.root?.context?.getString(R.string.today)
                }
                dateReceived.text = dateReceivedText

                // A null or empty attachment list both hide the icon.
                attachmentIcon.visibility = if (message.attachments.isNullOrEmpty()) View.GONE else View.VISIBLE

                styleCell(this, message.viewFlag, message.responseType, message.isEventKnown)
                container.setOnClickListener { onItemClick(position, it) }
            }
        }
    }

    private fun styleCell(
            cellMessageBinding: CellMessageListItemBinding,
            viewFlag: Boolean, responseType: String?, isEventKnown: Boolean) {

        val bindingTypeface: Typeface

        // IN messages, and viewed messages whose event is not known, get normal weight and no read
        // icon. Every other message is bold with the icon.
        if (responseType == CustomerServiceMessage.ResponseType.IN || (!isEventKnown && viewFlag)) {

            cellMessageBinding.readIcon.visibility = View.GONE
            bindingTypeface = Typeface.create(
                    "roboto_medium", Typeface.NORMAL
            )
        } else {
            cellMessageBinding.readIcon.visibility = View.VISIBLE
            bindingTypeface = Typeface.create(
                    "roboto_medium", Typeface.BOLD)
        }

        // The same typeface goes on sender, subject and date so the three always match.
        cellMessageBinding.sender.typeface = bindingTypeface
        cellMessageBinding.messageSubject.typeface = bindingTypeface
        cellMessageBinding.dateReceived.typeface = bindingTypeface
    }

    /**
     * This method is called when a message list item is clicked
     * @param position position of the item
     */
    private fun onItemClick(position: Int, view: View) {
        openMessageDetail(position, view)
    }

    private fun openMessageDetail(position: Int, view: View) {
        val item: CustomerServiceMessage = this.getItem(position)
        // The selection is reported before navigation starts.
        onSelectMessage.invoke(position, item)
        Navigation.findNavController(view)
                .navigate(
                        R.id.customerServiceMessageDetailFragment
                )
    }

    /**
     * Rows are matched by msgId. Contents are compared only on viewFlag and deleteFlag, so changes
     * to other fields alone do not rebind a row.
     */
    companion object CustomerServiceMessageDiffCallback : DiffUtil.ItemCallback<CustomerServiceMessage>() {

        override fun areItemsTheSame(
                oldItem: CustomerServiceMessage,
                newItem: CustomerServiceMessage
        ): Boolean {
            return oldItem.run { msgId == newItem.msgId }
        }

        override fun areContentsTheSame(
                oldItem: CustomerServiceMessage,
                newItem: CustomerServiceMessage
        ): Boolean {
            return oldItem.run {
                viewFlag == newItem.viewFlag && deleteFlag == newItem.deleteFlag
            }
        }
    }
}
