/*
 * Maps the JSON configuration for a live chat session, with every field nullable. isComplete turns
 * that loose shape into one yes-or-no check on the six values a chat needs.
 */
package com.synozo.dep.digitalengagementplatform.chat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * Unknown keys are skipped, and a listed key missing from the JSON leaves its property null.
 * isComplete treats empty the same as null, so an orgId of "" fails the check even though the key
 * is present. offlineUrl, status and writtenLanguagePreference play no part in it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveChatConfigurationResponse(
    @JsonProperty("buttonId")
    val buttonId: String?,
    @JsonProperty("deploymentId")
    val deploymentId: String?,
    @JsonProperty("liveAgentPod")
    val liveAgentPod: String?,
    @JsonProperty("offlineUrl")
    val offlineUrl: String?,
    @JsonProperty("orgId")
    val orgId: String?,
    @JsonProperty("payload")
    val payload: String?,
    @JsonProperty("status")
    val status: Status?,
    @JsonProperty("statusMessage")
    val statusMessage: String?,
    @JsonProperty("statusType")
    val statusType: String?,
    @JsonProperty("templateId")
    val templateId: String?,
    @JsonProperty("writtenLanguagePreference")
    val writtenLanguagePreference: String?,
    @JsonProperty("_links")
    val links: NetworkLinks?
) {
    // True only when every field needed to start a live chat is present.
    fun isComplete(): Boolean =
        !payload.isNullOrEmpty() && !liveAgentPod.isNullOrEmpty() &&
            !orgId.isNullOrEmpty() && !templateId.isNullOrEmpty() &&
            !deploymentId.isNullOrEmpty() && !buttonId.isNullOrEmpty()
}
