package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.synozo.android.providerfinderil.R

/**
 * Normalized model for representing messages to and from a member.
 */
class CustomerServiceMessage(val msgId: String,
                                  val caseNbr: String? = null,
                                  val mid: String? = null,
                                  val groupNbr: String? = null,
                                  val subscriberNbr: String? = null,
                                  val memberId: String? = null,
                                  val responseType: String? = null,
                                  val propositionId: String? = null,
                                  val createdAt: String,
                                  var deleteFlag: Boolean,
                                  var viewFlag: Boolean,
                                  val msgSubject: String? = null,
                                  val msgSubjectLine: String? = null,
                                  var msgBody: String,
                                  val userId: String? = null,
                                  val attachments: List<Attachment>? = null,
                                  val eventType: EventType? = null,
                                  val link: String? = null,
                                  val replyChainIds: List<String>? = null,
                                  var replyChainMessages: MutableList<CustomerServiceMessage> = arrayListOf(),
                                  val _links: CustomerServiceMessagesLinks? = null) {

    /**
     * The sender of the message as a string resources id
     */
    val sender = if (responseType == ResponseType.OUT) {
        // For OUT messages the sender is the event label when one resolves above -1, otherwise
        // customer service. For all other messages it is the member.
        if (eventType.getEventTypeLabelRes() > -1) eventType.getEventTypeLabelRes() else R.string.customer_service
    } else {
        R.string.me
    }

    /**
     * Mirror of sender: when responseType is anything but OUT, including null, the other party is
     * the receiver.
     */
    val receiver = if (responseType != ResponseType.OUT) {
        if (eventType.getEventTypeLabelRes() > -1) eventType.getEventTypeLabelRes() else R.string.customer_service
    } else {
        R.string.me
    }

    /**
     * True only for OUT messages with a clinical or non-clinical event.
     */
    val canUpdateViewStatus = responseType == ResponseType.OUT &&
            (eventType == EventType.CLINICAL || eventType == EventType.NON_CLINICAL)

    /**
     * False whenever the event type resolves to the generic customer service label.
     */
    val isEventKnown = eventType.getEventTypeLabelRes() != R.string.customer_service

    /**
     * Plain string constants, because responseType is held as a String.
     */
    sealed class ResponseType {
        companion object {
            const val IN = "IN"
            const val OUT = "OUT"
        }
    }

    /**
     * Rebuilds replyChainMessages from scratch in replyChainIds order and skips ids with no
     * undeleted match. A null list or null ids leaves the chain empty. Returns this for chaining.
     */
    fun resolveReplyChain(messages: List<CustomerServiceMessage>?): CustomerServiceMessage {
        replyChainMessages = mutableListOf()
        replyChainIds?.toList()?.forEach { id ->
            messages?.find { msg -> msg.msgId == id && msg.deleteFlag == false }?.let {
                replyChainMessages.add(messages.first { msg -> msg.msgId == id })
            }
        }
        return this
    }
}
