/*
 * Forms the JSON body that updateCustomerServiceMessage posts to change a message's state; only
 * msgId has to be given.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateMessageRequest(

    @JsonProperty("eventMessages")
    val eventMessages: Boolean? = null,

    @JsonProperty("eventType")
    val eventType: EventType = EventType.NONE,

    @get:JsonProperty("isAccepted")
    val isAccepted: String? = null,

    @get:JsonProperty("isDeleted")
    val isDeleted: String? = null,

    @get:JsonProperty("isViewed")
    val isViewed: String? = null,

    @JsonProperty("msgId")
    val msgId: String,

    @JsonProperty("propositionId")
    val propositionId: String? = null,

    @JsonProperty("sourceSystem")
    val sourceSystem: String? = "BAM"
)
