/*
 * Renders a message detail as one RecyclerView list with three row kinds: a member info header,
 * collapsed messages and expanded messages. getItemViewType maps each DetailRecyclerViewItem
 * subtype to a layout id, onCreateViewHolder uses that same id to inflate the matching binding and
 * holder, and onBindViewHolder casts the item at each position to the holder's row kind. Holders
 * only report events: a tap on a message row sends its layout position to OnSizeChangeListener,
 * and the options button sends position and item to OptionsMenuListener. Attachments in the header
 * and in expanded rows appear in a snapping horizontal grid backed by AttachmentsGridViewAdapter.
 * The companion DiffUtil callback matches items by row kind and compares their contents by hash
 * code.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.CellMessageDetailMemberInfoBinding
import com.synozo.dep.digitalengagementplatform.databinding.CellMessageDetailMessageCollapsedBinding
import com.synozo.dep.digitalengagementplatform.databinding.CellMessageDetailMessageExpandedBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentRequest
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.DetailRecyclerViewItem
import androidx.viewbinding.ViewBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Defines the adapter that shows the member info and the collapsed or expanded messages
 * of a message detail, including their attachments
 *
 * @param onItemSizeChange provides callback to notify element size change
 * @param onOptionsMenuClicked provides callback to notify expanded menu option click
 */
