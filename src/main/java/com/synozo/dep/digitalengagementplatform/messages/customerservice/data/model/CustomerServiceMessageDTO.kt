/*
 * Holds one customer service message as Jackson reads it from JSON, with every field bound by its
 * explicit property name, and turns it into the CustomerServiceMessage model through toMessage.
 * msgId, createdAt, updatedAt, deleteFlag and msgBody are declared non-null, while every other
 * field may be absent.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ignoreUnknown lets the payload carry extra keys without failing deserialization. viewFlag and
 * msgBody are var, so they can be reassigned after parsing. The JSON key _links maps to a property
 * of the same name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerServiceMessageDTO(
    @param:JsonProperty("msgId")
    val msgId: String,
    @param:JsonProperty("caseNbr")
    val caseNbr: String?,
    @param:JsonProperty("mid")
    val mid: String?,
    @param:JsonProperty("sourceSystem")
    val sourceSystem: String?,
    @param:JsonProperty("groupNbr")
    val groupNbr: String?,
    @param:JsonProperty("corpEntityCode")
    val corpEntityCode: String?,
    @param:JsonProperty("subscriberNbr")
    val subscriberNbr: String?,
    @param:JsonProperty("memberId")
    val memberId: String?,
    @param:JsonProperty("originalMsgId")
    val originalMsgId: String?,
    @param:JsonProperty("responseType")
    val responseType: String?,
    @param:JsonProperty("propositionId")
    val propositionId: String?,
    @param:JsonProperty("createdAt")
    val createdAt: String,
    @param:JsonProperty("updatedAt")
    val updatedAt: String,
    @param:JsonProperty("deleteFlag")
    val deleteFlag: String,
    @param:JsonProperty("viewFlag")
    var viewFlag: String?,
    @param:JsonProperty("dataSource")
    val dataSource: String?,
    @param:JsonProperty("msgSubject")
    val msgSubject: String?,
    @param:JsonProperty("msgSubjectLine")
    val msgSubjectLine: String?,
    @param:JsonProperty("msgBody")
    var msgBody: String,
    @param:JsonProperty("userId")
    val userId: String?,
    @param:JsonProperty("atchFlag")
    val atchFlag: String?,
    @param:JsonProperty("reportDBRowIdentifier")
    val reportDBRowIdentifier: String?,
    @param:JsonProperty("attachments")
    val attachments: List<Attachment>?,
    @param:JsonProperty("eventType")
    val eventType: EventType?,
    @param:JsonProperty("eventCode")
    val eventCode: String?,
    @param:JsonProperty("dcnNo")
    val dcnNo: String?,
    @param:JsonProperty("link")
    val link: String?,
    @param:JsonProperty("replyChain")
    val replyChain: List<String>?,
    @param:JsonProperty("_links")
    val _links: CustomerServiceMessagesLinks?
) {

    // Builds the model from a subset of fields and drops mid, sourceSystem, corpEntityCode,
    // memberId, updatedAt and several others. A flag becomes true only for the exact string "Y",
    // so "y", "N" or a null viewFlag all give false. The body goes through the caller's
    // base64Decoder, and replyChain becomes replyChainIds.
    fun toMessage(base64Decoder: (String) -> String): CustomerServiceMessage = CustomerServiceMessage(
        msgId = msgId,
        caseNbr = caseNbr,
        groupNbr = groupNbr,
        subscriberNbr = subscriberNbr,
        responseType = responseType,
        propositionId = propositionId,
        createdAt = createdAt,
        deleteFlag = deleteFlag == "Y",
        viewFlag = viewFlag == "Y",
        msgSubject = msgSubject,
        msgSubjectLine = msgSubjectLine,
        msgBody = base64Decoder(msgBody),
        attachments = attachments,
        eventType = eventType,
        link = link,
        replyChainIds = replyChain,
        _links = _links
    )
}
