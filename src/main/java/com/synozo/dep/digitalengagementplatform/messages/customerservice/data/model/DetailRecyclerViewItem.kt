/*
 * Sealed set of rows for a message detail list: a collapsed message, an expanded message, or a
 * member info block. Both message kinds carry the same fields and can be swapped for each other by
 * the converter functions.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import android.text.Spanned
import java.time.LocalDateTime

sealed class DetailRecyclerViewItem {

    /**
     * Mutable and held on the base class, so every row has it and it can change after
     * construction. MemberInfo never sets it, so it stays false there.
     */
    var viewFlag: Boolean = false

    /**
     * All flags default to false here, while ExpandedMessage must be given every value explicitly.
     */
    class CollapsedMessage(
        val msgId: String,
        val sender: Int,
        val receiver: Int,
        val date: LocalDateTime?,
        val isSentMessage: Boolean,
        val body: Spanned,
        val attachments: List<AttachmentRequest>?,
        val isAdobeMessage: Boolean = false,
        messageViewFlag: Boolean = false,
        val canUpdateViewStatus: Boolean = false
    ) : DetailRecyclerViewItem() {
        /**
         * messageViewFlag is a plain constructor parameter, not a property, so this block is where
         * it reaches the base field. The base initializer has already run, so this value replaces
         * the false default.
         */
        init {
            viewFlag = messageViewFlag
        }
    }

    class ExpandedMessage(
        val msgId: String,
        val sender: Int,
        val receiver: Int,
        val date: LocalDateTime?,
        val isSentMessage: Boolean,
        val body: Spanned,
        val attachments: List<AttachmentRequest>?,
        val isAdobeMessage: Boolean,
        messageViewFlag: Boolean,
        val canUpdateViewStatus: Boolean
    ) : DetailRecyclerViewItem() {
        init {
            viewFlag = messageViewFlag
        }
    }

    class MemberInfo(
        val header: String,
        val memberName: String,
        val groupNumber: String,
        val subscriberNumber: String,
        val referenceNumber: String?,
        val attachments: MutableList<AttachmentRequest>?
    ) : DetailRecyclerViewItem()
}