class DetailMessageAdapter(
    private val onItemSizeChange: OnSizeChangeListener,
    private val onOptionsMenuClicked: OptionsMenuListener
) : ListAdapter<DetailRecyclerViewItem, RecyclerView.ViewHolder>(DetailRecyclerViewItemDiffCallback) {
    /**
     * Defines the common operations a [DetailMessageAdapter] is supposed to let a listener
     * handle.
     */
    interface OnSizeChangeListener {
        /**
         * Called with the holder's layout position when a collapsed or expanded message row is
         * tapped; the adapter itself does not swap the row, so any expand or collapse is up to the
         * listener.
         */
        fun onItemSizeChanged(position: Int)
        /**
         * Passed unchanged to every AttachmentsGridViewAdapter the holders create, so attachment
         * taps from the header and from expanded rows reach the same handler.
         */
        val onAttachmentClick: (AttachmentRequest) -> Unit
    }

    /**
     * Defines the operation a [DetailMessageAdapter] is supposed to let a listener
     * handle when the options menu was clicked for an expanded message view.
     */
    fun interface OptionsMenuListener {
        /**
         * Fired from the expanded row's options button with the layout position at click time and
         * the item that was bound when the listener was set.
         */
        fun onOptionsMenuClicked(
            position: Int,
            expandedItem: DetailRecyclerViewItem.ExpandedMessage
        )
    }

    /**
     * Classes extending this class may be used as ViewHolders to be put into
     * the [DetailMessageAdapter].
     */
    sealed class DetailMessageViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A RecyclerView [RecyclerView.ViewHolder] implementation to be used for representing
         * the Member Info header row.
         */
        class MemberInfoViewHolder(
            private val binding: CellMessageDetailMemberInfoBinding,
            private val onItemSizeChange: OnSizeChangeListener
        ) : DetailMessageViewHolder(binding) {

            /**
             * Done once per holder rather than on each bind, because attaching a second snap
             * helper to a RecyclerView that already has a fling listener throws; the helper makes
             * the horizontal grid settle on one page at a time.
             */
            init {
                // Attach a snap helper to the horizontal attachments list
                PagerSnapHelper().attachToRecyclerView(binding.allAttachmentsRecyclerView)
            }

            /**
             * Every view is set on each bind, including hiding optional parts, so a recycled
             * header never keeps values from an earlier item.
             */
            fun bindMemberInfo(memberInfo: DetailRecyclerViewItem.MemberInfo) {
                with(binding) {
                    header.setText(memberInfo.header)
                    memberName.setText(memberInfo.memberName)
                    groupNumber.setText(memberInfo.groupNumber)
                    subscriberNumber.setText(memberInfo.subscriberNumber)
                    val referenceNumberString = memberInfo.referenceNumber
                    // A null or empty reference number hides the row with GONE so it takes no
                    // space.
                    if (referenceNumberString.isNullOrEmpty()) {
                        referenceNumber.visibility = View.GONE
                    } else {
                        referenceNumber.setText(memberInfo.referenceNumber)
                        referenceNumber.visibility = View.VISIBLE
                    }

                    // Null attachments count as an empty list, which hides the attachments group
                    // below.
                    val allAttachments  = memberInfo.attachments ?: mutableListOf()
                    // More than two attachments use a two-row horizontal grid; for example 3
                    // attachments put two cells in the first column and the third in a second
                    // column, while 1 or 2 sit in a single row.
                    val rows = if (allAttachments.size>2){
                        2
                    } else{
                        1
                    }
                    if (allAttachments.isNotEmpty()) {
                        attachmentsGroup.visibility = View.VISIBLE
                        // The binding exposes this view as nullable, so when the inflated layout
                        // lacks it no grid is set up even though the group is made visible.
                        allAttachmentsRecyclerView?.apply {
                            // A new layout manager and adapter are set on each bind, so a recycled
                            // holder shows only the current item's attachments.
                            layoutManager =
                                GridLayoutManager(root.context, rows, GridLayoutManager.HORIZONTAL, false)
                            adapter = AttachmentsGridViewAdapter(
                                data = allAttachments,
                                onAttachmentClick = onItemSizeChange.onAttachmentClick
                            )
                        }
                    } else {
                        attachmentsGroup.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * A RecyclerView [RecyclerView.ViewHolder] implementation to be used for
         * representing a collapsed message row.
         */
        class CollapsedMessageViewHolder(
            private val binding: CellMessageDetailMessageCollapsedBinding,
            private val onItemSizeChange: OnSizeChangeListener
        ) : DetailMessageViewHolder(binding) {

            fun bindCollapsed(collapsedItem: DetailRecyclerViewItem.CollapsedMessage) {
                with(binding) {
                    // sender is a string resource id; 0 or less means no sender and shows empty
                    // text.
                    sender.setText(
                        if (collapsedItem.sender > 0) root.context?.getString(collapsedItem.sender) else ""
                    )
                    val dateVal = collapsedItem.date

                    // A null date never equals today and falls to the else branch, which yields
                    // empty text.
                    val dateStamp = when (dateVal?.toLocalDate()) {
                        // Compared with the current date in the device's default time zone; a
                        // message from today shows the today label instead of a date.
                        LocalDate.now() -> {
                            root.context.getString(R.string.today)
                        }
                        else -> {
                            // Older messages show the abbreviated month and day, without the year.
                            dateVal?.format(DateTimeFormatter.ofPattern("MMM d")) ?: ""
                        }
                    }
                    date.setText(dateStamp)

                    // toString drops any spans in the body, and links are made non-clickable so a
                    // tap anywhere on the text reaches the container's click listener.
                    collapsedBody.setText(collapsedItem.body.toString())
                    collapsedBody.setLinksClickable(false)
                    collapsedBody.setClickable(false)
                    collapsedBody.getAutoLinkMask()
                    // The whole row acts as the toggle; the listener is set again on each bind.
                    collapsedParentContainer.setOnClickListener(::onCollapsedClick)
                    // viewFlag true hides the icon with INVISIBLE, which keeps its space so the
                    // row layout does not shift between states.
                    if(collapsedItem.viewFlag){
                        readIcon.visibility = View.INVISIBLE
                    }else{
                        readIcon.visibility = View.VISIBLE
                    }
                }
            }

            private fun onCollapsedClick(view: View) {
                notifySizeChanged()
            }

            private fun notifySizeChanged() {
                // layoutPosition is the position from the last completed layout, matching the row
                // the user saw and tapped.
                val adapterPosition = layoutPosition
                onItemSizeChange.onItemSizeChanged(adapterPosition)
            }
        }

        /**
         * A RecyclerView [RecyclerView.ViewHolder] implementation to be used for
         * representing a expanded message row.
         */
        class ExpandedMessageViewHolder(
            private val binding: CellMessageDetailMessageExpandedBinding,
            private val onItemSizeChange: OnSizeChangeListener,
            private val onOptionsMenuClicked: OptionsMenuListener
        ) : DetailMessageViewHolder(binding) {

            /**
             * Same once-per-holder snap helper setup as in the member info header.
             */
            init {
                PagerSnapHelper().attachToRecyclerView(binding.attachmentsRecyclerView)
            }

            fun bindExpanded(expandedItem: DetailRecyclerViewItem.ExpandedMessage) {
                with(binding) {
                    sender.setText(
                        if (expandedItem.sender > 0) root.context?.getString(expandedItem.sender) else ""
                    )
                    // receiver is used as a string resource id without the greater-than-zero check
                    // that sender gets, and its text is inserted into the label_send_to format.
                    val receiverString = root.context?.getString(
                        R.string.label_send_to,
                        root.context?.getString(expandedItem.receiver)
                    )
                    receiver.setText(receiverString)

                    val dateVal = expandedItem.date
                    // Expanded rows show the full timestamp: abbreviated month, day, year, and
                    // 12-hour time with an AM/PM marker; a null date gives empty text.
                    date.setText(dateVal?.format(DateTimeFormatter.ofPattern("MMM d, uuuu, h:mm a")) ?: "")

                    // Only these messages keep the body's spans and get LinkMovementMethod so
                    // their links respond to taps; other bodies are flattened to plain text.
                    if (expandedItem.isAdobeMessage) {
                        messageBody.movementMethod = LinkMovementMethod.getInstance()
                        messageBody.text = expandedItem.body
                    } else {
                        messageBody.setText(expandedItem.body.toString())
                        messageBody.setLinksClickable(false)
                    }
                    // Tapping an expanded row reports the same size change as a collapsed tap,
                    // leaving the listener to decide how the row toggles.
                    expandedParentContainer.setOnClickListener(::onToggleClick)


                    // Attachment handling matches the header: null means none, and more than two
                    // attachments use two grid rows.
                    val allAttachments  = expandedItem.attachments ?: mutableListOf()
                    if (allAttachments.isNotEmpty()) {
                        val rows = if (allAttachments.size>2){
                            2
                        } else{
                            1
                        }
                        attachmentsGroup.visibility = View.VISIBLE
                        attachmentIcon.visibility = View.VISIBLE
                        attachmentsRecyclerView.apply {
                            layoutManager =
                                GridLayoutManager(root.context, rows, GridLayoutManager.HORIZONTAL, false)
                            adapter = AttachmentsGridViewAdapter(
                                data = allAttachments,
                                onAttachmentClick = onItemSizeChange.onAttachmentClick
                            )

                        }
                        attachmentsGroup.visibility = View.VISIBLE
                        attachmentIcon.visibility = View.VISIBLE
                    } else {
                        // With no attachments both the icon and the grid are removed from layout.
                        attachmentIcon.visibility = View.GONE
                        attachmentsGroup.visibility = View.GONE
                        attachmentIcon.visibility = View.GONE
                    }
                    // The lambda captures the item of this bind, so a recycled holder reports the
                    // item it currently shows.
                    messageOptions.setOnClickListener { view -> onOptionsMenuClick(expandedItem, view) }

                }
            }

            private fun onToggleClick(view: View) = notifySizeChanged()

            private fun onOptionsMenuClick(
                expandedItem: DetailRecyclerViewItem.ExpandedMessage,
                view: View
            ) = notifyOptionsMenuClicked(expandedItem)

           private fun notifySizeChanged() {
                val adapterPosition = layoutPosition
                onItemSizeChange.onItemSizeChanged(adapterPosition)
            }

            private fun notifyOptionsMenuClicked(
                expandedItem: DetailRecyclerViewItem.ExpandedMessage
            ) {
                val adapterPosition = layoutPosition
                onOptionsMenuClicked.onOptionsMenuClicked(adapterPosition, expandedItem)
            }
        }
    }

    /**
     * Helper to provide as [DiffUtil] callback to help calculate diff lists of message
     * detail items.
     */
    companion object DetailRecyclerViewItemDiffCallback : DiffUtil.ItemCallback<DetailRecyclerViewItem>() {
        /**
         * Any two expanded messages, or any two collapsed messages, count as the same item; two
         * member info items, or a collapsed item turning expanded, count as different, so DiffUtil
         * removes and inserts the row instead of rebinding it.
         */
        override fun areItemsTheSame(
            oldItem: DetailRecyclerViewItem,
            newItem: DetailRecyclerViewItem
        ): Boolean = isSameItemType(oldItem, newItem)

        /**
         * Only consulted for pairs that passed areItemsTheSame; equal hash codes are taken as
         * unchanged content, so no rebind happens.
         */
        override fun areContentsTheSame(
            oldItem: DetailRecyclerViewItem,
            newItem: DetailRecyclerViewItem
        ): Boolean = hasSameContent(oldItem, newItem)

        /**
         * Determines whether both items are expanded messages or both are collapsed messages.
         *
         * @param oldItem the original item before a change occurs
         * @param newItem the current item after a change occurs
         * @return true if the items are the same type
         */
        fun isSameItemType(
            oldItem: DetailRecyclerViewItem,
            newItem: DetailRecyclerViewItem
        ): Boolean =
            oldItem is DetailRecyclerViewItem.ExpandedMessage &&
                newItem is DetailRecyclerViewItem.ExpandedMessage ||
                oldItem is DetailRecyclerViewItem.CollapsedMessage &&
                newItem is DetailRecyclerViewItem.CollapsedMessage

        /**
         * Determines whether the contents of the two items are the same.
         *
         * @param oldItem the old item
         * @param newItem the new
         * @return true if contents are the same
         */
        fun hasSameContent(
            oldItem: DetailRecyclerViewItem,
            newItem: DetailRecyclerViewItem
        ): Boolean = oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * Binds the item at the given position to the given holder.
     * @param position position of the item in the adapter
     */
    fun bindItem(
        holder: DetailMessageViewHolder,
        position: Int
    ) {
        // Each cast assumes the holder was created for the view type of the item at this position;
        // a mismatch throws ClassCastException.
        when (holder) {
            is DetailMessageViewHolder.MemberInfoViewHolder ->
                holder.bindMemberInfo(getItem(position) as DetailRecyclerViewItem.MemberInfo)
            is DetailMessageViewHolder.CollapsedMessageViewHolder ->
                holder.bindCollapsed(getItem(position) as DetailRecyclerViewItem.CollapsedMessage)
            is DetailMessageViewHolder.ExpandedMessageViewHolder ->
                holder.bindExpanded(getItem(position) as DetailRecyclerViewItem.ExpandedMessage)
        }
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so each branch inflates
     * exactly that layout; any other id throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailMessageViewHolder = when (viewType) {
        R.layout.cell_message_detail_member_info -> {
            DetailMessageViewHolder.MemberInfoViewHolder(
                CellMessageDetailMemberInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemSizeChange
            )
        }

        R.layout.cell_message_detail_message_collapsed -> {
            DetailMessageViewHolder.CollapsedMessageViewHolder(
                CellMessageDetailMessageCollapsedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemSizeChange
            )
        }

        R.layout.cell_message_detail_message_expanded -> {
            DetailMessageViewHolder.ExpandedMessageViewHolder(
                CellMessageDetailMessageExpandedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemSizeChange,
                onOptionsMenuClicked
            )
        }

        else -> throw IllegalArgumentException("Invalid ViewType Provided")
    }

    /**
     * This function allows one to get the item view type for this RecyclerView Adapter
     *
     * @param position
     * @return An item view type
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
            is DetailRecyclerViewItem.MemberInfo -> R.layout.cell_message_detail_member_info
            is DetailRecyclerViewItem.CollapsedMessage -> R.layout.cell_message_detail_message_collapsed
            is DetailRecyclerViewItem.ExpandedMessage -> R.layout.cell_message_detail_message_expanded
        }

    /**
     * Every holder created by onCreateViewHolder is a DetailMessageViewHolder, so this cast holds
     * for holders from this adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DetailMessageViewHolder, position)
    }
}
